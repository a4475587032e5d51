/*
 * Handles the outcome of AdShowGate.verify for a loaded Csj reward video. A null result is
 * reported as error -10003 through the owning CsjLoadListener, and so reaches
 * RewardVideoHelper.handleError. A non-null ad is recorded as loaded and a short toast is shown.
 * Interaction and download listeners are then attached, and the ad is shown on the load listener's
 * activity.
 */
package com.by.zhangying.adhelper.helper;

import android.widget.Toast;

import com.by.zhangying.adhelper.AdFacade;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.permission.AppLogger;

public class CsjAdLoadCallback implements AdShowGate.AdLoadCallback<TTRewardVideoAd> {
    public final CsjLoadListener loadListener;
    public CsjAdLoadCallback(CsjLoadListener adLoadListener) {
        loadListener = adLoadListener;
    }
    @Override
    public void onResult(TTRewardVideoAd ad) {
        if (ad == null) {
            loadListener.onError(-10003, "ad is verify fail");
            return;
        }
        if (AdTraceLog.ENABLE) {
            AdTraceLog.getInstance().trace(loadListener.activity, loadListener.config, "成功→");
        }
        AdRecordManager.getInstance().recordLoaded(loadListener.config, 1);
        Toast.makeText(AdFacade.getAppContext(), "加载中，请稍后", Toast.LENGTH_SHORT).show();
        AppLogger.debug(RewardVideoHelper.getLogTag(loadListener.helper), "pangolin onRewardVideoAdLoad");
        CsjInteractionListener interactionListener = new CsjInteractionListener(this, ad);
        CsjDownloadListener downloadListener = new CsjDownloadListener(this);
        // Listeners are attached before showRewardVideoAd so that events from the show reach them.
        ad.setRewardAdInteractionListener(interactionListener);
        ad.setDownloadListener(downloadListener);
        ad.showRewardVideoAd(loadListener.activity);
    }
}
