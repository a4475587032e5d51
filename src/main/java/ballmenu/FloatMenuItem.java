package ballmenu;

import android.graphics.drawable.Drawable;

/**
 * One icon of the ball's menu; the menu calls onClick when it is tapped.
 */
public abstract class FloatMenuItem {
    public Drawable icon;

    public FloatMenuItem(Drawable icon) {
        this.icon = icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public abstract void onClick();
}
