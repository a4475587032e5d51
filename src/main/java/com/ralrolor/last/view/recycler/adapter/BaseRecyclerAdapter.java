/*
 * Holds the context, an inflater and a public data list for subclasses, which create the holders;
 * binding here only wires row clicks to itemClickListener.
 */
package com.ralrolor.last.view.recycler.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import w4.OnItemClickListener;

/** An adapter over a list of data, telling a listener which row was clicked. */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder, DATA> extends RecyclerView.Adapter<VH> {
    public final Context context;
    public final LayoutInflater layoutInflater;
    public List<DATA> dataList = new ArrayList<>();
    public OnItemClickListener<VH, DATA> itemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /** position is the data index. */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Clearing the click listener keeps a recycled row from firing a listener that was set in
        // an earlier bind.
        if (itemClickListener == null) {
            holder.itemView.setOnClickListener(null);
            return;
        }
        DATA data = dataList.get(position);
        // The data and position are captured at bind time, so a click reports them as they were at
        // the last bind.
        holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder, data, position));
    }
}
