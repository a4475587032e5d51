/* Stand-in for the Huawei ads kit, which no public registry serves: every ad request ends in its
 * "no ad" error (3) through the listener given. */
package com.huawei.hms.ads.reward;

import android.content.Context;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoConfiguration;

public class RewardAd {
    public RewardAd(Context context, String adId) {
    }

    public void setVideoConfiguration(VideoConfiguration configuration) {
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show(android.app.Activity activity, RewardAdStatusListener listener) {
        AdParam.post(() -> listener.onRewardAdFailedToShow(AdParam.NO_AD));
    }

    public void loadAd(AdParam param, RewardAdLoadListener listener) {
        AdParam.post(() -> listener.onRewardAdFailedToLoad(AdParam.NO_AD));
    }
}
