/*
 * Shows a KsAdSDK splash ad in a full-screen activity, and hands off to the next ad source in the
 * ADConfig chain whenever the SDK is not ready or loading or showing fails. start() stores the
 * config and caller context in static fields before launching, so onCreate and every callback read
 * the same shared adConfig. onCreate loads at once if SDK init (flag 64) has succeeded, and skips
 * to the next source if init has already finished without success. Otherwise it subscribes a
 * reactive chain whose accept callback rechecks the init state each time it runs. Every exit goes
 * through finishSplash or loadNextAd, which either close the splash via SplashHelper or start the
 * activity for the next platform.
 */
package com.by.zhangying.adhelper.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.by.zhangying.adhelper.helper.AdTraceLog;
import com.by.zhangying.adhelper.helper.SplashHelper;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.SplashAdExtraData;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.permission.AppLogger;
import sdk.AdRequestDispatcher;

public class SplashKsActivity extends AppCompatActivity {
    /**
     * Shared by all instances and written by start() before the activity is created; loadNextAd
     * may advance it along the chain, and any later start() call changes what a running instance
     * reads.
     */
    public static ADConfig adConfig;
    /**
     * Context passed to start() and reused to launch the next platform's activity, hence the note
     * below that it must be an activity context.
     */
    public static Context appContext;

    /**
     * Subscription made in onCreate only while waiting for SDK init; the accept callback disposes
     * it through getInitDisposable once init has finished. It stays null when onCreate loads or
     * skips at once.
     */
    public Disposable initDisposable;
    public FrameLayout splashContainer;

    /**
     * Set in onStop and checked in onResume, so coming back to this screen after another activity
     * covered it ends the splash.
     */
    public boolean wasStopped;

    /**
     * 注意！！！@param context 必须使用 activity 的上下文保证交互时的堆栈
     * @param context 页面 context
     * @param cf      广告配置
     */
    public static void start(Context context, ADConfig cf) {
        appContext = context;
        adConfig = cf;

        if (AdTraceLog.ENABLE) {
            AdTraceLog.getInstance().trace(appContext, adConfig, String.format("start[%s]→", adConfig.getPlatformName()));
        }

        Intent intent = new Intent(context, SplashKsActivity.class);
        context.startActivity(intent);
    }

    public static ADConfig getAdConfig() {
        return adConfig;
    }

    /**
     * The isFinishing guard makes repeated calls (skip, show end and onResume can all arrive)
     * finish and notify SplashHelper only once; error paths pass false, paths after the ad was
     * shown or skipped pass true.
     */
    public final void finishSplash(boolean withAnim) {
        if (!isFinishing()) {
            finish();
            if (withAnim) {
                overridePendingTransition(SplashRequestActivity.ANIM_ENTER, SplashRequestActivity.ANIM_EXIT);
            }
            SplashHelper.getInstance().finishDefault(withAnim);
        }
    }

    /**
     * An error from the init-wait chain is logged and treated like a failed load, moving on to the
     * next source.
     */
    private void onTimerError(Throwable throwable) throws Exception {
        AppLogger.exception("AD_OPEN_SplashKsActivity", "Flowable error skip", throwable, true);
        loadNextAd();
    }

    /**
     * 加载失败处理，异常记录在onShowError
     */
    private void onLoadError(int eCode, String errorMsg) {
        // Also handed to AdGate.checkRequest as its failure callback, so a refused request takes
        // the same fallback path as a load failure.
        onShowError(eCode, errorMsg);
    }

    public final void onShowError(int eCode, String errorMsg) {
        AppLogger.info("AD_OPEN_SplashKsActivity", "KS 开屏广告显示错误 " + eCode + " extra " + errorMsg);
        AdEventLog.logEvent(this, "ks_open_show_error");
        AdEventLog.logError(1, eCode, errorMsg);
        AdRecordManager.getInstance().recordError(adConfig, eCode, errorMsg);
        AppLogger.error("AD_OPEN_SplashKsActivity", String.format("KS LoadSplashADFail, eCode=%d, errorMsg=%s", eCode, errorMsg), true);
        if (AdTraceLog.ENABLE) {
            AdTraceLog.getInstance().trace(appContext, adConfig, "失败" + eCode + "→");
        }
        // AdGate hears of the failure before loadNextAd runs, because loadNextAd may finish this
        // activity.
        AdGate.getInstance().onLoadFailed(adConfig, eCode, errorMsg);
        loadNextAd();
    }

