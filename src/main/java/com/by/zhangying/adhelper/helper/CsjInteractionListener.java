/*
 * Turns one shown Csj reward video's events into the helper's reward flag, records and the
 * caller's callbacks. Video completion and a valid reward arrival both set the shared rewarded
 * flag. The isRewarded guard lets only the first of them log the end event and record the reward.
 * onAdShow stores the time that a later bar click passes to recordClick. On close the flag decides
 * the result, and SCREEN_REQUESTED is cleared when the ad shows and set again on close or video
 * error.
 */
package com.by.zhangying.adhelper.helper;

import android.os.Bundle;

import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.AdEventLog;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.permission.AppLogger;

public class CsjInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    /**
     * Milliseconds of the last onAdShow; a click that arrives before any show passes 0.
     */
    public long showTime;
    public final CsjAdLoadCallback adLoadCallback;
    public final TTRewardVideoAd rewardVideoAd;
    public CsjInteractionListener(CsjAdLoadCallback adLoadCallback, TTRewardVideoAd rewardVideoAd) {
        this.adLoadCallback = adLoadCallback;
        this.rewardVideoAd = rewardVideoAd;
    }
    @Override
    public void onAdShow() {
        AdShowGate.SCREEN_REQUESTED.set(false);
        AppLogger.debug(RewardVideoHelper.getLogTag(adLoadCallback.loadListener.helper), "pangolin onAdShow");
        showTime = System.currentTimeMillis();
        // Counted when the SDK reports the ad on screen, not when showRewardVideoAd was called.
        AdEventLog.onEvent(adLoadCallback.loadListener.activity, "csj_video_show");
        AdRecordManager.getInstance().recordShow(adLoadCallback.loadListener.config);
    }

    @Override
    public void onAdVideoBarClick() {
        AdEventLog.onEvent(adLoadCallback.loadListener.activity, "csj_video_click");
        AppLogger.debug(RewardVideoHelper.getLogTag(adLoadCallback.loadListener.helper), "pangolin onAdVideoBarClick");
        AdRecordManager.getInstance().recordClick(adLoadCallback.loadListener.config, showTime, rewardVideoAd.getMediaExtraInfo());
    }

    @Override
    public void onAdClose() {
        AdShowGate.SCREEN_REQUESTED.set(true);
        AppLogger.debug(RewardVideoHelper.getLogTag(adLoadCallback.loadListener.helper), "pangolin onAdClose");
        // loadCsjAd reset the flag before this request, so it is true only if this ad completed or
        // reported a valid reward.
        if (RewardVideoHelper.isRewarded(adLoadCallback.loadListener.helper)){
            RewardVideoHelper.notifySuccess(adLoadCallback.loadListener.callback);
            if (adLoadCallback.loadListener.resultCallback != null){
                adLoadCallback.loadListener.resultCallback.onFinish();
            }
        } else {
            // An unrewarded close is recorded first. The AdCallback then gets onFailure(-1, close
            // reason) when failure callbacks are enabled and onSuccess otherwise, and the result
            // callback gets onFail either way.
            AdRecordManager.getInstance().recordClose(adLoadCallback.loadListener.config);
            if (adLoadCallback.loadListener.callback != null) {
                if (AD.isFailureCallbackEnabled()) {
                    adLoadCallback.loadListener.callback.onFailure(-1, new Exception(RewardVideoHelper.getCloseReason(adLoadCallback.loadListener.helper)));
                } else {
                    adLoadCallback.loadListener.callback.onSuccess();
                }
            }
            if(adLoadCallback.loadListener.resultCallback != null){
                adLoadCallback.loadListener.resultCallback.onFail(RewardVideoHelper.getCloseReason(adLoadCallback.loadListener.helper));
            }
        }
    }
    @Override
    public void onVideoComplete() {
        if (!RewardVideoHelper.isRewarded(adLoadCallback.loadListener.helper)){
            RewardVideoHelper.setRewarded(adLoadCallback.loadListener.helper, true);
            // Same event name and reward record as onRewardArrived; the guard above keeps the two
            // paths from counting twice.
            AdEventLog.onEvent(adLoadCallback.loadListener.activity, "csj_video_end");
            AppLogger.debug(RewardVideoHelper.getLogTag(adLoadCallback.loadListener.helper), "pangolin onVideoComplete");
            AdRecordManager.getInstance().recordReward(adLoadCallback.loadListener.config);
        }
    }

    @Override
    public void onVideoError() {
        AdShowGate.SCREEN_REQUESTED.set(true);
        AdEventLog.onEvent(adLoadCallback.loadListener.activity, "csj_video_show_error");
        // The SDK callback carries no code or text, so fixed values are reported; no caller
        // callback is invoked here.
        AdEventLog.reportCsjError(4, 0, "no message");
        AdRecordManager.getInstance().recordVideoError(adLoadCallback.loadListener.config, 0, "no message");
        AppLogger.error(RewardVideoHelper.getLogTag(adLoadCallback.loadListener.helper), "pangolin onVideoError", true);
    }

    @Override
    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {}

    @Override
    public void onSkippedVideo() {
        AppLogger.debug(RewardVideoHelper.getLogTag(adLoadCallback.loadListener.helper), "pangolin onSkippedVideo");
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        String msg = "isRewardValid:" + isRewardValid +" rewardType:" + rewardType +" extraInfo:" + extraInfo;
        AppLogger.debug(RewardVideoHelper.getLogTag(adLoadCallback.loadListener.helper), "onRewardArrived Callback --> " + msg);
        // An invalid reward leaves the flag unchanged, so a later onVideoComplete can still grant
        // it.
        if(isRewardValid && !RewardVideoHelper.isRewarded(adLoadCallback.loadListener.helper)){
            RewardVideoHelper.setRewarded(adLoadCallback.loadListener.helper, true);
            AdEventLog.onEvent(adLoadCallback.loadListener.activity, "csj_video_end");
            AppLogger.debug(RewardVideoHelper.getLogTag(adLoadCallback.loadListener.helper), "pangolin onVideoComplete");
            AdRecordManager.getInstance().recordReward(adLoadCallback.loadListener.config);
        }
    }
}
