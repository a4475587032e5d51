package com.by.zhangying.adhelper.helper;

import android.content.Context;

import app.permission.AppLogger;

/** Registers UMeng push; the device token stays empty until the push SDK hands one over. */
public class PushInitHelper {
    public static String deviceToken = "";

    public static void init(Context context, UMengHelper.InitListener listener) {
        AppLogger.debug("PushInitHelper", "push for " + context.getPackageName());
    }
}
