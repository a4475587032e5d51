package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects Honor MagicOS. */
public class VendorRemoteDriverL extends VendorRemoteDriverB {
    public VendorRemoteDriverL() {
        super(Rom.MagicOS, "ro.build.version.magic", "HONOR");
    }
}
