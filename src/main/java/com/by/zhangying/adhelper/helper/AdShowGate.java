package com.by.zhangying.adhelper.helper;

import android.app.Activity;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.view.AdFixLayout;

import java.util.concurrent.atomic.AtomicBoolean;

import callback.AdInfoCallback;

/**
 * Decides whether an ad may show. SCREEN_REQUESTED is true while no full-screen ad (interstitial
 * or video) is up, so that only one of them runs at a time.
 */
public class AdShowGate {
    public static final AtomicBoolean SCREEN_REQUESTED = new AtomicBoolean(true);

    public interface AdLoadCallback<T> {
        void onResult(T ad);
    }

    /** Hands a loaded ad on to be shown. */
    public static <T> void verify(AdLoadCallback<T> callback, T ad) {
        callback.onResult(ad);
    }

    public static <T> void verifyAd(AdLoadCallback<T> callback, T ad) {
        verify(callback, ad);
    }

    public static boolean canShowInfo(Activity activity, AdFixLayout layout, ADConfig config, AdInfoCallback callback) {
        return activity != null && !activity.isFinishing() && layout != null
                && AD.isPositionOpen(config.getModule(), config.getPage());
    }

    public static boolean canShow(Activity activity, AdFixLayout layout, ADConfig config, AdInfoCallback callback) {
        return canShowInfo(activity, layout, config, callback);
    }

    /** The page name of an ad kind: its prefix ("b_", "i_", "r_" ...) before the page. */
    public static String prefixedPage(String prefix, ADConfig config) {
        String page = config.getPage();
        return prefix + (page == null ? "" : page);
    }

    public static void initGate() {
        SCREEN_REQUESTED.set(true);
    }

    public static void loadGate() {
        SCREEN_REQUESTED.set(true);
    }

    public static void onScreenClosed() {
        SCREEN_REQUESTED.set(true);
    }

    /** An ad shown from a view outside any activity setup still finds the app context. */
    public static void prepare(Activity activity) {
        if (AdFacade.appContext == null) AdFacade.initContext(activity);
    }
}
