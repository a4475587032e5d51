/*
 * Stores the Kuaishou consent in a static flag and logs each value set.
 */
package sdk;

import app.permission.AppLogger;

/** The Kuaishou SDK's personalisation consent. */
public class SdkInitThree {
    public static boolean consent;

    public static void setConsent(boolean value) {
        consent = value;
        AppLogger.debug("SdkInit", "Kuaishou consent " + value);
    }
}
