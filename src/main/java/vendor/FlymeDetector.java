package vendor;

import com.by.zhangying.adhelper.util.rom.Rom;

import rominfo.RomInfo;

/** Detects Meizu Flyme. */
public class FlymeDetector extends VendorRomDetector {
    public FlymeDetector() {
        super(Rom.Flyme, "ro.build.display.id", "Meizu");
    }

    /** Flyme names itself in the display id rather than in a property of its own. */
    @Override
    public boolean matches(RomInfo info) {
        return (info.getProperty(property) + info.display).toLowerCase().contains("flyme");
    }
}
