/*
 * Matches on a non-empty property, falling back to the manufacturer or brand name.
 */
package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects nubia UI. */
public class NubiaDetector extends VendorRomDetector {
    public NubiaDetector() {
        super(Rom.Nubia, "ro.build.nubia.rom.name", "nubia");
    }
}
