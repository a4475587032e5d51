/*
 * Builds a StateListDrawable from up to three drawables. Each is added only if it was set, and in
 * a fixed order.
 */
package app.titlebar.base;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/** A drawable per view state: pressed, then focused, then the default. */
public class StateDrawable extends StateListDrawable {
    public static class Builder {
        /**
         * Each field stays null until its setter is called; a null field adds no state.
         */
        private Drawable defaultDrawable, pressed, focused;

        public Builder setDefault(Drawable drawable) {
            defaultDrawable = drawable;
            return this;
        }

        public Builder setPressed(Drawable drawable) {
            pressed = drawable;
            return this;
        }

        public Builder setFocused(Drawable drawable) {
            focused = drawable;
            return this;
        }

        /**
         * StateListDrawable uses the first state set that matches. So a view both pressed and
         * focused shows the pressed drawable.
         */
        public StateDrawable build() {
            StateDrawable drawable = new StateDrawable();
            if (pressed != null) drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
            if (focused != null) drawable.addState(new int[]{android.R.attr.state_focused}, focused);
            // The empty state set matches every view, so it must come last, or it would hide the
            // two entries before it. With no default set, other states show nothing.
            if (defaultDrawable != null) drawable.addState(new int[]{}, defaultDrawable);
            return drawable;
        }
    }
}
