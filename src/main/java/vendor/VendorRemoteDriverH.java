package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects Samsung One UI. */
public class VendorRemoteDriverH extends VendorRemoteDriverB {
    public VendorRemoteDriverH() {
        super(Rom.OneUI, "ro.build.version.oneui", "samsung");
    }
}
