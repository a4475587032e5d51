/*
 * Couples an ItemTouchHelper with the ItemHelperCallback it was built with, and exposes that
 * callback so its delegates and list can be set after construction.
 */
package com.ralrolor.last.view.recycler.helper;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.ralrolor.last.view.recycler.callback.ItemHelperCallback;

public class ItemsTouchHelper<T> extends ItemTouchHelper {
    public ItemHelperCallback<T> callback;
    /**
     * The default callback has no list and no delegates.
     */
    public ItemsTouchHelper() {
        this(new ItemHelperCallback<T>());
    }

    public ItemsTouchHelper(ItemHelperCallback<T> callback) {
        super(callback);
        this.callback = callback;
    }
}
