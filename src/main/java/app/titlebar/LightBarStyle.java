/*
 * Light title bar with a white background, gray side labels, a dark title, a light gray divider
 * and a black back arrow. The side buttons get a state background that is transparent normally and
 * shows a faint dark overlay when pressed or focused. The title gets no pressed background. Every
 * override calls super first, so the gravity, sizes and ellipsizing from TitleBarStyle are kept
 * and only colors are added.
 */
package app.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import app.titlebar.base.StateDrawable;

/**
 * 亮色样式的标题栏
 */
public class LightBarStyle extends TitleBarStyle {

    @Override
    public TextView createLeftView(Context context) {
        TextView textView = super.createLeftView(context);
        textView.setTextColor(0xFF666666);
        // Pressed and focused use the same overlay, so keyboard focus looks the same as a touch
        // press.
        setBackgroundCompat(textView, new StateDrawable.Builder()
                .setDefault(new ColorDrawable(Color.TRANSPARENT))
                .setPressed(new ColorDrawable(0x0C000000))
                .setFocused(new ColorDrawable(0x0C000000))
                .build());
        return textView;
    }

    @Override
    public Drawable createBackground(Context context) {
        return new ColorDrawable(Color.WHITE);
    }

    @Override
    public TextView createRightView(Context context) {
        TextView textView = super.createRightView(context);
        // The right label is a lighter gray than the left one, so it reads as secondary.
        textView.setTextColor(0xFFA4A4A4);
        setBackgroundCompat(textView, new StateDrawable.Builder()
                .setDefault(new ColorDrawable(Color.TRANSPARENT))
                .setPressed(new ColorDrawable(0x0C000000))
                .setFocused(new ColorDrawable(0x0C000000))
                .build());
        return textView;
    }

    @Override
    public TextView createCenterView(Context context) {
        TextView textView = super.createCenterView(context);
        textView.setTextColor(0xFF222222);
        return textView;
    }

    @Override
    public View createLineView(Context context) {
        View lineView = super.createLineView(context);
        // Gives the 1px divider from the base class its color; without this line it would draw
        // nothing.
        setBackgroundCompat(lineView, new ColorDrawable(0xFFECECEC));
        return lineView;
    }

    @Override
    public Drawable getArrowDrawable(Context context) {
        return getDrawableById(context, com.hjq.bar.R.drawable.bar_arrows_left_black);
    }
}
