/*
 * Adapts a list to RecyclerView rows: onCreateViewHolder asks the subclass for a fresh binding and
 * wraps it in a VH, then onBindViewHolder hands that binding, the item and its position to
 * convert.
 */
package com.zy.app.devappcollection.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

/** A list adapter whose rows are view bindings: subclasses make the binding and fill it. */
public abstract class QuickAdapter<T, VB extends ViewBinding> extends RecyclerView.Adapter<QuickAdapter<T, VB>.VH> {
    /**
     * The list the constructor receives is stored as is, not copied; after changing it, callers
     * must notify the adapter themselves.
     */
    public List<T> dataList;

    public QuickAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    public abstract VB createBinding(Context context, @NonNull ViewGroup parent, boolean attachToParent);

    public abstract void convert(VH helper, VB binding, T item, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return new VH(createBinding(parent.getContext(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, holder.binding, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return dataList == null ? 0 : dataList.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        public final VB binding;

        public VH(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
