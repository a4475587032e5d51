/*
 * Places output to the element's right: right edge 200 with offset 16 gives left margin 216, and
 * the top margin equals the element's top.
 */
package overlay.anchor;

import android.graphics.RectF;

/**
 * 显示在元素右边的锚点
 */
public class RightAnchor extends AnchorBase {

    public RightAnchor(float offset) {
        super(offset);
    }

    @Override
    public void place(float width, float height, RectF elementRect, guide.Guide.MarginInfo outputResult) {
        outputResult.leftMargin = elementRect.right + offset;
        outputResult.topMargin = elementRect.top;
    }

}
