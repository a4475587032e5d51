/*
 * Matches when its version property is non-empty, otherwise when the manufacturer or brand
 * matches.
 */
package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects vivo FuntouchOS. */
public class FuntouchOSDetector extends VendorRomDetector {
    public FuntouchOSDetector() {
        super(Rom.FuntouchOS, "ro.vivo.os.version", "vivo");
    }
}
