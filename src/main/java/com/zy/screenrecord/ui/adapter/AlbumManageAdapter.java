/*
 * Shows album pictures in a RecyclerView. Each row loads its file's thumbnail with Glide and has a
 * checkbox. The shared editMode flag decides what a row tap does: in edit mode it flips the
 * Picture's check flag, otherwise it opens ShowActivity with the file's absolute path under the
 * "path" extra. Checkbox clicks also report the row's position and flag to the
 * OnItemCheckedListener.
 */
package com.zy.screenrecord.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zy.screenrecord.R;
import com.zy.screenrecord.ui.activity.ShowActivity;
import com.zy.screenrecord.ui.entity.Picture;

import java.io.File;
import java.util.List;

public class AlbumManageAdapter extends RecyclerView.Adapter{
    public final LayoutInflater inflater;
    public List<Picture> pictures;
    public final Context context;
    /**
     * When true, checkboxes are visible and taps select rows instead of opening them. Change it
     * through setEditMode so that every row rebinds.
     */
    public boolean editMode;
    public OnItemCheckedListener listener;

    public AlbumManageAdapter(Context context, List<Picture> pictures) {
        this.context = context;
        this.pictures = pictures;
        this.inflater = LayoutInflater.from(context);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
        Picture item = pictures.get(position);
        File file = item.getFile();
        Glide.with(context).load(file).into(albumViewHolder.thumbnail);
        // INVISIBLE rather than GONE keeps the checkbox's space, so the row layout does not shift
        // between modes.
        if (editMode)
            albumViewHolder.checkBox.setVisibility(View.VISIBLE);
        else
            albumViewHolder.checkBox.setVisibility(View.INVISIBLE);
        // Resets the box from the model on every bind, because recycled holders keep the previous
        // row's checked state. setChecked does not fire the click listeners set below.
        albumViewHolder.checkBox.setChecked(item.isCheck());

        // In edit mode a tap toggles the selection, otherwise it opens the picture
        albumViewHolder.itemLayout.setOnClickListener(v ->{
            if (editMode){
                item.setCheck(!item.isCheck());
                albumViewHolder.checkBox.setChecked(item.isCheck());
            }else {
                Intent intent = new Intent(context, ShowActivity.class);
                intent.putExtra("path", file.getAbsolutePath());
                context.startActivity(intent);
            }
        });
        // A CheckBox click has already toggled the box, so the model is flipped and the box re-set
        // from it to keep both equal. The listener is called even outside edit mode with the
        // unchanged flag, and position is the bind-time index.
        albumViewHolder.checkBox.setOnClickListener(v ->{
            if (editMode) {
                item.setCheck(!item.isCheck());
                albumViewHolder.checkBox.setChecked(item.isCheck());
            }
            listener.onItemChecked(position, item.isCheck());
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.gj_item_album, parent, false);
        return new AlbumViewHolder(itemView);
    }


    public class AlbumViewHolder extends RecyclerView.ViewHolder{
        public ImageView thumbnail;
        public RelativeLayout itemLayout;
        public CheckBox checkBox;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_pic);
            itemLayout = itemView.findViewById(R.id.rl);
            checkBox = itemView.findViewById(R.id.cb);
        }
    }

    /**
     * Receives the position and check flag after each checkbox click; row taps in edit mode do not
     * call it.
     */
    public interface OnItemCheckedListener{
        public void onItemChecked(int position, boolean checked);
    }
}
