/*
 * Remembers, per ad slot (keyed by name plus code id), the time until which requests are refused,
 * along with the last error code and message. Failures reach onRequestFail through any of its
 * alias methods, and checks reach checkRequest through its aliases. Both core methods are
 * synchronized on the single shared instance, which guards the map.
 */
package gate;

import com.by.zhangying.adhelper.ADConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds back requests to a slot that just failed: after a failure the same slot is not asked
 * again for FAIL_WINDOW ms, and its callback hears the last error instead.
 */
public class AdGate {
    /**
     * Read when a failure is recorded, so changing it affects only failures recorded afterwards.
     */
    public static long FAIL_WINDOW = 10 * 1000L;
    private static final AdGate INSTANCE = new AdGate();
    /**
     * Each value is {expiry millis as Long, code as Integer, message as String}; entries are
     * overwritten but never removed.
     */
    private final Map<String, Object[]> failures = new HashMap<>();

    public interface GateCallback {
        void onRefused(int code, String msg);
    }

    public static AdGate getInstance() {
        return INSTANCE;
    }

    private static String key(ADConfig config) {
        return config.getName() + ":" + config.getCodeId();
    }

    /**
     * Returns true to allow the request; on refusal the callback runs synchronously while the lock
     * is held, and false is returned.
     */
    public synchronized boolean checkRequest(ADConfig config, GateCallback callback) {
        Object[] failure = failures.get(key(config));
        // With the default window, a failure at t=1000 sets expiry 11000; checks before 11000 are
        // refused, and a check at exactly 11000 is allowed.
        if (failure != null && (Long) failure[0] > System.currentTimeMillis()) {
            callback.onRefused((Integer) failure[1], (String) failure[2]);
            return false;
        }
        return true;
    }

    public boolean checkAllowed(ADConfig config, GateCallback callback) {
        return checkRequest(config, callback);
    }

    public boolean checkLoad(ADConfig config, GateCallback callback) {
        return checkRequest(config, callback);
    }

    public boolean shouldLoad(ADConfig config, GateCallback callback) {
        return checkRequest(config, callback);
    }

    public synchronized void onRequestFail(ADConfig config, int code, String msg) {
        // A later failure replaces the earlier entry, restarting the window and keeping only the
        // newest error.
        failures.put(key(config), new Object[]{System.currentTimeMillis() + FAIL_WINDOW, code, msg});
    }

    public void onLoadFailed(ADConfig config, int code, String msg) {
        onRequestFail(config, code, msg);
    }

    public void onLoadError(ADConfig config, int code, String msg) {
        onRequestFail(config, code, msg);
    }

    public void onFailed(ADConfig config, int code, String msg) {
        onRequestFail(config, code, msg);
    }

    public void notifyFail(ADConfig config, int code, String msg) {
        onRequestFail(config, code, msg);
    }
}
