/*
 * Keeps one process-wide spinner dialog that can be shown with a message and dismissed from
 * anywhere. Each showDialog dismisses the previous dialog and then builds a fresh ProgressDialog
 * bound to the given context, so only the latest one is referenced. Show and dismiss act only when
 * isDialogAvailable passes, which combines the activity-alive check on the stored context with a
 * non-null dialog.
 */
package app.util2;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.permission.AppLogger;

import com.xiaoquan.decompres.app.R;

public class LoadingDialog {

    public Context mContext;
    public ProgressDialog mDialog;

    /**
     * The holder class creates INSTANCE on first access, and class initialization guarantees it is
     * created once.
     */
    public static class SingletonHolder {
        public static final LoadingDialog INSTANCE = new LoadingDialog();
        public static LoadingDialog getInstance() {
            return INSTANCE;
        }
    }

    public static LoadingDialog getInstance(){
        return SingletonHolder.getInstance();
    }

    private LoadingDialog() {}

    public final void createDialog(Context context, String text) {
        mContext = context;
        mDialog = new ProgressDialog(mContext,R.style.ykw);
        mDialog.setCancelable(false);
        // The user cannot cancel the dialog, but if cancel is called from code, this listener
        // drops both stored references.
        mDialog.setOnCancelListener(this::onDialogCancelled);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setMessage(text);
    }

    private void onDialogCancelled(DialogInterface dialog) {
        mContext = null;
        mDialog = null;
    }

    public void dismissDialog() {
        if (isDialogAvailable() && mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

    public void showDialog(Context context, String text) {
        // Dismiss must come before create, because createDialog overwrites mDialog and the old
        // dialog would otherwise stay on screen with no reference left to close it.
        dismissDialog();
        createDialog(context, text);
        if (isDialogAvailable() && !mDialog.isShowing()){
            mDialog.show();
        }
    }

    public final boolean isDialogAvailable() {
        return AppLogger.ActivityHolder.isActivityAlive(mContext) && mDialog != null;
    }

}
