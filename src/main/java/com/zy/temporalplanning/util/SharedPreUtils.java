package com.zy.temporalplanning.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zy.app.devappcollection.App;

/** The planning module's settings, one private SharedPreferences file. */
public class SharedPreUtils {
    private static final SharedPreUtils INSTANCE = new SharedPreUtils();

    public static SharedPreUtils getInstance() {
        return INSTANCE;
    }

    /** The file of the running app (the app's context is read on each call). */
    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("temporal_planning", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
