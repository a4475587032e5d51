/*
 * Variant of the translucent bar whose side buttons use the theme's selectableItemBackground
 * instead of a flat pressed color. Text colors, the transparent background, the hidden divider and
 * the white arrow all come from TranslucentBarStyle.
 */
package app.titlebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 水波纹点击效果的标题栏
 */
public class RippleBarStyle extends TranslucentBarStyle {

    /**
     * 获取默认的背景点击效果
     */
    public Drawable getSelectableBackground(Context context) {
        TypedValue outValue = new TypedValue();
        // Resolves the theme attribute to a drawable resource id. If the theme does not define it,
        // null is returned.
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)) {
            return getDrawableById(context, outValue.resourceId);
        }
        return null;
    }

    @Override
    public TextView createLeftView(Context context) {
        TextView textView = super.createLeftView(context);
        Drawable drawable = getSelectableBackground(context);
        // Replaces the StateDrawable from TranslucentBarStyle only when the theme supplies a
        // selectable background; otherwise the flat overlay stays.
        if (drawable != null) {
            setBackgroundCompat(textView, drawable);
        }
        return textView;
    }

    @Override
    public TextView createRightView(Context context) {
        TextView textView = super.createRightView(context);
        Drawable drawable = getSelectableBackground(context);
        if (drawable != null) {
            setBackgroundCompat(textView, drawable);
        }
        return textView;
    }
}
