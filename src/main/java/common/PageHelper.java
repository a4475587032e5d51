package common;

/**
 * Page refresh hook that the settings tab calls each time it is shown again. No page of the app
 * registers anything to redo on that refresh, so it has nothing to do.
 */
public class PageHelper {

    public static void refresh() {
    }
}
