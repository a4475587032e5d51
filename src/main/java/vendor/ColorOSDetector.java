/*
 * Matches on a non-empty build property, falling back to the manufacturer or brand name.
 */
package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects OPPO ColorOS. */
public class ColorOSDetector extends VendorRomDetector {
    public ColorOSDetector() {
        super(Rom.ColorOS, "ro.build.version.opporom", "OPPO");
    }
}
