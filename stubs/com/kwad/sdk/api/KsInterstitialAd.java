/* Stand-in for the Kuaishou ad SDK, which no public registry serves: every ad request ends in
 * its "no fill" error through the listener given. */
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsInterstitialAd {
    interface AdInteractionListener {
        default void onAdClicked() {}
        default void onAdShow() {}
        default void onAdClosed() {}
        default void onAdShowError(int code, String extra) {}
        default void onSkippedAd() {}
        default void onDownloadTipsDialogShow() {}
        default void onDownloadTipsDialogDismiss() {}
    }

    interface VideoPlayListener {
        default void onVideoStart() {}
        default void onVideoPause() {}
        default void onVideoContinue() {}
        default void onVideoEnd() {}
        default void onVideoPlayError(int code, int extra) {}
    }

    void setAdInteractionListener(AdInteractionListener listener);

    void setVideoPlayListener(VideoPlayListener listener);

    void showInterstitialAd(Activity activity, Object config);
}
