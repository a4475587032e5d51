package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects Smartisan OS. */
public class VendorRemoteDriverM extends VendorRemoteDriverB {
    public VendorRemoteDriverM() {
        super(Rom.Smartisan, "ro.smartisan.version", "smartisan");
    }
}
