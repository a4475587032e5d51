/*
 * Shows one Huawei splash ad for the current entry of an ADConfig chain, then either closes or
 * hands the next entry to the matching splash activity. launch stores the context and config in
 * static fields, and onCreate reads them, so launch must run first. onCreate waits for the init
 * flag 128 before calling loadSplashAd. Load errors, failed or unfinished init, and gate
 * rejections all end in fallbackToNextAd, while dismissal and timeouts end in finishSplash. The
 * finished flag, the timeout handler and onStop/onRestart together decide whether returning to the
 * activity closes it with the default start.
 */
package com.by.zhangying.adhelper.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import gate.AdGate;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.AdEventLog;
import com.by.zhangying.adhelper.helper.AdRecordManager;
import com.by.zhangying.adhelper.helper.AdTraceLog;
import com.by.zhangying.adhelper.helper.SplashHelper;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.permission.AppLogger;
import sdk.AdRequestDispatcher;

public class SplashHwActivity extends AppCompatActivity {

    public FrameLayout splashContainer;
    /**
     * Static so the launch call can pass data to the instance it starts; every fallback relaunch
     * of this class overwrites both fields.
     */
    public static Context launchContext;
    public static ADConfig currentConfig;
    /**
     * Guards finishIfNotFinished so it finishes at most once per visible period: set by finishing
     * and by onStop, cleared by onRestart.
     */
    public boolean finished = false;

    public Disposable initDisposable;

