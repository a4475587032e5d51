/*
 * A Glide bitmap transformation that rounds the corners by a fixed radius and ignores the
 * requested output width and height. equals, hashCode and updateDiskCacheKey are all derived from
 * the class id plus the radius. As a result, Glide's memory and disk caches hold one entry per
 * radius.
 */
package transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Rounds the corners of a banner picture by the given radius in pixels. */
public class BannerTransformation extends BitmapTransformation {
    private static final String ID = "transform.BannerTransformation";
    private final int radius;

    public BannerTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal only when their radii match, so Glide can reuse a cached result
        // for the same radius.
        return o instanceof BannerTransformation && ((BannerTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Example: radius 8 hashes to ID.hashCode() + 8.
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // The radius goes in after the id bytes as four big-endian bytes, so radius 16 adds 00 00
        // 00 10.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
