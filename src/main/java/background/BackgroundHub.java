package background;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The worker that connects and transmits off the main thread, one job after another.
 */
public class BackgroundHub {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public static Executor get() {
        return WORKER;
    }
}
