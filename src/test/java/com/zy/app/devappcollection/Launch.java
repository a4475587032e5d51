package com.zy.app.devappcollection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as the phone does (README: `mvn -B test -Dtest=Launch`): the Application from
 * the manifest, then the launcher activity, then each activity that the one on top starts. It
 * prints the activity on top and the texts it shows and writes target/launch.png.
 * -Dlaunch.tap="text1,text2" taps, in turn, the first shown view whose text is that text.
 * -Dlaunch.allow=true is a person who allows what the app asks of the phone: every permission of
 * the manifest is granted, and a system screen that the app opens for a result (the screen
 * capture consent) answers OK. The services that the app starts run.
 */
@RunWith(Launch.Runner.class)
public class Launch {

    /**
     * Draws with Robolectric's native graphics where it has them (not on Linux for Arm), so that
     * target/launch.png is a true picture; elsewhere the texts are printed and the picture is blank.
     */
    public static class Runner extends RobolectricTestRunner {
        private static final String MODE = "robolectric.graphicsMode";
        private static boolean set;

        public Runner(Class<?> testClass) throws org.junit.runners.model.InitializationError {
            super(nativeGraphics(testClass));
        }

        /** Robolectric reads its modes while the runner is made; the property is gone after the run. */
        private static Class<?> nativeGraphics(Class<?> testClass) {
            set = System.getProperty(MODE) == null && nativeGraphicsHere();
            if (set) System.setProperty(MODE, "NATIVE");
            return testClass;
        }

        @Override
        public void run(org.junit.runner.notification.RunNotifier notifier) {
            try {
                super.run(notifier);
            } finally {
                if (set) System.clearProperty(MODE);
            }
        }

        private static boolean nativeGraphicsHere() {
            String os = System.getProperty("os.name").toLowerCase();
            String dir = os.contains("mac") ? "mac" : os.contains("win") ? "windows" : "linux";
            String lib = dir.equals("windows") ? "robolectric-nativeruntime.dll"
                    : "librobolectric-nativeruntime" + (dir.equals("mac") ? ".dylib" : ".so");
            String arch = System.getProperty("os.arch").replace("amd64", "x86_64");
            return Launch.class.getClassLoader().getResource("native/" + dir + "/" + arch + "/" + lib) != null;
        }
    }

    @Test
    public void launch() throws Exception {
        Activity top = start();
        String taps = System.getProperty("launch.tap", "");
        for (String text : taps.split(",")) {
            if (text.isEmpty()) continue;
            View v = find(root(top), text.trim());
            System.out.println("tap \"" + text.trim() + "\"" + (v == null ? ": not shown" : ""));
            if (v != null) {
                v.performClick();
                top = follow(top);
            }
        }
        report(top);
    }

    /** Starts the launcher activity and follows what it starts; returns the activity on top. */
    public static Activity start() {
        Host.install();
        android.content.Context context = RuntimeEnvironment.getApplication();
        if (ALLOW) {
            allow(context);
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(main, 0);
        main.setClassName(context, info.activityInfo.name);
        return follow(launch(main));
    }

    /** The app's start, with its agreement agreed to on a first start: the main screen. */
    public static Activity startAgreed() {
        Activity top = start();
        View agree = find(root(top), "同意");
        if (agree != null) {
            agree.performClick();
            top = follow(top);
        }
        return top;
    }

    /**
     * Runs the main looper for a while, then starts each activity that the top one asked for.
     * Answers of the stand-in servers and worker threads come in real time: it waits up to three
     * seconds for them before it decides that nothing more starts.
     */
    public static Activity follow(Activity top) {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            if (ALLOW) {
                answerSystemScreens(top);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            }
            Intent next = nextStarted(top);
            for (int wait = 0; next == null && wait < 30; wait++) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    break;
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                next = nextStarted(top);
            }
            if (next == null || next.getComponent() == null) break;
            top = launch(next);
        }
        return top;
    }

    private static Intent nextStarted(Activity top) {
        Intent next = shadowOf(top).getNextStartedActivity();
        next = next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A system screen that was answered already.
        return next != null && ALLOW && isSystemScreen(next) ? nextStarted(top) : next;
    }

    private static final boolean ALLOW = Boolean.getBoolean("launch.allow");

    private static void allow(android.content.Context context) {
        try {
            String[] permissions = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ((android.app.AppOpsManager) context.getSystemService(android.content.Context.APP_OPS_SERVICE)).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(),
                context.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
    }

    private static boolean isSystemScreen(Intent intent) {
        return intent.getComponent() == null
                || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Answers OK to the system screens that the top activity opened for a result; runs the started services. */
    private static void answerSystemScreens(Activity top) {
        org.robolectric.shadows.ShadowActivity.IntentForResult request;
        while ((request = shadowOf(top).getNextStartedActivityForResult()) != null) {
            if (isSystemScreen(request.intent)) {
                shadowOf(top).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
            }
        }
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends android.app.Service> cls = Class.forName(service.getComponent().getClassName())
                        .asSubclass(android.app.Service.class);
                Robolectric.buildService(cls, service).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, its clock a step ahead each time, until done; fails after ten seconds. */
    public static void waitFor(java.util.function.BooleanSupplier done, Duration step) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The view a person sees: the latest dialog that is showing, else the activity's window. */
    public static View root(Activity top) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return top.getWindow().getDecorView();
    }

    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View c = v;
            while (c != null && !c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
            return c;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Contrast of a button's word with its solid background (1 when they are the same colour, 21 black on white). */
    public static double contrast(TextView button) {
        double text = android.graphics.Color.luminance(button.getCurrentTextColor()) + 0.05;
        double back = android.graphics.Color.luminance(((android.graphics.drawable.GradientDrawable) button.getBackground())
                .getColor().getDefaultColor()) + 0.05;
        return Math.max(text, back) / Math.min(text, back);
    }

    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void report(Activity top) throws Exception {
        View root = root(top);
        System.out.println("on top: " + top.getClass().getName()
                + (root != top.getWindow().getDecorView() ? " (with a dialog)" : ""));
        System.out.println("shows: " + texts(root));
        View decor = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        if (root != decor) {
            Canvas canvas = new Canvas(bitmap);
            canvas.translate((decor.getWidth() - root.getWidth()) / 2f, (decor.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
        }
        File png = new File("target/launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }
}
