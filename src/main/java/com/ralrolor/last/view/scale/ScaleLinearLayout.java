/*
 * A LinearLayout whose measurement passes through a ScaleHelper configured from the
 * ScaleLinearLayout attributes. Every constructor funnels into the three-argument one, so the
 * helper exists before any measure pass. onMeasure lets the helper replace the incoming specs,
 * then measures the children with the results.
 */
package com.ralrolor.last.view.scale;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ralrolor.last.R;

import scale.ScaleHelper;

/**
 * 描述：可放大（缩小）比例的 LinearLayout
 */
public class ScaleLinearLayout extends LinearLayout {
    @NonNull public ScaleHelper scaleHelper;

    public ScaleLinearLayout(Context context) {
        this(context, null);
    }

    public ScaleLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleHelper = new ScaleHelper();
        // The helper receives attrs, which is null when created in code, plus the styleable array
        // and the scale and known indices.
        scaleHelper.init(context, attrs, R.styleable.ScaleLinearLayout, R.styleable.ScaleLinearLayout_scale, R.styleable.ScaleLinearLayout_known);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measures[] = scaleHelper.measure(widthMeasureSpec, heightMeasureSpec);
        // Index 0 is used as the width spec and index 1 as the height spec.
        super.onMeasure(measures[0], measures[1]);
    }
}
