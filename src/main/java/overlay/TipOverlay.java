/*
 * Attaches itself to the activity's decor view and steps an index through the highlight list. At
 * each step it replaces its child with the tip's inflated layout. After layout, the anchor
 * callback turns the element's rectangle into the tip's margins. onDraw paints the dim, then
 * clears the current element's shape with a CLEAR-mode paint. Highlights are added before show,
 * and show resets the index so next starts at the first one.
 */
package overlay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import guide.Guide;
import shape.HighlightShape;
import app.permission.AppLogger;

/**
 * Dims the activity's window and cuts a hole around one element at a time, with a tip layout put
 * beside it by its anchor. Highlights are shown one after another through next(). With autoRemove,
 * a tap anywhere takes the overlay down.
 */
public class TipOverlay extends FrameLayout {
    public static class Highlight {
        public View element;
        public int layoutId;
        public Guide.OnPositionCallback anchor;
        public HighlightShape shape;
    }

    public final Activity activity;
    public final List<Highlight> highlights = new ArrayList<>();
    /**
     * -1 means no highlight is active yet, so onDraw paints only the dim.
     */
    public int current = -1;
    public boolean autoRemove = true;
    public final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TipOverlay(Context context) {
        super(context);
        activity = AppLogger.ActivityHolder.findActivity(context);
        // ViewGroups skip onDraw by default; this turns it back on so the dim and hole get drawn.
        setWillNotDraw(false);
        // A software layer gives the view its own bitmap, so the CLEAR mode makes the hole
        // transparent instead of black.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setOnClickListener(v -> {
            // With autoRemove off, taps are still taken by this listener but do nothing; the
            // caller must call next or remove.
            if (autoRemove) remove();
        });
    }

    public TipOverlay autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public TipOverlay addHighlight(View element, int layoutId, Guide.OnPositionCallback anchor, HighlightShape shape) {
        Highlight highlight = new Highlight();
        highlight.element = element;
        highlight.layoutId = layoutId;
        highlight.anchor = anchor;
        highlight.shape = shape;
        highlights.add(highlight);
        return this;
    }

    public void show() {
        // Does nothing when there are no highlights or the overlay is already attached, so
        // repeated calls never add it twice.
        if (highlights.isEmpty() || isShowing()) return;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        current = -1;
        // Moves from -1 to index 0, showing the first highlight.
        next();
    }

    public boolean isShowing() {
        return getParent() != null;
    }

    public boolean hasNext() {
        return current + 1 < highlights.size();
    }

    /** Shows the next highlight, or takes the overlay down after the last one. */
    public void next() {
        // Past the last highlight, the overlay takes itself down, so advancing through every tip
        // ends the guide.
        if (!hasNext()) {
            remove();
            return;
        }
        current++;
        // Drops the previous tip so only the current one is shown.
        removeAllViews();
        Highlight highlight = highlights.get(current);
        // Inflating against this parent without attaching gives the tip FrameLayout LayoutParams,
        // which the cast below relies on.
        View tip = LayoutInflater.from(getContext()).inflate(highlight.layoutId, this, false);
        addView(tip);
        // Deferred until after layout, because the overlay's size and screen positions are not
        // settled right after it is added.
        post(() -> {
            RectF rect = elementRect(highlight.element);
            Guide.MarginInfo margins = new Guide.MarginInfo();
            highlight.anchor.getPosition(getWidth(), getHeight(), rect, margins);
            LayoutParams params = (LayoutParams) tip.getLayoutParams();
            params.leftMargin = (int) margins.leftMargin;
            params.topMargin = (int) margins.topMargin;
            tip.setLayoutParams(params);
            // Redraws so the hole follows the new element.
            invalidate();
        });
    }

    public void remove() {
        if (isShowing()) ((ViewGroup) getParent()).removeView(this);
    }

    /** The element's rectangle in this overlay's coordinates. */
    public RectF elementRect(View element) {
        Rect rect = new Rect();
        element.getGlobalVisibleRect(rect);
        int[] origin = new int[2];
        getLocationOnScreen(origin);
        int[] onScreen = new int[2];
        element.getLocationOnScreen(onScreen);
        // Offsets by the overlay's own screen origin: an element at (100, 300) on screen with the
        // overlay at (0, 60) gives left 100, top 240.
        float left = onScreen[0] - origin[0];
        float top = onScreen[1] - origin[1];
        return new RectF(left, top, left + element.getWidth(), top + element.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Alpha 0xB3 (179 of 255) is about 70% black; the child tip draws after onDraw, so it sits
        // above both the dim and the hole.
        canvas.drawColor(0xB3000000);
        if (current >= 0 && current < highlights.size()) {
            Highlight highlight = highlights.get(current);
            highlight.shape.draw(canvas, elementRect(highlight.element), holePaint);
        }
        super.onDraw(canvas);
    }
}
