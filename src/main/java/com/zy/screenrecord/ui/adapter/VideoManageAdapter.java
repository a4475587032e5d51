/*
 * Lists recorded videos in a RecyclerView, mixing video rows and ad rows chosen per item by the
 * Video's type. Video rows show a Glide thumbnail, the file name, the last-modified date and the
 * formatted size. They forward play, delete and edit taps to an OnVideoActionListener by position.
 * Ad rows pass their container to AdFacade for that list position. Because ad items sit in the
 * same videos list, every position given to the listener is an index into that list, counting ad
 * items.
 */
package com.zy.screenrecord.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.by.zhangying.adhelper.AdFacade;
import com.zy.screenrecord.R;
import com.zy.screenrecord.ui.entity.Video;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.util2.CommonUtils;
import utils.DisplayUtil;

public class VideoManageAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public List<Video> videos;
    public final Context context;
    public OnVideoActionListener listener;
    public final int itemSize;
    public static final int VIEW_TYPE_VIDEO = 0;
    public static final int VIEW_TYPE_AD = 1;

    public VideoManageAdapter(Context context, List<Video> videos) {
        this.context = context;
        this.videos = videos;
        this.inflater = LayoutInflater.from(context);

        int screenSize = DisplayUtil.getScreenSize(context);
        itemSize = DisplayUtil.convertSize(context, screenSize);
    }

    public void setListener(OnVideoActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Only type 1 is an ad row; every other type value is treated as a video row.
     */
    @Override
    public int getItemViewType(int position) {
        if (videos.get(position).getType() == 1) {
            return VIEW_TYPE_AD;
        }
        return VIEW_TYPE_VIDEO;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The two instanceof checks exclude each other, since onCreateViewHolder builds exactly
        // one holder type per row.
        if (holder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            // The context is cast to Activity here, so an adapter built with any other context
            // throws ClassCastException on its first ad row.
            AdFacade.getInstance().createListLegacy(position, "screenrecord", "screenrecord_video_list")
                    .showInfoLinearIndexed((Activity) context , adViewHolder.adLayout, 0);
        }

        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            File file = videos.get(position).getFile();
            Glide.with(context).load(file).into(videoViewHolder.thumbnail);
            Log.e("debug", "file.getName().split = " + file.getName().split("-")[0]);
            // The full file name is shown unchanged as the row title.
            videoViewHolder.artist.setText(file.getName());

            // formatFileDate returns null when the file cannot be opened, and setText(null) leaves
            // the date blank.
            String fileDate = formatFileDate(file);
            videoViewHolder.date.setText(fileDate);

            long length = file.length();
            videoViewHolder.size.setText(CommonUtils.FileSizeUtils.formatSize(length));

            // Each click listener captures the position at bind time, and a tap does nothing while
            // no listener is set. The thumbnail and the play area both lead to onItemPlay.
            videoViewHolder.thumbnail.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemPlay(position);
                }
            });

            videoViewHolder.playLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemPlay(position);
                }
            });

            videoViewHolder.deleteLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemDelete(position);
                }
            });

            videoViewHolder.editLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemEdit(position);
                }
            });
        }
    }

    // Returns the file's last-modified date as yyyy-MM-dd, or null on failure
    public final String formatFileDate(File file) {
        FileInputStream in = null;
        String lasttmodified = null;
        // Opening the file first makes a missing or unreadable file throw FileNotFoundException.
        // The catch block takes it and the result stays null; the stream is closed in finally.
        try {
            in = new FileInputStream(file);
            // lastModified counts milliseconds since the epoch and is formatted in the default
            // time zone. For example, 86400000 becomes 1970-01-02 when that zone is UTC.
            lasttmodified = new SimpleDateFormat("yyyy-MM-dd").format(new Date(file.lastModified()));
            System.out.println("文件文件创建时间"+lasttmodified);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return lasttmodified;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps each type from getItemViewType to its layout and holder: 0 builds a video row, 1
        // builds an ad row.
        switch (viewType) {
            case VIEW_TYPE_VIDEO:
                View videoView = LayoutInflater.from(context).inflate(R.layout.gj_item_sr_video, parent, false);
                return new VideoViewHolder(videoView);
            case VIEW_TYPE_AD:
                View adView = LayoutInflater.from(context).inflate(R.layout.gj_item_ad, parent, false);
                return new AdViewHolder(adView);
        }
        // getItemViewType only returns VIEW_TYPE_VIDEO or VIEW_TYPE_AD, so this is reached only for
        // a type it never produces.
        return null;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView artist;
        public TextView date;
        public TextView size;
        public LinearLayout albumLayout;
        public LinearLayout playLayout;
        public LinearLayout deleteLayout;
        public LinearLayout editLayout;

        public VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_data);
            artist = itemView.findViewById(R.id.tv_artist);
            date = itemView.findViewById(R.id.tv_date);
            size = itemView.findViewById(R.id.tv_size);
            albumLayout = itemView.findViewById(R.id.item_album_layout);
            editLayout = itemView.findViewById(R.id.ll_edit);
            playLayout = itemView.findViewById(R.id.ll_play);
            deleteLayout = itemView.findViewById(R.id.ll_delete);
        }
    }

    /**
     * Holds only the FrameLayout that is passed to AdFacade when the row is bound.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adLayout;

        public AdViewHolder(View itemView) {
            super(itemView);

            adLayout = itemView.findViewById(R.id.item_ad_layout);
        }
    }

    /**
     * Every callback receives the row's bind-time position; the adapter itself never changes the
     * videos list.
     */
    public interface OnVideoActionListener {
        void onItemPlay(int position);
        void onItemDelete(int position);
        void onItemEdit(int position);
    }
}
