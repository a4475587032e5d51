/*
 * Routes ad errors to AppLogger as error entries, and keeps one Gson and one Random, both created
 * when the class loads, for the whole ad layer.
 */
package com.by.zhangying.adhelper.config;

import com.google.gson.Gson;

import java.util.Random;

import app.permission.AppLogger;

/** Reports ad errors, and lends the ad layer's shared Gson and Random. */
public class AdErrorReport {
    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();

    public static void report(String event, String tag, String msg) {
        AppLogger.error(tag, event + ": " + msg, false);
    }

    public static Gson getGson() {
        return GSON;
    }

    public static Random getRandom() {
        return RANDOM;
    }

    /**
     * Returns the same Random as getRandom, so draws through either method share one sequence.
     */
    public static Random getInstance() {
        return RANDOM;
    }
}
