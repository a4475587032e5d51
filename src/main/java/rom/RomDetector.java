package rom;

import com.by.zhangying.adhelper.util.rom.Rom;

import java.util.Arrays;
import java.util.List;

import rominfo.RomInfo;
import vendor.VendorRemoteDriverB;
import vendor.VendorRemoteDriverC;
import vendor.VendorRemoteDriverD;
import vendor.VendorRemoteDriverE;
import vendor.VendorRemoteDriverF;
import vendor.VendorRemoteDriverG;
import vendor.VendorRemoteDriverH;
import vendor.VendorRemoteDriverI;
import vendor.VendorRemoteDriverJ;
import vendor.VendorRemoteDriverK;
import vendor.VendorRemoteDriverL;
import vendor.VendorRemoteDriverM;
import vendor.VendorRemoteDriverN;
import vendor.VendorRemoteDriverO;
import vendor.VendorRemoteDriverP;
import vendor.VendorRemoteDriverQ;

/**
 * Resolves the Rom of the running device from a list of detectors and keeps the first result for
 * the rest of the process.
 */
public final class RomDetector {
    public static boolean fallbackEnabled = true;
    public static volatile Rom rom = null;

    /**
     * Order decides ties: detection returns the first driver that matches, so an earlier entry
     * wins over a later one. A new list is built on each call.
     */
    public static List<VendorRemoteDriverB> defaultDetectors() {
        return Arrays.asList(
                new VendorRemoteDriverJ(),
                new VendorRemoteDriverL(),
                new VendorRemoteDriverC(),
                new VendorRemoteDriverO(),
                new VendorRemoteDriverG(),
                new VendorRemoteDriverQ(),
                new VendorRemoteDriverF(),
                new vendor.VendorRemoteDriverA(),
                new VendorRemoteDriverE(),
                new VendorRemoteDriverP(),
                new VendorRemoteDriverK(),
                new VendorRemoteDriverH(),
                new VendorRemoteDriverM(),
                new VendorRemoteDriverI(),
                new VendorRemoteDriverD(),
                new VendorRemoteDriverN()
        );
    }

    public static Rom getRom() {
        return getCachedRom(null);
    }

    /**
     * Double-checked locking on the volatile field means detection runs once. After that, the
     * detectors argument is ignored.
     */
    public static Rom getCachedRom(List<VendorRemoteDriverB> detectors) {
        if (rom == null) {
            synchronized (RomDetector.class) {
                if (rom == null) {
                    rom = detectRom(detectors);
                }
            }
        }
        return rom;
    }

    /**
     * A null list means the default list. All detectors share one RomInfo.
     */
    public static Rom detectRom(List<VendorRemoteDriverB> detectors) {
        if (detectors == null) {
            detectors = defaultDetectors();
        }
        RomInfo romInfo = new RomInfo();
        for (VendorRemoteDriverB detector : detectors) {
            if (detector.matches(romInfo)) {
                return detector.getRom();
            }
        }
        // The fallback pass runs only when no detector matched, keeps the same order, and can be
        // turned off. When neither pass matches, the result is Rom.Other.
        if (fallbackEnabled) {
            for (VendorRemoteDriverB detector : detectors) {
                if (detector.matchesFallback()) {
                    return detector.getRom();
                }
            }
        }
        return Rom.Other;
    }
}
