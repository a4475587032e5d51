/*
 * An AppCompatImageView whose measurement passes through a ScaleHelper set up from the
 * ScaleImageView attributes. The constructor chain always reaches the three-argument form, which
 * creates the helper before the first measure. onMeasure forwards the specs to the helper and
 * measures with the pair it returns.
 */
package com.ralrolor.last.view.scale;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralrolor.last.R;

import scale.ScaleHelper;

/**
 * 描述：可放大（缩小）比例的 ImageView
 */
public class ScaleImageView extends AppCompatImageView {
    @NonNull public ScaleHelper scaleHelper;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleHelper = new ScaleHelper();
        // Passes attrs, which is null from code, with this view's styleable array and its two
        // attribute indices.
        scaleHelper.init(context, attrs, R.styleable.ScaleImageView, R.styleable.ScaleImageView_scale, R.styleable.ScaleImageView_known);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measures[] = scaleHelper.measure(widthMeasureSpec, heightMeasureSpec);
        // The returned array supplies the width spec at index 0 and the height spec at index 1.
        super.onMeasure(measures[0], measures[1]);
    }
}
