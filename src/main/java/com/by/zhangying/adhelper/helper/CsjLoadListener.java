/*
 * Load listener for one Csj reward video request from RewardVideoHelper.loadCsjAd. It carries that
 * request's activity, callbacks, config and helper for the listeners created after it. A loaded ad
 * goes through AdShowGate.verify with a CsjAdLoadCallback, which shows it. A null ad becomes error
 * -10004, and every error is passed to the helper's handleError, which may try the config's next
 * entry.
 */
package com.by.zhangying.adhelper.helper;

import android.app.Activity;

import com.by.zhangying.adhelper.ADConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.permission.AppLogger;

public class CsjLoadListener implements TTAdNative.RewardVideoAdListener {
    public final Activity activity;
    public final RewardVideoHelper.AdCallback callback;
    /**
     * May be null; each later use checks it first.
     */
    public final RewardVideoHelper.AdResultCallback resultCallback;
    public final ADConfig config;
    public final RewardVideoHelper helper;
    public CsjLoadListener(RewardVideoHelper helper, Activity activity, RewardVideoHelper.AdCallback callback, RewardVideoHelper.AdResultCallback resultCallback, ADConfig config) {
        this.helper = helper;
        this.activity = activity;
        this.callback = callback;
        this.resultCallback = resultCallback;
        this.config = config;
    }

    /**
     * Both cache callbacks only log; showing is driven from onRewardVideoAdLoad.
     */
    @Override
    public void onRewardVideoCached() {
        AppLogger.debug(RewardVideoHelper.getLogTag(helper), "pangolin onRewardVideoCached");
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
        AppLogger.debug(RewardVideoHelper.getLogTag(helper), "pangolin onRewardVideoCached - TTRewardVideoAd");
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        if (ad == null) {
            onError(-10004, "ad is null");
            return;
        }
        AdShowGate.verify(new CsjAdLoadCallback(this), ad);
    }

    @Override
    public void onError(int code, String message) {
        RewardVideoHelper.dispatchError(helper, activity, callback, resultCallback, config, code, message);
    }
}
