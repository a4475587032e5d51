package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects Xiaomi HyperOS. */
public class VendorRemoteDriverQ extends VendorRemoteDriverB {
    public VendorRemoteDriverQ() {
        super(Rom.HyperOS, "ro.mi.os.version.name", null);
    }
}
