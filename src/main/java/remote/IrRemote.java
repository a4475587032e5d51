/*
 * Sends infrared patterns through the device's built-in ConsumerIrManager. connect checks only for
 * an emitter and reports either success or a not-supported failure, and isConnected, isReady and
 * hasEmitter all come down to that same check. transmit parses a comma-separated string into a
 * carrier frequency and a duration pattern, hands them to the system service, and reports the
 * outcome through the callback.
 */
package remote;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import com.by.zhangying.adhelper.application.RequestApplication;
import com.zy.core.coreremote.Remote;

import callback.DeviceCheckCallback;
import transmitter.RemoteBase;

public class IrRemote extends RemoteBase {
    public static final String IDENTIFY="IR";
    /**
     * Null when the system has no IR service; hasEmitter checks for that before use.
     */
    public ConsumerIrManager irManager;

    public IrRemote() {
        if (irManager==null) {
            synchronized (IrRemote.class) {
                if (irManager==null) {
                    irManager=(ConsumerIrManager)RequestApplication.getContext().getSystemService(Context.CONSUMER_IR_SERVICE);
                }
            }
        }
    }

    @Override
    public void connect(DeviceCheckCallback callback) {
        if (hasEmitter()) {
            callback.onSuccess();
        } else {
            callback.onFailure(Remote.IR_DEVICE_NOT_SUPPORT, Remote.EXCEPTION_IR_DEVICE_NOT_SUPPORT);
        }
    }

    @Override
    public boolean isConnected() {
        return isReady();
    }

    @Override
    public void transmit(String data, DeviceCheckCallback callback) {
        int carrierFrequency=0;
        try {
            // Expected form is "frequency,duration,duration,..."; for "38000,9000,4500" the
            // carrier is 38000 and the pattern is [9000, 4500]. A non-numeric field or a null
            // string ends in the outer catch as IR_DATA_FAIL.
            String[] fields=data.split(",");
            carrierFrequency=Integer.valueOf(fields[0]);
            int[] pattern=new int[fields.length-1];
            for (int i=0;i<pattern.length;i++) {
                pattern[i]=Integer.parseInt(fields[i+1]);
            }
            try {
                // Errors from the system transmit call are reported as IR_DEVICE_SEND_FAIL with
                // the caught exception itself, whereas parse errors pass a fixed exception.
                irManager.transmit(carrierFrequency,pattern);
                callback.onSuccess();
            } catch (Exception e) {
                callback.onFailure(Remote.IR_DEVICE_SEND_FAIL, e);
            }
        } catch (Exception e) {
            callback.onFailure(Remote.IR_DATA_FAIL, Remote.EXCEPTION_IR_DATA_FAIL);
        }
    }

    public boolean isReady() {
        return hasEmitter();
    }

    public boolean hasEmitter() {
        // Both conditions are needed: a device without the IR service gives a null manager, and
        // one with the service may still lack an emitter.
        return irManager != null && irManager.hasIrEmitter();
    }

}
