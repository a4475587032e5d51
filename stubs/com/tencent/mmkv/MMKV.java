// Stand-in for Tencent's MMKV (com.tencent:mmkv), whose native library does not load on a plain JVM.
// Keeps the members the app calls; the values live in a properties file under the root directory.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class MMKV {
    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Properties values = new Properties();
    private int defaultExpireSeconds;

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ignored) {
            }
        }
    }

    public static String initialize(Context context, String dir) {
        rootDir = dir;
        new File(dir).mkdirs();
        return dir;
    }

    public static synchronized MMKV defaultMMKV() {
        // Before initialize, rootDir is null and this stub falls back to a file named mmkv.default
        // in the working directory, where MMKV throws IllegalStateException if initialize has not
        // been called.
        if (defaultInstance == null) defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        return defaultInstance;
    }

    /** Keys written without an expiry of their own expire after this many seconds (0: never). */
    public boolean enableAutoKeyExpire(int expireSeconds) {
        defaultExpireSeconds = expireSeconds;
        return true;
    }

    public synchronized String decodeString(String key, String defaultValue) {
        String expiry = values.getProperty(key + ".expire");
        if (expiry != null && Long.parseLong(expiry) <= System.currentTimeMillis() / 1000) {
            values.remove(key);
            values.remove(key + ".expire");
            save();
        }
        return values.getProperty(key, defaultValue);
    }

    public synchronized boolean encode(String key, String value, int expireSeconds) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        int seconds = expireSeconds > 0 ? expireSeconds : defaultExpireSeconds;
        if (seconds > 0) {
            values.setProperty(key + ".expire", String.valueOf(System.currentTimeMillis() / 1000 + seconds));
        } else {
            values.remove(key + ".expire");
        }
        return save();
    }

    private boolean save() {
        try (FileOutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
