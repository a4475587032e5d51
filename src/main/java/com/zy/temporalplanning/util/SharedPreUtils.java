package com.zy.temporalplanning.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zy.app.devappcollection.App;

/** The planning module's settings, one private SharedPreferences file. */
public class SharedPreUtils {
    private static SharedPreUtils instance;
    private final SharedPreferences prefs;

    private SharedPreUtils(Context context) {
        prefs = context.getSharedPreferences("temporal_planning", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreUtils getInstance() {
        if (instance == null) {
            instance = new SharedPreUtils(App.getContext());
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
