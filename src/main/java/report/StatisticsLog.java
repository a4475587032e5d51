/*
 * Keeps one shared instance that turns a milestone number into an event named "stat_" plus the
 * number and sends it through AdEventLog with the app context.
 */
package report;

import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.config.AdEventLog;

/** Counts the ad layer's milestones (5: UMeng started). */
public class StatisticsLog {
    private static final StatisticsLog INSTANCE = new StatisticsLog();

    public static StatisticsLog getInstance() {
        return INSTANCE;
    }

    public void record(int what) {
        AdEventLog.onEvent(AdFacade.getAppContext(), "stat_" + what);
    }
}
