/* Stand-in for the Kuaishou ad SDK, which no public registry serves: every ad request ends in
 * its "no fill" error through the listener given. */
package com.kwad.sdk.api;

public interface KsRewardVideoAd {
    interface RewardAdInteractionListener {
        default void onRewardVerify() {}
        default void onPageDismiss() {}
        default void onVideoPlayError(int code, int extra) {}
    }

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(android.app.Activity activity, Object config);
}
