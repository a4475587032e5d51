/*
 * Matches on a non-empty property, or on the vendor name as manufacturer or brand.
 */
package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects Honor MagicOS. */
public class MagicOSDetector extends VendorRomDetector {
    public MagicOSDetector() {
        super(Rom.MagicOS, "ro.build.version.magic", "HONOR");
    }
}
