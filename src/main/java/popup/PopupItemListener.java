/*
 * Generic callback that receives the popup menu view, the position and the item chosen in it.
 */
package popup;

import com.zy.app.archiver.view.popup.PopupMenuView;

public interface PopupItemListener<T> {

    void onSelected(PopupMenuView parent, int position, T item);
}
