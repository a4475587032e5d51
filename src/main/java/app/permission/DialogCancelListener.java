/*
 * Reports a denial through the request callback when the permission dialog is cancelled instead of
 * being closed by one of its buttons.
 */
package app.permission;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final PermissionRequestCallback requestCallback;
    public final boolean last;

    public DialogCancelListener(PermissionRequestCallback requestCallback, boolean cancelable) {
        this.requestCallback = requestCallback;
        last = cancelable;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // DialogEventListener clears this flag before its own cancel(), so a button press is not
        // reported a second time here.
        if (PermissionHelper.isCancelable(requestCallback.helper)) {
            requestCallback.callback.onDenied(PermissionHelper.getPermissions(requestCallback.helper), last);
        }
    }

}
