/*
 * Lazily builds one shared executor with no core threads, no set thread limit and a 30-second idle
 * timeout.
 */
package app.archiver.util;

import android.app.ActivityManager;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CachedThreadPool extends ThreadPoolExecutor {
    public static volatile CachedThreadPool instance;
    public CachedThreadPool() {
        // A SynchronousQueue stores no tasks, so each submit goes to an idle thread or starts a
        // new one.
        super(
            0,
            Integer.MAX_VALUE,
            30L,
            TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>()
        );
    }

    public static CachedThreadPool getInstance() {
        if (null == instance) {
            synchronized (ActivityManager.class) {
                // Second check inside the lock stops two threads that both saw null from each
                // building a pool.
                if (null == instance) {
                    instance = new CachedThreadPool();
                }
            }
        }
        return instance;
    }
}
