package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.zy.app.devappcollection.App;

/**
 * The app's key-value store (the settings password among its values), one private
 * SharedPreferences file.
 */
public class KvStore {
    private static KvStore instance;
    private final SharedPreferences prefs;

    private KvStore(Context context) {
        prefs = context.getSharedPreferences("kv_store", Context.MODE_PRIVATE);
    }

    public static synchronized KvStore getInstance() {
        if (instance == null) {
            instance = new KvStore(App.getContext());
        }
        return instance;
    }

    /** Returns "" when the key is absent. */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
