/*
 * Chained setters only store values; nothing is built until showAsDropDown. Each showAsDropDown
 * call creates a new PopupMenuView from the stored values, so one builder can show the list more
 * than once. Listener fields may stay null and are then skipped. An item click reports to the item
 * listener and then dismisses the popup, which also fires the dismiss listener.
 */
package com.zy.app.archiver.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import popup.PopupItemListener;

/**
 * Builds a single-choice drop-down list under a view: the texts, the checked position and the
 * show, dismiss and item callbacks. Picking an item reports its position and text, then closes
 * the list.
 */
public class ListPopupBuilder {

    public interface PopupListener {
        void onPopup(PopupMenuView popup);
    }

    private final Context context;
    private final int width;
    private final int height;
    /**
     * -1 means no row is checked.
     */
    private int selection = -1;
    /**
     * Starts as an empty array, so a popup shown without setItems is an empty list.
     */
    private String[] items = new String[0];
    private PopupListener showListener;
    private PopupListener dismissListener;
    private PopupItemListener<Object> itemListener;

    public ListPopupBuilder(Context context) {
        this(context, ListPopupWindow.WRAP_CONTENT, ListPopupWindow.WRAP_CONTENT);
    }

    public ListPopupBuilder(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public ListPopupBuilder setSelection(int position) {
        selection = position;
        return this;
    }

    public ListPopupBuilder setItems(int... resIds) {
        // Resource ids are resolved to text immediately, using this builder's context.
        items = new String[resIds.length];
        for (int i = 0; i < resIds.length; i++) {
            items[i] = context.getString(resIds[i]);
        }
        return this;
    }

    public ListPopupBuilder setItems(String... texts) {
        // The caller's array is kept as given, so later changes to it appear in the next popup.
        items = texts;
        return this;
    }

    public ListPopupBuilder setOnShowListener(PopupListener listener) {
        showListener = listener;
        return this;
    }

    public ListPopupBuilder setOnDismissListener(PopupListener listener) {
        dismissListener = listener;
        return this;
    }

    public ListPopupBuilder setOnItemSelectedListener(PopupItemListener<Object> listener) {
        itemListener = listener;
        return this;
    }

    public PopupMenuView showAsDropDown(View anchor) {
        PopupMenuView popup = new PopupMenuView(context);
        popup.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items));
        popup.setAnchorView(anchor);
        // WRAP_CONTENT width becomes the larger of the anchor's width and a third of the screen.
        // For example, a 1080 px screen and a 200 px anchor give 360 px.
        popup.setWidth(width == ListPopupWindow.WRAP_CONTENT ? Math.max(anchor.getWidth(), context.getResources().getDisplayMetrics().widthPixels / 3) : width);
        popup.setHeight(height);
        // Modal, so the popup takes the touches and a tap outside dismisses it.
        popup.setModal(true);
        popup.setOnDismissListener(() -> {
            if (dismissListener != null) dismissListener.onPopup(popup);
        });
        popup.setOnItemClickListener((parent, view, position, id) -> {
            // items[position] is the clicked row's text, because the adapter was built from the
            // same array.
            if (itemListener != null) itemListener.onSelected(popup, position, items[position]);
            popup.dismiss();
        });
        popup.show();
        // The list view exists only after show, so the choice mode and the checked row are set
        // afterwards.
        ListView list = popup.getListView();
        if (list != null) {
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            if (selection >= 0) list.setItemChecked(selection, true);
        }
        if (showListener != null) showListener.onPopup(popup);
        return popup;
    }
}
