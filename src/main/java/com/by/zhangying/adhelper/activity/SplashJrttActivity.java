/*
 * Shows a full-screen splash ad loaded through the SDK's TTAdNative; on failure it passes the
 * launch chain to the next configured platform activity, or closes. A caller first sets the shared
 * static launchConfig and launchContext through launch. onCreate then waits for SDK init, polling
 * for up to about five seconds, and calls loadSplashAd. The nested chain SplashAdLoadListener →
 * SplashReadyCallback → SplashAdEventListener carries the result from load, through AdShowGate
 * verification, to display and close. Every failure path ends in handleLoadFail or closeSplash,
 * and the nested classes read the static launchConfig at the moment each callback fires.
 */
package com.by.zhangying.adhelper.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import gate.AdGate;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.AdEventLog;
import com.by.zhangying.adhelper.helper.AdRecordManager;
import com.by.zhangying.adhelper.helper.AdShowGate;
import com.by.zhangying.adhelper.helper.AdTraceLog;
import com.by.zhangying.adhelper.helper.SplashHelper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.permission.AppLogger;
import sdk.AdRequestDispatcher;
import sdk.AdSdkManager;

public class SplashJrttActivity extends AppCompatActivity {

    private final static String TAG = "AD_OPEN_SplashJrttActivity";

    public FrameLayout splashContainer;
    /**
     * Set in onStop and read in onResume, so the splash closes when the user returns to it.
     */
    public boolean stopped;
    public TTAdNative adNative;
    /**
     * Handle to the init-polling timer. It is disposed from inside its own tick once init
     * finishes, so doOnComplete runs only when all ticks pass without init finishing.
     */
    public Disposable initTimer;
    /**
     * Static so launch can set it before the activity exists. tryNextPlatform may replace it with
     * a later entry of the chain, and every nested listener reads the current value rather than a
     * captured copy.
     */
    public static ADConfig launchConfig;
    public static Context launchContext;

    static public ADConfig getLaunchConfig() {
        return launchConfig;
    }
    static public Context getLaunchContext() {
        return launchContext;
    }

