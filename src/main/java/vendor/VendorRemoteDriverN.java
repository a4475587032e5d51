package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects HTC Sense. */
public class VendorRemoteDriverN extends VendorRemoteDriverB {
    public VendorRemoteDriverN() {
        super(Rom.Sense, "ro.build.sense.version", "HTC");
    }
}
