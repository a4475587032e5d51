/*
 * Shows a view in its own window-manager window above an activity, wrapped in a new FrameLayout,
 * and removes that window again. attachOverlaySafely checks whether the activity's decor view is
 * attached to a window yet. If it is not, the attach is posted to the decor view. If that check
 * throws, it attaches directly as long as the activity is not destroyed. attachOverlayView picks
 * the window type from DialogX.globalHoverWindow. Unless touches pass through, it also routes
 * touch events to the newest matching running dialog. detachOverlay finds the owning activity
 * through the BaseDialog in the view's tag and removes the wrapper window.
 */
package app.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.NoTouchInterface;

/**
 * 添加窗口浮层显示
 */
public class WindowOverlay {
    
    /**
     * Attaches at once, with no check that the activity's window exists yet; attachOverlaySafely
     * makes that check.
     */
    public static void attachOverlay(Activity activity, View view, boolean passTouches) {
        attachOverlayView(activity, view, passTouches);
    }
    
    /**
     * Precondition: the view was attached with attachOverlayView, so its parent is the FrameLayout
     * wrapper that the window manager holds, and its tag is a BaseDialog. When the tag or getOwnActivity() is
     * null, nothing is removed.
     */
    public static void detachOverlay(View view) {
        BaseDialog baseDialog = (BaseDialog) view.getTag();
        if (baseDialog != null) {
            if (baseDialog.getOwnActivity() != null) {
                WindowManager window = (WindowManager) baseDialog.getOwnActivity().getSystemService(Context.WINDOW_SERVICE);
                // The wrapper FrameLayout is removed rather than the view itself, because the
                // wrapper is what was added to the window manager.
                View parent = (View) view.getParent();
                window.removeViewImmediate(parent);
            }
        }
    }
    
    public static void attachOverlaySafely(final Activity activity, final View view, final boolean passTouches) {
        try {
            if (activity.getWindow().getDecorView().isAttachedToWindow()) {
                attachOverlayView(activity, view, passTouches);
            } else {
                // View.post keeps the runnable until the decor view is attached and then runs it
                // on the UI thread. The attach therefore happens only once the activity window
                // exists.
                activity.getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        attachOverlay(activity, view, passTouches);
                    }
                });
            }
        } catch (Exception e) {
            // Fallback when reading the window state throws: it attaches directly only if the
            // activity is present and not destroyed.
            if (activity != null && !activity.isDestroyed()) {
                attachOverlayView(activity, view, passTouches);
            }
        }
    }
    
    public static void attachOverlayView(final Activity activity, View view, boolean passTouches) {
        // With global hover windows on, drawing above other apps needs the overlay permission.
        // Without it, the user is sent to the system permission screen and the view is not
        // attached in this call.
        if (DialogX.globalHoverWindow && !Settings.canDrawOverlays(activity)) {
            Toast.makeText(activity, "使用 DialogX.globalHoverWindow 必须开启悬浮窗权限", Toast.LENGTH_LONG).show();
            Intent i = new Intent();
            i.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            activity.startActivity(i);
            return;
        }
        FrameLayout frameLayout = new FrameLayout(activity);
        // A view can have only one parent, so it is detached from any current parent before it
        // goes into the new wrapper.
        if (view.getParent() != null) {
            ViewGroup group = (ViewGroup) (view.getParent());
            group.removeView(view);
        }
        frameLayout.addView(view, new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT));
        
        ViewManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        final WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams();
        localLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        localLayoutParams.format = PixelFormat.TRANSPARENT;
        
        // Global hover windows use a system overlay type (TYPE_APPLICATION_OVERLAY from Android O,
        // TYPE_PHONE before), which needs the permission checked above. Otherwise the window is an
        // attached-dialog window of the activity.
        if (DialogX.globalHoverWindow) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                localLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                localLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
        } else {
            localLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        }
        // The window lays out over the whole screen, hides the status bar and makes the system
        // bars translucent. ADJUST_RESIZE lets it shrink when the soft keyboard opens.
        localLayoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            | WindowManager.LayoutParams.FLAG_FULLSCREEN
            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        localLayoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        // Touches go to the newest dialog in BaseDialog.getRunningDialogList() whose getOwnActivity() is this activity, skipping
        // NoTouchInterface instances. If no such dialog exists, they go to the activity itself. When
        // passTouches is true, no listener is installed.
        if (!passTouches) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Walks the running list from the end, so later entries win over earlier ones.
                    for (int i = BaseDialog.getRunningDialogList().size() - 1; i >= 0; i--) {
                        BaseDialog dialog = (BaseDialog) BaseDialog.getRunningDialogList().get(i);
                        if (dialog instanceof NoTouchInterface) {
                            continue;
                        }
                        if (dialog.getOwnActivity() == activity) {
                            // A matching dialog whose view does not exist yet ends the search: the
                            // event is reported as unhandled and is not passed to the activity.
                            if (dialog.getDialogView() == null) {
                                return false;
                            }
                            return dialog.getDialogView().dispatchTouchEvent(event);
                        }
                    }
                    return activity.dispatchTouchEvent(event);
                }
            });
        }
        // From Android P the window may also extend into short-edge display cutouts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            localLayoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // The wrapper, not the view, becomes the window root; detachOverlay depends on this when
        // it removes the view's parent.
        windowManager.addView(frameLayout, localLayoutParams);
    }
}
