package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

import rominfo.RomInfo;

/** Detects vivo OriginOS. */
public class OriginOSDetector extends VendorRomDetector {
    public OriginOSDetector() {
        super(Rom.OriginOS, "ro.vivo.os.build.display.id", null);
    }

    /** vivo's OriginOS names itself in its display id; FuntouchOS does not. */
    @Override
    public boolean matches(RomInfo info) {
        return info.getProperty(property).toLowerCase().contains("origin");
    }
}
