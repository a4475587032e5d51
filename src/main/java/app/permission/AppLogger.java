/*
 * Static helpers shared across the app, all reached through this class. Logging goes to
 * android.util.Log behind the debugOn switch. Toasts go to ToastUtils. TaskScheduler keeps one
 * main-thread Handler and a shared count of posted tasks that have not run yet. Scheduler and
 * BackgroundTask post their work through it. The screen, size and visibility helpers read the
 * default display and the view tree. The clipboard, browser and version helpers use
 * App.getContext(), so the application must be set up before they are called.
 */
package app.permission;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.by.zhangying.adhelper.application.RequestApplication;
import com.zy.app.devappcollection.App;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import app.util2.CommonUtils;

/**
 * The app-wide helpers: logging, toasts, string/url/path checks and the small nested helpers for
 * activities, the main thread, the screen, the clipboard and the browser.
 */
public class AppLogger {

    // ---- logging; the boolean of the three-argument forms marks a message that is always kept
    // (printed at its level even when plain debug output is off) ----
    public static boolean debugOn = true;

    /**
     * Printed only while debugOn is set. String.valueOf turns a null message into "null", because
     * Log does not take a null message.
     */
    public static void debug(String tag, String msg) {
        if (debugOn) Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        if (debugOn) Log.i(tag, String.valueOf(msg));
    }

