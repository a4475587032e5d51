package utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a task on a background thread and hands its result to onFinished on the main thread.
 */
public class TaskRunner {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public interface Task<T> {
        T run();

        void onFinished(T result);
    }

    public static <T> void execute(Task<T> task) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            T result = task.run();
            main.post(() -> task.onFinished(result));
        });
    }
}
