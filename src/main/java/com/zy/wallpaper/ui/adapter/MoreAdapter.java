/*
 * Binds a list of wallpapers to RecyclerView cards inflated from gj_item_wallpaper_more. Each icon
 * is loaded with Glide under rounded corners, and a lock badge shows for locked papers. Each card
 * shows its own loading gif until its icon load succeeds or fails, and either outcome also hides
 * the activity-level gif looked up in onCreateViewHolder. Taps are forwarded by position to the
 * OnItemClickListener when one is set. setPapers only swaps the list reference, so the caller must
 * send the matching notify call afterwards.
 */
package com.zy.wallpaper.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zy.wallpaper.R;
import com.zy.wallpaper.entity.WallPaper;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.ItemViewHolder> {
    public final Context context;
    public List<WallPaper> papers;
    public OnItemClickListener clickListener;
    /**
     * One instance shared by all adapters; 30 is the corner radius in pixels passed to Glide's
     * RoundedCorners.
     */
    public static final RoundedCorners roundedCorners = new RoundedCorners(30);
    public GifImageView loadingGif;
    public Bitmap placeholderBitmap;
    public int pageIndex = 0;


    public MoreAdapter(Context context, List<WallPaper> wallPapers) {
        this.context = context;
        this.papers = wallPapers;
        placeholderBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.w_ic_loading);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Looked up again for every new holder; the context must be an Activity, and a missing
        // view leaves the field null, which the load callbacks check.
        loadingGif = ((Activity) context).findViewById(R.id.gif_load);
        View view = LayoutInflater.from(context).inflate(
                R.layout.gj_item_wallpaper_more, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ItemViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The icon shows while the card is attached and hides once it scrolls off, so a reused
        // card stays hidden until it is attached again.
        holder.iconView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ItemViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.iconView.setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        WallPaper paper = papers.get(position);
        // The card background serves as placeholder while the icon loads, and dontAnimate skips
        // Glide's fade when it arrives.
        BaseRequestOptions<RequestOptions> requestOption = new RequestOptions()
                .placeholder(R.drawable.w_bg_card)
                .dontAnimate()
                .transform(roundedCorners);

        // Shown on every bind, including a rebind after notifyItemChanged, and hidden by whichever
        // listener callback fires.
        holder.loadingView.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(paper.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .apply(requestOption)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e,
                                                Object model,
                                                Target<Drawable> target,
                                                boolean isFirstResource) {
                        // A failed load also clears the activity gif, so it does not keep spinning
                        // when no icon ever arrives.
                        if (loadingGif != null) {
                            loadingGif.setVisibility(View.GONE);
                        }
                        holder.loadingView.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource,
                                                   Object model,
                                                   Target<Drawable> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {
                        if (loadingGif != null) {
                            loadingGif.setVisibility(View.GONE);
                        }
                        holder.loadingView.setVisibility(View.GONE);
                        // Returning false lets Glide set the drawable into iconView itself.
                        return false;
                    }
                })
                .into(holder.iconView);
        holder.iconView.setBackgroundResource(R.drawable.w_bg_card);
        if (paper.getLock()) {
            holder.lockView.setVisibility(View.VISIBLE);
        } else {
            holder.lockView.setVisibility(View.GONE);
        }
        // position is captured at bind time, so after the list changes the item must be rebound
        // for taps to report the new index.
        holder.iconView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return papers.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public ImageView lockView;
        public GifImageView loadingView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_wallpaper);
            lockView = itemView.findViewById(R.id.iv_lock);
            loadingView = itemView.findViewById(R.id.gif_loading);
        }
    }

    public void setPapers(List<WallPaper> papers) {
        // Sends no notify call, so RecyclerView keeps showing the old views until the caller
        // notifies it.
        this.papers = papers;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
