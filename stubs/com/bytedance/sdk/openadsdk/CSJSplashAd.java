/* Stand-in for the CSJ (Pangle) ad SDK, which no public registry serves: it starts at once and
 * answers every ad request with its "no fill" error through the listener given. */
package com.bytedance.sdk.openadsdk;

import android.view.View;

import java.util.Map;

public interface CSJSplashAd {
    interface SplashAdListener {
        default void onSplashAdShow(CSJSplashAd ad) {}
        default void onSplashAdClick(CSJSplashAd ad) {}
        default void onSplashAdClose(CSJSplashAd ad, int closeType) {}
    }

    View getSplashView();

    void setSplashAdListener(SplashAdListener listener);

    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener listener);

    Map<String, Object> getMediaExtraInfo();
}
