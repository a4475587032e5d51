/*
 * Matches only on a non-empty property, because a null vendor makes the manufacturer-and-brand
 * fallback always false.
 */
package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects Huawei HarmonyOS. */
public class HarmonyOSDetector extends VendorRomDetector {
    public HarmonyOSDetector() {
        super(Rom.HarmonyOS, "hw_sc.build.platform.version", null);
    }
}
