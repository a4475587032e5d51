package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects realme UI. */
public class VendorRemoteDriverE extends VendorRemoteDriverB {
    public VendorRemoteDriverE() {
        super(Rom.RealmeUI, "ro.build.version.realmeui", "realme");
    }
}
