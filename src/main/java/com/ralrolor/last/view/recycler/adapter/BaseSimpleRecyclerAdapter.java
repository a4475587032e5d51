/*
 * Adapter base that inflates one layout for every data row and fills that row's views from its
 * entity. viewIds and keys are parallel arrays: the view at viewIds[i] shows the value found under
 * keys[i]. That value comes from a Map entry or, for other objects, from ReflectUtils by that
 * name, and each value is handed to ViewSetter.
 */
package com.ralrolor.last.view.recycler.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import u4.ReflectUtils;

import v4.ViewSetter;

public abstract class BaseSimpleRecyclerAdapter<T> extends BaseWarpRecyclerAdapter<BaseSimpleRecyclerAdapter<T>.DataViewHolder, T> {
    @IdRes
    public int[] viewIds;
    @LayoutRes
    public int layoutRes;
    public String[] keys;

    /**
     * keys may be shorter than viewIds, and views without a key get null. A null viewIds binds
     * nothing.
     */
    public BaseSimpleRecyclerAdapter(Context context, @LayoutRes int layoutRes, String[] keys, int[] viewIds) {
        super(context);
        this.layoutRes = layoutRes;
        this.keys = keys;
        this.viewIds = viewIds;
    }

    @Override
    public int getLayoutRes(@NonNull ViewGroup viewGroup, int viewType) {
        return layoutRes;
    }

    @Override
    public DataViewHolder createDataViewHolder(ViewGroup viewGroup, View itemView, int viewType) {
        return new DataViewHolder(itemView);
    }

    /**
     * Inner, non-static class, so it reads the adapter's viewIds and keys.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder {
        public final View[] itemViews;

        public DataViewHolder(@NonNull View itemView) {
            super(itemView);
            if (viewIds != null) {
                // Views are looked up once per holder; ids not found in the layout leave null
                // entries, which bindData skips.
                itemViews = new View[viewIds.length];
                for (int i = 0; i < viewIds.length; i++) {
                    itemViews[i] = itemView.findViewById(viewIds[i]);
                }
                return;
            }
            itemViews = null;
        }

        public void bindData(T entity) {
            if (viewIds != null && viewIds.length != 0)
                for (int i = 0; i < viewIds.length; i++) {
                    // A null entity or a missing key passes null to ViewSetter.
                    Object value = null;
                    if (entity != null) {
                        // A CharSequence entity is shown as it is in every listed view, and keys
                        // are not used.
                        if (entity instanceof CharSequence) {
                            value = entity;
                        } else if (entity instanceof Map) {
                            if (keys != null && i < keys.length)
                                value = ((Map) entity).get(keys[i]);
                        } else {
                            if (keys != null && i < keys.length)
                                value = ReflectUtils.getFieldValue(entity, keys[i]);
                        }
                    }
                    View itemView = itemViews[i];
                    if(itemView!=null){
                        ViewSetter.setValue(itemView,value);
                    }
                }
        }
    }
}
