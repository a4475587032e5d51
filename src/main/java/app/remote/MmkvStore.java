/*
 * Wraps one MMKV store kept in a ".remote" directory under the app's files dir. The store supports
 * string values with a lifetime in seconds per key. The lazily created singleton initializes MMKV
 * on the first getInstance call, so the context from RequestApplication must exist by then.
 */
package app.remote;

import android.content.Context;

import com.by.zhangying.adhelper.application.RequestApplication;
import com.tencent.mmkv.MMKV;

import java.io.File;

public class MmkvStore {
    private MMKV mmkv;

    public static MmkvStore getInstance() {
        return InstanceHolder.getInstance();
    }

    public String getString(String k) {
        return getString(k, null);
    }

    public String getString(String k, String defaultValue) {
        // Returns defaultValue when the key is absent; the one-argument form uses null.
        return mmkv.decodeString(k, defaultValue);
    }

    public boolean putString(String k, String v, int expireSeconds) {
        // expireSeconds sets this key's lifetime; the boolean is MMKV's encode result.
        return mmkv.encode(k, v, expireSeconds);
    }

    private MmkvStore() {
        Context context = RequestApplication.getContext();
        String rootDir = new File(context.getFilesDir(), ".remote").getAbsolutePath();
        MMKV.initialize(context, rootDir);
        mmkv = MMKV.defaultMMKV();
        // Turns on per-key expiry with a default duration of 0; putString sets each key's
        // lifetime.
        mmkv.enableAutoKeyExpire(0);
    }

    /**
     * The holder class is initialized on first access, so the JVM builds the instance once, at the
     * first getInstance call.
     */
    private static final class InstanceHolder {
        private static final MmkvStore INSTANCE = new MmkvStore();

        public static MmkvStore getInstance() {
            return INSTANCE;
        }
    }
}
