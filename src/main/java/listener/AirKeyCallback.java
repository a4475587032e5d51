package listener;

import com.zy.core.coreremote.entity.KeyEventBean;

/**
 * Answer of RemoteApi.requestAirKey: the IR data of an air-conditioner state, or the error.
 */
public interface AirKeyCallback {
    void onAirKeyError(int code, String msg);

    void onAirKeyEvent(KeyEventBean keyEventBean);
}
