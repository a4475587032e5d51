/*
 * Routes ItemTouchHelper gesture callbacks for a RecyclerView to up to two optional delegates, one
 * for dragging and one for swiping, each built over the same item list when its flags are nonzero.
 * getMovementFlags combines the flags of both delegates and caches the RecyclerView.
 * onSelectedChanged forwards every selection change to both delegates and records the last
 * non-idle state. The drawing and cleanup hooks pick the delegate for that state, and fall back to
 * the default ItemTouchHelper behaviour when the delegate is missing or returns false.
 */
package com.ralrolor.last.view.recycler.callback;

import android.graphics.Canvas;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import itemtouch.DragCallback;
import itemtouch.SwipeCallback;

public class ItemHelperCallback<T> extends ItemTouchHelper.Callback {

    public List<T> items;
    @Nullable
    public DragCallback<T> dragCallback;
    @Nullable
    public SwipeCallback<T> swipeCallback;
    public RecyclerView recyclerView;
    /**
     * Holds the last non-idle action state. It starts at 0, the idle value, so before any gesture
     * onChildDrawOver and clearView skip both delegates and run only the defaults.
     */
    public int actionState;

    /**
     * Chains with a null list and zero flags, so no delegate exists until setDragCallback or
     * setSwipeCallback is called.
     */
    public ItemHelperCallback() {
        this(null);
    }

    public ItemHelperCallback(List<T> items) {
        this(0, 0, items);
    }

    /**
     * A zero flag value leaves that delegate null. Both delegates receive the same list reference
     * that is stored in the items field.
     */
    public ItemHelperCallback(int dragFlags, int swipeFlags, List<T> items) {
        this.items = items;
        if (dragFlags != 0) {
            setDragCallback(new DragCallback<>(dragFlags, items));
        }
        if (swipeFlags != 0) {
            setSwipeCallback(new SwipeCallback<>(swipeFlags, items));
        }
    }

    /**
     * Returns this so setters can be chained. Passing null removes the delegate, which makes
     * onMove return false and the drag flags zero.
     */
    public ItemHelperCallback<T> setDragCallback(DragCallback<T> dragCallback) {
        this.dragCallback = dragCallback;
        return this;
    }

    public ItemHelperCallback<T> setSwipeCallback(SwipeCallback<T> swipeCallback) {
        this.swipeCallback = swipeCallback;
        return this;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Stored so the drawing hooks and clearView pick the delegate for the latest gesture.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) this.actionState = actionState;
        if (this.dragCallback != null) {
            this.dragCallback.onSelectedChanged(viewHolder, actionState);
        }
        if (this.swipeCallback != null) {
            this.swipeCallback.onSelectedChanged(viewHolder, actionState);
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Reports true when no drag delegate is set; otherwise the delegate decides.
        return dragCallback == null || dragCallback.isEnabled();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeCallback == null || swipeCallback.isEnabled();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Caches the RecyclerView that last asked, replacing it only when a different one calls.
        if (this.recyclerView != recyclerView) this.recyclerView = recyclerView;
        // A missing delegate contributes 0. For example, drag UP|DOWN (3) and swipe LEFT|RIGHT
        // (12) pack into 15 for idle, 12 shifted by 8 for swipe and 3 shifted by 16 for drag,
        // giving 199695.
        int dragFlags = dragCallback == null ? 0 : dragCallback.getMovementFlags(recyclerView, viewHolder);
        int swipeFlags = swipeCallback == null ? 0 : swipeCallback.getMovementFlags(recyclerView, viewHolder);
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Without a drag delegate no move is accepted.
        return this.dragCallback != null && this.dragCallback.onMove(recyclerView, viewHolder, target);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (swipeCallback != null) {
            swipeCallback.onSwiped(viewHolder, direction);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Unlike the two hooks below, this one routes by the actionState argument, not the stored
        // field. A delegate that returns true suppresses the default translation of the item view.
        boolean handle = false;
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            handle = this.swipeCallback != null && this.swipeCallback.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            handle = this.dragCallback != null && this.dragCallback.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
        if (!handle) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        boolean handle = false;
        // Routed by the stored field. While it is still 0, only the default drawing runs.
        if (this.actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            handle = this.swipeCallback != null && this.swipeCallback.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        } else if (this.actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            handle = this.dragCallback != null && this.dragCallback.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
        if (!handle) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A delegate that returns false still gets the default cleanup, which resets the view's
        // translation.
        boolean handle = false;
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            handle = this.swipeCallback != null && this.swipeCallback.clearView(recyclerView, viewHolder);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            handle = this.dragCallback != null && this.dragCallback.clearView(recyclerView, viewHolder);
        }
        if (!handle) {
            super.clearView(recyclerView, viewHolder);
        }
    }

}
