/*
 * Callback pair for loading an image by URI, reporting the loaded and original width and height on
 * success, or the throwable on failure.
 */
package callback;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface UriLoadListener {

    void onSuccess(
            @NonNull Uri imageUri,
            int loadedWidth,
            int loadedHeight,
            int originalWidth,
            int originalHeight);

    void onError(@NonNull Throwable e);
}
