/*
 * Matches when its version property is non-empty, otherwise when the manufacturer or brand
 * matches.
 */
package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects OnePlus OxygenOS. */
public class OxygenOSDetector extends VendorRomDetector {
    public OxygenOSDetector() {
        super(Rom.OxygenOS, "ro.oxygen.version", "OnePlus");
    }
}
