/*
 * Stores the Huawei consent in a static flag and logs each value set.
 */
package sdk;

import app.permission.AppLogger;

/** The Huawei SDK's personalisation consent. */
public class SdkInitTwo {
    public static boolean consent;

    public static void setConsent(boolean value) {
        consent = value;
        AppLogger.debug("SdkInit", "Huawei consent " + value);
    }
}
