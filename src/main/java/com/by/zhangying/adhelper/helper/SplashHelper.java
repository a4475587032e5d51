/*
 * Shows a splash ad through one of four ad SDKs, chosen by the config's platform number. It walks
 * the config's fallback chain when a platform is off or fails, and finally runs a finish callback.
 * There are two paths. show and showAd hand the config to a per-platform splash Activity.
 * showAdWithCallback and showNewAd render into a caller-supplied ViewGroup, first waiting for that
 * SDK's init through a polling subscription when needed. Every load failure goes through
 * handleLoadFail, which tries the fallback or ends with no ad. Ending goes through finishWithDelay
 * and finishNow, where the static finishGuard lets the callback fire once until checkSetStartStamp
 * or resetFinishGuard re-arms it.
 */
package com.by.zhangying.adhelper.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.activity.SplashHwActivity;
import com.by.zhangying.adhelper.activity.SplashJrttActivity;
import com.by.zhangying.adhelper.activity.SplashKsActivity;
import com.by.zhangying.adhelper.activity.SplashTencentActivity;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.AdErrorReport;
import com.by.zhangying.adhelper.config.AdEventLog;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.SplashAdExtraData;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import download.DownloadConfirmHolder;
import gate.AdGate;
import sdk.AdRequestDispatcher;
import sdk.AdSdkManager;
import app.permission.AppLogger;
import app.permission.BackgroundTask;

public class SplashHelper {
    /**
     * Minimum time in milliseconds a splash stays up, counted from startStamp. finishWithDelay
     * sleeps off whatever part of it has not yet passed, and checkSetStartStamp discards a stamp
     * older than this.
     */
    public static long MIN_STAMP_TIME = 1500L;
    public static long MAX_STAMP_TIME = 10000L;

    /**
     * Activity that finishNow closes when the flow ends. Only showAdWithCallback sets it, and
     * finishNow nulls it after use so it is finished at most once.
     */
    public Activity activity;
    /**
     * Callback used when a finish call gets none of its own. show and showAdWithCallback set it
     * only when their argument is non-null, and finishNow clears it.
     */
    public AdFacade.FinishCallback callback;
    /**
     * These two statics hold the last config and context passed to showAd or showNewAd;
     * finishWithDelay's debug trace and the message in showNewAd read them back.
     */
    public static ADConfig currentConfig;
    public static Context currentContext;//当前Context
    /**
     * Recreated on each loadHw call and kept in a field so that both the callback itself and
     * onHwTimeout unregister the same instance.
     */
    public RequestApplication.SplashLifecycleCallback lifecycleCallback;

    /**
     * Held in a field because the listener's onADLoaded and onADClicked read it back after the
     * constructor returns; every loadTx call replaces it.
     */
    public SplashAD splashAd;//广点通开屏引用

    /**
     * Recreated from AdSdkManager for the given activity on every loadCsj call.
     */
    public TTAdNative csjAdNative;//穿山甲广告获取类

    /**
     * Static one-shot gate shared by all instances. finishNow fires a callback only when this
     * flips from true to false, so later finish calls from other listeners or timeouts do nothing
     * until checkSetStartStamp or resetFinishGuard sets it back to true.
     */
    public static AtomicBoolean finishGuard = new AtomicBoolean(true);
    /**
     * Wall-clock millis when the current show began, or 0 when no minimum display time should be
     * enforced; finishNow resets it to 0.
     */
    public long startStamp;


    public SplashHelper() {}

    public void resetStartStamp() {
        startStamp = 0L;
    }

    /**
     * Holder for the shared instance; INSTANCE is created when InstanceHolder is first used, not
     * when SplashHelper itself loads.
     */
    public static class InstanceHolder {
        public final static SplashHelper INSTANCE = new SplashHelper();

        public static SplashHelper get() {
            return INSTANCE;
        }
    }

    public static SplashHelper getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Activity-based path. For platform 1, 4, 3 or 2, when that platform's AD flag is true, the
     * config is handed to the matching splash Activity, which takes over the flow. Any other
     * platform, or a false flag, moves on to the fallback config recursively. When the chain runs
     * out, finish ends the flow. Example: a platform-3 config with a false flag and a platform-2
     * fallback with a true flag ends in SplashTencentActivity.launch.
     */
    public final void showAd(Activity activity, AdFacade.FinishCallback callback, ADConfig config) {
        // Stored statically so finishWithDelay's debug trace can name the last config shown.
        currentContext = activity;
        currentConfig = config;
        if (AdTraceLog.ENABLE) {
            AdTraceLog.getInstance().trace(activity, config, String.format(
                    "Show[%s]→", config.getName()));
        }

        switch (config.getPlatform()) {
            case 1:
                if (AD.AD_JRTT_OFF) {
                    AppLogger.info("AD_CoopenHelper", "open on, go on");
                    SplashJrttActivity.launch(activity, config);
                    return;
                }


                break;
            case 4:
                if (AD.AD_HWAD_OFF) {
                    AppLogger.info("AD_CoopenHelper", "open on, go on");
                    SplashHwActivity.launch(activity, config);
                    return;
                }

                break;
            case 3:
                if (AD.AD_KSAD_OFF) {
                    AppLogger.info("AD_CoopenHelper", "open on, go on");
                    SplashKsActivity.start(activity, config);
                    return;
                }
                break;

            case 2:
                if (AD.AD_Tencent_OFF) {
                    AppLogger.info("AD_CoopenHelper", "open on, go on");
                    SplashTencentActivity.launch(activity, config);
                    return;
                }
                break;

        }
        if (config.hasFallback()) {
            if(AdTraceLog.ENABLE){
                AdTraceLog.getInstance().trace(activity, config, "重→");
            }
            // The recursion passes the original callback along, so the eventual finish still
            // reaches the caller's callback and not only the stored one.
            showAd(activity, callback, config.getFallbackConfig());
            return;
        }

        // No platform launched anywhere in the chain. finish uses the given callback, or the
        // stored one when that is null, and ends after the minimum display delay.
        finish(callback);
    }

