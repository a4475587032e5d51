/*
 * Dark title bar on a black background, with mostly opaque white labels, a white divider and a
 * white back arrow. The side buttons use a transparent default and a semi-transparent white
 * overlay when pressed or focused, which is the inverse of the light style's dark overlay.
 * Overrides call super first, so layout and sizes come from TitleBarStyle.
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
 * 暗色样式的标题栏
 */
public class DarkBarStyle extends TitleBarStyle {

    @Override
    public TextView createLeftView(Context context) {
        TextView textView = super.createLeftView(context);
        // Alpha 0xCC on white keeps the side labels a little dimmer than the title, which uses
        // 0xEE.
        textView.setTextColor(0xCCFFFFFF);
        setBackgroundCompat(textView, new StateDrawable.Builder()
                .setDefault(new ColorDrawable(0x00000000))
                .setPressed(new ColorDrawable(0x66FFFFFF))
                .setFocused(new ColorDrawable(0x66FFFFFF))
                .build());
        return textView;
    }

    @Override
    public Drawable createBackground(Context context) {
        return new ColorDrawable(0xFF000000);
    }

    @Override
    public TextView createRightView(Context context) {
        TextView textView = super.createRightView(context);
        textView.setTextColor(0xCCFFFFFF);
        setBackgroundCompat(textView, new StateDrawable.Builder()
                .setDefault(new ColorDrawable(0x00000000))
                .setPressed(new ColorDrawable(0x66FFFFFF))
                .setFocused(new ColorDrawable(0x66FFFFFF))
                .build());
        return textView;
    }

    @Override
    public TextView createCenterView(Context context) {
        TextView textView = super.createCenterView(context);
        textView.setTextColor(0xEEFFFFFF);
        return textView;
    }

    @Override
    public View createLineView(Context context) {
        View lineView = super.createLineView(context);
        // A white line on the black bar; without this background the base 1px divider is not
        // drawn.
        setBackgroundCompat(lineView, new ColorDrawable(Color.WHITE));
        return lineView;
    }

    @Override
    public Drawable getArrowDrawable(Context context) {
        return getDrawableById(context, com.hjq.bar.R.drawable.bar_arrows_left_white);
    }
}
