package report;

import com.by.zhangying.adhelper.ADConfig;

/** The type number of an ad message to the test server: the ad kind in the tens, the step below. */
public class DebugTrace {
    public static int getAdType(ADConfig.Ad ad, int type) {
        return (ad == null ? 0 : (ad.ordinal() + 1) * 10) + type;
    }
}
