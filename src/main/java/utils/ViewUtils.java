package utils;

import android.view.View;

public class ViewUtils {
    /** Sets a view's visibility; a null view is skipped. */
    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) view.setVisibility(visibility);
    }
}
