/*
 * Displays a rendered CSJ splash. It replaces the container's contents with the ad's view, then
 * attaches the ad listener that ends the splash and, for download-type ads, a download listener.
 */
package com.by.zhangying.adhelper.helper;

import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class JrttSplashLoadCallback implements AdShowGate.AdLoadCallback<CSJSplashAd> {
    public final JrttSplashListener listener;

    public JrttSplashLoadCallback(JrttSplashListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(CSJSplashAd result) {
        CSJSplashAd splashAd = result;
        // A null result fails with -10003 through handleFail, so the fallback config is tried.
        if(splashAd == null){
            listener.handleFail(-10003, "ads is verify fail");
            return;
        }
        if (AdTraceLog.ENABLE) {
            AdTraceLog.getInstance().trace(listener.activity, listener.config, "成功→");
        }
        // Old contents are removed first, so only this ad's view stays in the container.
        if (listener.group.getChildCount() > 0) {
            listener.group.removeAllViews();
        }
        listener.group.setVisibility(View.VISIBLE);
        //获取SplashView
        View splashView = splashAd.getSplashView();
        //把SplashView 添加到ViewGroup中
        if (null != splashView && !listener.activity.isFinishing()) {
            listener.group.addView(splashView);
        } else {
            // With no view, or with the activity already finishing, the splash ends with no ad;
            // the listeners below are still attached.
            listener.splashHelper.finishNoAd();
        }
        splashAd.setSplashAdListener(new JrttSplashAdListener(this));

        //如果是下载类型的广告，可以注册下载监听。
        if (splashAd.getInteractionType() == 4) {
            splashAd.setDownloadListener(new JrttDownloadListener(this));
        }
    }


}
