/*
 * Applies a system permission result to the granted record, then forwards it to the callback of
 * the dialog request that started it.
 */
package app.permission;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public class PermissionResultCallback implements OnPermissionCallback {

    public final DialogEventListener dialogEventListener;

    public PermissionResultCallback(DialogEventListener dialogEventListener) {
        this.dialogEventListener = dialogEventListener;
    }

    @Override
    public void onDenied(List<String> denied, boolean never) {
        // Revoked before the callback so checks made inside it already see the denial; the names
        // are persisted to the denial text afterwards.
        PermissionHelper.revokeAll(denied.toArray(new String[denied.size()]));
        dialogEventListener.requestCallback.callback.onDenied(denied, never);
        PermissionHelper.saveDenied(denied);
    }

    @Override
    public void onGranted(List<String> granted, boolean all) {
        PermissionHelper.grantAll(granted.toArray(new String[granted.size()]));
        dialogEventListener.requestCallback.callback.onGranted(granted, all);
    }

}
