package callback;

/**
 * The outcome of checking for an infrared device or sending through it; the pages pass it as a
 * lambda for the success case. Success is also heard as onAvailable. A failure (onFailure) passes
 * on as onUnavailable, then onError, then onFailed, so each caller overrides the name it uses.
 */
@FunctionalInterface
public interface DeviceCheckCallback {
    void onSuccess();

    default void onAvailable() {
        onSuccess();
    }

    default void onFailure(int code, Throwable t) {
        onUnavailable(code, t);
    }

    default void onUnavailable(int code, Throwable t) {
        onError(code, t);
    }

    default void onError(int code, Throwable t) {
        onFailed(code, t);
    }

    default void onFailed(int code, Throwable t) {
    }
}
