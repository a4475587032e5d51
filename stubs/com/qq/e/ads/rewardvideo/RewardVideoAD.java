/* Stand-in for the GDT (Tencent) ad SDK, which no public registry serves: every ad request ends
 * in its "no fill" error through the listener given. */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdError.later(() -> listener.onError(new AdError(AdError.NO_FILL, "no ad")));
    }

    public void showAD(Activity activity) {
    }

    public boolean isValid() {
        return false;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener l) {
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }
}
