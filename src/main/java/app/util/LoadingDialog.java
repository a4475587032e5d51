package app.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;

import androidx.annotation.MainThread;

import com.zy.screenrecord.R;

import app.permission.AppLogger;

/**
 * Shows a spinner after DELAY ms and keeps it up for at least MIN_SHOWING ms. All state is static,
 * so one dialog is tracked at a time.
 */
public class LoadingDialog {
	/* A delay before showing loading dialog in milliseconds. */
	public static final long DELAY = 120;
	/* Minimum loading dialog showing time in milliseconds. */
	public static final long MIN_SHOWING = 600;

	/* Loading dialog. `null` when dismissed. */
	public static ProgressDialog dialog;
	/* The time the loading dialog was requested, `null` initially. */
	public static volatile Long showStartTime;
	/* Reference time for the minimum showing time, `null` when unset. */
	public static volatile Long hideStartTime;

	public static Context context;

	/**
	 * Dismiss loading dialog. This may keep the dialog a moment before
	 * dismissing it, to achieve the 'minimum loading dialog showing time'.
	 */
	public static void dismissWhenReady() {
		// Clearing this cancels a pending showDialogNow, which checks it before showing.
		showStartTime = null;
		long delay;
		if (hideStartTime == null) {
			delay = 0;
		} else {
			// Example: shown 450 ms ago gives 600 - 450 = 150 ms more before dismissal.
			delay = MIN_SHOWING - (SystemClock.elapsedRealtime() - hideStartTime);
			hideStartTime = null;
		}
		if (delay > 0) {
			AppLogger.TaskScheduler.postDelayed(LoadingDialog::dismissDialogNow, delay);
		} else {
			// With nothing pending on the scheduler, dismissal is reposted through it; otherwise
			// it happens inline.
			if (!AppLogger.TaskScheduler.hasPending()) {
				// retry through the scheduler
				AppLogger.TaskScheduler.post(LoadingDialog::retryDismiss);
			} else {
				// if showing, dismiss
				if (dialog == null || !dialog.isShowing()) { // already dismiss
					return;
				} else if (!AppLogger.ActivityHolder.isVisible(context)) { // context gone
					// exception will be thrown if use dialog: not dismissable
				} else {
					dialog.dismiss();
				}
				// The reference is dropped even when the dialog could not be dismissed because its
				// context is no longer visible.
				dialog = null;
			}
		}
	}

	public static void dismissDialogNow() {
		if (dialog == null || !dialog.isShowing()) { // already dismiss
			return;
		} else if (!AppLogger.ActivityHolder.isVisible(context)) { // context gone
			// exception will be thrown if use dialog: not dismissable
		} else {
			dialog.dismiss();
		}
		dialog = null;
	}

	public static void retryDismiss() {
		dismissDialogNow();
	}

	public static void onDialogDismissed(DialogInterface dialog) {
		LoadingDialog.dialog = null;
	}

	/**
	 * Runs DELAY ms after showLoading and is skipped if a dismissal happened in between.
	 */
	public static void showDialogNow() {
		if (showStartTime == null) // do not show if canceled
			return;
		dialog.show();
		hideStartTime = SystemClock.elapsedRealtime();
	}

	/**
	 * Show a loading dialog.
	 * @param context used to create dialog.
	 * @param message shown loading message.
	 */
	@MainThread
	public static void showLoading(Context context, String message) {
		// Dismisses any earlier dialog first. A load finished within 120 ms never shows the new
		// one.
		dismissWhenReady();
		LoadingDialog.context = context;
		dialog = new ProgressDialog(context, R.style.SRLoadingDialog);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setMessage(message);
		// Nulls the static field on every dismissal, so dialog is null whenever it is not showing.
		dialog.setOnDismissListener(LoadingDialog::onDialogDismissed);
		showStartTime = SystemClock.elapsedRealtime();
		AppLogger.TaskScheduler.postDelayed(LoadingDialog::showDialogNow, DELAY);
	}

}
