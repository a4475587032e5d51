/* Stand-in for the UMeng SDK (analytics, common), which no public registry serves: it records
 * what it is told in memory and has no OAID to give. */
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.ArrayList;
import java.util.List;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    /** What the app told the SDK, in order. */
    public static final List<String> RECORD = new ArrayList<>();

    public static void setLogEnabled(boolean enabled) {
        RECORD.add("log " + enabled);
    }

    public static void preInit(Context context, String appKey, String channel) {
        RECORD.add("preInit " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        RECORD.add("init " + channel + " " + deviceType);
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        RECORD.add("init " + deviceType);
    }

    public static void setProcessEvent(boolean enabled) {
        RECORD.add("processEvent " + enabled);
    }

    public static void setEncryptEnabled(boolean enabled) {
        RECORD.add("encrypt " + enabled);
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        RECORD.add("policyGrant " + granted);
    }

    /** No OAID here: the listener hears an empty one. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid("");
    }
}
