/*
 * Provides one shared listener that shows a dialog with the ad's download info. Its OK button
 * calls the callback's onConfirm and its Cancel button calls onCancel.
 */
package download;

import android.app.AlertDialog;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/** Asks the user before an ad starts a download. */
public class DownloadConfirmHolder {
    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = (activity, info, callback) ->
            new AlertDialog.Builder(activity)
                    .setMessage(info)
                    .setPositiveButton(android.R.string.ok, (d, w) -> callback.onConfirm())
                    .setNegativeButton(android.R.string.cancel, (d, w) -> callback.onCancel())
                    .show();
}
