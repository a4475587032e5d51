/*
 * Turns a file path into a content URI through FileProvider. The authority must match a declared
 * provider, and the file must lie inside that provider's configured paths.
 */
package app.util2;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 获取文件uri的帮助类
 */
public class FileUriUtils {
    public static Uri getUri(Context context, String path) {
        return FileProvider.getUriForFile(
                context, "com.xiaoquan.decompres.app.fileProvider", new File(path));
    }
}