    /**
     * Fires on message 0, scheduled by loadSplashAd; returning false leaves the message otherwise
     * unhandled.
     */
    public Handler timeoutHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Without window focus the timeout is dropped, so the splash is not closed while
            // another window covers it.
            if (SplashHwActivity.this.hasWindowFocus()) {
                tryFinish();
            }
            return false;
        }
    });

    public static ADConfig getCurrentConfig() {
        return currentConfig;
    }

    /**
     * Static entry point that lets callers close a given instance, with or without the default
     * start.
     */
    public static void closeSplash(SplashHwActivity hwActivity, boolean startHomeActivity) {
        hwActivity.finishSplash(startHomeActivity);
    }

    private void onInitError(Throwable throwable) throws Exception {
        AppLogger.error("AD_Open_SplashHwActivity", "hw Flowable error skip", throwable, true);
        fallbackToNextAd();
    }

    private void forwardLoadError(int code, String error) {
        handleLoadError(code, error);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme, background and transition come from SplashRequestActivity and RequestApplication
        // so this screen matches the preceding splash; the background is set only for a positive
        // resource id.
        setTheme(SplashRequestActivity.THEME);
        if (RequestApplication.getLauncherBgResId() > 0) {
            getWindow().getDecorView().setBackgroundResource(RequestApplication.getLauncherBgResId());
        }
        overridePendingTransition(SplashRequestActivity.ANIM_ENTER, SplashRequestActivity.ANIM_EXIT);
        AdFacade.getListener().onPrepare(this);
        setContentView(R.layout.activity_splash_hw);
        AdFacade.getListener().onShow(this);
        splashContainer = findViewById(R.id.splash_container);

        // The start is recorded before any branch, so every path below that records an error or
        // request follows a matching start.
        AdRecordManager.getInstance().recordStart(currentConfig);

        if (AD.isInitSuccess(128)) {
            loadSplashAd();
        } else {
            AppLogger.info("AD_Open_SplashHwActivity", "hw not init waiting");
            // Init already ended but not successfully, so no waiting is done and the chain moves
            // on.
            if (AD.isInitFinished(128)) {
                AppLogger.info("AD_Open_SplashHwActivity", "hw not init skip");
                fallbackToNextAd();
            } else {
                AdRequestDispatcher.prepare();
                // While init is pending, each Long delivered to the consumer re-checks the flag;
                // the error handler logs and falls back, and the action passed to d covers the
                // case where the consumer never saw init finish.
                initDisposable = Flowable.intervalRange(0, 50, 0, 100, TimeUnit.MILLISECONDS).doOnError(throwable -> onInitError(throwable)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long dispose) throws Exception {
                        if (AD.isInitFinished(128)) {
                            AppLogger.info("AD_Open_SplashHwActivity", "hw init end");
                            // Disposing first stops further deliveries, so loadSplashAd or
                            // fallbackToNextAd runs only once for this wait.
                            initDisposable.dispose();
                            if (AD.isInitSuccess(128)) {
                                AppLogger.info("AD_Open_SplashHwActivity", "hw init success skip");
                                loadSplashAd();
                            } else {
                                AppLogger.info("AD_Open_SplashHwActivity", "hw init error skip");
                                fallbackToNextAd();
                            }
                        }
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        AppLogger.info("AD_Open_SplashHwActivity", "hw init timeout");
                        // Same decision as the consumer, but an unfinished init here counts as a
                        // failure instead of waiting longer.
                        if (AD.isInitFinished(128)) {
                            if (AD.isInitSuccess(128)) {
                                AppLogger.info("AD_Open_SplashHwActivity", "hw init success skip");
                                loadSplashAd();
                            } else {
                                AppLogger.info("AD_Open_SplashHwActivity", "hw init error skip");
                                fallbackToNextAd();
                            }
                        } else {
                            AppLogger.info("AD_Open_SplashHwActivity", "hw not init timeout skip");
                            fallbackToNextAd();
                        }
                    }
                }).subscribe();
            }
        }
    }

    /**
     * Sets finished even when the activity is already finishing, so a later timeout or restart
     * cannot finish it again.
     */
    public final void finishSplash(boolean startDefault) {
        finished = true;
        // The isFinishing guard means SplashHelper.finishDefault runs only on the first effective
        // call; the enter/exit animation is applied only when the default start is requested.
        if (!isFinishing()) {
            finish();
            if (startDefault) {
                overridePendingTransition(SplashRequestActivity.ANIM_ENTER, SplashRequestActivity.ANIM_EXIT);
            }

            SplashHelper.getInstance().finishDefault(startDefault);
        }
    }

    /**
     * Keeps the caller's context rather than this activity's, so traces and fallback launches use
     * the same context across the whole chain.
     */
    public static void launch(Context context, ADConfig config) {
        launchContext = context;
        currentConfig = config;
        if (AdTraceLog.ENABLE) {
            AdTraceLog.getInstance().trace(launchContext, config, String.format("start[%s]→", config.getName()));
        }
        context.startActivity(new Intent(context, SplashHwActivity.class));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onStop set finished, so clearing it here lets tryFinish close the splash with the
        // default start when the user comes back, for example after clicking the ad.
        finished = false;

        tryFinish();
    }

    private void tryFinish() {
        finishIfNotFinished();
    }

    public final void finishIfNotFinished() {
        // finished is set before finishSplash is called, so a repeated timeout and restart in a
        // row still finish only once.
        if (!finished) {
            finished = true;
            finishSplash(true);
        }
    }

    public void loadSplashAd() {
        // When AD.checkEnable rejects, the callback records the error and closes the splash
        // without the default start and without trying the next config.
        if(!AD.checkEnable(new AD.AdNoAdCallback() {
            @Override
            public void onNoAd(int code, String msg) {
                AdEventLog.onEvent(SplashHwActivity.this, "hw_open_show_error");
                AdEventLog.onError(1, code, msg);
                AdRecordManager.getInstance().recordError(currentConfig, code, msg);
                AppLogger.report("AD_Open_SplashHwActivity", String.format("hw LoadSplashADFail, eCode=%d, errorMsg=%s", code, msg), true);
                closeSplash(SplashHwActivity.this, false);
            }
        })) {
            return;
        }
        // An unavailable slot is logged with code -10000 and closes the splash directly, again
        // without falling back to the next config.
        if (!currentConfig.isAvailable()) {
            String error = String.format("广告位[%s %s]，广告ID[%s]不可用，跳过请求。", AD.getAdTypeName(currentConfig.getAdType(), currentConfig.getShowType()), currentConfig.getSlotName(), currentConfig.getAdId());
            AdEventLog.onEvent(this, "hw_open_show_error");
            AdEventLog.onError(1, -10000, error);
            AdRecordManager.getInstance().recordError(currentConfig, -10000, error);
            AppLogger.report("AD_Open_SplashHwActivity", String.format("hw LoadSplashADFail, eCode=%d, errorMsg=%s", -10000, error), true);
            finishSplash(false);
            return;
        }

        final String adId = currentConfig.getAdId();
        Long timeout = currentConfig.getTimeout();
        if (AdTraceLog.ENABLE) {
            AdTraceLog.getInstance().trace(launchContext, currentConfig, String.format("请[%s-%d:%s:%s:%s]→", currentConfig.getSource(), timeout == null ? -1L : timeout, currentConfig.getSlotName(), currentConfig.getName(), adId));
        }

        // A rejected request goes through forwardLoadError to handleLoadError, so gate rejections
        // fall back exactly like SDK load failures.
        if(!AdGate.getInstance().checkRequest(currentConfig, (code, error) -> forwardLoadError(code, error))) {
            return;
        }
        // A new SplashView fills the whole container; the ad SDK then reports through the display
        // listener for show and click and the load listener for load, failure and dismissal.
        SplashView splashView = new SplashView(this);
        splashContainer.addView(splashView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        SplashAdDisplayListener splashAdDisplayListener = new SplashAdDisplayListener() {
            @Override
            public void onAdShowed() {
                AdEventLog.onEvent(SplashHwActivity.this, "hw_open_show");
                AppLogger.debug("AD_Open_SplashHwActivity", "hw 开屏广告显示");
                if (AdTraceLog.ENABLE) {
                    AdTraceLog.getInstance().trace(launchContext, currentConfig, "展→");
                }
            }

            @Override
            public void onAdClick() {
                AdEventLog.onEvent(SplashHwActivity.this, "hw_open_click");
                AppLogger.debug("AD_Open_SplashHwActivity", "hw 开屏广告点击");
                if (AdTraceLog.ENABLE) {
                    AdTraceLog.getInstance().trace(launchContext, currentConfig, "点→");
                }
            }
        };
        splashView.setAdDisplayListener(splashAdDisplayListener);
        splashView.setAudioFocusType(1);
        AdEventLog.onEvent(this, "hw_open_req");
        AdRecordManager.getInstance().recordRequest(currentConfig, 1);
        // Request counters are recorded just before load, so each recorded request pairs with
        // either onAdLoaded, onAdFailedToLoad or the timeout.
        splashView.load(adId, 1, new AdParam.Builder().build(), new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
                AppLogger.debug("AD_Open_SplashHwActivity", "hw 开屏广告加载成功");
                handleLoadSuccess();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                handleLoadError(errorCode, "");
            }

            @Override
            public void onAdDismissed() {
                AdEventLog.onEvent(SplashHwActivity.this, "hw_open_close");
                AppLogger.debug("AD_Open_SplashHwActivity", "AD_Open_SplashHwActivity; hw Close hw open");
                if (AdTraceLog.ENABLE) {
                    AdTraceLog.getInstance().trace(launchContext, currentConfig, "关→");
                }
                // Dismissal closes the splash with startDefault false, so the timeout handler and
                // restart logic are the paths that pass true.
                finishSplash(false);
            }
        });

        // Clearing first keeps only one pending timeout even if loadSplashAd runs again; the delay
        // is AD.AD_TIMEOUT_HW.
        timeoutHandler.removeMessages(0);
        timeoutHandler.sendEmptyMessageDelayed(0, AD.AD_TIMEOUT_HW);
    }

    /**
     * Shared failure path for SDK errors and gate rejections: logs, records the error against
     * currentConfig, tells AdGate, then tries the next config. onAdFailedToLoad passes an empty
     * error string.
     */
    public final void handleLoadError(int errorCode, String error) {
        AppLogger.debug("AD_Open_SplashHwActivity", "hw 开屏广告显示错误 " + errorCode + " extra " + error);
        AdEventLog.onEvent(this, "hw_open_show_error");
        AdEventLog.onError(1, errorCode, error);
        AdRecordManager.getInstance().recordError(currentConfig, errorCode, error);
        AppLogger.report("AD_Open_SplashHwActivity", String.format("HW LoadSplashADFail, eCode=%d, errorMsg=%s", errorCode, error), true);
        if (AdTraceLog.ENABLE) {
            AdTraceLog.getInstance().trace(launchContext, currentConfig, "失败" + errorCode + "→");
        }
        AdGate.getInstance().onLoadError(currentConfig, errorCode, error);
        fallbackToNextAd();
    }

    /**
     * A successful load only cancels the timeout; closing is then left to dismissal or the restart
     * logic.
     */
    private void handleLoadSuccess() {
        timeoutHandler.removeMessages(0);
    }

    @Override
    public void onStop() {
        // Leaving the screen cancels the timeout and marks the splash finished, so nothing closes
        // it in the background.
        timeoutHandler.removeMessages(0);
        finished = true;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (initDisposable != null && !initDisposable.isDisposed()) {
            initDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        //禁止物理返回键
    }

    public final void fallbackToNextAd() {
        // Walks the chain from currentConfig; with no next entry the splash simply closes without
        // the default start.
        if (currentConfig.hasNext()) {
            AppLogger.warn("AD_Open_SplashHwActivity", "splash hw error, change the other one ");
            ADConfig nextDPConfig = currentConfig.next();
            if (AdTraceLog.ENABLE) {
                AdTraceLog.getInstance().trace(launchContext, currentConfig, String.format("重[%s]→", nextDPConfig.getName()));
            }
            // Platform codes 1 to 4 map to the Jrtt, Tencent, Ks and Hw splash activities, each
            // used only when its AD flag is true; the new activity is started before this one
            // finishes.
            switch (nextDPConfig.getPlatform()) {
                case 1:
                    if (AD.AD_JRTT_OFF) {
                        overridePendingTransition(SplashRequestActivity.ANIM_ENTER, SplashRequestActivity.ANIM_EXIT);
                        SplashJrttActivity.launch(launchContext, nextDPConfig);
                        finish();
                        return;
                    }
                    break;
                case 2:
                    if (AD.AD_Tencent_OFF) {
                        overridePendingTransition(SplashRequestActivity.ANIM_ENTER, SplashRequestActivity.ANIM_EXIT);
                        SplashTencentActivity.launch(launchContext, nextDPConfig);
                        finish();
                        return;
                    }
                    break;
                case 3:
                    if (AD.AD_KSAD_OFF) {
                        overridePendingTransition(SplashRequestActivity.ANIM_ENTER, SplashRequestActivity.ANIM_EXIT);
                        SplashKsActivity.start(launchContext, nextDPConfig);
                        finish();
                        return;
                    }
                    break;
                case 4:
                    if (AD.AD_HWAD_OFF) {
                        overridePendingTransition(SplashRequestActivity.ANIM_ENTER, SplashRequestActivity.ANIM_EXIT);
                        SplashHwActivity.launch(launchContext, nextDPConfig);
                        finish();
                        return;
                    }
                // Case 4 with its flag false falls through here, as do unknown platforms, and both
                // go on to skip this entry.
                default:
            }

            // Skipping advances currentConfig and recurses: for a chain A, B, C where B's platform
            // flag is false, currentConfig becomes B and the recursive call launches C.
            if (nextDPConfig.hasNext()) {
                currentConfig = nextDPConfig;
                fallbackToNextAd();
                return;
            }
        }
        // Reached when the chain is exhausted, including when the last entry's platform cannot be
        // launched.
        finishSplash(false);
    }
}
