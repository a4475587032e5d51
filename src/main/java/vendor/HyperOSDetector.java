/*
 * The vendor is null, so only a non-empty version property can match.
 */
package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects Xiaomi HyperOS. */
public class HyperOSDetector extends VendorRomDetector {
    public HyperOSDetector() {
        super(Rom.HyperOS, "ro.mi.os.version.name", null);
    }
}
