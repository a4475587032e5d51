package callback;

/** Told when an information-flow or banner ad could not be shown. */
public interface AdInfoCallback {
    void onError(int code, String msg);
}
