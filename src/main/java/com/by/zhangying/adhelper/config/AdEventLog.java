/*
 * Writes the ad layer's events and errors to AppLogger as debug entries under one tag; the
 * report…Error methods only put a platform mark before the message and pass it on to onError.
 */
package com.by.zhangying.adhelper.config;

import android.content.Context;

import app.permission.AppLogger;

/** The ad layer's event log: ad requests, shows, clicks and errors per platform. */
public class AdEventLog {
    private static final String TAG = "AdEventLog";
    private static Context context;

    public static void init(Context ctx) {
        context = ctx;
    }

    public static void onEvent(Context ctx, String event) {
        AppLogger.debug(TAG, event);
    }

    public static void logEvent(Context ctx, String event) {
        onEvent(ctx, event);
    }

    /** kind: 1 open, 2 banner, 3 info, 4 video, 5 screen. */
    public static void onError(int kind, int code, String msg) {
        // The line reads kind, code and message in that order: onError(4, 3001, "csj timeout")
        // logs "error 4 3001 csj timeout".
        AppLogger.debug(TAG, "error " + kind + " " + code + " " + msg);
    }

    public static void logError(int kind, int code, String msg) {
        onError(kind, code, msg);
    }

    public static void reportCsjError(int kind, int code, String msg) {
        onError(kind, code, "csj " + msg);
    }

    public static void reportTxError(int kind, int code, String msg) {
        onError(kind, code, "tx " + msg);
    }

    /**
     * Goes through reportTxError, so Tencent errors carry the "tx " mark as well.
     */
    public static void reportTencentError(int kind, int code, String msg) {
        reportTxError(kind, code, msg);
    }

    public static void reportKsError(int kind, int code, String msg) {
        onError(kind, code, "ks " + msg);
    }

    public static void reportHwError(int kind, int code, String msg) {
        onError(kind, code, "hw " + msg);
    }
}
