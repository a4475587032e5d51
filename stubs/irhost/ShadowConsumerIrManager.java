/*
 * Stand-in for the phone's infrared emitter (android.hardware.ConsumerIrManager), which Robolectric
 * lacks: installed through robolectric.properties, it makes the service present and records each
 * transmit(carrier, pattern), printed as "IR transmit: carrier,p1,p2,..." and kept in
 * transmitted() for the start and the tests to read.
 */
package irhost;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {
    private static final List<String> TRANSMITTED = new ArrayList<>();

    /** Each transmit so far as "carrier,p1,p2,...", oldest first. */
    public static synchronized List<String> transmitted() {
        return new ArrayList<>(TRANSMITTED);
    }

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return true;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        StringBuilder sb = new StringBuilder().append(carrierFrequency);
        for (int p : pattern) sb.append(',').append(p);
        synchronized (ShadowConsumerIrManager.class) {
            TRANSMITTED.add(sb.toString());
        }
        System.out.println("IR transmit: " + sb);
    }

    @Implementation
    protected ConsumerIrManager.CarrierFrequencyRange[] getCarrierFrequencies() {
        return new ConsumerIrManager.CarrierFrequencyRange[0];
    }
}
