package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects Huawei EMUI. */
public class VendorRemoteDriverC extends VendorRemoteDriverB {
    public VendorRemoteDriverC() {
        super(Rom.EMUI, "ro.build.version.emui", "HUAWEI");
    }
}
