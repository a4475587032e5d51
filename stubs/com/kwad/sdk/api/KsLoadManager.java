/* Stand-in for the Kuaishou ad SDK, which no public registry serves: every ad request ends in
 * its "no fill" error through the listener given. */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class KsLoadManager {
    public static final int NO_FILL = 40003;
    public static final String NO_FILL_MSG = "no ad";

    public interface SplashScreenAdListener {
        default void onError(int code, String msg) {}
        default void onRequestResult(int adNumber) {}
        default void onSplashScreenAdLoad(KsSplashScreenAd ad) {}
    }

    public interface RewardVideoAdListener {
        default void onError(int code, String msg) {}
        default void onRequestResult(int adNumber) {}
        default void onRewardVideoResult(List<KsRewardVideoAd> ads) {}
    }

    public interface InterstitialAdListener {
        default void onError(int code, String msg) {}
        default void onRequestResult(int adNumber) {}
        default void onInterstitialAdLoad(List<KsInterstitialAd> ads) {}
    }

    /**
     * Each error comes on a later main-thread turn. onRequestResult and the ad callbacks never
     * run, unlike the real SDK when it fills a request.
     */
    private static void later(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        later(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        later(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        later(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }
}