    /**
     * An alias of info, kept so both names stay callable.
     */
    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    /**
     * An alias of debug.
     */
    public static void logDebug(String tag, String msg) {
        debug(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        if (debugOn) Log.v(tag, String.valueOf(msg));
    }

    /**
     * An alias of verbose; v below does the same under the fixed tag "AppLogger".
     */
    public static void logVerbose(String tag, String msg) {
        verbose(tag, msg);
    }

    public static void v(String msg) {
        verbose("AppLogger", msg);
    }

    /**
     * The two-argument log prints at debug level. The three-argument form prints at info level
     * instead.
     */
    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    /**
     * Printed when keep is true even if debugOn is false, so a message passed with keep=true is
     * always kept.
     */
    public static void log(String tag, String msg, boolean keep) {
        if (keep || debugOn) Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        // Passes keep=false, so this form is silenced with debugOn like the plain forms.
        warn(tag, msg, false);
    }

    public static void warn(String tag, String msg, boolean keep) {
        if (keep || debugOn) Log.w(tag, String.valueOf(msg));
    }

    /** A bare message at a given level (Log.VERBOSE .. Log.ERROR) under the default tag. */
    public static void warn(String msg, int level) {
        // Ignores debugOn, so it prints at every setting. The level is passed straight to
        // Log.println.
        Log.println(level, "AppLogger", String.valueOf(msg));
    }

    public static void error(String tag, String msg, boolean keep) {
        if (keep || debugOn) Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable tr, boolean keep) {
        if (keep || debugOn) Log.e(tag, String.valueOf(msg), tr);
    }

    /**
     * logError and report both end in error with the same keep flag.
     */
    public static void logError(String tag, String msg, boolean keep) {
        error(tag, msg, keep);
    }

    public static void report(String tag, String msg, boolean keep) {
        error(tag, msg, keep);
    }

    /**
     * exception and logThrowable both end in the four-argument error, which logs the stack trace
     * of tr.
     */
    public static void exception(String tag, String msg, Throwable tr, boolean keep) {
        error(tag, msg, tr, keep);
    }

    public static void logThrowable(String tag, String msg, Throwable tr, boolean keep) {
        error(tag, msg, tr, keep);
    }

    // ---- toasts ----
    public static void show(String msg) {
        ToastUtils.show(msg);
    }

    public static void showToast(String msg) {
        ToastUtils.show(msg);
    }

    // ---- checks ----
    public static boolean isEmpty(CharSequence s) {
        // Treats null and a zero-length sequence alike.
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * With no arguments the loop never runs, so the answer is true.
     */
    public static boolean areNotEmpty(CharSequence... values) {
        for (CharSequence value : values) {
            if (isEmpty(value)) return false;
        }
        return true;
    }

    public static boolean isValidUrl(String url) {
        // The whole string must match Patterns.WEB_URL, not just a part of it. An empty or null
        // url fails before the matcher runs.
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    /** A path that names an existing file. */
    public static boolean isValidPath(String path) {
        // File.exists is also true for a directory, so a directory path passes too.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** The USB handles are all there and the endpoints point the right ways (in, then out). */
    public static boolean isUsable(UsbDevice device, UsbInterface usbInterface, UsbEndpoint in, UsbEndpoint out,
                                   UsbDeviceConnection connection) {
        // The null checks come first, so getDirection is never called on a missing endpoint.
        return device != null && usbInterface != null && connection != null && in != null && out != null
                && in.getDirection() == UsbConstants.USB_DIR_IN && out.getDirection() == UsbConstants.USB_DIR_OUT;
    }

    public static class ActivityHolder {
        /** The activity behind a context, unwrapping ContextWrappers; null if there is none. */
        public static Activity findActivity(Context context) {
            // An Application or Service is a ContextWrapper whose base is not, so the loop ends
            // there and returns null.
            while (context instanceof ContextWrapper) {
                // Activity is itself a ContextWrapper, so it must be tested before unwrapping, or
                // the activity would be skipped.
                if (context instanceof Activity) return (Activity) context;
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }

        public static Activity fromContext(Context context) {
            return findActivity(context);
        }

        /** The activity in front, as the application tracks it. */
        public static Activity getTopActivity() {
            return RequestApplication.getCurrentActivity();
        }

        /** A context that is there and, if it is an activity, neither finishing nor destroyed. */
        public static boolean isActivityAlive(Context context) {
            if (context == null) return false;
            Activity activity = findActivity(context);
            // A context with no activity behind it, such as the application, counts as alive.
            return activity == null || !(activity.isFinishing() || activity.isDestroyed());
        }

        public static boolean isValid(Context context) {
            return isActivityAlive(context);
        }

        public static boolean isVisible(Context context) {
            return isActivityAlive(context);
        }

        /** Colours the links of a text view and lets them take clicks. */
        public static void setClickableColor(int color, View view) {
            // A view that is not a TextView is left unchanged.
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setLinkTextColor(color);
                // A transparent highlight keeps a tapped link from flashing a background colour.
                textView.setHighlightColor(Color.TRANSPARENT);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /** Runs work on the main thread; a task counts as pending until it has run. */
    public static class TaskScheduler {
        /**
         * Shared by all posting methods, so tasks posted with equal delays run in posting order.
         */
        public static final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Counts tasks that were posted but have not run yet, across all callers.
         */
        public static final AtomicInteger pending = new AtomicInteger();

        public static void postDelayed(Runnable task, long delayMillis) {
            // Incremented before posting, so hasPending is true from the moment of the call, not
            // only once the handler takes the task.
            pending.incrementAndGet();
            handler.postDelayed(() -> {
                try {
                    task.run();
                } finally {
                    // In finally, so a task that throws still leaves the count.
                    pending.decrementAndGet();
                }
            }, delayMillis);
        }

        public static void post(Runnable task) {
            postDelayed(task, 0);
        }

        public static void schedule(Runnable task, long delayMillis) {
            postDelayed(task, delayMillis);
        }

        /** Runs at once when already on the main thread, else posts. */
        public static void runOnMain(Runnable task) {
            // Running inline bypasses postDelayed, so the pending count never includes this task.
            if (isMainThread()) task.run();
            else post(task);
        }

        public static boolean isMainThread() {
            return Looper.myLooper() == Looper.getMainLooper();
        }

        public static boolean hasPending() {
            return pending.get() > 0;
        }
    }

    public static class Scheduler {
        public static void runDelayed(Runnable task, long delayMillis) {
            TaskScheduler.postDelayed(task, delayMillis);
        }
    }

    /** Screen sizes of the default display: px, and dp for the ad SDKs' express views. */
    public static class ScreenUtils extends CommonUtils.ScreenUtils {
        public static int getScreenWidth() {
            // Truncates the first entry of the shared metrics array to whole pixels; the height
            // uses the second entry.
            return (int) getScreenMetrics()[0];
        }

        public static int getScreenHeight() {
            return (int) getScreenMetrics()[1];
        }

        public static int getScreenWidthPx() {
            return getScreenWidth();
        }

        public static int getScreenHeightPx() {
            return getScreenHeight();
        }

        public static float getScreenWidthDp() {
            // Pixels divided by density give dp; for example 1080 px at density 3.0 is 360 dp.
            return getScreenWidth() / App.getContext().getResources().getDisplayMetrics().density;
        }

        public static float getScreenHeightDp() {
            return getScreenHeight() / App.getContext().getResources().getDisplayMetrics().density;
        }

        public static float getExpressWidth() {
            return getScreenWidthDp();
        }

        public static float getExpressHeight() {
            return getScreenHeightDp();
        }

        public static int getImageWidth() {
            return getScreenWidthPx();
        }

        public static int getImageHeight() {
            return getScreenHeightPx();
        }
    }

    public static class SizeHelper {
        /**
         * Caps a view's width and height at fractions of the screen: the first pair in portrait,
         * the second in landscape. A view smaller than its cap keeps its size.
         */
        public static void limitSize(Activity activity, View view, float portraitWidth, float portraitHeight,
                                     float landscapeWidth, float landscapeHeight) {
            // Orientation is read once, when the call is made. A later rotation does not redo the
            // cap.
            boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            // For example, a portrait screen 1080 px wide with portraitWidth 0.8 gives a cap of
            // 864 px.
            int maxWidth = (int) (ScreenUtils.getScreenWidth() * (landscape ? landscapeWidth : portraitWidth));
            int maxHeight = (int) (ScreenUtils.getScreenHeight() * (landscape ? landscapeHeight : portraitHeight));
            // Posted so the view has been laid out first; before layout getWidth and getHeight are
            // 0 and nothing would be capped.
            view.post(() -> {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // A view with no layout params yet is left as it is.
                if (params == null) return;
                boolean changed = false;
                if (view.getWidth() > maxWidth) {
                    params.width = maxWidth;
                    changed = true;
                }
                if (view.getHeight() > maxHeight) {
                    params.height = maxHeight;
                    changed = true;
                }
                // setLayoutParams triggers a new layout, so it is called only when a cap was
                // applied.
                if (changed) view.setLayoutParams(params);
            });
        }
    }

    /** Tells a listener each time a view comes into or goes out of sight. */
    public static class VisibilityWatcher {
        public interface Listener {
            void onVisibilityChanged(View view, boolean isVisible);
        }

        public interface ScreenRule {
            boolean isInScreen(View view, Rect visibleRect);
        }

        public static void watch(View view, Listener listener, ScreenRule rule) {
            // A one-element array, because the lambda can only capture an effectively final
            // variable. Null means nothing has been reported yet, so the first check always calls
            // the listener.
            final Boolean[] last = {null};
            Runnable check = () -> {
                Rect rect = new Rect();
                // The rule is consulted only for a shown view with a non-empty visible rectangle,
                // because && stops at the first false.
                boolean visible = view.isShown() && view.getGlobalVisibleRect(rect) && rule.isInScreen(view, rect);
                // Only a change is reported, so repeated layout and scroll passes with the same
                // answer stay silent.
                if (last[0] == null || last[0] != visible) {
                    last[0] = visible;
                    listener.onVisibilityChanged(view, visible);
                }
            };
            ViewTreeObserver observer = view.getViewTreeObserver();
            // The check runs on every layout pass and every scroll of the view's tree, with no end
            // date.
            observer.addOnGlobalLayoutListener(check::run);
            observer.addOnScrollChangedListener(check::run);
        }
    }

    public static class Clipboard {
        public static void copy(CharSequence text) {
            ClipboardManager manager = (ClipboardManager) App.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip gets a null label; the text is taken as given.
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    public static class AppInfo extends CommonUtils.AppInfoUtils {
        public static int getVersionCode() {
            try {
                // Reads the app's own package with no extra flags.
                PackageInfo info = App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0);
                return info.versionCode;
            } catch (Exception e) {
                // Any failure, such as the package not being found, reads as version 0.
                return 0;
            }
        }
    }

    public static class BrowserUtils {
        public static void openUrl(String url) {
            // An empty or malformed url is dropped silently.
            if (!isValidUrl(url)) return;
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getContext().startActivity(intent);
        }
    }

    /** The ids of app.remote.IdGenerator. */
    public static class IdGenerator extends app.remote.IdGenerator {
    }
}
