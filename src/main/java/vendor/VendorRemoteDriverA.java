package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects OPPO ColorOS. */
public class VendorRemoteDriverA extends VendorRemoteDriverB {
    public VendorRemoteDriverA() {
        super(Rom.ColorOS, "ro.build.version.opporom", "OPPO");
    }
}
