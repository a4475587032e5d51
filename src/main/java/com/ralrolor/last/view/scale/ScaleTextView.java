/*
 * An AppCompatTextView whose measurement passes through a ScaleHelper configured in its
 * constructor. Every constructor reaches the three-argument one, which creates the helper before
 * any measure pass. onMeasure swaps the incoming specs for the helper's results before the text is
 * measured.
 */
package com.ralrolor.last.view.scale;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralrolor.last.R;

import scale.ScaleHelper;

/**
 * 描述：可放大（缩小）比例的 TextView
 */
public class ScaleTextView extends AppCompatTextView {
    @NonNull public ScaleHelper scaleHelper;

    public ScaleTextView(Context context) {
        this(context, null);
    }

    public ScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleHelper = new ScaleHelper();
        // The helper gets attrs, which is null from code, the ScaleTextView styleable array and
        // two attribute indices.
        scaleHelper.init(context, attrs, R.styleable.ScaleTextView, R.styleable.ScaleView_scale, R.styleable.ScaleTextView_known);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measures[] = scaleHelper.measure(widthMeasureSpec, heightMeasureSpec);
        // The width spec comes from index 0 and the height spec from index 1.
        super.onMeasure(measures[0], measures[1]);
    }
}
