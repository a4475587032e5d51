package com.zy.app.devappcollection;

import android.app.Application;
import android.content.Context;

import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.application.RequestApplication;

/**
 * The application: holds the app-wide context that the parts read through static calls, and
 * starts the ad layer.
 */
public class App extends RequestApplication {
    private static App app;
    /** Set when the settings' data clearing found no data of its own to clear. */
    public static boolean sDelData;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        AdFacade.initContext(this);
        AdFacade.initAll();
        com.kongzue.dialogx.DialogX.init(this);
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
