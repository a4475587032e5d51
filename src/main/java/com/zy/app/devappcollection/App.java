package com.zy.app.devappcollection;

import android.app.Application;
import android.content.Context;

/** The application: holds the app-wide context that the parts read through static calls. */
public class App extends Application {
    private static App app;
    /** Set when the settings' data clearing found no data of its own to clear. */
    public static boolean sDelData;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        com.zy.app.archiver.ArchiveInit.init();
    }

    public static Context getContext() {
        return app;
    }

    public static Application getApp() {
        return app;
    }

    /** The screen's width in pixels. */
    public static int getWidth() {
        return app.getResources().getDisplayMetrics().widthPixels;
    }
}
