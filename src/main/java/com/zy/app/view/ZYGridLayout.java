package com.zy.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.zy.app.devappcollection.R;

/**
 * A grid cell of the app's designed pages: a background of its own (type 0 colour, 1 image, 2 image
 * over colour, with a second image while checked), an order among its siblings, a name and a text.
 * Inside a ZYScrollView the scroll view wears the background instead (fromZyView).
 */
public class ZYGridLayout extends GridLayout {
    public int bgType, bgImg, bgCheckImg, bgColor, orderValue;
    public String name;

    public ZYGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0, false);
    }

    public ZYGridLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, boolean fromZyView) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZYGridLayout, defStyleAttr, defStyleRes);
        bgType = a.getInt(R.styleable.ZYGridLayout_zy_bg_type, -1);
        bgImg = a.getResourceId(R.styleable.ZYGridLayout_zy_bg_img, 0);
        bgCheckImg = a.getResourceId(R.styleable.ZYGridLayout_zy_bg_check_img, 0);
        bgColor = a.getColor(R.styleable.ZYGridLayout_zy_bg_color, Color.TRANSPARENT);
        orderValue = a.getInt(R.styleable.ZYGridLayout_zy_order, 0);
        name = a.getString(R.styleable.ZYGridLayout_zy_name);
        a.recycle();
        if (!fromZyView) setBgCheck(false);
    }

    public int getBgType() {
        return bgType;
    }

    public int getBgImg() {
        return bgImg;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getOrderValue() {
        return orderValue;
    }

    public String getName() {
        return name;
    }

    /** Shown while its scroll view is on screen. */
    public void setVisibleState(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return super.generateDefaultLayoutParams();
    }

    /** Selects the cell and shows the checked image, if it has one, else its own background. */
    public void setBgCheck(boolean checked) {
        setSelected(checked);
        int img = checked && bgCheckImg != 0 ? bgCheckImg : bgImg;
        if (bgType == 0 || (bgType == 2 && img == 0)) {
            setBackgroundColor(bgColor);
        } else if (bgType == 1 || bgType == 2) {
            setBackgroundResource(img);
        }
    }

    /** Sets the text of its first text child, adding one if it has none. */
    public void setText(CharSequence text) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                ((TextView) getChildAt(i)).setText(text);
                return;
            }
        }
        TextView textView = new TextView(getContext());
        textView.setText(text);
        addView(textView);
    }
}
