/* Stand-in for the Huawei ads kit, which no public registry serves: every ad request ends in its
 * "no ad" error (3) through the listener given. */
package com.huawei.hms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
    }

    public void setVideoConfiguration(VideoConfiguration configuration) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam param) {
        if (listener != null) AdParam.post(() -> listener.onAdFailed(AdParam.NO_AD));
    }
}
