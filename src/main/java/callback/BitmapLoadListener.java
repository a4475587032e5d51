/*
 * Callback pair for a bitmap load: success gets the bitmap, its decode info, a format string and a
 * palette that may be null; failure gets the exception.
 */
package callback;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import decode.DecodeInfo;

public interface BitmapLoadListener {

    void onSuccess(@NonNull Bitmap bitmap,
                   @NonNull DecodeInfo decodeInfo,
                   @NonNull String bitmapFormat,
                   @Nullable String bitmapPalette);

    void onError(@NonNull Exception e);
}
