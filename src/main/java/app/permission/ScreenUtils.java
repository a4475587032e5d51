package app.permission;

/** Screen width and status-bar height under the names the fragments and activities call. */
public class ScreenUtils {
    public static class Companion extends AppLogger.ScreenUtils {
    }

    public static class Metrics extends AppLogger.ScreenUtils {
    }
}
