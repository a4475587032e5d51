package com.by.zhangying.adhelper.https;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects a request's settings and headers. Settings (path, method, host, timeouts) are kept under
 * keys that start with "_"; every other entry is a header.
 */
public class CallbackHelper {

    public static ParamsHolder newParams() {
        return new ParamsHolder();
    }

    public static class ParamsHolder {
        private final Map<String, Object> map = new HashMap<>();

        public Map<String, Object> build() {
            return map;
        }

        /** The headers every request carries: app version and device ids. */
        public void applyDefaults() {
            HttpClient.addDeviceInfo(HttpClient.addAppVersion(map));
        }

        public void setPath(String path) {
            map.put("_path", path);
        }

        public void setMethod(String method) {
            map.put("_method", method);
        }

        public void setHost(String host) {
            map.put("_host", host);
        }

        public void setTimeouts(int connect, int read, int write) {
            map.put("_connectTimeout", connect);
            map.put("_readTimeout", read);
            map.put("_writeTimeout", write);
        }
    }
}
