/*
 * Matches on a non-empty property, or on manufacturer or brand ignoring case.
 */
package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects Huawei EMUI. */
public class EMUIDetector extends VendorRomDetector {
    public EMUIDetector() {
        super(Rom.EMUI, "ro.build.version.emui", "HUAWEI");
    }
}
