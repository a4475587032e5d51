package util;

/**
 * Texts of the app's ad positions. No position carries a text of its own here, so each caller
 * keeps its layout's text.
 */
public class ConfigHelper {
    public static String getConfig(String module, String key) {
        return null;
    }
}
