/*
 * Matches on a non-empty property, or on manufacturer or brand ignoring case.
 */
package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects Samsung One UI. */
public class OneUIDetector extends VendorRomDetector {
    public OneUIDetector() {
        super(Rom.OneUI, "ro.build.version.oneui", "samsung");
    }
}
