package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects OnePlus OxygenOS. */
public class VendorRemoteDriverP extends VendorRemoteDriverB {
    public VendorRemoteDriverP() {
        super(Rom.OxygenOS, "ro.oxygen.version", "OnePlus");
    }
}
