package app.device;

import com.zy.core.coreremote.info.DeviceInfo;

import devicestatus.Status;
import remotekey.Key;

/**
 * Holds shared power key ids and their Key instances, each created once with a null second
 * argument.
 */
public abstract class DevicePowerKeys<D extends DeviceInfo, S extends Status> {
    public static final String KEY_POWER_TOGGLE = "_$TOGGLE";
    public static final String KEY_POWER_ON = "_$ON";
    public static final String KEY_POWER_OFF = "_$OFF";

    public final static Key POWER_TOGGLE_KEY = new Key(KEY_POWER_TOGGLE, null);
    public final static Key POWER_ON_KEY = new Key(KEY_POWER_ON, null);
    public final static Key POWER_OFF_KEY = new Key(KEY_POWER_OFF, null);
    /**
     * Only the values 0 and 1 are defined.
     */
    public static final int TWICE_TYPE_ASK = 0;
    public static final int TWICE_TYPE_IGNORE = 1;
}
