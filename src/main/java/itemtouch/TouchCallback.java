package itemtouch;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One gesture (drag or swipe) of an ItemHelperCallback: the directions it allows and the list it
 * changes. The draw and clear hooks return false, which leaves the default drawing in place.
 */
public abstract class TouchCallback<T> {
    public final int flags;
    public final List<T> items;
    public boolean enabled = true;
    public RecyclerView.ViewHolder selected;

    public TouchCallback(int flags, List<T> items) {
        this.flags = flags;
        this.items = items;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return flags;
    }

    /** Remembers the holder being moved; null when the gesture ends. */
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        selected = viewHolder;
    }

    public boolean onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                               int actionState, boolean isCurrentlyActive) {
        return false;
    }

    public boolean onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                   int actionState, boolean isCurrentlyActive) {
        return false;
    }

    public boolean clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return false;
    }
}
