/*
 * Creates the view a toast displays. Placement defaults to centered gravity with zero margins and
 * offsets, and implementers may override each one separately.
 */
package toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public interface ToastViewFactory<V extends View> {
    V createView(Context context);
    default float getHorizontalMargin() {
        return 0;
    }
    default float getVerticalMargin() {
        return 0;
    }
    default int getGravity() {
        return Gravity.CENTER;
    }
    default int getXOffset() {
        return 0;
    }
    default int getYOffset() {
        return 0;
    }
}
