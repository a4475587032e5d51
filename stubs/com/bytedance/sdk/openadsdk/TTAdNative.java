/* Stand-in for the CSJ (Pangle) ad SDK, which no public registry serves: it starts at once and
 * answers every ad request with its "no fill" error through the listener given. */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    public static final int NO_FILL = 20001;
    public static final String NO_FILL_MSG = "no ad";

    public interface CSJSplashAdListener {
        default void onSplashLoadSuccess(CSJSplashAd ad) {}
        default void onSplashLoadFail(CSJAdError error) {}
        default void onSplashRenderSuccess(CSJSplashAd ad) {}
        default void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {}
    }

    public interface RewardVideoAdListener {
        default void onError(int code, String message) {}
        default void onRewardVideoAdLoad(TTRewardVideoAd ad) {}
        default void onRewardVideoCached() {}
        default void onRewardVideoCached(TTRewardVideoAd ad) {}
    }

    public interface FullScreenVideoAdListener {
        default void onError(int code, String message) {}
        default void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {}
        default void onFullScreenVideoCached() {}
        default void onFullScreenVideoCached(TTFullScreenVideoAd ad) {}
    }

    public interface NativeExpressAdListener {
        default void onError(int code, String message) {}
        default void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {}
    }

    private static void later(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * Every load here fails later on the main thread with code 20001 and ignores the slot and
     * timeout, where the real SDK fetches an ad and can succeed.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        later(() -> listener.onSplashLoadFail(new CSJAdError(NO_FILL, NO_FILL_MSG)));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        later(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        later(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        later(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }
}
