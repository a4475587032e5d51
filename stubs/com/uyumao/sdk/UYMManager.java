/* Stand-in for the uyumao SDK, which no public registry serves: it keeps its switches. */
package com.uyumao.sdk;

import android.content.Context;

public class UYMManager {
    public static final boolean[] ENABLED = new boolean[7];

    public static void enableYm1(Context c, boolean on) { ENABLED[1] = on; }
    public static void enableYm2(Context c, boolean on) { ENABLED[2] = on; }
    public static void enableYm3(Context c, boolean on) { ENABLED[3] = on; }
    public static void enableYm4(Context c, boolean on) { ENABLED[4] = on; }
    public static void enableYm5(Context c, boolean on) { ENABLED[5] = on; }
    public static void enableYm6(Context c, boolean on) { ENABLED[6] = on; }
}
