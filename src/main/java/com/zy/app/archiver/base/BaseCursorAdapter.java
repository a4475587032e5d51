/*
 * A generic RecyclerView adapter over a list of FileBean rows whose layout comes from a subclass.
 * onCreateViewHolder asks createBinding for a new view binding and wraps it in a VH.
 * onBindViewHolder then passes that holder's binding and the item at the position to two empty
 * hooks, bindItem and then onItemBound.
 */
package com.zy.app.archiver.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zy.app.archiver.entity.FileBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCursorAdapter<T extends ViewBinding> extends RecyclerView.Adapter<BaseCursorAdapter.VH> {

    public List<FileBean> items = new ArrayList<>();
    /**
     * Overwritten by every onCreateViewHolder, so it holds only the last row created; per-row code
     * reads holder.binding instead.
     */
    public T binding;
    public Context context;

    public BaseCursorAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies into the existing list rather than keeping the argument, so later changes to the
     * caller's list don't reach the adapter; a null argument throws from addAll.
     */
    public void setItems(List<FileBean> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCursorAdapter.VH holder, int position) {
        // The cast is unchecked; both hooks receive the same item, and setItems redraws every row
        // through this method.
        bindItem((T) holder.binding, items.get(position), position);
        onItemBound(holder, (T) holder.binding, items.get(position), position);

    }

    @NonNull
    @Override
    public BaseCursorAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = createBinding(parent.getContext(), parent, false);
        final BaseCursorAdapter.VH<T> holder = new VH<>(binding.getRoot(), binding);
        return holder;
    }

    public abstract T createBinding(Context context, @NonNull ViewGroup parent, boolean attachToParent);

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(T binding, FileBean file, int position) {

    }

    public void onItemBound(VH holder, T binding, FileBean file, int position) {

    }

    public static class VH<T> extends RecyclerView.ViewHolder {
        public T binding;

        public VH(@NonNull View itemView, T binding) {
            super(itemView);
            this.binding = binding;
        }
    }

}
