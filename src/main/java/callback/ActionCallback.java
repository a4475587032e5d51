package callback;

/** Told once an action has finished, whatever its outcome. */
public abstract class ActionCallback {
    public abstract void onComplete();
}
