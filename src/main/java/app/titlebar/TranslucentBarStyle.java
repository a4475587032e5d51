/*
 * Title bar meant to sit over other content, with a fully transparent background, white labels and
 * arrow, and a divider that is laid out but not drawn. The side buttons darken slightly when
 * pressed or focused. RippleBarStyle extends this class and reuses everything except the
 * side-button backgrounds.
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
 * 半透明样式的标题栏
 */
public class TranslucentBarStyle extends TitleBarStyle {

    @Override
    public TextView createLeftView(Context context) {
        TextView textView = super.createLeftView(context);
        textView.setTextColor(0xFFFFFFFF);
        setBackgroundCompat(textView, new StateDrawable.Builder()
                .setDefault(new ColorDrawable(Color.TRANSPARENT))
                .setPressed(new ColorDrawable(0x22000000))
                .setFocused(new ColorDrawable(0x22000000))
                .build());
        return textView;
    }

    @Override
    public Drawable createBackground(Context context) {
        // Alpha 0, so the content under the bar shows through.
        return new ColorDrawable(0x00000000);
    }

    @Override
    public TextView createRightView(Context context) {
        TextView textView = super.createRightView(context);
        textView.setTextColor(0xFFFFFFFF);
        setBackgroundCompat(textView, new StateDrawable.Builder()
                .setDefault(new ColorDrawable(Color.TRANSPARENT))
                .setPressed(new ColorDrawable(0x22000000))
                .setFocused(new ColorDrawable(0x22000000))
                .build());
        return textView;
    }

    @Override
    public TextView createCenterView(Context context) {
        TextView textView = super.createCenterView(context);
        textView.setTextColor(Color.WHITE);
        return textView;
    }

    @Override
    public View createLineView(Context context) {
        View lineView = super.createLineView(context);
        setBackgroundCompat(lineView, new ColorDrawable(0xFFECECEC));
        // INVISIBLE rather than GONE keeps the 1px line in the layout. Setting it visible later
        // shows it in its gray color without the bar's content shifting.
        lineView.setVisibility(View.INVISIBLE);
        return lineView;
    }

    @Override
    public Drawable getArrowDrawable(Context context) {
        return getDrawableById(context, com.hjq.bar.R.drawable.bar_arrows_left_white);
    }
}
