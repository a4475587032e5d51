/*
 * Adds a fixed gap below every item of a vertical list and fills that gap with a solid colour.
 * getItemOffsets reserves the space and onDraw paints a ColorDrawable into exactly that area, so
 * both depend on the same spacing value. Zero or negative spacing turns both off.
 */
package com.ralrolor.last.view.recycler.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 初始化 RecyclerView 分割线
 */
public class VerticalRecyclerItemDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;
    public int spacing;

    public VerticalRecyclerItemDecoration(@ColorInt int color, int spacing) {
        this.spacing = spacing;
        this.divider = new ColorDrawable(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (spacing > 0) {
            // Only the bottom edge is set, so the first item gets no gap above it and the last
            // item still gets one below.
            outRect.bottom = spacing;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (spacing <= 0) {
            super.onDraw(c, parent, state);
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin because decoration insets sit
            // outside margins. With bottom 100, margin 4 and spacing 2, it covers y from 104 up to
            // 106, across the padded width, for each attached child.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + spacing;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

}
