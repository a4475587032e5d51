/*
 * Matches on a non-empty property, falling back to manufacturer or brand equality.
 */
package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects Lenovo ZUI. */
public class ZUIDetector extends VendorRomDetector {
    public ZUIDetector() {
        super(Rom.ZUI, "ro.com.zui.version", "LENOVO");
    }
}
