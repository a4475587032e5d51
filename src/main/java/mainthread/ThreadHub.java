package mainthread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Hands results to the main thread: at once when already on it, else posted to its looper.
 */
public class ThreadHub {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Executor EXECUTOR = command -> {
        if (Looper.myLooper() == Looper.getMainLooper()) command.run();
        else MAIN.post(command);
    };

    public static Executor get() {
        return EXECUTOR;
    }
}
