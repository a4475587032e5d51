/*
 * Receives the CSJ splash load and render results for one request and routes them into
 * SplashHelper. Load failures go through handleLoadFail, which may try the fallback config. A
 * render failure ends with no ad. A rendered ad is passed to CallbackHelper.dispatch together with
 * a JrttSplashLoadCallback that displays it. The config, activity and container are kept so later
 * objects in the chain can reach them.
 */
package com.by.zhangying.adhelper.helper;

import android.app.Activity;
import android.view.ViewGroup;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.config.AdEventLog;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import app.permission.AppLogger;

public class JrttSplashListener implements TTAdNative.CSJSplashAdListener {
    public final SplashHelper splashHelper;
    public final ADConfig config;
    public final Activity activity;
    public final ViewGroup group;
    public JrttSplashListener(SplashHelper splashHelper, ADConfig config, Activity activity, ViewGroup group) {
        this.splashHelper = splashHelper;
        this.config = config;
        this.activity = activity;
        this.group = group;
    }

    /**
     * Shared with JrttSplashLoadCallback, so every failure in the chain takes the same fallback
     * logic.
     */
    public final void handleFail(int code, String msg) {
        splashHelper.handleLoadFail(activity, group, config, code, msg);
    }

    @Override
    public void onSplashLoadFail(CSJAdError csjAdError) {
        handleFail(csjAdError.getCode(), csjAdError.getMsg());
    }

    @Override
    public void onSplashLoadSuccess(final CSJSplashAd splashAd) {
        AppLogger.info("AD_CoopenHelper", "JRTT onSplashLoadSuccess ");
        // Success only records; display waits for onSplashRenderSuccess.
        AdRecordManager.getInstance().recordLoaded(config, 1);
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError csjAdError) {
        AdEventLog.logEvent(activity, "csj_open_show_error");
        AdEventLog.reportCsjError(1, csjAdError.getCode(), csjAdError.getMsg());
        AdRecordManager.getInstance().recordRenderFail(config, csjAdError.getCode(), csjAdError.getMsg());
        AppLogger.error("AD_CoopenHelper", "JRTT onSplashRenderFail code: " + csjAdError.getCode() + " s : "
                + csjAdError.getMsg(), true);
        // A render failure ends without trying the fallback config, unlike a load failure.
        splashHelper.finishNoAd();
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd splashAd) {
        AppLogger.info("AD_CoopenHelper", "JRTT onSplashRenderSuccess ");
        if(splashAd == null){
            // -10004 marks a null rendered ad here, distinct from the -10003 that
            // JrttSplashLoadCallback uses.
            handleFail(-10004, "ad is null");
            return;
        }
        AdShowGate.verify(new JrttSplashLoadCallback(this), splashAd);
    }
}
