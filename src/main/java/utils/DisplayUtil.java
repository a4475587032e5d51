package utils;

import android.content.Context;

public class DisplayUtil {

    /** The screen width in pixels. */
    public static int getScreenSize(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Pixels to density-independent pixels. */
    public static int convertSize(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
