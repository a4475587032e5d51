package util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * The wallpaper screens that are open, and the random numbers that pick the locked papers.
 */
public class ActivityHelper {
    public static final List<WeakReference<Activity>> activities = new ArrayList<>();
    private static final Random random = new Random();

    public static void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    /** A random number from min to max, both included. */
    public static int randomInt(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    /** count different random numbers from min to max, both included. */
    public static Integer[] randomIndexes(int min, int max, int count) {
        Set<Integer> picked = new LinkedHashSet<>();
        while (picked.size() < Math.min(count, max - min + 1)) {
            picked.add(randomInt(min, max));
        }
        return picked.toArray(new Integer[0]);
    }
}
