package devicestatus;

/**
 * The state a device screen keeps for one remote; twiceStatus tells how a second press of a
 * power key is handled (DevicePowerKeys.TWICE_TYPE_*).
 */
public interface Status {
    default int getTwiceStatus() {
        return 0;
    }

    default void setTwiceStatus(int status) {
    }
}
