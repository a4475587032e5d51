/*
 * Checks that ScaleImageView, told by its scale and known attributes that the width is the given
 * side, derives its height from the width. Measured with an exact width of 400 and an unspecified
 * height, a scale of 2.0 must give 400 / 2.0 = 200.
 */
package com.ralrolor.last.view.scale;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScaleViewTest {

    @Test
    public void heightFollowsWidthByTheRatio() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(com.ralrolor.last.R.attr.scale, "2.0")
                .addAttribute(com.ralrolor.last.R.attr.known, "width")
                .build();
        ScaleImageView view = new ScaleImageView(context, attrs);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(400, view.getMeasuredWidth());
        assertEquals(200, view.getMeasuredHeight());
    }
}