    /**
     * Left empty so back presses do nothing; the activity ends only through closeSplash or a hop
     * in tryNextPlatform.
     */
    @Override
    public void onBackPressed() {
        // 开屏广告期间不响应返回按钮
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(SplashRequestActivity.THEME);
        // Only a positive resource id is applied; zero or less keeps the theme's window
        // background.
        if (RequestApplication.getLauncherBgResId() > 0) {
            getWindow().getDecorView().setBackgroundResource(RequestApplication.getLauncherBgResId());
        }
        overridePendingTransition(SplashRequestActivity.ANIM_ENTER, SplashRequestActivity.ANIM_EXIT);

        // The two facade hooks bracket setContentView, so their order around it must stay.
        AdFacade.getListener().onPrepare(this);
        setContentView(R.layout.activity_splash_jrtt);
        AdFacade.getListener().onShow(this);
        splashContainer = findViewById(R.id.splash_container);

        // Recorded before the init check, so an open is counted even when this activity ends up
        // skipping to another platform.
        AdRecordManager.getInstance().onOpen(launchConfig);

        // 检测csj是否初始化
        if (AD.isInitSuccess(2)) {
            loadSplashAd();
        } else {
            AppLogger.logVerbose(TAG, "csj not init waiting");
            // 检测是初始化过
            if (AD.isInitFinished(2)) {
                //already init but failed
                AppLogger.logVerbose(TAG, "csj not init skip");
                tryNextPlatform();
            } else {
                AdRequestDispatcher.init();
                // 初始化中,开始倒数计时
                initTimer = Flowable.intervalRange(0, 50, 0, 100, TimeUnit.MILLISECONDS).doOnError(v -> onTimerError(v))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // Each tick only checks whether init has finished; until then the
                                // tick does nothing.
                                if (AD.isInitFinished(2)) {
                                    // 初始化已经完成
                                    AppLogger.logVerbose(TAG, "csj init end");
                                    // Disposing first stops later ticks and the completion action,
                                    // so load or fallback runs only once from this timer.
                                    initTimer.dispose();
                                    if (AD.isInitSuccess(2)) {
                                        // init success
                                        AppLogger.logVerbose(TAG, "csj init success skip");
                                        loadSplashAd();
                                    } else {
                                        AppLogger.logVerbose(TAG, "csj init error skip");
                                        tryNextPlatform();
                                    }
                                }
                            }
                        })
                        .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                AppLogger.logVerbose(TAG, "csj init timeout");
                                // 倒数计时完毕
                                if (AD.isInitFinished(2)) {
                                    // 计时结束时初始化已完成,检查是否成功
                                    if (AD.isInitSuccess(2)) {
                                        // init success
                                        AppLogger.logVerbose(TAG, "csj init success skip");
                                        loadSplashAd();
                                    } else {
                                        AppLogger.logVerbose(TAG, "csj init error skip");
                                        tryNextPlatform();
                                    }
                                } else {
                                    // 计时到的时候还是没有初始化完成,单方面认为初始化失败了
                                    AppLogger.logVerbose(TAG, "csj not init timeout skip");
                                    tryNextPlatform();
                                }
                            }
                        })
                        .subscribe();
            }
        }
    }

    /**
     * Any timer error counts as init never finishing and moves on to the next platform.
     */
    private void onTimerError(Throwable v) throws Exception {
        // 倒数计时出错,认定为未初始化
        AppLogger.logThrowable(TAG, "csj Flowable error skip", v, true);
        tryNextPlatform();
    }

    // 加载csj广告
    public final void loadSplashAd() {
        // When checkAdEnabled returns false this method stops. The callback given here, when
        // invoked, logs and closes the splash with switchBack false, without trying another
        // platform.
        if (! AD.checkAdEnabled(new AD.AdNoAdCallback() {
            @Override
            public void onNoAd(int code, String s) {
                AdEventLog.onEvent(SplashJrttActivity.this, "csj_open_show_error");
                AdEventLog.onError(1, code, s);
                AdRecordManager.getInstance().onLoadFail(launchConfig, code, s);
                AppLogger.logError(TAG, "csj onSplashRenderFail code: " + code + " s : " + s, true);
                closeSplashFor(SplashJrttActivity.this, false);

            }
        })) {
            return;
        }

        // An unavailable config is reported with the local code -10000 and closes the splash
        // directly. Unlike handleLoadFail, it neither informs AdGate nor tries the next platform.
        if (! launchConfig.isAvailable()) {
            String s = String.format("广告位[%s %s]，广告ID[%s]不可用，跳过请求。", AD.describePosition(launchConfig.getPosition(), launchConfig.getStyle()), launchConfig.getLabel(), launchConfig.getAdId());
            int code = -10000;
            AdEventLog.onEvent(this, "csj_open_show_error");
            AdEventLog.onError(1, code, s);
            AdRecordManager.getInstance().onLoadFail(launchConfig, code, s);
            AppLogger.logError(TAG, "csj onSplashRenderFail code: " + code + " s : " + s, true);
            closeSplash(false);
            return;
        }
        String AD_ID = launchConfig.getAdId();
        // getConfigId may be null; the trace then shows -1 in its place.
        Long adId = launchConfig.getConfigId();
        if (AdTraceLog.ENABLE) {
            AdTraceLog.getInstance().trace(launchContext, launchConfig, String.format("请[%s-%d:%s:%s:%s]→",
                    launchConfig.getGroup(),
                    adId == null ? -1 : adId,
                    launchConfig.getLabel(),
                    launchConfig.getPlatformName(),
                    AD_ID));
        }

        // AdGate may refuse the request. Its failure callback runs onLoadError → handleLoadFail,
        // so a refused request falls through to the next platform just like an SDK load failure.
        if (! AdGate.getInstance().checkRequest(launchConfig, (errCode, errInfo) -> onLoadError(errCode, errInfo))) {
            return;
        }

        adNative = AdSdkManager.getAdManager().createAdNative(this);
        AppLogger.logDebug(TAG, "csj splash adid : " + AD_ID);
        //开屏广告参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AD_ID)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(AppLogger.ScreenUtils.getScreenWidthDp(), AppLogger.ScreenUtils.getScreenHeightDp())
                .setImageAcceptedSize(AppLogger.ScreenUtils.getScreenWidthPx(), AppLogger.ScreenUtils.getScreenHeightPx())
                .build();

        // The request event and record are written just before the load, so every attempt is
        // counted, even one that later fails.
        AdEventLog.onEvent(this, "csj_open_req");
        AdRecordManager.getInstance().onRequest(launchConfig, 1);
        // The listener holds this activity. AD.AD_TIMEOUT_CSJ is passed as the SDK's load timeout.
        adNative.loadSplashAd(adSlot, new SplashAdLoadListener(this), AD.AD_TIMEOUT_CSJ);
    }

    private void onLoadError(int errCode, String errInfo) {
        handleLoadFail(errCode, errInfo);
    }

    /**
     * Shared failure path for SDK load errors, AdGate refusals and the local codes -10003 and
     * -10004. It logs and records the failure, tells AdGate, then calls tryNextPlatform.
     */
    public final void handleLoadFail(int errCode, String errInfo) {
        AdEventLog.onEvent(this, "csj_open_show_error");
        AdEventLog.onError(1, errCode, errInfo);
        AdRecordManager.getInstance().onLoadFail(launchConfig, errCode, errInfo);
        AppLogger.logError(TAG, "csj onSplashLoadFail code: " + errCode + " " + errInfo, true);
        if (AdTraceLog.ENABLE) {
            AdTraceLog.getInstance().trace(launchContext, launchConfig,  "失败"+ errCode + "→");
        }
        // 交给广告门管理
        AdGate.getInstance().onRequestFail(launchConfig, errCode, errInfo);
        // 换第三方
        tryNextPlatform();
    }

    /**
     * Walks the config chain. If the switch matches the next entry's platform and that platform's
     * AD flag is true, it starts the matching activity with that entry and finishes this one.
     */
    public final void tryNextPlatform() {
        if (launchConfig.hasNext()) {
            AppLogger.logInfo(TAG, "splash csj error, change the other one ");
            ADConfig nextConfig = launchConfig.next();
            if (AdTraceLog.ENABLE) {
                AdTraceLog.getInstance().trace(launchContext, launchConfig, String.format("重[%s]→", nextConfig.getPlatformName()));
            }
        // Case 1 relaunches this same activity with the next entry, 2 starts
        // SplashTencentActivity, 3 SplashKsActivity and 4 SplashHwActivity. Any other value, or a
        // flag that is false, falls through to the skip below.
        switch (nextConfig.getPlatform()) {
            case 1:
                if (AD.AD_JRTT_OFF) {
                    // The transition is set before finish, so each hop between splash activities
                    // uses the same animation as the first open.
                    overridePendingTransition(SplashRequestActivity.ANIM_ENTER, SplashRequestActivity.ANIM_EXIT);
                    SplashJrttActivity.launch(launchContext, nextConfig);
                    finish();
                    return;
                }
                break;
            case 2:
                if (AD.AD_Tencent_OFF) {
                    overridePendingTransition(SplashRequestActivity.ANIM_ENTER, SplashRequestActivity.ANIM_EXIT);
                    SplashTencentActivity.launch(launchContext, nextConfig);
                    finish();
                    return;
                }
                break;
            case 3:
                if (AD.AD_KSAD_OFF) {
                    overridePendingTransition(SplashRequestActivity.ANIM_ENTER, SplashRequestActivity.ANIM_EXIT);
                    SplashKsActivity.start(launchContext, nextConfig);
                    finish();
                    return;
                }
                break;
            case 4:
                if (AD.AD_HWAD_OFF) {
                    overridePendingTransition(SplashRequestActivity.ANIM_ENTER, SplashRequestActivity.ANIM_EXIT);
                    SplashHwActivity.launch(launchContext, nextConfig);
                    finish();
                    return;
                }
                break;
            default:
                break;
            }

            // A skipped entry advances launchConfig and recurses. For example, in a chain A→B→C
            // where B's flag is false, launchConfig becomes B, and the recursion reads C and
            // launches it. If the skipped entry is the last one, control reaches
            // closeSplash(false).
            if (nextConfig.hasNext()) {
                launchConfig = nextConfig;
                tryNextPlatform();
                return;
            }
        }

        // Reached when there is no next entry or the last one could not be started.
        closeSplash(false);
    }

    /**
     * Static nested class with an explicit activity field, so the SDK callback holds only the
     * reference passed in and not an implicit outer instance.
     */
    private static class SplashAdLoadListener implements TTAdNative.CSJSplashAdListener {
        final SplashJrttActivity activity;

        SplashAdLoadListener(SplashJrttActivity activity) {
            this.activity = activity;
        }

        private void notifyLoadFail(int errCode, String errInfo) {
            reportLoadFailFor(activity, errCode, errInfo);
        }

        @Override
        public void onSplashLoadFail(CSJAdError error) {
            AppLogger.logInfo(TAG, "csj onSplashLoadFail " + error.getCode() + " " + error.getMsg());
            notifyLoadFail(error.getCode(), error.getMsg());
        }

        @Override
        public void onSplashLoadSuccess(CSJSplashAd ad) {
            //加载成功
            AppLogger.logInfo(TAG, "csj onSplashLoadSuccess ");
            // Load success only records the event; the ad is shown after render success and
            // verification.
            AdRecordManager.getInstance().onLoadSuccess(launchConfig, 1);
        }

        /**
         * Render failure closes the splash outright, without trying another platform as a load
         * failure does.
         */
        @Override
        public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
            //开屏渲染失败
            AdEventLog.onEvent(activity, "csj_open_show_error");
            AdEventLog.onError(1, error.getCode(), error.getMsg());
            AdRecordManager.getInstance().onRenderFail(launchConfig, error.getCode(), error.getMsg());
            AppLogger.logError(TAG, "csj onSplashRenderFail code: " + error.getCode() + " s : " + error.getMsg(), true);
            closeSplashFor(activity, false);
        }

        @Override
        public void onSplashRenderSuccess(CSJSplashAd ad) {
            //开屏渲染成功
            AppLogger.logInfo(TAG, "csj onSplashRenderSuccess ");
            // A null ad on render success goes through the load-failure path with code -10004, so
            // it can still fall back to the next platform.
            if (ad == null) {
                notifyLoadFail(-10004, "ad is null");
                return;
            }

            // 在显示之前还需要做些校验
            AdShowGate.verify(new SplashReadyCallback(this), ad);
        }
    }

    private static class SplashReadyCallback implements AdShowGate.AdLoadCallback<CSJSplashAd> {
        private final SplashAdLoadListener loadListener;
        SplashReadyCallback(SplashAdLoadListener loadListener) {
            this.loadListener = loadListener;
        }

        @Override
        public void onResult(CSJSplashAd ad) {
            // A rejected ad goes through handleLoadFail with -10003, so it too tries the next
            // platform.
            if (ad == null) {
                loadListener.notifyLoadFail(-10003, "ad is verify fail");
                return;
            }
            if (AdTraceLog.ENABLE) {
                AdTraceLog.getInstance().trace(launchContext, launchConfig, "成功→");
            }

            View view = ad.getSplashView();
            // The view is attached only while the activity is not finishing, and removeAllViews
            // leaves the container holding just this ad's view. With no view, or when finishing,
            // the splash closes.
            if (view != null && !loadListener.activity.isFinishing()) {
                loadListener.activity.splashContainer.removeAllViews();
                //把图片视频布局添加到父布局中
                loadListener.activity.splashContainer.addView(view);
            } else {
                closeSplashFor(loadListener.activity, false);
            }

            //设置广告交互监听回调
            ad.setSplashAdListener(new SplashAdEventListener(this));

            // 下载类广告才监听下载进度
            if (ad.getInteractionType() == 4) {
                ad.setDownloadListener(new SplashDownloadListener(this));
            }
        }
    }

    private static class SplashAdEventListener implements CSJSplashAd.SplashAdListener {
        private final SplashReadyCallback readyCallback;
        /**
         * Set on show and passed on with each click; it stays 0 if a click arrives before any show
         * callback.
         */
        private long showTime;

        SplashAdEventListener(SplashReadyCallback readyCallback) {
            this.readyCallback = readyCallback;
        }

        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            //广告显示
            AppLogger.logInfo(TAG, "csj onSplashAdShow ");
            showTime = System.currentTimeMillis();

            AdEventLog.onEvent(readyCallback.loadListener.activity, "csj_open_show");
            AdRecordManager.getInstance().onShow(launchConfig);
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            //广告点击
            AppLogger.logInfo(TAG, "csj onSplashAdClick ");
            AdEventLog.onEvent(readyCallback.loadListener.activity, "csj_open_click");
            // Media extra info is read only from a non-null ad; null is passed otherwise.
            AdRecordManager.getInstance().onClick(launchConfig, showTime, ad == null ? null : ad.getMediaExtraInfo());
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            //广告关闭
            AppLogger.logInfo(TAG, "csj onSplashAdClose ");
            // Only closeType 1 records a skip, but every close type ends the splash with
            // switchBack true.
            switch (closeType){
                case 1:
                    AdRecordManager.getInstance().onSkip(launchConfig);
                    break;
            }
            closeSplashFor(readyCallback.loadListener.activity, true);
        }
    }


    /**
     * Download callbacks are only logged. loggedLoading stops repeated onDownloadActive calls from
     * logging more than once.
     */
    private static class SplashDownloadListener implements TTAppDownloadListener {
        private final SplashReadyCallback readyCallback;
        private boolean loggedLoading;
        SplashDownloadListener(SplashReadyCallback readyCallback) {
            this.readyCallback = readyCallback;
            loggedLoading = false;
        }

        @Override
        public void onIdle() {

        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (! loggedLoading) {
                AppLogger.logInfo(TAG, "csj onDownloadActive loading");
                loggedLoading = true;
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            AppLogger.logInfo(TAG, "csj onDownloadPaused ");
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            AppLogger.logInfo(TAG, "csj onDownloadFailed");
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            AppLogger.logInfo(TAG, "csj onDownloadFinished");
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            AppLogger.logInfo(TAG, "csj onInstalled ");
        }
    }

    /**
     * Must run before the activity starts, because onCreate and every listener read the static
     * fields set here. Calling it again overwrites them for any instance still running.
     */
    public static void launch(Context context, ADConfig config) {
        launchContext = context;
        launchConfig = config;
        if (AdTraceLog.ENABLE) {
            AdTraceLog.getInstance().trace(launchContext, launchConfig, String.format("start[%s]→", launchConfig.getPlatformName()));
        }

        Intent intent = new Intent(context, SplashJrttActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        // stopped is true only after onStop, so the first resume after creation does nothing.
        // Coming back after the activity was hidden closes it with switchBack true.
        if (stopped) {
            //回来的时候 关闭开屏
            closeSplash(true);
        }

        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    protected void onDestroy() {
        if (initTimer != null) {
            initTimer.dispose();
        }
        super.onDestroy();
    }

    /**
     * The isFinishing guard turns repeated calls into no-ops, so finish and
     * SplashHelper.onSplashClose run at most once per instance. switchBack true also applies the
     * transition animation and is passed on to SplashHelper.
     */
    public final void closeSplash(boolean switchBack) {
        if (! isFinishing()) {
            finish();
            if (switchBack) {
                overridePendingTransition(SplashRequestActivity.ANIM_ENTER, SplashRequestActivity.ANIM_EXIT);
            }

            SplashHelper.getInstance().finishDefault(switchBack);
        }
    }

    /**
     * Static entry point used by the nested and anonymous classes to close the given activity.
     */
    public static void closeSplashFor(SplashJrttActivity activity, boolean switchBack) {
        activity.closeSplash(switchBack);
    }

    /**
     * Static entry point the load listener uses to route a failure into the activity's
     * handleLoadFail.
     */
    public static void reportLoadFailFor(SplashJrttActivity activity, int errCode, String errInfo) {
        activity.handleLoadFail(errCode, errInfo);
    }

}
