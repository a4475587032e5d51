/*
 * Loads the picture as a bitmap through Glide into a custom target tied to the activity's
 * lifecycle, then passes the decoded bitmap to WallpaperManager. Each outcome ends in a toast:
 * set, not set, or not downloaded.
 */
package util;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;

/** Sets a wallpaper picture, given by its address, as the system wallpaper. */
public class WallpaperUtils {
    public static void setAsWallpaper(Activity activity, String url) {
        Glide.with(activity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                try {
                    // setBitmap writes the system wallpaper and throws IOException when the write
                    // fails, which the second toast reports.
                    WallpaperManager.getInstance(activity).setBitmap(resource);
                    ToastUtil.show(activity, "壁纸设置成功");
                } catch (IOException e) {
                    ToastUtil.show(activity, "壁纸设置失败");
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The download or decode failed, so no bitmap arrives.
                ToastUtil.show(activity, "壁纸下载失败");
            }

            // There is nothing to release, because the bitmap is passed on in onResourceReady and
            // not kept.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
