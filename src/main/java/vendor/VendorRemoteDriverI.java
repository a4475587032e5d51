package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects nubia UI. */
public class VendorRemoteDriverI extends VendorRemoteDriverB {
    public VendorRemoteDriverI() {
        super(Rom.Nubia, "ro.build.nubia.rom.name", "nubia");
    }
}
