package guide;

import android.graphics.RectF;

/** The placement contract of a guide tip: where to put a tip next to a highlighted element. */
public final class Guide {
    /** Fills the tip's margins inside a width x height overlay, from the element's rectangle. */
    public interface OnPositionCallback {
        void getPosition(float width, float height, RectF elementRect, MarginInfo outputResult);
    }

    /** The tip's left and top margins in the overlay. */
    public static class MarginInfo {
        public float leftMargin;
        public float topMargin;
    }

    private Guide() {
    }
}
