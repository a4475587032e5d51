/* Stand-in for the GDT (Tencent) ad SDK, which no public registry serves: every ad request ends
 * in its "no fill" error through the listener given. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdError.later(() -> listener.onNoAD(new AdError(AdError.NO_FILL, "no ad")));
    }

    public int getAdPatternType() {
        return 0;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener l) {
    }

    /**
     * The body is empty, so this stub displays nothing, while the GDT SDK's show displays the
     * loaded interstitial. Here loadAD always ends in onNoAD, so no ad is ever loaded.
     */
    public void show() {
    }

    public void close() {
    }

    public void destroy() {
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener l) {
    }
}
