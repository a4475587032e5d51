package com.by.zhangying.adhelper.helper;

import app.permission.AppLogger;

/** Tells that a hot-start splash is over. */
public class CallbackHelper {
    public static void notifySplashFinished() {
        AppLogger.info("AD_OPEN", "splash finished");
    }
}
