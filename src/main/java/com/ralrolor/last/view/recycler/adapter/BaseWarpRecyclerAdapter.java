package com.ralrolor.last.view.recycler.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** The header/footer adapter that the simple list adapters build on. */
public abstract class BaseWarpRecyclerAdapter<VH extends RecyclerView.ViewHolder, DATA> extends BaseRecyclerHFAdapter<VH, DATA> {
    public BaseWarpRecyclerAdapter(Context context) {
        super(context);
    }
}
