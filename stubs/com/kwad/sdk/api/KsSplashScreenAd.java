/* Stand-in for the Kuaishou ad SDK, which no public registry serves: every ad request ends in
 * its "no fill" error through the listener given. */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsSplashScreenAd {
    interface SplashScreenAdInteractionListener {
        default void onAdClicked() {}
        default void onAdShowStart() {}
        default void onAdShowEnd() {}
        default void onAdShowError(int code, String extra) {}
        default void onSkippedAd() {}
        default void onSkippedAdWithReward() {}
        default void onDownloadTipsDialogShow() {}
        default void onDownloadTipsDialogDismiss() {}
        default void onDownloadTipsDialogCancel() {}
        default void onDownloadTipsDialogCanceled() {}
    }

    View getView(Context context, SplashScreenAdInteractionListener listener);
}
