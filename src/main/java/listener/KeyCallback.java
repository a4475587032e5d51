package listener;

import com.zy.core.coreremote.entity.KeyEventBean;

/**
 * Answer of RemoteApi.requestKey: the key's IR data, or the error.
 */
public interface KeyCallback {
    void onKeyError(int code, String msg);

    void onKeyEvent(KeyEventBean keyEventBean);
}
