package callbacks;

/** Called once an SDK start is over. */
public interface InitCallback {
    void onCallback();
}
