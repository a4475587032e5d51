package shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** The hole a tip overlay cuts around its element: a rounded rectangle, a little larger than it. */
public class HighlightShape {
    public float padding = 8f;
    public float radius = 12f;

    public void draw(Canvas canvas, RectF rect, Paint paint) {
        canvas.drawRoundRect(rect.left - padding, rect.top - padding, rect.right + padding, rect.bottom + padding,
                radius, radius, paint);
    }
}
