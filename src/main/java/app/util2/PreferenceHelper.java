/*
 * Wraps SharedPreferences files through the App context, with one cached wrapper per file name
 * created on first request. Reads pass straight through to SharedPreferences. Writes and clear use
 * apply by default, and the WithMode variants can choose commit for a synchronous write.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import com.zy.app.devappcollection.App;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PreferenceHelper {

    public static final Map<String, PreferenceHelper> instances = new ConcurrentHashMap<>();

    public SharedPreferences preferences;

    public PreferenceHelper(final String name, int mode) {
        preferences = App.getApp().getSharedPreferences(name, mode);
    }

    public static PreferenceHelper getDefaultInstance() {
        return getInstance("", Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance(String name, int mode) {
        // Null, empty and whitespace-only names all map to the same spUtils file.
        if (isBlank(name)) name = "spUtils";
        PreferenceHelper spUtils = instances.get(name);
        // Checks the cache, then checks again under the class lock before creating and storing a
        // new helper.
        if (spUtils == null) {
            synchronized (PreferenceHelper.class) {
                spUtils = instances.get(name);
                if (spUtils == null) {
                    // mode is used only here. A later call with the same name but a different mode
                    // gets the cached helper opened with the first mode.
                    spUtils = new PreferenceHelper(name, mode);
                    instances.put(name, spUtils);
                }
            }
        }
        return spUtils;
    }

    public static boolean isBlank(String str) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        // Whitespace is decided by Character.isWhitespace: a string of spaces and tabs is blank,
        // and " a " is not.
        for (int i = 0; i < strLen; ++i) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public void clearAsync() {
        clearWithMode(false);
    }

    public void clearWithMode(final boolean commit) {
        // commit writes synchronously and returns a result that is ignored here. apply updates
        // memory at once and writes to disk in the background.
        if (commit) preferences.edit().clear().commit();
        else preferences.edit().clear().apply();
    }

    public boolean getBoolean(final String key, final boolean value) {
        return preferences.getBoolean(key, value);
    }

    public int getInt(final String key, final int value) {
        return preferences.getInt(key, value);
    }

    public void putInt(final String key, final int value) {
        putIntWithMode(key, value, false);
    }

    public void putIntWithMode(final String key, final int value, final boolean commit) {
        if (commit) preferences.edit().putInt(key, value).commit();
        else preferences.edit().putInt(key, value).apply();
    }

    public void putBoolean(final String key, final boolean value) {
        putBooleanWithMode(key, value, false);
    }

    public void putBooleanWithMode(final String key, final boolean value, final boolean commit) {
        if (commit) preferences.edit().putBoolean(key, value).commit();
        else preferences.edit().putBoolean(key, value).apply();
    }
}
