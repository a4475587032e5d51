package screen.floatball;

import android.graphics.drawable.Drawable;

/**
 * The ball's size in pixels, its icon and the screen edge it sits on.
 */
public class FloatBallCfg {
    public final int size;
    public final Drawable icon;
    public final Gravity gravity;
    /** Whether the ball stays against the screen edge. */
    public boolean edge;

    public enum Gravity {
        LEFT_CENTER(android.view.Gravity.START | android.view.Gravity.CENTER_VERTICAL),
        RIGHT_CENTER(android.view.Gravity.END | android.view.Gravity.CENTER_VERTICAL);

        public final int value;

        Gravity(int value) {
            this.value = value;
        }
    }

    public FloatBallCfg(int size, Drawable icon, Gravity gravity) {
        this.size = size;
        this.icon = icon;
        this.gravity = gravity;
    }

    public void a(boolean edge) {
        this.edge = edge;
    }
}