    public void show(Activity activity, AdFacade.FinishCallback callback, ADConfig config) {
        // Stamps the start time and re-arms finishGuard before dispatching, so the callback can
        // fire again after an earlier show has used up the guard.
        checkSetStartStamp();
        //AdHelper原有回调赋值
        if (callback != null) {
            this.callback = callback;
        }
        this.showAd(activity, callback, config);
    }


    /**
     * ViewGroup-based path. A disabled config is treated as a load failure with code -10000, so
     * handleLoadFail can still try its fallback. Otherwise the platform's flag picks an
     * init-and-load method that renders into rootView. With no match, the chain is walked
     * recursively; when it ends, finishNoAd runs the stored callback after the minimum delay.
     */
    public final void showNewAd(Activity activity, ViewGroup rootView, AdFacade.FinishCallback callback, ADConfig config) {
        currentContext = activity;
        currentConfig = config;
        if (AdTraceLog.ENABLE) {
            AdTraceLog.getInstance().trace(activity, config, String.format(
                    "ShowNew[%s]→", config.getName()));
        }

        if (!config.isEnabled()) {
            // The message reads the static currentConfig, which was just set to this config.
            handleLoadFail(activity, rootView, config, -10000,
                    String.format("广告位[%s %s]，广告ID[%s]不可用，跳过请求。",
                            AD.formatSlot(currentConfig.getWidth(), currentConfig.getHeight()),
                            currentConfig.getAdSize(), currentConfig.getCodeId()));
            return;
        }
        switch (config.getPlatform()) {
            case 1:
                if (AD.AD_JRTT_OFF) {
                    jrttInitAndLoad(activity, rootView, config);
                    return;
                }

                break;
            case 4:
                if (AD.AD_HWAD_OFF) {
                    hwInitAndLoad(activity, rootView, config);
                    return;
                }
                break;
            case 2:
                if (AD.AD_Tencent_OFF) {
                    txInitAndLoad(activity, rootView, config);
                    return;
                }
                break;
            case 3:
                if (AD.AD_KSAD_OFF) {
                    ksInitAndLoad(activity, rootView, config);
                    return;
                }
                break;

        }
        if (config.hasFallback()) {
            if(AdTraceLog.ENABLE){
                AdTraceLog.getInstance().trace(activity, config, "重→");
            }
            showNewAd(activity, rootView, callback, config.getFallbackConfig());
            return;
        }
        // finishNoAd uses the stored callback, not the callback argument, so showAdWithCallback
        // must have stored one for the caller to be notified.
        finishNoAd();

    }

    /**
     * Entry for the ViewGroup path. It arms timing and finishGuard, then stores callback and
     * activity only when they are non-null, so a null argument keeps an earlier value; finishNow
     * later finishes this activity.
     */
    public void showAdWithCallback(Activity activity, ViewGroup rootView, AdFacade.FinishCallback callback, ADConfig config) {
        checkSetStartStamp();
        //AdHelper原有回调赋值
        if (callback != null) {
            this.callback = callback;
        }
        if (activity != null) {
            this.activity = activity;
        }
        this.showNewAd(activity, rootView, callback, config);
    }


