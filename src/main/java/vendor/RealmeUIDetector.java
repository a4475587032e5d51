/*
 * Matches on a non-empty property, falling back to comparing the manufacturer and brand.
 */
package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects realme UI. */
public class RealmeUIDetector extends VendorRomDetector {
    public RealmeUIDetector() {
        super(Rom.RealmeUI, "ro.build.version.realmeui", "realme");
    }
}
