package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects Xiaomi MIUI. */
public class VendorRemoteDriverF extends VendorRemoteDriverB {
    public VendorRemoteDriverF() {
        super(Rom.MIUI, "ro.miui.ui.version.name", "Xiaomi");
    }
}
