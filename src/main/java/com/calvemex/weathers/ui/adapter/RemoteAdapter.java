/*
 * Shows rows made of an icon resource and a title taken from two parallel lists at the same index,
 * and reports taps to an optional RemoteItemClickListener. There is no constructor, so context,
 * titles and icons must all be assigned before the adapter is attached.
 */
package com.calvemex.weathers.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.weathers.R;

import java.util.List;

public class RemoteAdapter extends RecyclerView.Adapter<RemoteAdapter.RemoteViewHolder> {

    public Context context;
    public List<String> titles;
    /**
     * Holds drawable resource ids; it must be at least as long as titles, because the row count
     * comes from icons.
     */
    public List<Integer> icons;
    public RemoteItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull RemoteViewHolder holder, int position) {
        // Both lists are read at the same position, so entry 2 pairs icons.get(2) with
        // titles.get(2).
        holder.icon.setImageResource(icons.get(position));
        holder.title.setText(titles.get(position));

        holder.layout.setOnClickListener( v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public RemoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the context field for inflation, so it must be set before the first row is created.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.remote_item21_remote, parent, false);
        RemoteViewHolder holder = new RemoteViewHolder(view);

        return holder;
    }

    @Override
    public int getItemCount() {
        // The row count follows icons alone; a longer titles list has its extra entries left
        // unshown.
        return icons.size();
    }

    public static class RemoteViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public ImageView icon;
        public TextView title;

        public RemoteViewHolder(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.Rl_remote);
            icon = itemView.findViewById(R.id.iv_remote);
            title = itemView.findViewById(R.id.tv_remote);
        }
    }

    public interface RemoteItemClickListener {
        void onItemClick(int pos);
    }
}
