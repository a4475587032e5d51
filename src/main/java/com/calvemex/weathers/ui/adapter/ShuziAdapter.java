/*
 * Shows a fixed grid or list of nine rows labelled 1 through 9 and reports taps as zero-based
 * positions to a ShuziItemClickListener. No data list is involved: each label is built from the
 * row position.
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

public class ShuziAdapter extends RecyclerView.Adapter<ShuziAdapter.ShuziViewHolder> {

    public Context context;
    public ShuziItemClickListener listener;

    public ShuziAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ShuziViewHolder holder, int position) {
        // The label is one more than the position, so position 0 shows "1" and position 8 shows
        // "9".
        holder.textView.setText(position + 1 + "");
        holder.layout.setOnClickListener(v -> {
            // The listener is called without a null check, so setOnItemClickListener must run
            // before any row is tapped; tapping "5" reports 4.
            listener.onItemClick(position);
        });
    }

    @NonNull
    @Override
    public ShuziViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.remote_item412_shuzi, parent, false);

        ShuziViewHolder holder = new ShuziViewHolder(view);
        return holder;
    }

    public void setOnItemClickListener(ShuziItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at nine, matching the labels 1 to 9.
        return 9;
    }

    public static class ShuziViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public RelativeLayout layout;

        public ShuziViewHolder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.tv_shuzi);
            layout = itemView.findViewById(R.id.rl_shuzi);
        }
    }

    /**
     * Receives the zero-based position, so add one to get the number shown.
     */
    public interface ShuziItemClickListener {
        void onItemClick(int pos);
    }
}
