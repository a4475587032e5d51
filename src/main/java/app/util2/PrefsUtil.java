/*
 * Static shortcuts over PreferenceHelper. Each plain method forwards to its From or To variant
 * with the default helper, and those variants accept any helper. Puts and clear go through apply,
 * so they return before the data reaches disk.
 */
package app.util2;

public final class PrefsUtil {

    /**
     * When set, this helper replaces the default for every plain method. While it is null,
     * PreferenceHelper's default store is used.
     */
    public static PreferenceHelper instance;

    public static void clearDefault() {
        clearWith(getDefaultInstance());
    }

    public static void clearWith(final PreferenceHelper preferenceHelper) {
        preferenceHelper.clearAsync();
    }

    public static boolean getBoolean(final String key, final boolean value) {
        return getBooleanFrom(key, value, getDefaultInstance());
    }

    public static boolean getBooleanFrom(final String key, final boolean value, final PreferenceHelper preferenceHelper) {
        return preferenceHelper.getBoolean(key, value);
    }

    public static PreferenceHelper getDefaultInstance() {
        // Read on every call, so assigning instance later redirects all subsequent reads and
        // writes.
        return instance == null ? PreferenceHelper.getDefaultInstance() : instance;
    }

    public static int getInt(final String key, final int value) {
        return getIntFrom(key, value, getDefaultInstance());
    }

    public static int getIntFrom(final String key, final int value, final PreferenceHelper preferenceHelper) {
        return preferenceHelper.getInt(key, value);
    }

    public static void putInt(final String key, final int value) {
        putIntTo(key, value, getDefaultInstance());
    }

    public static void putIntTo(final String key, final int value, final PreferenceHelper preferenceHelper) {
        preferenceHelper.putInt(key, value);
    }

    public static void putBoolean(final String key, final boolean value) {
        putBooleanTo(key, value, getDefaultInstance());
    }

    public static void putBooleanTo(final String key, final boolean value, final PreferenceHelper preferenceHelper) {
        preferenceHelper.putBoolean(key, value);
    }
}
