/*
 * Calls the given splash activity's startMain when this ActionCallback completes, as used after
 * its offline sync.
 */
package com.by.zhangying.adhelper.activity;

import callback.ActionCallback;

public class ProceedCallback extends ActionCallback {
    private final ZySplashActivity activity;

    public ProceedCallback(ZySplashActivity zyz) {
        this.activity = zyz;
    }

    @Override
    public void onComplete() {
        activity.startMain();
    }
}
