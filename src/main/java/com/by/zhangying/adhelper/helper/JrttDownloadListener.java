/*
 * Logs the download progress of a download-type CSJ splash ad without changing anything in the
 * splash flow. One instance is made per displayed ad by JrttSplashLoadCallback, so its once-only
 * flag applies per ad.
 */
package com.by.zhangying.adhelper.helper;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import app.permission.AppLogger;

public class JrttDownloadListener implements TTAppDownloadListener {
    public final JrttSplashLoadCallback loadCallback;
    /**
     * Starts false in the constructor; onDownloadActive sets it so repeated progress events write
     * the loading log only once for this ad.
     */
    public boolean loadingLogged;

    public JrttDownloadListener(JrttSplashLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
        this.loadingLogged = false;
    }

    @Override
    public void onDownloadActive(long l, long l1, String s, String s1) {
        if (!loadingLogged) {
            AppLogger.info("AD_CoopenHelper", "JRTT onDownloadActive loading");
            loadingLogged = true;
        }
    }

    @Override
    public void onDownloadFailed(long l, long l1, String s, String s1) {
        // A failed download is only logged at error level; the splash has already been handled by
        // the ad listener.
        AppLogger.error("AD_CoopenHelper", "JRTT onDownloadFailed", true);
    }

    @Override
    public void onDownloadFinished(long l, String s, String s1) {
        AppLogger.info("AD_CoopenHelper", "JRTT onDownloadFinished");
    }

    @Override
    public void onDownloadPaused(long l, long l1, String s, String s1) {
        AppLogger.info("AD_CoopenHelper", "JRTT onDownloadPaused ");
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onInstalled(String s, String s1) {
        AppLogger.info("AD_CoopenHelper", "JRTT onInstalled ");
    }
}
