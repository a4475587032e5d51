package itemtouch;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/** Dragging an item over another swaps the two in the list and in the adapter. */
public class DragCallback<T> extends TouchCallback<T> {
    public DragCallback(int dragFlags, List<T> items) {
        super(dragFlags, items);
    }

    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (items == null || from < 0 || to < 0 || from >= items.size() || to >= items.size()) return false;
        Collections.swap(items, from, to);
        recyclerView.getAdapter().notifyItemMoved(from, to);
        return true;
    }
}
