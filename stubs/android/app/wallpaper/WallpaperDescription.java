/*
 * Stand-in for the host's android.app.wallpaper.WallpaperDescription (Android 16), which the
 * Android 15 framework of the Robolectric host lacks while its WallpaperManager shadow names it:
 * without the class the shadow, and so WallpaperManager, cannot load. Nothing calls it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
