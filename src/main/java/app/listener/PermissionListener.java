package app.listener;

/** Told when a watched permission is granted or revoked, while it is active. */
public interface PermissionListener {
    boolean isActive();

    void onChanged(boolean granted);
}
