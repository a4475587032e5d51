/*
 * Builds ViewPager pages for a list of wallpapers. Each page is a RelativeLayout with the
 * wallpaper icon filling it and a centered lock overlay that shows only for locked papers.
 * instantiateItem creates the views and starts one Glide bitmap load per page, and that page's
 * PageLoadListener stores the decoded bitmap into the caller's bitmaps array at the page index and
 * counts finished loads to hide the activity's loading gif. The context must be an Activity,
 * because both the constructor and instantiateItem cast it. setPageClickListener has to be called
 * before any page is tapped, and hideLockIcon works only on pages that have already been
 * instantiated.
 */
package com.zy.wallpaper.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zy.wallpaper.R;
import com.zy.wallpaper.entity.WallPaper;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ImagePagerAdapter extends PagerAdapter {
    public final Context context;
    public List<WallPaper> papers;
    /**
     * Shared by every page's listener, so it counts successful icon loads across all pages; it is
     * never reset.
     */
    public int loadedCount = 0;
    /**
     * Lock overlay views indexed by page position; the array is sized from the list at
     * construction, and each slot stays null until its page is instantiated.
     */
    public ImageView[] imageViews;
    public GifImageView loadingGif;
    /**
     * Supplied by the caller and written by the load listeners at a page index, so the caller can
     * read loaded bitmaps back from its own array.
     */
    public final Bitmap[] bitmaps;
    /**
     * Overwritten on every instantiateItem call, so these hold the last page built, which need not
     * be the page on screen.
     */
    public int currentPosition;
    public WallPaper currentPaper;
    public Bitmap lockBitmap;
    public ImageView iconView;
    public OnPageClickListener pageClickListener;

    public ImagePagerAdapter(Context context, List<WallPaper> paperList,
                             Bitmap[] bitmaps) {
        this.context = context;
        this.papers = paperList;
        // Looked up in the hosting activity's layout; it may be null, which both listeners check
        // before hiding it.
        loadingGif = ((Activity) context).findViewById(R.id.iv_gif);
        imageViews = new ImageView[paperList.size()];
        this.bitmaps = bitmaps;
        lockBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.w_icon_lock);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the RelativeLayout returned by instantiateItem, so it can be removed as a
        // View.
        container.removeView((View) object);
    }

    public void hideLockIcon(int pos) {
        // Throws NullPointerException if the page at pos has not been instantiated yet, because
        // its slot is still null.
        imageViews[pos].setVisibility(View.GONE);
    }

    @Override
    public int getCount() {
        return papers.size();
    }

    public void setPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        currentPaper = papers.get(position);
        currentPosition = position;

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setGravity(Gravity.CENTER);

        iconView = new ImageView(context);
        iconView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        imageViews[position] = new ImageView(context);

        DisplayMetrics dm = ((Activity) context).getResources().getDisplayMetrics();

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The lock overlay takes a third of the screen in each direction; on a 1080x2340 display
        // that is 360x780 pixels, centered in the page.
        rlp.height = dm.heightPixels / 3;
        rlp.width = dm.widthPixels / 3;
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);

        // Disk caching is off for the icon, and the per-position listener receives the decoded
        // bitmap; its false return lets Glide still place the bitmap into iconView.
        Glide.with(context)
                .asBitmap()
                .load(currentPaper.getIcon())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false)
                .listener(new PageLoadListener(position))
                .into(iconView);
        Glide.with(context)
                .load(R.drawable.w_icon_lock)
                .into(imageViews[position]);
        // Locked papers show the overlay; the others hide it so the page shows only the icon.
        if (currentPaper.getLock()) {
            Glide.with(context)
                    .load(R.drawable.w_icon_lock)
                    .into(imageViews[position]);
            imageViews[position].setVisibility(View.VISIBLE);
        } else {
            imageViews[position].setVisibility(View.GONE);
        }
        relativeLayout.addView(iconView, lp);
        relativeLayout.addView(imageViews[position], rlp);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the page index captured when the page was built; there is no null
                // check, so the listener must be set before a tap.
                pageClickListener.onPageClick(position);
            }
        });
        container.addView(relativeLayout);
        return relativeLayout;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return view == object;
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    /**
     * Writes into the slot of currentPosition, which is the page most recently instantiated when
     * the load completes, not a fixed page index.
     */
    public RequestListener<Bitmap> bitmapLoadListener =
            new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e,
                                            Object model, Target<Bitmap> target,
                                            boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model,
                                               Target<Bitmap> target,
                                               DataSource dataSource,
                                               boolean isFirstResource) {
                    loadedCount++;
                    // With five papers the gif hides after the second successful load; with one
                    // paper it hides after the first.
                    if (loadedCount >= Math.min(papers.size(), 2)) {
                        if (loadingGif != null) {
                            loadingGif.setVisibility(View.GONE);
                        }
                    }
                    if (resource != null) {
                        bitmaps[currentPosition] = resource;
                    }

                    return false;
                }
            };

    // Hides the loading gif once the first pages are loaded and keeps the bitmap of the page
    public class PageLoadListener implements RequestListener<Bitmap> {
        /**
         * Fixed at construction, so a load that finishes late still writes to its own page's slot
         * after other pages were built.
         */
        public int position;

        public PageLoadListener(int pos) {
            this.position = pos;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e,
                                    Object model, Target target,
                                    boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            // The count lives in the outer adapter, so loads of different pages add up toward the
            // same threshold.
            loadedCount++;
            if (loadedCount >= Math.min(papers.size(), 2)) {
                if (loadingGif != null) {
                    loadingGif.setVisibility(View.GONE);
                }
            }
            if (resource != null) {
                bitmaps[position] = resource;
            }
            return false;
        }
    }
}
