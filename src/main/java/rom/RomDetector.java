/*
 * Works out which vendor Android ROM the device runs and caches the answer. Detection runs a list
 * of vendor detectors against one RomInfo and returns the first match. If none matches and
 * fallbackEnabled is set, it makes a second pass with each detector's fallback check; otherwise it
 * gives Rom.Other. getRom and getCachedRom reuse the stored result once it is set.
 */
package rom;

import com.by.zhangying.adhelper.util.rom.Rom;

import java.util.Arrays;
import java.util.List;

import rominfo.RomInfo;
import vendor.VendorRomDetector;
import vendor.EMUIDetector;
import vendor.ZUIDetector;
import vendor.RealmeUIDetector;
import vendor.MIUIDetector;
import vendor.FuntouchOSDetector;
import vendor.OneUIDetector;
import vendor.NubiaDetector;
import vendor.HarmonyOSDetector;
import vendor.FlymeDetector;
import vendor.MagicOSDetector;
import vendor.SmartisanDetector;
import vendor.SenseDetector;
import vendor.OriginOSDetector;
import vendor.OxygenOSDetector;
import vendor.HyperOSDetector;

public final class RomDetector {
    /**
     * Read on each detectRom call; changing it after the cached rom is set has no effect on
     * getRom.
     */
    public static boolean fallbackEnabled = true;
    /**
     * volatile so that the double-checked read in getCachedRom sees a fully assigned value from
     * another thread.
     */
    public static volatile Rom rom = null;

    /**
     * Order decides ties: detection returns the first detector that matches, so an earlier entry
     * wins over a later one. A new list is built on each call.
     */
    public static List<VendorRomDetector> defaultDetectors() {
        return Arrays.asList(
                new HarmonyOSDetector(),
                new MagicOSDetector(),
                new EMUIDetector(),
                new OriginOSDetector(),
                new FuntouchOSDetector(),
                new HyperOSDetector(),
                new MIUIDetector(),
                new vendor.ColorOSDetector(),
                new RealmeUIDetector(),
                new OxygenOSDetector(),
                new FlymeDetector(),
                new OneUIDetector(),
                new SmartisanDetector(),
                new NubiaDetector(),
                new ZUIDetector(),
                new SenseDetector()
        );
    }

    public static Rom getRom() {
        return getCachedRom(null);
    }

    /**
     * The detectors argument matters only on the call that fills the cache; later calls return the
     * stored Rom whatever list they pass, and null means the default list.
     */
    public static Rom getCachedRom(List<VendorRomDetector> detectors) {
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
     * Runs uncached on each direct call; an empty list yields an empty fallback pass and then
     * Rom.Other.
     */
    public static Rom detectRom(List<VendorRomDetector> detectors) {
        if (detectors == null) {
            detectors = defaultDetectors();
        }
        // One RomInfo is built per detection and shared by every detector in the first pass.
        RomInfo romInfo = new RomInfo();
        for (VendorRomDetector detector : detectors) {
            if (detector.matches(romInfo)) {
                return detector.getRom();
            }
        }
        if (fallbackEnabled) {
            // The fallback pass uses the same order, so an earlier detector's fallback wins;
            // matchesFallback takes no RomInfo.
            for (VendorRomDetector detector : detectors) {
                if (detector.matchesFallback()) {
                    return detector.getRom();
                }
            }
        }
        return Rom.Other;
    }
}
