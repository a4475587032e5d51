/* Stand-in for the Huawei ads kit, which no public registry serves: every ad request ends in its
 * "no ad" error (3) through the listener given. */
package com.huawei.hms.ads;

public class AdListener {
    public void onAdLoaded() {}
    public void onAdFailed(int errorCode) {}
    public void onAdClicked() {}
    public void onAdShowed() {}
    public void onAdDismissed() {}
}
