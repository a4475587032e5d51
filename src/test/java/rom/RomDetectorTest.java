/*
 * Checks that RomDetector reads ROM system properties first and falls back to the manufacturer and
 * brand when those properties are blank.
 */
package rom;

import static org.junit.Assert.assertEquals;

import com.by.zhangying.adhelper.util.rom.Rom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class RomDetectorTest {

    @Test
    public void detectsTheRomFromSystemPropertiesThenFromTheManufacturer() {
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_14.0");
        assertEquals(Rom.EMUI, RomDetector.detectRom(null));
        // HarmonyOS also carries EMUI's property; its detector comes first
        ShadowSystemProperties.override("hw_sc.build.platform.version", "4.2.0");
        assertEquals(Rom.HarmonyOS, RomDetector.detectRom(null));

        // Both properties are blanked, so the manufacturer alone picks the ROM.
        ShadowSystemProperties.override("ro.build.version.emui", "");
        ShadowSystemProperties.override("hw_sc.build.platform.version", "");
        ShadowBuild.setManufacturer("Xiaomi");
        assertEquals(Rom.MIUI, RomDetector.detectRom(null));
        // With manufacturer and brand both unknown, no known ROM matches, so the result is Other.
        ShadowBuild.setManufacturer("unknown");
        ShadowBuild.setBrand("unknown");
        assertEquals(Rom.Other, RomDetector.detectRom(null));
    }
}
