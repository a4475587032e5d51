package utils;

import android.content.Context;

public class DpConverter {
    /** Pixels of a length in dp on this context's display. */
    public static float pxFromDp(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
