/*
 * Draws 27 index cells from top to bottom and maps touches to them. A touch picks a cell from its
 * y position and asks the listener whether to mark it; lifting or cancelling clears the touch and
 * calls onResert. scroll marks a letter taken from a brand name's pinyin, and onDraw paints the
 * marked letter blue and the rest dark grey.
 */
package com.calvemex.weathers.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import pinyin.PinyinSortKey;

/**
 * The letter bar beside the brand list. Touching or sliding over it reports the letter under the
 * finger; scroll marks the letter of the first visible brand.
 */
public class QuickIndexBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListen listener;
    private int touchIndex = -1;
    private int markIndex = -1;

    public QuickIndexBar(Context context) {
        super(context);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLetterChangeListener(OnLetterChangeListen listener) {
        this.listener = listener;
    }

    /**
     * Marks the letter that the brand name's pinyin starts with.
     */
    public void scroll(String name) {
        String letter = new PinyinSortKey(name).pinyin.substring(0, 1);
        // Starts at "#", the last entry, so a first letter outside A to Z lands there.
        int index = LETTERS.length - 1;
        for (int i = 0; i < LETTERS.length; i++) {
            if (LETTERS[i].equals(letter)) index = i;
        }
        if (index != markIndex) {
            markIndex = index;
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchIndex = -1;
            if (listener != null) listener.onResert();
            return true;
        }
        // For example, a height of 540 gives cells of 20, so y 105 selects index 5, which is F; a
        // y outside the bar is clamped to A or #.
        float cell = getHeight() / (float) LETTERS.length;
        int index = Math.max(0, Math.min(LETTERS.length - 1, (int) (event.getY() / cell)));
        boolean changed = index != touchIndex;
        // isup is true when the finger stays put or moves down the bar; after a lift, touchIndex
        // is -1, so the first touch counts as moving down.
        boolean isup = index >= touchIndex;
        touchIndex = index;
        // The mark moves only when the listener returns true.
        if (listener != null && listener.onLetterChange(LETTERS[index], changed, isup)) {
            markIndex = index;
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        paint.setTextSize(cell * 0.7f);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == markIndex ? Color.rgb(30, 136, 229) : Color.DKGRAY);
            // Each letter's text is 70% of a cell high, with its baseline at 80% of the cell.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 0.8f), paint);
        }
    }

    public interface OnLetterChangeListen {
        void onResert();

        boolean onLetterChange(String word, boolean changed, boolean isup);
    }
}
