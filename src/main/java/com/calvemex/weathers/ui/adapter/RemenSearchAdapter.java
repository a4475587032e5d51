/*
 * Lists keyword strings as tappable rows and reports the tapped index to an optional
 * RemenItemClickListener. The caller's list is used as given and each row shows the string at its
 * index.
 */
package com.calvemex.weathers.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.weathers.R;

import java.util.List;

public class RemenSearchAdapter extends RecyclerView.Adapter<RemenSearchAdapter.RemenViewHolder> {

    public Context context;
    public List<String> keywords;
    public RemenItemClickListener listener;

    /**
     * Keeps the caller's list object rather than a copy, so later changes to it appear only after
     * the adapter is notified.
     */
    public RemenSearchAdapter(Context context, List<String> keywords) {
        this.context = context;
        this.keywords = keywords;
    }

    @Override
    public void onBindViewHolder(@NonNull RemenViewHolder holder, int position) {
        // The tapped index is captured here; listeners map it back to the keyword with
        // keywords.get(pos).
        holder.textView.setText(keywords.get(position));

        holder.layout.setOnClickListener( v -> {
            if (listener != null) {
                // Nothing happens on tap until setOnItemClickListener has been called.
                listener.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public RemenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.remote_item55_remen, parent, false);
        RemenViewHolder holder = new RemenViewHolder(view);

        return holder;
    }

    public void setOnItemClickListener(RemenItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // An empty keyword list gives zero rows.
        return keywords.size();
    }

    public static class RemenViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public RelativeLayout layout;

        public RemenViewHolder(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.rl_remen);
            textView = itemView.findViewById(R.id.tv_remen);
        }
    }

    /**
     * Gets the zero-based row index, not the keyword text.
     */
    public interface RemenItemClickListener {
        void onItemClick(int pos);
    }
}
