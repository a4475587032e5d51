/* Stand-in for the GDT (Tencent) ad SDK, which no public registry serves: every ad request ends
 * in its "no fill" error through the listener given. */
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {
    default void onADLoad() {}
    default void onVideoCached() {}
    default void onADShow() {}
    default void onADExpose() {}
    default void onReward(Map<String, Object> info) {}
    default void onADClick() {}
    default void onVideoComplete() {}
    default void onADClose() {}
    default void onError(AdError error) {}
}
