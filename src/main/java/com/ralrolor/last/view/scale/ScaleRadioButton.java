/*
 * An AppCompatRadioButton whose measurement passes through a ScaleHelper set up from the
 * ScaleRadioButton attributes. The one- and two-argument constructors delegate to the
 * three-argument one, which builds the helper before measurement. onMeasure measures with the two
 * specs that the helper returns instead of the incoming ones.
 */
package com.ralrolor.last.view.scale;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.ralrolor.last.R;

import scale.ScaleHelper;

public class ScaleRadioButton extends AppCompatRadioButton {
    @NonNull
    public ScaleHelper scaleHelper;

    public ScaleRadioButton(Context context) {
        this(context, null);
    }

    public ScaleRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleHelper = new ScaleHelper();
        // Gives the helper attrs, which is null from code, with the styleable array and its scale
        // and known attribute indices.
        scaleHelper.init(context, attrs, R.styleable.ScaleRadioButton, R.styleable.ScaleRadioButton_scale, R.styleable.ScaleRadioButton_known);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measures[] = scaleHelper.measure(widthMeasureSpec, heightMeasureSpec);
        // The first entry of the array is the width spec and the second is the height spec.
        super.onMeasure(measures[0], measures[1]);
    }
}
