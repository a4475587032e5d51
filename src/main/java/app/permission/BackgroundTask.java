package app.permission;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs doInBackground on a worker thread and hands its result to onPostExecute on the main thread. */
public class BackgroundTask {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public interface BackgroundTaskCallback<T> {
        T doInBackground();

        default void onPostExecute(T result) {
        }
    }

    public interface Callback<T> extends BackgroundTaskCallback<T> {
    }

    public static <T> void execute(BackgroundTaskCallback<T> callback) {
        executor.execute(() -> {
            T result = callback.doInBackground();
            AppLogger.TaskScheduler.post(() -> callback.onPostExecute(result));
        });
    }
}
