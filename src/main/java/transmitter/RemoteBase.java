package transmitter;

import callback.DeviceCheckCallback;

/**
 * One way of sending IR patterns (the built-in emitter or a USB device). RemoteManager connects
 * before each transmit; a USB device change is reported to the listener.
 */
public abstract class RemoteBase {
    public DeviceChangeListener deviceChangeListener;

    public abstract void connect(DeviceCheckCallback callback);

    public abstract boolean isConnected();

    public abstract void transmit(String data, DeviceCheckCallback callback);

    /**
     * True when the device behind this remote is there to send through.
     */
    public boolean isAvailable() {
        return isConnected();
    }

    public void setDeviceChangeListener(DeviceChangeListener listener) {
        deviceChangeListener = listener;
    }

    public void notifyDeviceChanged() {
        if (deviceChangeListener != null) {
            deviceChangeListener.onDeviceChanged(this);
        }
    }

    public interface DeviceChangeListener {
        void onDeviceChanged(RemoteBase remote);
    }
}
