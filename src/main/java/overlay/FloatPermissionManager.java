package overlay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The permission to draw over other apps, which the floating ball needs.
 */
public class FloatPermissionManager {
    /** The request code under which the recorder tab waits for the settings screen. */
    public static final int REQUEST_CODE = 1000;

    public boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system screen where the user allows the overlay; the result comes back to the
     * activity under REQUEST_CODE.
     */
    public void requestPermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
