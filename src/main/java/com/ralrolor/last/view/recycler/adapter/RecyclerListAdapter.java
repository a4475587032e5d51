/*
 * Concrete list adapter that binds each data row by passing the entity at that row's position in
 * dataList to the holder's bindData, which fills the views by key.
 */
package com.ralrolor.last.view.recycler.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;

public class RecyclerListAdapter<T> extends BaseSimpleRecyclerAdapter<T> {
    public RecyclerListAdapter(Context context, @LayoutRes int layoutRes, String[] keys, int[] viewIds) {
        super(context, layoutRes, keys,viewIds);
    }

    @Override
    public void bindDataViewHolder(BaseSimpleRecyclerAdapter<T>.DataViewHolder holder, int position) {
        holder.bindData(dataList.get(position));
    }


}
