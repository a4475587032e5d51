// Stand-in for TitleBar (com.hjq.bar, not on Maven Central): a bar with a back button on the left,
// a title in the middle, a button on the right and a divider, all made by the app's bar style
// (attribute barStyle: light, night, transparent or ripple).
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.titlebar.DarkBarStyle;
import app.titlebar.LightBarStyle;
import app.titlebar.RippleBarStyle;
import app.titlebar.TranslucentBarStyle;
import app.titlebar.base.BarStyle;

public class TitleBar extends FrameLayout {
    public final BarStyle style;
    public final TextView leftView, titleView, rightView;
    public final View lineView;
    public OnTitleBarListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only barStyle and title are read from the layout, unlike the library's TitleBar, which
        // also reads attributes such as the left and right titles, their icons and whether the
        // line shows; those attributes set in XML have no effect here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        switch (a.getInt(R.styleable.TitleBar_barStyle, 0)) {
            case 1:
                style = new DarkBarStyle();
                break;
            case 2:
                style = new TranslucentBarStyle();
                break;
            case 3:
                style = new RippleBarStyle();
                break;
            default:
                style = new LightBarStyle();
        }
        CharSequence title = a.getText(R.styleable.TitleBar_title);
        a.recycle();
        setBackground(style.createBackground(context));
        leftView = style.createLeftView(context);
        titleView = style.createCenterView(context);
        rightView = style.createRightView(context);
        lineView = style.createLineView(context);
        int padding = style.getHorizontalPadding(context);
        leftView.setPadding(padding, 0, padding, 0);
        rightView.setPadding(padding, 0, padding, 0);
        addView(titleView);
        addView(leftView);
        addView(rightView);
        addView(lineView);
        titleView.setText(title);
        leftView.setOnClickListener(v -> {
            if (listener != null) listener.onLeftClick(v);
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) listener.onTitleClick(v);
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) listener.onRightClick(v);
        });
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(int id) {
        return setTitle(getResources().getString(id));
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setRightTitle(int id) {
        rightView.setText(id);
        return this;
    }
}
