/*
 * Matches on a non-empty property, or on the vendor name as manufacturer or brand.
 */
package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects HTC Sense. */
public class SenseDetector extends VendorRomDetector {
    public SenseDetector() {
        super(Rom.Sense, "ro.build.sense.version", "HTC");
    }
}
