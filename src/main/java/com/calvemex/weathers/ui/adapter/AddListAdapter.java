/*
 * Shows the stored remote entries from RemoteDb as a list of titles and gives each row a tap
 * action and a long-press menu. The constructor fills remotes from RemoteDb.findAll(), and every
 * change made from the menu (pin, delete) writes to the database first and then reloads the whole
 * list through updateData. Taps are passed to an optional AddItemClickListener, while edit opens
 * editActivity with the entry's details.
 */
package com.calvemex.weathers.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.weathers.R;
import com.calvemex.weathers.db.RemoteDb;
import com.calvemex.weathers.entity.Remote;
import com.calvemex.weathers.ui.activity.editActivity;

import java.util.ArrayList;
import java.util.List;

import dialogs.ActionSheetDialog;
import dialogs.DeleteConfirmDialog;

public class AddListAdapter extends RecyclerView.Adapter<AddListAdapter.AddViewHolder> {

    public Context context;
    /**
     * Mirrors the database rows in findAll() order; it is only ever replaced as a whole, never
     * edited by index.
     */
    public List<Remote> remotes = new ArrayList<>();
    public AddItemClickListener listener;

    /**
     * Loads the stored entries at construction, so the first layout already shows them without a
     * separate update call.
     */
    public AddListAdapter(Context context) {
        this.context = context;
        remotes.clear();
        remotes.addAll(RemoteDb.getInstance(context).findAll());
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AddViewHolder holder, int position) {
        // Both listeners below capture this index and use it to look up the entry in remotes when
        // they fire.
        int pos = holder.getAdapterPosition();
        holder.titleView.setText(remotes.get(pos).getTitle());

        holder.layout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(remotes, pos);
            }
        });

        // showItemMenu always returns true, which consumes the long press so the plain click
        // listener does not also fire.
        holder.layout.setOnLongClickListener(v -> showItemMenu(pos, v));
    }

    /**
     * Opens an action sheet titled with the entry's title; its callbacks pin, edit or delete the
     * entry at this position.
     */
    private boolean showItemMenu(final int position, View v) {
        ActionSheetDialog dialog = new ActionSheetDialog(context, new ActionSheetDialog.ActionListener() {
            @Override
            public void onTop() {
                // Pinning only makes sense when there is more than one entry
                if (remotes.size() > 1) {
                    Remote top = remotes.get(position);
                    top.setIsTop(true);
                    // The pinned entry gets its sort value from nextTopSort() and is saved, then
                    // the list is reloaded so the new order comes from the database rather than
                    // from local reordering.
                    long sort = RemoteDb.getInstance(context).nextTopSort();
                    top.setSort(sort);
                    RemoteDb.getInstance(context).update(top);
                    updateData(context, RemoteDb.getInstance(context).findAll());
                }
            }

            // Runs only from the confirm dialog's callback; reloading afterwards re-indexes the
            // remaining rows.
            private void deleteRemote(int position) {
                RemoteDb.getInstance(context).delete(remotes.get(position));
                updateData(context, RemoteDb.getInstance(context).findAll());
            }

            @Override
            public void onEdit(EditText et) {
                // Sends the entry's id, title and brand id as extras under the keys shown; the
                // EditText argument is not read here.
                Intent intent = new Intent(context, editActivity.class);
                intent.putExtra("id", remotes.get(position).getRemoteId());
                intent.putExtra("title", remotes.get(position).getTitle());
                intent.putExtra("brandId", remotes.get(position).getBrandId());
                context.startActivity(intent);
            }

            @Override
            public void onDelete() {
                // Deletion waits for confirmation: the dialog shows the title and calls
                // deleteRemote with this position only if the user confirms.
                new DeleteConfirmDialog(context, () ->
                        deleteRemote(position), remotes.get(position).getTitle()).show();
            }
        }, remotes.get(position).getTitle());
        dialog.show();

        return true;
    }

    @NonNull
    @Override
    public AddViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.remote_item321_add_list, parent, false);
        AddViewHolder holder = new AddViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return remotes.size();
    }

    /**
     * The base class returns 0 for every position, so all rows share one view type and one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Swaps in a new context and replaces the whole list, then redraws every row; callers pass a
     * fresh findAll() result.
     */
    public void updateData(Context context, List<Remote> list) {
        this.context = context;
        remotes.clear();
        remotes.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AddItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the whole backing list plus the tapped index, so the handler can read the entry
     * directly.
     */
    public interface AddItemClickListener {
        void onItemClick(List<Remote> remotes, int pos);
    }

    public static class AddViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public TextView titleView;

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.rl_layout);
            titleView = itemView.findViewById(R.id.tv_add_list);
        }
    }
}