    /**
     * Loads the tx splash once its SDK is usable. If it is ready, loading starts at once. If init
     * is done but the SDK is not ready, init has failed, so the flow ends without trying
     * fallbacks. Otherwise init is started and a polling subscription waits for it.
     */
    public void txInitAndLoad(Activity activity, ViewGroup rootView, ADConfig config) {
        if (AD.isReady(1)) {
            loadTx(activity, rootView, config);
        } else {
            AppLogger.debug("AD_CoopenHelper", "tx not init waiting");
            if (AD.isInitDone(1)) {
                AppLogger.debug("AD_CoopenHelper", "tx not init skip");
                finishDefault(false);
                return;
            }
            // Init starts before subscribing, so even the first poll can see it finished.
            AdRequestDispatcher.initTx();

            // The Disposable exists only after the subscription call returns, yet the poll
            // callback must cancel it, so it passes through a mutable holder the lambda can
            // capture.
            AtomicReference<Disposable> disposable = new AtomicReference<>();
            disposable.set(Flowable.intervalRange(0L, 50L, 0L, 100L, TimeUnit.MILLISECONDS)
                    .doOnError(t -> {
                        // An error in the polling stream ends the splash instead of leaving the
                        // screen waiting with nothing shown.
                        AppLogger.error("AD_CoopenHelper", "Flowable error skip", t, true);
                        finishDefault(false);

                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (AD.isInitDone(1)) {
                                AppLogger.debug("AD_CoopenHelper", "tx init end");
                                // Cancelling before loading keeps later polls from calling loadTx
                                // a second time.
                                disposable.get().dispose();
                                if (AD.isReady(1)) {
                                    loadTx(activity, rootView, config);
                                } else {
                                    AppLogger.debug("AD_CoopenHelper", "tx not init skip");
                                    finishDefault(false);
                                }

                            }
                        }
                    })
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            // Completion handler: one last check when polling ends. It loads if
                            // init finished in the meantime and otherwise ends the flow with the
                            // stored callback.
                            AppLogger.debug("AD_CoopenHelper", "tx init timeout");
                            if (AD.isInitDone(1)) {
                                AppLogger.debug("AD_CoopenHelper", "tx init end");
                                if (AD.isReady(1)) {
                                    loadTx(activity, rootView, config);
                                } else {
                                    AppLogger.debug("AD_CoopenHelper", "tx not init skip");
                                    finishDefault(false);
                                }
                            } else {
                                AppLogger.debug("AD_CoopenHelper", "tx not init timeout skip");
                                finishDefault(false);
                            }
                        }
                    }).subscribe());

        }
    }

    /**
     * Same wait-then-load flow as txInitAndLoad, using readiness id 128 and loadHw; the three
     * branches end the same way.
     */
    public void hwInitAndLoad(Activity activity, ViewGroup rootView, ADConfig config) {
        if (AD.isReady(128)) {
            loadHw(activity, rootView, config);
        } else {
            AppLogger.debug("AD_CoopenHelper", "hw not init waiting");
            if (AD.isInitDone(128)) {
                AppLogger.debug("AD_CoopenHelper", "hw not init skip");
                finishDefault(false);
                return;
            }
            // Init is kicked off before polling starts, so a fast init is seen on the first poll.
            AdRequestDispatcher.initHw();

            AtomicReference<Disposable> disposable = new AtomicReference<>();
            disposable.set(Flowable.intervalRange(0L, 50L, 0L, 100L, TimeUnit.MILLISECONDS)
                    .doOnError(t -> {
                        AppLogger.error("AD_CoopenHelper", "Flowable error skip", t, true);
                        finishDefault(false);

                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (AD.isInitDone(128)) {
                                AppLogger.debug("AD_CoopenHelper", "hw init end");
                                // The subscription is cancelled before loadHw runs, so later polls
                                // cannot start a second load.
                                disposable.get().dispose();
                                if (AD.isReady(128)) {
                                    loadHw(activity, rootView, config);
                                } else {
                                    AppLogger.debug("AD_CoopenHelper", "hw not init skip");
                                    finishDefault(false);

                                }
                            }
                        }
                    })
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            AppLogger.debug("AD_CoopenHelper", "hw init timeout");
                            // A final readiness check after polling ends; if init still has not
                            // finished, the splash ends without a fallback.
                            if (AD.isInitDone(128)) {
                                AppLogger.debug("AD_CoopenHelper", "hw init end");
                                if (AD.isReady(128)) {
                                    loadHw(activity, rootView, config);
                                } else {
                                    AppLogger.debug("AD_CoopenHelper", "hw not init skip");
                                    finishDefault(false);
                                }
                            } else {
                                AppLogger.debug("AD_CoopenHelper", "hw not init timeout skip");
                                finishDefault(false);
                            }
                        }
                    }).subscribe());

        }
    }

    /**
     * Same wait-then-load flow as txInitAndLoad, using readiness id 64 and loadKs.
     */
    public void ksInitAndLoad(Activity activity, ViewGroup rootView, ADConfig config) {
        if (AD.isReady(64)) {
            loadKs(activity, rootView, config);
        } else {
            AppLogger.debug("AD_CoopenHelper", "ks not init waiting");
            if (AD.isInitDone(64)) {
                AppLogger.debug("AD_CoopenHelper", "ks not init skip");
                finishDefault(false);
                return;
            }
            AdRequestDispatcher.initKs();

            AtomicReference<Disposable> disposable = new AtomicReference<>();
            disposable.set(Flowable.intervalRange(0L, 50L, 0L, 100L, TimeUnit.MILLISECONDS)
                    .doOnError(t -> {
                        AppLogger.error("AD_CoopenHelper", "Flowable error skip", t, true);
                        finishDefault(false);

                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (AD.isInitDone(64)) {
                                AppLogger.debug("AD_CoopenHelper", "ks init end");
                                // Cancel first, so that only this poll starts loadKs.
                                disposable.get().dispose();
                                if (AD.isReady(64)) {
                                    loadKs(activity, rootView, config);
                                } else {
                                    AppLogger.debug("AD_CoopenHelper", "ks not init skip");
                                    finishDefault(false);
                                }

                            }
                        }
                    })
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            AppLogger.debug("AD_CoopenHelper", "ks init timeout");
                            // The completion path loads only if init finished during the wait;
                            // otherwise it skips to finishDefault.
                            if (AD.isInitDone(64)) {
                                AppLogger.debug("AD_CoopenHelper", "ks init end");
                                if (AD.isReady(64)) {
                                    loadKs(activity, rootView, config);
                                } else {
                                    AppLogger.debug("AD_CoopenHelper", "ks not init skip");
                                    finishDefault(false);
                                }
                            } else {
                                AppLogger.debug("AD_CoopenHelper", "ks not init timeout skip");
                                finishDefault(false);
                            }
                        }
                    }).subscribe());

        }
    }

    /**
     * Same wait-then-load flow as txInitAndLoad, using readiness id 2 and loadCsj.
     */
    public void jrttInitAndLoad(Activity activity, ViewGroup rootView, ADConfig config) {
        if (AD.isReady(2)) {
            loadCsj(activity, rootView, config);
        } else {
            AppLogger.debug("AD_CoopenHelper", "jrtt not init waiting");
            if (AD.isInitDone(2)) {
                AppLogger.debug("AD_CoopenHelper", "jrtt not init skip");
                finishDefault(false);
                return;
            }
            AdRequestDispatcher.initJrtt();

            AtomicReference<Disposable> disposable = new AtomicReference<>();
            disposable.set(Flowable.intervalRange(0L, 50L, 0L, 100L, TimeUnit.MILLISECONDS)
                    .doOnError(t -> {
                        AppLogger.error("AD_CoopenHelper", "Flowable error skip", t, true);
                        finishDefault(false);

                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (AD.isInitDone(2)) {
                                AppLogger.debug("AD_CoopenHelper", "jrtt init end");
                                // Stop polling before loading so loadCsj is requested once.
                                disposable.get().dispose();
                                if (AD.isReady(2)) {
                                    loadCsj(activity, rootView, config);
                                } else {
                                    AppLogger.debug("AD_CoopenHelper", "jrtt not init skip");
                                    finishDefault(false);
                                }
                            }
                        }
                    })
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            AppLogger.debug("AD_CoopenHelper", "jrtt init timeout");
                            // When polling ends, a finished init still gets its load; an
                            // unfinished one ends the splash.
                            if (AD.isInitDone(2)) {
                                AppLogger.debug("AD_CoopenHelper", "jrtt init end");
                                if (AD.isReady(2)) {
                                    loadCsj(activity, rootView, config);
                                } else {
                                    AppLogger.debug("AD_CoopenHelper", "jrtt not init skip");
                                    finishDefault(false);
                                }

                            } else {
                                AppLogger.debug("AD_CoopenHelper", "jrtt not init timeout skip");
                                finishDefault(false);
                            }
                        }
                    }).subscribe());

        }
    }


    /**
     * show开屏广告 穿山甲
     */
    public final void loadCsj(Activity activity, ViewGroup rootView, ADConfig config) {
        // recordStart runs before either gate check, so a start is counted even for requests that
        // never go out.
        AdRecordManager.getInstance().recordStart(config);
        // When loadAllowed returns false the method stops here. The callback given to it reports a
        // csj error and ends through finishNoAd without trying the fallback config.
        if (!AD.loadAllowed(
                new AD.AdNoAdCallback() {
                    @Override
                    public void onNoAd(int code, String s) {
                        AdEventLog.logEvent(activity, "csj_open_show_error");
                        AdEventLog.reportCsjError(1, code, s);
                        AdRecordManager.getInstance().recordFail(config, code, s);
                        AppLogger.error("AD_CoopenHelper", "JRTT onSplashRenderFail code: " + code + " s : " + s, true);
                        finishNoAd();
                    }
                }
        )) return;
        final String codeId = config.getCodeId();
        Long order = config.getOrder();
        if (AdTraceLog.ENABLE) {
            AdTraceLog.getInstance().trace(activity, config, String.format(
                    "请[%s-%d:%s:%s:%s]→", config.getAdType(), (order == null ? -1 : order), config.getAdSize(), config.getName(), codeId));
        }
        // AdGate may veto the request; its failure lambda goes through handleLoadFail, so a gated
        // config still falls through to its fallback.
        if (!AdGate.getInstance().shouldLoad(config, (code, msg) -> onCsjLoadFail(activity, rootView, config, code, msg))) {
            return;
        }
        // Once the gates pass, the ad native object for this activity is built.
        csjAdNative = AdSdkManager.getInstance().createAdNative(activity);
        // The express and image sizes come from AppLogger.ScreenUtils, so the requested creative
        // matches the screen.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(
                        AppLogger.ScreenUtils.getExpressWidth(), AppLogger.ScreenUtils.getExpressHeight())
                .setImageAcceptedSize(
                        AppLogger.ScreenUtils.getImageWidth(), AppLogger.ScreenUtils.getImageHeight())
                .build();
        AdEventLog.logEvent(activity, "csj_open_req");
        AdRecordManager.getInstance().recordRequest(config, 1);
        // Results arrive on JrttSplashListener, which renders into rootView or sends failures back
        // through handleLoadFail; AD_TIMEOUT_CSJ bounds the wait.
        csjAdNative.loadSplashAd(adSlot, new JrttSplashListener(this, config, activity, rootView), AD.AD_TIMEOUT_CSJ);
    }

    /**
     * show开屏广告 广点通
     */
    public final void loadTx(Activity activity, ViewGroup rootView, ADConfig config) {
        // Same pre-checks as loadCsj: record the start, then loadAllowed, then AdGate; a
        // loadAllowed refusal ends with no ad and no fallback.
        AdRecordManager.getInstance().recordStart(config);
        if (!AD.loadAllowed(
                new AD.AdNoAdCallback() {
                    @Override
                    public void onNoAd(int code, String s) {
                        AdEventLog.logEvent(activity, "tx_open_show_error");
                        AdEventLog.reportTxError(1, code, s);
                        AdRecordManager.getInstance().recordFail(config, code, s);
                        String msg = String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", code, s);
                        AppLogger.error("AD_CoopenHelper", msg, true);
                        AdErrorReport.report("ad_tx_error", "AD_CoopenHelper", msg);
                        finishNoAd();
                    }
                }
        )) return;

        String codeId = config.getCodeId();
        Long order = config.getOrder();
        if (AdTraceLog.ENABLE) {
            AdTraceLog.getInstance().trace(activity, config, String.format(
                    "请[%s-%d:%s:%s:%s]→", config.getAdType(), (order == null ? -1 : order), config.getAdSize(), config.getName(), codeId));
        }
        // An AdGate veto is handled through handleLoadFail, so the fallback config is tried next.
        if (!AdGate.getInstance().shouldLoad(config, (code, msg) -> onTxLoadFail(activity, rootView, config, code, msg))) {
            return;
        }

        // The listener keeps two per-request fields: tickMillis holds the last countdown value and
        // exposureTime holds when the ad was exposed.
        splashAd = new SplashAD(activity, config.getCodeId(), new SplashADListener() {
            /**
             * 回调后自动消失
             */
            @Override
            public void onADDismissed() {
                AppLogger.info("AD_CoopenHelper", "SplashADDismissed");
                // A close is recorded only when the last countdown tick reported time left; with
                // no tick, tickMillis stays 0 and nothing is recorded.
                if (tickMillis > 0) {
                    AdRecordManager.getInstance().recordClose(config);
                }
                // withClose true skips the minimum display sleep and finishes at once.
                finishSplash(true);
            }

            /**
             * 请求广告数据失败时触发
             * param adError 错误码以及相关信息
             */
            @Override
            public void onNoAD(AdError adError) {
                // A load failure goes through handleLoadFail, so the fallback config is tried
                // before the flow ends.
                handleLoadFail(activity, rootView, config, adError.getErrorCode(), adError.getErrorMsg());
            }

            /**
             * 广告露出回调
             */
            @Override
            public void onADExposure() {
                exposureTime = System.currentTimeMillis();
                AdEventLog.logEvent(activity, "tx_open_show");
                AppLogger.info("AD_CoopenHelper", "SplashADExposure");
                AdRecordManager.getInstance().recordShow(config);
            }

            /**
             * 请求广告数据成功后调用，不代表广告曝光
             * param expireTimestamp 广告过期时间
             */
            @Override
            public void onADLoaded(long expireTimestamp) {
                AppLogger.info("AD_CoopenHelper", "SplashADFetch" + " expireTimestamp:" + expireTimestamp);
                AdRecordManager.getInstance().recordLoaded(config, 1);
                if (null != splashAd){
                    // The download confirmation listener is attached only when the confirm mode is
                    // 1.
                    if (AD.getConfirmMode() == 1) {
                        splashAd.setDownloadConfirmListener(DownloadConfirmHolder.DOWNLOAD_CONFIRM_LISTENER);
                    }
                }
                if (AdTraceLog.ENABLE) {
                    AdTraceLog.getInstance().trace(activity, config, "成功→");
                }
            }

            /**
             * 广告倒计时回调
             * param millisUntilFinished 剩余毫秒数
             */
            long tickMillis;
            @Override
            public void onADTick(long millisUntilFinished) {
                AppLogger.info("AD_CoopenHelper", "SplashADTick " + millisUntilFinished + "ms");
                tickMillis = millisUntilFinished;
            }

            /**
             * 广告点击回调
             */
            long exposureTime;
            @Override
            public void onADClicked() {
                AdEventLog.logEvent(activity, "tx_open_click");
                AppLogger.info("AD_CoopenHelper", "onADClicked");
                // exposureTime is still 0 if a click arrives before exposure.
                AdRecordManager.getInstance().recordClick(config, exposureTime,
                        splashAd.getExtraInfo());
            }

            @Override
            public void onADPresent() {
                AppLogger.info("AD_CoopenHelper", "SplashADPresent");
            }
        }, AD.AD_TIMEOUT_TENCENT);

        AdEventLog.logEvent(activity, "tx_open_req");
        // rootView is cleared and made visible before the request, since showAd draws into it.
        if (rootView.getChildCount() > 0) {
            rootView.removeAllViews();
        }
        rootView.setVisibility(View.VISIBLE);
        splashAd.fetchAdOnly();
        splashAd.showAd(rootView);
        // The request is recorded after showAd is called, whereas loadCsj records it before
        // loading.
        AdRecordManager.getInstance().recordRequest(config, 1);
    }

    public void loadKs(Activity activity, ViewGroup rootView, ADConfig config) {
        // Same pre-checks as loadCsj: record the start, then loadAllowed, then AdGate.
        AdRecordManager.getInstance().recordStart(config);
        if (!AD.loadAllowed(new AD.AdNoAdCallback() {
            @Override
            public void onNoAd(int code, String s) {
                AdEventLog.logEvent(activity, "ks_open_show_error");
                AdEventLog.reportKsError(1, code, s);
                AdRecordManager.getInstance().recordFail(config, code, s);
                AppLogger.error("AD_CoopenHelper", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", code, s), true);
                finishNoAd();
            }
        })) return;

        String codeId = config.getCodeId();
        Long order = config.getOrder();
        if(AdTraceLog.ENABLE){
            AdTraceLog.getInstance().trace(activity, config, String.format(
                    "请[%s-%d:%s:%s:%s]→",
                    config.getAdType(), (order == null ? -1 : order), config.getAdSize(), config.getName(), codeId));
        }
        if (!AdGate.getInstance().shouldLoad(config, (code, msg) -> onKsLoadFail(activity, rootView, config, code, msg))) {
            return;
        }

        //关闭开屏摇一摇
        SplashAdExtraData splashAdExtraData = new SplashAdExtraData();
        splashAdExtraData.setDisableShakeStatus(true);
        // The scene is keyed by getSlotId; getCodeId appears only in the debug trace.
        KsScene scene = new KsScene.Builder(config.getSlotId())
                .setSplashExtraData(splashAdExtraData)
                .build();

        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String s) {
                // Load errors go through handleLoadFail and so on to the fallback config.
                handleLoadFail(activity, rootView, config, code, s);
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                AppLogger.info("AD_CoopenHelper", "KS onSplashScreenAdLoad");
                if (null != ksSplashScreenAd) {
                    AdEventLog.logEvent(activity, "ks_open_req");
                    // The request is counted only when a non-null ad arrived.
                    AdRecordManager.getInstance().recordRequest(config, 1);
                    View splashView = ksSplashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            AdEventLog.logEvent(activity, "ks_open_click");
                            AppLogger.info("AD_CoopenHelper", "KS onAdClicked");
                            // The click passes the show time, which is 0 if the ad never started
                            // showing.
                            AdRecordManager.getInstance().recordClick(config, showTimeMillis, null);
                        }

                        @Override
                        public void onAdShowEnd() {
                            // showTimeMillis stays 0 until onAdShowStart, so a close is recorded
                            // only for an ad that started showing.
                            if (showTimeMillis > 0) {
                                AdRecordManager.getInstance().recordClose(config);
                            }
                            AppLogger.info("AD_CoopenHelper", "KS onAdShowEnd");
                            finishSplash(true);
                        }

                        @Override
                        public void onAdShowError(int i, String s) {
                            AppLogger.info("AD_CoopenHelper", "KS onAdShowError");
                            AdEventLog.logEvent(activity, "ks_open_show_error");
                            AdEventLog.reportKsError(1, i, s);
                            AdRecordManager.getInstance().recordRenderFail(config, i, s);
                            // A show error ends the splash at once without trying the fallback
                            // config, unlike onError.
                            finishSplash(true);
                        }

                        long showTimeMillis;

                        @Override
                        public void onAdShowStart() {
                            AppLogger.info("AD_CoopenHelper", "KS onAdShowStart");
                            showTimeMillis = System.currentTimeMillis();
                            AdEventLog.logEvent(activity, "ks_open_show");
                            AdRecordManager.getInstance().recordShow(config);
                        }

                        @Override
                        public void onDownloadTipsDialogCanceled() {
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                        }

                        @Override
                        public void onSkippedAd() {
                            // Skipping follows the same rule as onAdShowEnd: record a close only
                            // if the ad started, then end immediately.
                            if (showTimeMillis > 0) {
                                AdRecordManager.getInstance().recordClose(config);
                            }
                            finishSplash(true);
                        }

                        @Override
                        public void onSkippedAdWithReward() {
                        }
                    });
                    if (rootView.getChildCount() > 0) {
                        rootView.removeAllViews();
                    }
                    rootView.setVisibility(View.VISIBLE);
                    // The ad view is added only after its interaction listener has been set up
                    // through getView.
                    rootView.addView(splashView);
                }

            }
        });
    }

    /**
     * 重置广告回调防护  需要手动重置，否则只会回调一次
     */
    public void resetFinishGuard() {
        // Called by code outside these methods; checkSetStartStamp also re-arms the guard on every
        // show.
        finishGuard.set(true);
    }

    public void finish(AdFacade.FinishCallback callback) {
        // Prefers the given callback over the stored one and always takes the delayed path, so the
        // minimum display time applies.
        finishWithDelay(callback != null ? callback : this.callback, false);
    }

    /**
     * 用于记录广告开始加载时间
     */
    public void checkSetStartStamp() {
        // The first call stamps the current time. A later call within MIN_STAMP_TIME keeps the old
        // stamp, and one after it clears the stamp to 0, which turns off the minimum wait.
        // Example: stamped at T, a second call at T+2000 sets 0.
        if(startStamp <= 0){
            startStamp = System.currentTimeMillis();
        }else {
            if((System.currentTimeMillis() - startStamp) > MIN_STAMP_TIME){
                startStamp = 0L;
            }
        }
        // Every call re-arms finishGuard, so each new show can fire its callback.
        finishGuard.set(true);
        AppLogger.debug("AD_CoopenHelper", "checkSetStarStamp() mStartStamp " + startStamp);
    }


    public void finishDefault(boolean withClose) {
        // Ends with the stored callback through the delayed path.
        finishWithDelay(callback, false);
    }

    public final void finishNow(AdFacade.FinishCallback callback) {
        // Runs the callback once per arming of finishGuard; the given callback wins over the
        // stored one. Inside the guard, the stored activity is finished unless it is already
        // finishing, and both it and the stored callback are cleared. startStamp is reset even
        // when the guard was already used up.
        if (finishGuard.getAndSet(false)) {
            if (callback != null) {
                callback.onFinish();
            } else if (this.callback != null) {
                this.callback.onFinish();
            }
            if (activity != null) {
                if (!activity.isFinishing()) activity.finish();
                activity = null;
            }
            this.callback = null;
        }
        resetStartStamp();
    }

    public void finishWithDelay(final AdFacade.FinishCallback callback, final boolean withClose) {
        if(AdTraceLog.ENABLE){
            AdTraceLog.getInstance().trace(currentContext, currentConfig, "END→");
        }
        // Remaining minimum display time. Example: stamped at T and finishing at T+400 gives 1500
        // - 400 = 1100, so the background step sleeps 1100 ms; at T+2000 the value is -500 and
        // there is no sleep; with startStamp 0 it is 0.
        final long elapsed = startStamp > 0 ? (MIN_STAMP_TIME - (System.currentTimeMillis() - startStamp)) : 0L;
        // withClose finishes at once on the calling thread and skips both waits; listeners pass
        // true on dismiss, skip, close or show error.
        if (withClose) {
            finishNow(callback);
            return;
        }
        BackgroundTask.execute(new BackgroundTask.BackgroundTaskCallback<Void>() {
            @Override
            public Void doInBackground() {
                // The upper bound also prevents sleeping when the clock has moved backwards, which
                // would make the value exceed MIN_STAMP_TIME.
                if (elapsed > 0 && elapsed <= MIN_STAMP_TIME) {
                    AppLogger.debug("AD_CoopenHelper", "callback await: " + elapsed);
                    try {
                        TimeUnit.MILLISECONDS.sleep(elapsed);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                //默认等待2s
                if (AD.needsVideo(4) && !AD.isReady(4)){
                    AppLogger.debug("AD_CoopenHelper", "callback await jrtt-video");
                    // The loop body runs at most 41 times, because the check passes 40 times
                    // before the counter reaches 0. That is about 2050 ms of 50 ms sleeps,
                    // stopping early once readiness id 4 or its video is ready.
                    int retryCount = 40;
                    do {
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }while (!(AD.isReady(4)||AD.isVideoReady(4))&& retryCount-- > 0);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                // The callback runs only after the background waits complete, and still passes
                // through the guard in finishNow.
                finishNow(callback);
            }
        });
    }

    /**
     * Maps the platform number to its show-error event and its SDK-specific report; any other
     * platform number reports nothing.
     */
    public static void reportShowError(Activity activity, ADConfig mAdConfig, int code, String message) {
        switch (mAdConfig.getPlatform()) {
            case 1:
                AdEventLog.logEvent(activity, "csj_open_show_error");
                AdEventLog.reportCsjError(1, code, message);
                break;
            case 2:
                AdEventLog.logEvent(activity, "tx_open_show_error");
                AdEventLog.reportTxError(1, code, message);
                break;
            case 3:
                AdEventLog.logEvent(activity, "ks_open_show_error");
                AdEventLog.reportKsError(1, code, message);
                break;
            case 4:
                AdEventLog.logEvent(activity, "hw_open_show_error");
                AdEventLog.reportHwError(1, code, message);
                break;
        }
    }


    /**
     * Central failure path for every platform and for AdGate vetoes. It reports and records the
     * error, tells AdGate about it, then tries the fallback config with the stored callback, or
     * ends with no ad after the minimum delay.
     */
    public final void handleLoadFail(Activity activity, ViewGroup rootView, ADConfig config, int code, String message) {
        reportShowError(activity, config, code, message);
        AdRecordManager.getInstance().recordFail(config, code, message);
        AppLogger.error("AD_CoopenHelper", config.getName() + " onSplashLoadFail code: " + code
                + " s : " + message, true);
        // Only platform 2 also sends the failure to AdErrorReport.
        if (2 == config.getPlatform()){
            AdErrorReport.report("ad_tx_error", "AD_CoopenHelper", config.getName() + " onSplashLoadFail code: " + code + " s : " + message);
        }
        if (AdTraceLog.ENABLE) {
            AdTraceLog.getInstance().trace(activity, config, "失败" + code + "→");
        }
        // AdGate learns of the failure before any fallback request, so its next shouldLoad
        // decision can take it into account.
        AdGate.getInstance().notifyFail(config, code, message);
        if (config.hasFallback()) {
            AppLogger.info("AD_CoopenHelper", config.getName() + " splash error, change the other one ");
            if(AdTraceLog.ENABLE){
                AdTraceLog.getInstance().trace(activity, config, "重→");
            }
            showNewAd(activity, rootView, callback, config.getFallbackConfig());
        } else {
            finishNoAd();
        }
    }

    public void finishNoAd() {
        // Ends through the delayed path (withClose false), so the minimum display time and the
        // video wait both apply.
        finishSplash(false);
    }

    public void finishSplash(boolean withClose) {
        // true finishes at once; false waits out the minimum display time and the video readiness
        // poll first.
        finishWithDelay(callback, withClose);
    }

    /**
     * Adapters for AdGate's failure lambdas, one per platform; each forwards to handleLoadFail, so
     * a veto is handled like a load failure.
     */
    private void onKsLoadFail(Activity activity, ViewGroup rootView, ADConfig config, int code, String msg) {
        handleLoadFail(activity, rootView, config, code, msg);
    }

    private void onTxLoadFail(Activity activity, ViewGroup rootView, ADConfig config, int code, String msg) {
        handleLoadFail(activity, rootView, config, code, msg);
    }

    private void onCsjLoadFail(Activity activity, ViewGroup rootView, ADConfig config, int code, String message) {
        handleLoadFail(activity, rootView, config, code, message);
    }

    private void onHwLoadFail(Activity activity, ViewGroup rootView, ADConfig config, int code, String msg) {
        handleLoadFail(activity, rootView, config, code, msg);
    }

    /**
     * flag[0] stays 0 until the ad fails to load, is dismissed, or the activity is started again
     * after a stop.
     * Only while it is 0 does the timeout become a load failure with code -10001, which
     * unregisters the lifecycle callback and may try the fallback. Setting the flag first makes
     * any later call a no-op.
     */
    private void onHwTimeout(final int[] flag, Activity activity, ViewGroup rootView, ADConfig config) {
        if (flag[0] == 0) {
            flag[0] = 1;
            AppLogger.info("AD_CoopenHelper", "HW onAdTimeout ");
            RequestApplication.unregisterActivityLifecycleCallbacks(activity, lifecycleCallback);
            handleLoadFail(activity, rootView, config, -10001, "hw onAdFailedToLoad");
        }
    }

    /**
     * Hw load: the same pre-checks as the other loaders, then it adds the view, watches the
     * activity lifecycle and schedules a timeout.
     */
    public void loadHw(Activity activity, ViewGroup rootView, ADConfig config) {
        AdRecordManager.getInstance().recordStart(config);
        if (!AD.loadAllowed(new AD.AdNoAdCallback() {
            @Override
            public void onNoAd(int code, String s) {
                AdEventLog.logEvent(activity, "hw_open_show_error");
                AdEventLog.reportHwError(1, code, s);
                AdRecordManager.getInstance().recordFail(config, code, s);
                AppLogger.error("AD_CoopenHelper", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", code, s), true);
                finishNoAd();
            }
        })) return;
        String codeId = config.getCodeId();
        Long order = config.getOrder();
        if(AdTraceLog.ENABLE){
            AdTraceLog.getInstance().trace(activity, config, String.format(
                    "请[%s-%d:%s:%s:%s]→",
                    config.getAdType(), (order == null ? -1 : order), config.getAdSize(), config.getName(), codeId));
        }

        if (!AdGate.getInstance().shouldLoad(config, (code, msg) -> onHwLoadFail(activity, rootView, config, code, msg))) {
            return;
        }

        // One-element array, so the load listener, the lifecycle callback and the timeout lambda
        // can all share and change one flag.
        final int[] flag = new int[1];
        lifecycleCallback = new RequestApplication.SplashLifecycleCallback() {
            // Set when an activity stops; the next start after a stop ends the splash at once and
            // blocks the timeout failure.
            boolean onStop;

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                RequestApplication.SplashLifecycleCallback.super.onActivityStarted(activity);
                if (onStop) {
                    RequestApplication.unregisterActivityLifecycleCallbacks(activity, lifecycleCallback);
                    flag[0] = 1;
                    AppLogger.info("AD_CoopenHelper", "HW onActivityStarted");
                    finishSplash(true);
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                RequestApplication.SplashLifecycleCallback.super.onActivityStopped(activity);
                onStop = true;
            }
        };

        //创建 SplashView 对象
        SplashView splashView = new SplashView(activity);
        //设置开屏广告请求参数
        AdParam adParam = new AdParam.Builder().build();
        //向开屏广告视图容器内添加广告view
        if (rootView.getChildCount() > 0) {
            rootView.removeAllViews();
        }
        rootView.setVisibility(View.VISIBLE);
        // -1 and -1 are MATCH_PARENT width and height, so the SplashView fills rootView.
        rootView.addView(splashView, -1, -1);
        //设置接收开屏广告生命周期的回调
        splashView.setAdDisplayListener(new SplashAdDisplayListener() {
            @Override
            public void onAdShowed() {
            }

            @Override
            public void onAdClick() {
            }
        });
        AdEventLog.logEvent(activity, "hw_open_req");
        AdRecordManager.getInstance().recordRequest(config, 1);
        //设置 SplashView 开屏广告加载监听
        splashView.load(codeId, 1, adParam, new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
                AppLogger.info("AD_CoopenHelper", "HW onAdLoaded");
                AdEventLog.logEvent(activity, "hw_open_show");
                AdRecordManager.getInstance().recordLoaded(config, 1);
                // Load success is also recorded as a show, since the display listener's onAdShowed
                // is left empty.
                AdRecordManager.getInstance().recordShow(config);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                flag[0] = 1;
                RequestApplication.unregisterActivityLifecycleCallbacks(activity, lifecycleCallback);
                handleLoadFail(activity, rootView, config, errorCode, "HW onAdFailedToLoad");
            }

            @Override
            public void onAdDismissed() {
                AdRecordManager.getInstance().recordClose(config);
                // Marks completion so the pending timeout does nothing.
                flag[0] = 1;
                RequestApplication.unregisterActivityLifecycleCallbacks(activity, lifecycleCallback);
                //结束回调
                AppLogger.info("AD_CoopenHelper", "HW onAdDismissed");
                finishSplash(true);
            }
        });
        // If no load failure, dismissal or return from a stop sets the flag within AD_TIMEOUT_HW,
        // onHwTimeout reports a failure; the lifecycle callback is registered after this.
        AppLogger.TaskScheduler.schedule(() -> onHwTimeout(flag, activity, rootView, config), AD.AD_TIMEOUT_HW);
        RequestApplication.registerActivityLifecycleCallbacks(activity, lifecycleCallback);
    }

}
