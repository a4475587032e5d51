package com.zy.app.devappcollection;

/**
 * The host's part of a start under Robolectric: what the phone would provide and Robolectric
 * lacks (stand-in servers on 127.0.0.1, system services). Launch and the tests call install()
 * before the app starts.
 */
public final class Host {
    private Host() {
    }

    public static void install() {
        // adhelper
        try {
            System.setProperty("zy.server.url", appserver.AppServer.start(0));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }

        // remote

        // archiver
        // The phone's storage volume, which Environment.isExternalStorageManager() looks up.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("storage");
        org.robolectric.Robolectric.setupContentProvider(com.android.providers.media.MediaProvider.class, android.provider.MediaStore.AUTHORITY);

        // recorder
        host.media.HostEncoders.install();
        host.media.HostMetadataRetriever.install();

        // wallpaper
        // The phone's shared storage, which all-files access (asked before setting a wallpaper) is about.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");

    }
}
