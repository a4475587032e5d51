/*
 * Handles the two button codes of the permission dialog that PermissionRequestCallback.onAllowed
 * builds. Code 1 either sends the user to settings pages through
 * PermissionHelper.requestPermissions or, when no earlier denial is known, shows a hint toast and
 * starts a system runtime request whose result PermissionResultCallback handles. Code 0 reports
 * the helper's list as denied.
 */
package app.permission;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.by.zhangying.adhelper.view.CustomDialog;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class DialogEventListener implements CustomDialog.OnDialogEvent {

    public final PermissionRequestCallback requestCallback;
    public final CustomDialog dialog;
    /**
     * Receives isRequestAgain, which chooses the settings route and is passed on as the second
     * onDenied argument.
     */
    public final boolean cancelable;
    /**
     * Receives the first previously denied permission from findFirstDenied, or null when none was
     * found.
     */
    public final String message;
    public final Activity activity;
    public final List permissions;

    public DialogEventListener(PermissionRequestCallback requestCallback,
                               CustomDialog dialog,
                               boolean cancelable,
                               String message,
                               Activity activity,
                               List permissions) {
        this.requestCallback = requestCallback;
        this.dialog = dialog;
        this.cancelable = cancelable;
        this.message = message;
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onEvent(View v, int whichButton) {
        if (whichButton == 1) {
            // Cleared before cancel() so that, if cancelling triggers the DialogCancelListener, it
            // sees false and stays silent.
            PermissionHelper.setCancelable(requestCallback.helper, false);
            dialog.cancel();
            if (AppLogger.isNotEmpty(message)) {
                PermissionHelper.requestPermissions(activity, requestCallback.title, PermissionHelper.getPermissions(requestCallback.helper), requestCallback.callback);
            } else {
                if (cancelable) {//跳转到权限设置页
                    PermissionHelper.requestPermissions(activity, requestCallback.title, PermissionHelper.getPermissions(requestCallback.helper), requestCallback.callback);
                } else {//通过系统弹框申请
                    // Marks these names in the in-memory denial history before the request,
                    // whatever its outcome, so the next onAllowed can detect do-not-ask-again
                    // cases.
                    PermissionHelper.getDeniedHistory().addAll(permissions);
                    // Hint priority: subTitle, then the config string resource when non-zero, then
                    // the config string; with none of these no toast is shown.
                    if(AppLogger.isNotEmpty(requestCallback.subTitle)){
                        ToastUtils.show(requestCallback.subTitle);
                    }else if (requestCallback.config.getMsgStrRes() != 0) {
                        ToastUtils.show(PermissionHelper.getContext(requestCallback.helper).getString(requestCallback.config.getMsgStrRes()));
                    } else if (!TextUtils.isEmpty(requestCallback.config.getMsgStr())) {
                        ToastUtils.show(String.valueOf(requestCallback.config.getMsgStr()));
                    }
                    XXPermissions.with(PermissionHelper.getContext(requestCallback.helper)).permission(PermissionHelper.getPermissions(requestCallback.helper)).request(new PermissionResultCallback(this));
                }
            }
        } else if (whichButton == 0) {
            PermissionHelper.setCancelable(requestCallback.helper, false);
            dialog.cancel();
            requestCallback.callback.onDenied(PermissionHelper.getPermissions(requestCallback.helper), cancelable);
        }
    }

}
