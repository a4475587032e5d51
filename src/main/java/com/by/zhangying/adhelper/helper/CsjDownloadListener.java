/*
 * Receives app download events for a shown Csj reward video and reaches the shared
 * RewardVideoHelper through the load callback's CsjLoadListener. An idle event clears the helper's
 * downloadActive flag and an active event sets it; every other event only logs.
 */
package com.by.zhangying.adhelper.helper;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import app.permission.AppLogger;

public class CsjDownloadListener implements TTAppDownloadListener {
    /**
     * Owner of the load listener that holds the helper, log tag and config for this ad.
     */
    public final CsjAdLoadCallback adLoadCallback;
    public CsjDownloadListener(CsjAdLoadCallback adLoadCallback) {
        this.adLoadCallback = adLoadCallback;
    }
    @Override
    public void onIdle() {
        RewardVideoHelper.setDownloadActive(adLoadCallback.loadListener.helper, false);
    }

    @Override
    public void onDownloadActive(long l, long l1, String s, String s1) {
        // The flag is set only while it is still false, so repeated progress events leave it true
        // without another write.
        boolean downloadActive = RewardVideoHelper.isDownloadActive(adLoadCallback.loadListener.helper);
        if(!downloadActive){
            RewardVideoHelper.setDownloadActive(adLoadCallback.loadListener.helper, true);
        }
        AppLogger.debug(RewardVideoHelper.getLogTag(adLoadCallback.loadListener.helper), "pangolin onDownloadActive");
    }

    @Override
    public void onDownloadPaused(long l, long l1, String s, String s1) {
        AppLogger.debug(RewardVideoHelper.getLogTag(adLoadCallback.loadListener.helper), "pangolin onDownloadPaused");
    }

    @Override
    public void onDownloadFailed(long l, long l1, String s, String s1) {
        // Failures are only logged as errors; the helper's flag keeps its last value.
        AppLogger.error(RewardVideoHelper.getLogTag(adLoadCallback.loadListener.helper), "pangolin onDownloadFailed ", true);
    }

    @Override
    public void onDownloadFinished(long l, String s, String s1) {
        AppLogger.debug(RewardVideoHelper.getLogTag(adLoadCallback.loadListener.helper), "pangolin onDownloadFinished");
    }

    @Override
    public void onInstalled(String s, String s1) {
        AppLogger.debug(RewardVideoHelper.getLogTag(adLoadCallback.loadListener.helper), "pangolin onInstalled");
    }
}
