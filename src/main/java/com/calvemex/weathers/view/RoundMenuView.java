/*
 * Keeps a list of sector menus and one core setting, and each change triggers a redraw. menuAt
 * turns a point into -2, -1 or a sector index from its distance to the centre and its clockwise
 * angle around it. onTouchEvent uses menuAt on press and on release, so a click fires only when
 * both land on the same target. onDraw paints each sector with a fill and an outline, tinting the
 * pressed one, then draws the core circle and its bitmap.
 */
package com.calvemex.weathers.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A round direction pad: the added menus share the ring in equal sectors, the first one centred
 * at the top and the rest clockwise, with a core button in the middle. Each sector's icon, drawn as
 * pointing right, is turned to point out of its sector. A tap runs the listener of the sector or
 * core it lands on.
 */
public class RoundMenuView extends View {
    private final List<RoundMenu> roundMenus = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int coreMenuColor;
    private int coreMenuSelectColor;
    private int coreMenuStrokeColor;
    private int coreMenuStrokeSize;
    /**
     * Core radius as a fraction of the pad radius; it is also the inner edge of the sectors for
     * hit testing.
     */
    private double coreWidthRate;
    private Bitmap coreBitmap;
    private OnClickListener coreListener;
    /** -2 nothing pressed, -1 the core, else the pressed sector. */
    private int pressed = -2;

    public RoundMenuView(Context context) {
        super(context);
    }

    public RoundMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addRoundMenu(RoundMenu roundMenu) {
        roundMenus.add(roundMenu);
        invalidate();
    }

    public void setCoreMenu(int coreMenuColor, int coreMenuSelectColor, int coreMenuStrokeColor, int coreMenuStrokeSize,
                            double coreWidthRate, Bitmap coreBitmap, OnClickListener onClickListener) {
        this.coreMenuColor = coreMenuColor;
        this.coreMenuSelectColor = coreMenuSelectColor;
        this.coreMenuStrokeColor = coreMenuStrokeColor;
        this.coreMenuStrokeSize = coreMenuStrokeSize;
        this.coreWidthRate = coreWidthRate;
        this.coreBitmap = coreBitmap;
        this.coreListener = onClickListener;
        invalidate();
    }

    /**
     * The menu under (x, y): -1 for the core, a sector index, or -2 outside the pad.
     */
    public int menuAt(float x, float y) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        double dx = x - cx, dy = y - cy, d = Math.hypot(dx, dy);
        if (d > r) return -2;
        // A point inside the core, or anywhere on a pad with no sectors, hits the core, but only
        // when the core has a listener; otherwise it counts as outside and the touch is not taken.
        if (d <= r * coreWidthRate || roundMenus.isEmpty()) return coreListener != null ? -1 : -2;
        // atan2(dx, -dy) measures clockwise from straight up: a point above the centre gives 0,
        // and a point to its right gives 90.
        double angle = (Math.toDegrees(Math.atan2(dx, -dy)) + 360) % 360;
        double sweep = 360.0 / roundMenus.size();
        // Shifting by half a sector centres sector 0 on the top. With four menus the sweep is 90:
        // an angle of 350 gives (350 + 45) % 360 = 35, which is sector 0, and an angle of 100
        // gives 145, which is sector 1.
        return (int) (((angle + sweep / 2) % 360) / sweep);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = menuAt(event.getX(), event.getY());
                invalidate();
                // Returning false for a press outside the pad leaves the rest of that gesture to
                // other views.
                return pressed != -2;
            case MotionEvent.ACTION_UP:
                int hit = menuAt(event.getX(), event.getY());
                // Only a release over the same target as the press does anything; a release off
                // the pad gives -2, which runs nothing. hit is -1 only when coreListener is set.
                if (hit == pressed) {
                    if (hit == -1) {
                        coreListener.onClick(this);
                    } else if (hit >= 0 && roundMenus.get(hit).onClickListener != null) {
                        roundMenus.get(hit).onClickListener.onClick(this);
                    }
                }
                pressed = -2;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressed = -2;
                invalidate();
                return true;
        }
        // Moves are consumed without changing the pressed target.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - 2;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        int count = roundMenus.size();
        for (int i = 0; i < count; i++) {
            RoundMenu menu = roundMenus.get(i);
            // Canvas angles run clockwise from the right, so -90 is the top; with four menus,
            // sector 0 spans -135 to -45.
            float sweep = 360f / count, start = -90 - sweep / 2 + i * sweep;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(pressed == i ? menu.selectSolidColor : Color.WHITE);
            canvas.drawArc(oval, start, sweep, true, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setColor(menu.strokeColor);
            canvas.drawArc(oval, start, sweep, true, paint);
            if (menu.icon != null) {
                float angle = start + sweep / 2;
                double mid = Math.toRadians(angle);
                // The icon's centre sits at 72% of the radius on the sector's middle line.
                float ix = (float) (cx + Math.cos(mid) * r * 0.72), iy = (float) (cy + Math.sin(mid) * r * 0.72);
                canvas.save();
                // Rotating by the middle angle turns a right-pointing icon outward; sector 0, at
                // -90, points up.
                canvas.rotate(angle, ix, iy);
                canvas.drawBitmap(menu.icon, ix - menu.icon.getWidth() / 2f, iy - menu.icon.getHeight() / 2f, null);
                canvas.restore();
            }
        }
        float cr = (float) (r * coreWidthRate);
        paint.setStyle(Paint.Style.FILL);
        // A core colour of 0 falls back to the select colour.
        paint.setColor(pressed == -1 ? coreMenuSelectColor : (coreMenuColor == 0 ? coreMenuSelectColor : coreMenuColor));
        canvas.drawCircle(cx, cy, cr, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(coreMenuStrokeSize);
        paint.setColor(coreMenuStrokeColor);
        canvas.drawCircle(cx, cy, cr, paint);
        if (coreBitmap != null) {
            canvas.drawBitmap(coreBitmap, cx - coreBitmap.getWidth() / 2f, cy - coreBitmap.getHeight() / 2f, null);
        }
    }

    public static class RoundMenu {
        public int selectSolidColor;
        public int strokeColor;
        public Bitmap icon;
        public OnClickListener onClickListener;
    }
}
