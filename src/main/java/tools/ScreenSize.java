/*
 * Both getters build a fresh DisplayMetrics through the window manager's default display on every
 * call, so the width and height follow the current rotation.
 */
package tools;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * The full size of the default display in pixels, system bars included.
 */
public class ScreenSize {

    public static int getWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * getRealMetrics fills the object passed in, and the context must return a WindowManager for
     * WINDOW_SERVICE.
     */
    private static DisplayMetrics metrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
