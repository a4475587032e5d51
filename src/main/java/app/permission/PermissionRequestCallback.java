/*
 * Carries one dialog-based request from AD.checkAllowed to the permission dialog. onAllowed prunes
 * already granted names from the helper's expanded list, reports success at once when nothing is
 * left, and otherwise uses stored and in-memory denial history to decide whether the dialog should
 * lead to settings pages. It then wires DialogEventListener and DialogCancelListener to a
 * CustomDialog and shows it.
 */
package app.permission;

import android.app.Activity;
import android.text.TextUtils;

import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.DialogConfig;
import com.by.zhangying.adhelper.view.CustomDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionRequestCallback implements AD.AllowCallback {
    public final PermissionHelper helper;
    public final OnPermissionCallback callback;
    public final String     message;
    public final DialogConfig config;
    public final String     title;
    public final String     subTitle;

    public PermissionRequestCallback(final PermissionHelper helper,
                                     OnPermissionCallback callback,
                                     String message,
                                     DialogConfig config,
                                     String title,
                                     String subTitle) {
        this.helper = helper;
        this.callback = callback;
        this.message = message;
        this.config = config;
        this.title = title;
        this.subTitle = subTitle;
    }

    @Override
    public void onNotAllowed() {
        // Reports the helper's whole, unexpanded list as denied.
        callback.onDenied(PermissionHelper.getPermissions(helper), false);
    }

    @Override
    public void onAllowed() {
        final List<String> needRequestPermissions = PermissionHelper.expandPermissions(PermissionHelper.getPermissions(helper));
        // Also prunes needRequestPermissions in place, which the size check below relies on; since
        // findFirstDenied returns early, the list can be empty only when no stored denial matched.
        final String first = PermissionHelper.findFirstDenied(PermissionHelper.getContext(helper), needRequestPermissions);
        if (needRequestPermissions.size() == 0) {
            // Records the helper's original names, which grantPermissions expands again, and
            // reports that unexpanded list as fully granted.
            PermissionHelper.grantAll((String[]) PermissionHelper.getPermissions(helper).toArray(new String[PermissionHelper.getPermissions(helper).size()]));
            callback.onGranted(PermissionHelper.getPermissions(helper), true);
            return;
        }
        Activity activityContext = AppLogger.ActivityHolder.findActivity(PermissionHelper.getContext(helper));
        final boolean isRequestAgain;
        boolean mayCancelable = false;
        int count = needRequestPermissions.size();
        for (int i = 0; i < count; i++) {
            // Only names denied earlier in this process and now flagged by XXPermissions as
            // do-not-ask-again count.
            if (PermissionHelper.getDeniedHistory().contains(needRequestPermissions.get(i)) && XXPermissions.isDoNotAskAgainPermissions(activityContext, needRequestPermissions.get(i))) {
                mayCancelable = true;
                break;
            }
        }
        if (mayCancelable || AppLogger.isNotEmpty(first)) {
            isRequestAgain = true;
        } else {
            isRequestAgain = false;
        }
        final boolean hasDeniedForever;
        // get(0) cannot fail because the empty case returned above.
        if (PermissionHelper.getDeniedHistory().contains(needRequestPermissions.get(0))) {
            hasDeniedForever = true;
        } else {
            hasDeniedForever = false;
        }
        if (isRequestAgain && !TextUtils.isEmpty(message)) {
            // Writes into the shared DialogConfig, so the message stays on that config for later
            // dialogs built from it.
            config.setMsgStr(message);
        }
        final CustomDialog dialog = new CustomDialog(PermissionHelper.getContext(helper), config);
        dialog.setOnDialogEvent(new DialogEventListener(this,dialog,isRequestAgain,first,activityContext,needRequestPermissions));
        dialog.setOnCancelListener(new DialogCancelListener(this,isRequestAgain));
        dialog.show();
    }

}