    /**
     * Walks the ADConfig chain: next() gives the following entry, and platforms 2, 3, 1 and 4 each
     * start their matching splash activity when that platform's AD flag is true, then finish this
     * one. Example: if the next entry is platform 3 and AD_KSAD_OFF is true, a fresh
     * SplashKsActivity starts with that entry.
     */
    public final void loadNextAd() {
        if (adConfig.hasNext()) {
            AppLogger.warn("AD_OPEN_SplashKsActivity", "splash ks error, change the other one ");
            // adConfig is not yet advanced here, so the trace below is recorded against the entry
            // that failed.
            ADConfig config = adConfig.next();
            if (AdTraceLog.ENABLE) {
                AdTraceLog.getInstance().trace(appContext, adConfig, String.format("重[%s]→", config.getPlatformName()));
            }
            switch (config.getPlatform()) {
                case 2:
                    if (AD.AD_Tencent_OFF) {
                        // The transition is set before the next activity starts so the hand-off
                        // uses the splash enter and exit animations.
                        overridePendingTransition(SplashRequestActivity.ANIM_ENTER, SplashRequestActivity.ANIM_EXIT);
                        SplashTencentActivity.launch(appContext, config);
                        finish();
                        return;
                    }
                    break;
                case 3:
                    if (AD.AD_KSAD_OFF) {
                        overridePendingTransition(SplashRequestActivity.ANIM_ENTER, SplashRequestActivity.ANIM_EXIT);
                        SplashKsActivity.start(appContext, config);
                        finish();
                        return;
                    }
                    break;
                case 1:
                    if (AD.AD_JRTT_OFF) {
                        overridePendingTransition(SplashRequestActivity.ANIM_ENTER, SplashRequestActivity.ANIM_EXIT);
                        SplashJrttActivity.launch(appContext, config);
                        finish();
                        return;
                    }
                    break;
                case 4:
                    if (AD.AD_HWAD_OFF) {
                        overridePendingTransition(SplashRequestActivity.ANIM_ENTER, SplashRequestActivity.ANIM_EXIT);
                        SplashHwActivity.launch(appContext, config);
                        finish();
                        return;
                    }
                    break;
            }
            // A platform whose flag is false, or any other platform value, is skipped: adConfig
            // advances to that entry and the method recurses, asking next() for the entry after
            // it. When the chain runs out, the splash closes without animation.
            if (config.hasNext()) {
                adConfig = config;
                loadNextAd();
            } else {
                finishSplash(false);
            }
        } else {
            finishSplash(false);
        }
    }

    /**
     * Three checks come before the request: AD.checkAdEnabled, which reports through onNoAd and
     * closes the splash; the config's own isEnabled flag; and AdGate.checkRequest, given
     * onLoadError as its failure callback.
     */
    public void loadSplashAd() {
        if (!AD.checkAdEnabled(new AD.AdNoAdCallback() {
            @Override
            public void onNoAd(int eCode, String errorMsg) {
                AdEventLog.logEvent(SplashKsActivity.this, "ks_open_show_error");
                AdEventLog.logError(1, eCode, errorMsg);
                AdRecordManager.getInstance().recordError(SplashKsActivity.getAdConfig(), eCode, errorMsg);
                AppLogger.error("AD_OPEN_SplashKsActivity", String.format("KS LoadSplashADFail, eCode=%d, errorMsg=%s", eCode, errorMsg), true);
                SplashKsActivity.finishSplashActivity(SplashKsActivity.this, false);
            }
        })) {
            return;
        }

        // A disabled slot is logged with code -10000 and ends the splash instead of trying the
        // next source.
        if (!adConfig.isEnabled()) {
            String extra = String.format("广告位[%s %s]，广告ID[%s]不可用，跳过请求。", AD.getSlotLabel(adConfig.getModule(), adConfig.getScene()), adConfig.getPositionName(), adConfig.getAdId());
            AdEventLog.logEvent(this, "ks_open_show_error");
            AdEventLog.logError(1, -10000, extra);
            AdRecordManager.getInstance().recordError(adConfig, -10000, extra);
            AppLogger.error("AD_OPEN_SplashKsActivity", String.format("KS LoadSplashADFail, eCode=%d, errorMsg=%s", -10000, extra), true);
            finishSplash(false);
            return;
        }
        String adId = adConfig.getAdId();
        Long localAdId = adConfig.getLocalId();
        if (AdTraceLog.ENABLE) {
            // A null local ID is traced as -1.
            AdTraceLog.getInstance().trace(appContext, adConfig, String.format("请[%s-%d:%s:%s:%s]→", adConfig.getGroup(), localAdId == null ? -1L : localAdId, adConfig.getPositionName(), adConfig.getPlatformName(), adId));
        }

        if (!AdGate.getInstance().checkRequest(adConfig, this::onLoadError)) {
            return;
        }

        SplashAdExtraData splashAdExtraData = new SplashAdExtraData();
        splashAdExtraData.setDisableShakeStatus(true);

        // The scene is keyed by getPosId(); getAdId() is used only in the trace above.
        final KsScene scene = new KsScene.Builder(adConfig.getPosId())
                .setSplashExtraData(splashAdExtraData)
                .build();
        AdEventLog.logEvent(this, "ks_open_req");
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                onLoadError(code, msg);
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                // A null ad is treated as a load error with code -1 so the fallback still runs.
                if (ksSplashScreenAd == null) {
                    onLoadError(-1, "ad is null");
                    return;
                }
                // The SDK view is added to splash_container, and its listener drives the rest: a
                // show error falls back to the next source, while show end or skip finish the
                // splash with animation.
                SplashKsActivity.this.splashContainer.addView(ksSplashScreenAd.getView(SplashKsActivity.this, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        AdEventLog.logEvent(SplashKsActivity.this, "ks_open_click");
                    }

                    @Override
                    public void onAdShowError(int code, String extra) {
                        onShowError(code, extra);
                    }

                    @Override
                    public void onAdShowEnd() {
                        finishSplash(true);
                    }

                    @Override
                    public void onAdShowStart() {
                        AdEventLog.logEvent(SplashKsActivity.this, "ks_open_show");
                    }

                    @Override
                    public void onSkippedAd() {
                        finishSplash(true);
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {
                    }
                }));
                // Logged only after the view has been added to the container.
                AdEventLog.logEvent(SplashKsActivity.this, "ks_open_req_suc");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme, background and transition come from SplashRequestActivity's statics so both
        // splash screens look alike; the launcher background is applied only when its resource ID
        // is positive.
        setTheme(SplashRequestActivity.THEME);
        if (RequestApplication.getLauncherBgResId() > 0) {
            getWindow().getDecorView().setBackgroundResource(RequestApplication.getLauncherBgResId());
        }
        overridePendingTransition(SplashRequestActivity.ANIM_ENTER, SplashRequestActivity.ANIM_EXIT);
        // The AdFacade listener gets hooks on both sides of setContentView; the layout must
        // contain splash_container, since loaded ads are added to it.
        AdFacade.getListener().onPrepare(SplashKsActivity.this);

