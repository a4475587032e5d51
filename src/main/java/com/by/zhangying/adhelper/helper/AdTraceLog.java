package com.by.zhangying.adhelper.helper;

import android.content.Context;

import com.by.zhangying.adhelper.ADConfig;

import app.permission.AppLogger;

/** A trace of each ad request's path through the platforms, for debugging; off unless ENABLE. */
public class AdTraceLog {
    public static boolean ENABLE = false;
    private static final AdTraceLog INSTANCE = new AdTraceLog();

    public static AdTraceLog getInstance() {
        return INSTANCE;
    }

    public void trace(Context context, ADConfig config, String step) {
        AppLogger.debug("AdTrace", config + " " + step);
    }
}
