/*
 * Lazily created singleton over the private SharedPreferences file "coreremote", storing longs and
 * strings. Each write opens its own editor. A flag picks between commit and apply, and the shorter
 * overloads always use apply.
 */
package app.remote;

import android.content.Context;
import android.content.SharedPreferences;

import com.by.zhangying.adhelper.application.RequestApplication;

public class PrefsStore {
    private SharedPreferences prefs;

    public static PrefsStore getInstance() {
        return InstanceHolder.getInstance();
    }

    public long getLong(String k, long defaultValue) {
        // Returns defaultValue when the key is absent.
        return prefs.getLong(k, defaultValue);
    }

    public String getString(String k) {
        // Absent keys yield null.
        return getString(k, null);
    }

    public String getString(String k, String defaultValue) {
        return prefs.getString(k, defaultValue);
    }

    public void putLong(String k, long v) {
        putLong(k, v, false);
    }

    public void putLong(String k, long v, boolean commit) {
        // commit writes synchronously on the calling thread, and its boolean result is dropped
        // here; apply updates memory at once and writes to disk in the background.
        if (commit){
            prefs.edit().putLong(k, v).commit();
        } else {
            prefs.edit().putLong(k, v).apply();
        }
    }

    public void putString(String k, String s) {
        putString(k, s, false);
    }

    public void putString(String k, String s, boolean commit) {
        // Same commit/apply choice as putLong, for string values.
        if (commit){
            prefs.edit().putString(k, s).commit();
        } else {
            prefs.edit().putString(k, s).apply();
        }
    }

    private PrefsStore() {
        // Needs RequestApplication's context to exist when the holder is first used.
        prefs = RequestApplication.getContext().getSharedPreferences("coreremote", Context.MODE_PRIVATE);
    }

    private static final class InstanceHolder {
        private static final PrefsStore INSTANCE = new PrefsStore();

        public static PrefsStore getInstance() {
            return INSTANCE;
        }
    }
}