        setContentView(R.layout.activity_splash_ks);
        AdFacade.getListener().onShow(SplashKsActivity.this);
        splashContainer = findViewById(R.id.splash_container);

        // recordStart comes before any branch, so every attempt is recorded even when it skips at
        // once.
        AdRecordManager.getInstance().recordStart(adConfig);
        // 64：快手平台初始化标识
        if (AD.isInitSuccess(64)) {
            loadSplashAd();
            return;
        }

        AppLogger.debug("AD_OPEN_SplashKsActivity", "ks not init waiting");
        if (AD.isInitFinished(64)) {
            AppLogger.debug("AD_OPEN_SplashKsActivity", "ks not init skip");
            loadNextAd();
            return;
        }

        AdRequestDispatcher.prepare();
        SplashKsActivity activity = this;
        // Waits for SDK init. Each value that reaches accept rechecks flag 64, and once init has
        // finished the subscription is disposed and the ad is either loaded or skipped. The run()
        // action given to d logs a timeout and checks once more: unfinished or failed init falls
        // back, while success loads. Errors go to onTimerError.
        initDisposable = Flowable
                .intervalRange(0L, 50L, 0L, 100L, TimeUnit.MILLISECONDS)
                .doOnError(e -> activity.onTimerError(e))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (AD.isInitFinished(64)) {
                            AppLogger.debug("AD_OPEN_SplashKsActivity", "ks init end");
                            // Disposing first stops further values from reaching accept, so the ad
                            // is not requested twice.
                            getInitDisposable(activity).dispose();
                            if (AD.isInitSuccess(64)) {
                                AppLogger.debug("AD_OPEN_SplashKsActivity", "ks init success skip");
                                loadSplashAd();
                            } else {
                                AppLogger.debug("AD_OPEN_SplashKsActivity", "ks init error skip");
                                // continueToNext and finishSplashActivity are static wrappers so
                                // the anonymous classes can reach loadNextAd and finishSplash.
                                SplashKsActivity.continueToNext(SplashKsActivity.this);
                            }
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        AppLogger.debug("AD_OPEN_SplashKsActivity", "ks init timeout");
                        if (!AD.isInitFinished(64)) {
                            AppLogger.debug("AD_OPEN_SplashKsActivity", "ks not init timeout skip");
                            loadNextAd();
                            return;
                        }
                        if (AD.isInitSuccess(64)) {
                            AppLogger.debug("AD_OPEN_SplashKsActivity", "ks init success skip");
                            loadSplashAd();
                        } else {
                            AppLogger.debug("AD_OPEN_SplashKsActivity", "ks init error skip");
                            loadNextAd();
                        }
                    }
                })
                .subscribe();
    }

    public static void continueToNext(SplashKsActivity splashKsActivity) {
        splashKsActivity.loadNextAd();
    }

    public static void finishSplashActivity(SplashKsActivity splashKsActivity, boolean z) {
        splashKsActivity.finishSplash(z);
    }

    public static Disposable getInitDisposable(SplashKsActivity splashKsActivity) {
        return splashKsActivity.initDisposable;
    }

    @Override
    public void onResume() {
        // A stopped splash is finished before super.onResume so it does not show again.
        if (wasStopped) {
            finishSplash(true);
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        wasStopped = true;
    }

    @Override
    public void onDestroy() {
        if (initDisposable != null) {
            initDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        //屏蔽 回退键
    }
}
