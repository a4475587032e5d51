/* Stand-in for the CSJ (Pangle) ad SDK, which no public registry serves: it starts at once and
 * answers every ad request with its "no fill" error through the listener given. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
