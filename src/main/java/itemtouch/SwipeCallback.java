/*
 * Removes the swiped row's item from the shared list, then tells the adapter of the holder's
 * parent RecyclerView.
 */
package itemtouch;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Swiping an item away removes it from the list and from the adapter. */
public class SwipeCallback<T> extends TouchCallback<T> {
    public SwipeCallback(int swipeFlags, List<T> items) {
        super(swipeFlags, items);
    }

    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // Ignores holders whose adapter position is -1 or falls outside the list.
        if (items == null || position < 0 || position >= items.size()) return;
        items.remove(position);
        // Notifying needs the holder's parent RecyclerView; if there is none, only the list
        // changes.
        if (viewHolder.itemView.getParent() instanceof RecyclerView) {
            ((RecyclerView) viewHolder.itemView.getParent()).getAdapter().notifyItemRemoved(position);
        }
    }
}
