/* Stand-in for the Huawei ads kit, which no public registry serves: every ad request ends in its
 * "no ad" error (3) through the listener given. */
package com.huawei.hms.ads;

public class AdParam {
    public static final int NO_AD = 3;

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }

    public static void post(Runnable r) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
    }
}
