package rominfo;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/** What the detectors read: system properties (each read once) and the build's display id. */
public class RomInfo {
    public final Map<String, String> properties = new HashMap<>();
    public final String display = Build.DISPLAY == null ? "" : Build.DISPLAY;

    /** The system property's value, "" when it is unset or cannot be read. */
    public String getProperty(String key) {
        String value = properties.get(key);
        if (value == null) {
            try {
                Class<?> c = Class.forName("android.os.SystemProperties");
                value = (String) c.getMethod("get", String.class, String.class).invoke(null, key, "");
            } catch (Exception e) {
                value = "";
            }
            properties.put(key, value);
        }
        return value;
    }
}
