package stats;

import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.config.AdEventLog;

/** Reports the privacy agreement's events: 2 agreed (base), 3 refused, 4 agreed (full). */
public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void reportPrivacyEvent(int event) {
        AdEventLog.onEvent(AdFacade.getAppContext(), "privacy_" + event);
    }
}
