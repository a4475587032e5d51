/*
 * A singleton front over the default SharedPreferences of PreferenceHelper. Each call looks the
 * preferences up again. Reads return fixed fallbacks; writes and removes are committed with apply.
 */
package app.permission;

import android.content.SharedPreferences;

import app.util2.PreferenceHelper;

/**
 * The app's key-value store: the default "spUtils" SharedPreferences of PreferenceHelper. A
 * missing string reads as "", a missing int as 0.
 */
public class SpStore {
    /**
     * Created eagerly, so INSTANCE and getInstance() are the same object.
     */
    public static final SpStore INSTANCE = new SpStore();

    public static SpStore getInstance() {
        return INSTANCE;
    }

    /**
     * Fetched on every call, so each read and write sees whatever default instance
     * PreferenceHelper holds at that moment.
     */
    public SharedPreferences prefs() {
        return PreferenceHelper.getDefaultInstance().preferences;
    }

    public String getString(String key) {
        return prefs().getString(key, "");
    }

    /**
     * Unlike the string and int reads, the caller chooses the fallback here.
     */
    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public void putString(String key, String value) {
        // apply writes in memory at once and saves to disk later; nothing reports a save failure.
        prefs().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /**
     * Removing a key that is absent changes nothing.
     */
    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
