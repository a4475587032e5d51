package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

/** Detects vivo FuntouchOS. */
public class VendorRemoteDriverG extends VendorRemoteDriverB {
    public VendorRemoteDriverG() {
        super(Rom.FuntouchOS, "ro.vivo.os.version", "vivo");
    }
}
