package callback;

/** A request's outcome: its result, or a failure code with the cause. */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(int code, Throwable e);
}
