/*
 * Chooses between a USB infrared adapter and the built-in IR emitter for each send. Every attempt
 * runs connect and then transmit on BackgroundHub, and hands the result to ThreadHub. When sends
 * are not limited to built-in IR, each one first tries USB and falls back to built-in IR on
 * failure. A successful fallback sets usingIr, so later sends go straight to built-in IR until the
 * USB remote reports a device change and clears the flag. A single shared instance comes from the
 * nested holder class.
 */
package remote;

import background.BackgroundHub;
import callback.DeviceCheckCallback;
import mainthread.ThreadHub;
import transmitter.RemoteBase;

public class RemoteManager {
    /**
     * Shared by send, its callbacks and the device-change listener; true means sends skip USB
     * entirely.
     */
    public boolean usingIr;
    public RemoteBase irRemote;
    public RemoteBase usbRemote;
    /**
     * Read only in the constructor, so it must be set before the first getInstance call to have
     * any effect; when true, no USB remote is created and usbRemote stays null.
     */
    public static boolean sOnlyConsumerIr;
    public RemoteManager() {
        irRemote=new IrRemote();
        usingIr=sOnlyConsumerIr;
        if (!sOnlyConsumerIr) {
            usbRemote=new UsbRemote();
            // A USB attach or detach seen by the USB remote clears usingIr, so the next send tries
            // USB again.
            usbRemote.setDeviceChangeListener(new RemoteBase.DeviceChangeListener() {
                @Override
                public void onDeviceChanged(RemoteBase remote) {
                    usingIr=false;
                }
            });
        }
    }

    public static RemoteManager getInstance() {
        return InstanceHolder.get();
    }

    public RemoteBase getIrRemote() {
        return irRemote;
    }

    public RemoteBase getUsbRemote() {
        return usbRemote;
    }

    public void send(String data, DeviceCheckCallback callback) {
        // With usingIr set, only the built-in emitter is tried and its result is passed on
        // unchanged.
        if (usingIr) {
            sendVia(irRemote, data, new DeviceCheckCallback() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onFailure(int errCode, Throwable e) {
                    callback.onFailure(errCode,e);
                }
            });
        } else {
            // USB goes first; any USB failure, in connect or in transmit, leads to a second
            // attempt over built-in IR instead of reaching the caller.
            sendVia(usbRemote, data, new DeviceCheckCallback() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onFailure(int errCode, Throwable e) {
                    // The caller sees only the built-in IR outcome; the USB error code and
                    // throwable are dropped.
                    sendVia(irRemote, data, new DeviceCheckCallback() {
                        @Override
                        public void onSuccess() {
                            // Later sends stay on built-in IR until a device change resets the
                            // flag.
                            usingIr=true;
                            callback.onSuccess();
                        }

                        @Override
                        public void onFailure(int errCode, Throwable e1) {
                            callback.onFailure(errCode,e1);
                        }
                    });
                }
            });
        }
    }

    /**
     * Returns at once; the work runs on BackgroundHub and the callback is invoked later through
     * ThreadHub.
     */
    public void sendVia(final RemoteBase remote, final String data, final DeviceCheckCallback callback) {
        BackgroundHub.get().execute(new Runnable() {
            @Override
            public void run() {
                connectAndSend(remote,data,callback);
            }
        });
    }

    private void connectAndSend(final RemoteBase remote, final String data, final DeviceCheckCallback callback) {
        // transmit runs only after connect reports success; a connect failure goes straight to the
        // callback without any attempt to send.
        remote.connect(new DeviceCheckCallback() {
            @Override
            public void onSuccess() {
                remote.transmit(data, new DeviceCheckCallback() {
                    @Override
                    public void onSuccess() {
                        // Each outcome is handed to ThreadHub instead of being called directly on
                        // the background thread that did the transfer.
                        ThreadHub.get().execute(()->callback.onSuccess());
                    }

                    @Override
                    public void onFailure(int errCode, Throwable e) {
                        ThreadHub.get().execute(()->callback.onFailure(errCode,e));
                    }
                });
            }

            @Override
            public void onFailure(int errCode, Throwable e) {
                ThreadHub.get().execute(()-> callback.onFailure(errCode,e));
            }
        });
    }

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first initialized, which
     * getInstance triggers, and class initialization runs only once.
     */
    public static final class InstanceHolder {
        public static final RemoteManager INSTANCE = new RemoteManager();

        public static RemoteManager get() {
            return INSTANCE;
        }
    }
}
