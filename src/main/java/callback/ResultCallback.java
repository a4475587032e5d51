package callback;

/**
 * Answer of a BrandRepository request: the parsed data, or the error code and cause.
 */
public interface ResultCallback<T> {
    void onSuccess(T t);

    void onError(int code, Throwable tr);
}
