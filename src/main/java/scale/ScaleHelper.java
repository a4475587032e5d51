/*
 * Holds an aspect ratio and a mode and derives one measure spec from the other. init
 * fills both fields from layout attributes. measure then takes a width and height measure spec
 * pair and returns the pair with at most one side replaced.
 */
package scale;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class ScaleHelper {

    /**
     * 宽高比
     */
    public float ratio;

    /**
     * 0 leaves both specs unchanged, 1 derives the height from the width, and 2 derives the width
     * from the height. Any other value falls to the default branch and changes nothing.
     */
    @IntRange(from = 0, to = 2)
    public int mode;

    /**
     * 根据宽度按比例计算高度
     */
    public final int dividedMeasureSpec(int widthMeasureSpec) {
        // Uses only the spec's size, ignores its mode, and truncates the result. Width 1080 with a
        // ratio of about 1.777 gives height 607, returned as EXACTLY.
        int height = (int) (View.MeasureSpec.getSize(widthMeasureSpec) / ratio);
        return View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
    }

    /**
     * 根据高度按比例计算宽度
     */
    public final int multipliedMeasureSpec(int heightMeasureSpec) {
        int width = (int) (View.MeasureSpec.getSize(heightMeasureSpec) * ratio);
        return View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
    }

    @NonNull
    public int[] measure(int width, int height) {

        // A zero ratio returns the inputs untouched, which also prevents a division by zero in
        // mode 1.
        if (this.ratio == 0f) {
            return new int[]{width, height};
        }

        switch (this.mode) {
            case 1: {
                // 高度随宽度等比例缩放
                height = dividedMeasureSpec(width);
                break;
            }
            case 2: {
                // 宽度随高度等比例缩放
                width = multipliedMeasureSpec(height);
                break;
            }
            default: {
                break;
            }
        }

        return new int[]{width, height};
    }

    public void init(@NonNull Context context, AttributeSet attrs, @NonNull int[] attrId, int ratio, int mode) {
        // 读取布局属性
        TypedArray attributes = context.obtainStyledAttributes(attrs, attrId);
        // The ratio and mode parameters here are indices into attrId and shadow the fields.
        // Missing attributes default to ratio 1 (square) and mode 0 (no change).
        this.ratio = attributes.getFloat(ratio, 1);
        this.mode = attributes.getInt(mode, 0);
        // The TypedArray must be recycled after reading; both values have already been copied into
        // the fields.
        attributes.recycle();
    }
}
