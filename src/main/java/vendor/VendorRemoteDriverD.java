package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects Lenovo ZUI. */
public class VendorRemoteDriverD extends VendorRemoteDriverB {
    public VendorRemoteDriverD() {
        super(Rom.ZUI, "ro.com.zui.version", "LENOVO");
    }
}
