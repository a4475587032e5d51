/*
 * Stores the GDT consent in a static flag and logs each value set.
 */
package sdk;

import app.permission.AppLogger;

/** The GDT SDK's personalisation consent. */
public class SdkInitOne {
    public static boolean consent;

    public static void setConsent(boolean value) {
        consent = value;
        AppLogger.debug("SdkInit", "GDT consent " + value);
    }
}
