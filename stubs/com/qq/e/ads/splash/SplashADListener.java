/* Stand-in for the GDT (Tencent) ad SDK, which no public registry serves: every ad request ends
 * in its "no fill" error through the listener given. */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    default void onADDismissed() {}
    default void onNoAD(AdError error) {}
    default void onADPresent() {}
    default void onADClicked() {}
    default void onADTick(long millisUntilFinished) {}
    default void onADExposure() {}
    default void onADLoaded(long expireTimestamp) {}
}
