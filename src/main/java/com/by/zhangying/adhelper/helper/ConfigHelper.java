package com.by.zhangying.adhelper.helper;

import android.content.Context;

import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.https.entity.Tabs;

/**
 * The app's configuration: the tab setup, and texts by module and page, read from the string
 * resource config_&lt;module&gt;_&lt;page&gt; ("" when there is none).
 */
public class ConfigHelper {
    private static final Tabs TABS = new Tabs();

    public static Tabs getConfig() {
        return TABS;
    }

    public static String getConfig(String module, String page) {
        Context context = AdFacade.getAppContext();
        int id = context.getResources().getIdentifier("config_" + module + "_" + page, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    public static String getConfigValue(String module, String page) {
        return getConfig(module, page);
    }

    public static String get(String module, String page) {
        return getConfig(module, page);
    }
}
