/*
 * Computes a guide element's margins in two steps: getPosition calls place, which every subclass
 * must implement, and then adjust, which does nothing unless overridden. The offset field is
 * stored for subclasses to use.
 */
package overlay.anchor;

import android.graphics.RectF;

public abstract class AnchorBase implements guide.Guide.OnPositionCallback {
    public float offset;

    public AnchorBase(float offset) {
        this.offset = offset;
    }


    @Override
    public void getPosition(float width, float height, RectF elementRect, guide.Guide.MarginInfo outputResult) {
        place(width, height, elementRect, outputResult);
        adjust(width, height, elementRect, outputResult);
    }

    public abstract void place(float width, float height, RectF elementRect, guide.Guide.MarginInfo outputResult);

    public void adjust(float width, float height, RectF elementRect, guide.Guide.MarginInfo outputResult){
    }
}
