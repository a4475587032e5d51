/*
 * A ViewPager subclass that adds no behaviour of its own: both constructors pass straight to
 * ViewPager, so it pages exactly as the stock widget does.
 */
package com.zy.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The wallpaper screen's pager. */
public class FlexibleScrollViewPager extends ViewPager {
    public FlexibleScrollViewPager(Context context) {
        super(context);
    }

    public FlexibleScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
