package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects Huawei HarmonyOS. */
public class VendorRemoteDriverJ extends VendorRemoteDriverB {
    public VendorRemoteDriverJ() {
        super(Rom.HarmonyOS, "hw_sc.build.platform.version", null);
    }
}
