/*
 * Matches on a non-empty version property, otherwise on a case-insensitive manufacturer or brand
 * match.
 */
package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects Smartisan OS. */
public class SmartisanDetector extends VendorRomDetector {
    public SmartisanDetector() {
        super(Rom.Smartisan, "ro.smartisan.version", "smartisan");
    }
}
