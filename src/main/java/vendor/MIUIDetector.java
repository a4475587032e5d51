/*
 * Matches on a non-empty property, falling back to manufacturer or brand equality.
 */
package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects Xiaomi MIUI. */
public class MIUIDetector extends VendorRomDetector {
    public MIUIDetector() {
        super(Rom.MIUI, "ro.miui.ui.version.name", "Xiaomi");
    }
}
