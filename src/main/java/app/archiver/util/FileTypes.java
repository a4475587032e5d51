/*
 * Classifies a path by its lower-cased extension: APK by an exact match, images and videos by a
 * search in a dot-joined list.
 */
package app.archiver.util;

import java.util.Locale;

/** File kinds told apart by the extension of a path. */
public class FileTypes {
    /**
     * Each extension carries its leading dot, so the list can be searched as ".ext." once a
     * closing dot is added.
     */
    private static final String IMAGES = ".jpg.jpeg.png.gif.bmp.webp.heic";
    private static final String VIDEOS = ".mp4.3gp.mkv.avi.mov.wmv.flv.webm.m4v.ts";

    public static boolean isApk(String path) {
        return "apk".equals(extension(path));
    }

    public static boolean isImage(String path) {
        return isOneOf(path, IMAGES);
    }

    public static boolean isVideo(String path) {
        return isOneOf(path, VIDEOS);
    }

    private static boolean isOneOf(String path, String extensions) {
        String ext = extension(path);
        // The closing dot stops a partial match. "a.JPG" gives ".jpg.", which is found, while
        // "a.jp" gives ".jp.", which is not.
        return !ext.isEmpty() && (extensions + ".").contains("." + ext + ".");
    }

    private static String extension(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        // A dot before the last slash belongs to a directory, so "/x.d/file" has no extension. A
        // null path or a trailing dot ("a.") also gives "", so every check answers false.
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
