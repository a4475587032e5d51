package vendor;

import android.os.Build;

import com.by.zhangying.adhelper.util.rom.Rom;

import rominfo.RomInfo;

/**
 * A ROM detector: the ROM is there when its system property is set. The fallback, for devices
 * whose property is missing, compares the build's manufacturer or brand with the vendor's name.
 */
public abstract class VendorRomDetector {
    public final Rom rom;
    public final String property;
    public final String vendor;

    protected VendorRomDetector(Rom rom, String property, String vendor) {
        this.rom = rom;
        this.property = property;
        this.vendor = vendor;
    }

    public boolean matches(RomInfo info) {
        return !info.getProperty(property).isEmpty();
    }

    public boolean matchesFallback() {
        return vendor != null && (vendor.equalsIgnoreCase(Build.MANUFACTURER) || vendor.equalsIgnoreCase(Build.BRAND));
    }

    public Rom getRom() {
        return rom;
    }
}
