/* Stand-in for the GDT (Tencent) ad SDK, which no public registry serves: every ad request ends
 * in its "no fill" error through the listener given. */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialMediaListener {
    default void onVideoInit() {}
    default void onVideoLoading() {}
    default void onVideoReady(long videoDuration) {}
    default void onVideoStart() {}
    default void onVideoPause() {}
    default void onVideoComplete() {}
    default void onVideoError(AdError error) {}
    default void onVideoPageOpen() {}
    default void onVideoPageClose() {}
}
