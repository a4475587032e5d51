/*
 * Follows one displayed CSJ splash. It records show, click and close against the config and ends
 * the splash immediately when the ad closes.
 */
package com.by.zhangying.adhelper.helper;

import com.by.zhangying.adhelper.config.AdEventLog;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

import app.permission.AppLogger;

public class JrttSplashAdListener implements CSJSplashAd.SplashAdListener {
    public final JrttSplashLoadCallback loadCallback;

    public JrttSplashAdListener(JrttSplashLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onSplashAdClick(CSJSplashAd splashAd) {
        AdEventLog.logEvent(loadCallback.listener.activity, "csj_open_click");
        AppLogger.info("AD_CoopenHelper", "JRTT onSplashAdClick ");
        // showTimeMillis is still 0 if a click arrives before onSplashAdShow.
        AdRecordManager.getInstance().recordClick(loadCallback.listener.config, showTimeMillis,
                splashAd == null ? null : splashAd.getMediaExtraInfo());
    }

    @Override
    public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
        AppLogger.info("AD_CoopenHelper", "JRTT onSplashAdClose " + closeType);
        // Only closeType 1 is recorded as a close, but every close type ends the splash at once
        // through finishSplash(true).
        if (closeType == 1) {
            AdRecordManager.getInstance().recordClose(loadCallback.listener.config);
        }
        loadCallback.listener.splashHelper.finishSplash(true);
    }

    /**
     * Set in onSplashAdShow and read by the click handler; it stays 0 until the ad shows.
     */
    public long showTimeMillis;
    @Override
    public void onSplashAdShow(CSJSplashAd splashAd) {
        showTimeMillis = System.currentTimeMillis();
        AdEventLog.logEvent(loadCallback.listener.activity, "csj_open_show");
        AppLogger.info("AD_CoopenHelper", "JRTT onSplashAdShow " + loadCallback.listener.config);
        AdRecordManager.getInstance().recordShow(loadCallback.listener.config);
    }
}
