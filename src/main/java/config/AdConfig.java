package config;

import com.by.zhangying.adhelper.config.AD;

/** The app's ad settings that the parts read, and the key of the settings password. */
public class AdConfig {
    /** Order of the ads in lists; 0 shows none (and lifts the free-use count). */
    public static int AD_SHOW_ORDER = 1;
    /** KvStore key of the settings password. */
    public static final String PWD = "pwd";

    public static boolean isAdDisabled(String module, String page) {
        return !AD.isPositionOpen(module, page);
    }
}
