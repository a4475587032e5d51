/* Stand-in for the UMeng SDK (analytics, common), which no public registry serves: it records
 * what it is told in memory and has no OAID to give. */
package com.umeng.analytics;

import com.umeng.commonsdk.UMConfigure;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        UMConfigure.RECORD.add("pageMode " + mode);
    }
}
