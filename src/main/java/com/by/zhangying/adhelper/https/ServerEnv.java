package com.by.zhangying.adhelper.https;

import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.R;

/**
 * Where the app server is: the system property "zy.server.url" when set (the host's start sets it
 * to its server), else the app's setting zy_server_url.
 */
public class ServerEnv {
    public static String getBaseUrl() {
        String url = System.getProperty("zy.server.url");
        if (url == null || url.isEmpty()) {
            url = AdFacade.getAppContext().getString(R.string.zy_server_url);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /** 1: a test server (any server other than the app's own setting). */
    public static int getEnvType() {
        return System.getProperty("zy.server.url") != null ? 1 : 0;
    }
}
