/* Stand-in for the GDT (Tencent) ad SDK, which no public registry serves: every ad request ends
 * in its "no fill" error through the listener given. */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    default void onADReceive() {}
    default void onVideoCached() {}
    default void onNoAD(AdError error) {}
    default void onADOpened() {}
    default void onADExposure() {}
    default void onADClicked() {}
    default void onADLeftApplication() {}
    default void onADClosed() {}
    default void onRenderSuccess() {}
    default void onRenderFail() {}
}
