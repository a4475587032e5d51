package unlock;

import com.by.zhangying.adhelper.config.AD;

/**
 * Whether a feature behind a reward video opens without one: the ad configuration has that video
 * position switched off.
 */
public class UnlockChecker {

    public static boolean isUnlocked(String module, String page) {
        return !AD.isPositionOpen(module, page);
    }
}
