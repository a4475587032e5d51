/* Stand-in for the GDT (Tencent) ad SDK, which no public registry serves: every ad request ends
 * in its "no fill" error through the listener given. */
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    interface Callback {
        void onConfirm();

        void onCancel();
    }

    void onDownloadConfirm(Activity activity, String info, Callback callback);
}
