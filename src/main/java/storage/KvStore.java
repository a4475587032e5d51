package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.zy.app.devappcollection.App;

/**
 * The app's key-value store (the settings password among its values), one private
 * SharedPreferences file.
 */
public class KvStore {
    private static final KvStore INSTANCE = new KvStore();

    public static KvStore getInstance() {
        return INSTANCE;
    }

    /** The file of the running app (the app's context is read on each call). */
    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("kv_store", Context.MODE_PRIVATE);
    }

    /** Returns "" when the key is absent. */
    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
