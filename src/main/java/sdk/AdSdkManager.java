/*
 * Gives out the CSJ SDK's TTAdManager under two method names, both read from TTAdSdk on each call.
 * Keeps the consent flag in a static field and logs each value it is set to.
 */
package sdk;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.permission.AppLogger;

/** The CSJ SDK's manager, and its personalisation consent. */
public class AdSdkManager {
    public static boolean consent;

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static TTAdManager getInstance() {
        return getAdManager();
    }

    public static void setConsent(boolean value) {
        consent = value;
        AppLogger.debug("SdkInit", "CSJ consent " + value);
    }
}
