/*
 * Loads and shows one interstitial at a time across four ad networks, falling back along the
 * ADConfig chain when a source is switched away or fails. showScreenAd enters dispatchScreenAd,
 * which claims the shared AdShowGate.SCREEN_REQUESTED flag and routes by getPlatform to a request,
 * prepare-callback and load method for Csj (1), Tencent (2), Ks (3) or Hw (4). Each load records
 * progress in AdRecordManager and consults AD.isSlotAvailable and AdGate.checkLoad before it
 * registers network listeners. Failures from the gate and the network callbacks converge on
 * handleLoadError, which frees the flag, reports the error and dispatches config.getNext(). Show
 * callbacks set the flag false and close callbacks set it true again.
 */
package com.by.zhangying.adhelper.helper;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.annotation.Nullable;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.AdErrorReport;
import com.by.zhangying.adhelper.config.AdEventLog;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.VideoConfiguration;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Locale;

import download.DownloadConfirmHolder;
import gate.AdGate;
import app.permission.AppLogger;
import sdk.AdRequestDispatcher;

/**
 * ============================================================
 * 类名   ：ScreenAdHelper
 * 描述   ：插屏广告帮助类
 * ============================================================
 */
public class ScreenAdHelper {

    /**
     * Private, so the holder's INSTANCE is the only instance.
     */
    private ScreenAdHelper() {}

    public static ScreenAdHelper getInstance() {
        return ScreenAdHelperHolder.getInstance();
    }

    /**
     * Holds the single instance; its field is created when this class is first initialised.
     */
    public static class ScreenAdHelperHolder {
        private static final ScreenAdHelper INSTANCE = new ScreenAdHelper();

        public static ScreenAdHelper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 显示插页广告
     */
    public void showScreenAd(Activity activity, int adCacheId, int sceneID, ADConfig config) {

        // Tracing runs only when AdTraceLog.ENABLE is set; the same guard wraps every trace call
        // in this class.
        if (AdTraceLog.ENABLE)
            AdTraceLog.getInstance().trace(activity, config, String.format("触→", config.getName()));


        // 显示
        dispatchScreenAd(activity, adCacheId, sceneID, config);
    }

    /**
     * Walks the config chain until one platform is started. SCREEN_REQUESTED works as a one-slot
     * permit: true means a new interstitial may start. getAndSet(false) reads the permit and takes
     * it in a single call, so the check and the claim cannot be split by another request.
     */
    private void dispatchScreenAd(Activity activity, int adCacheId, int sceneID, ADConfig config) {

        // 避免重复请求插页广告
        if (!AdShowGate.SCREEN_REQUESTED.getAndSet(false)) {
            // Permit already taken: the request is treated as a duplicate with code -9999 and is
            // recorded and reported like a load failure. The flag stays false and no next config
            // is tried, so the request already in flight keeps its permit.
            reportShowError(activity, config, -9999, "重合广告");
            AdRecordManager.getInstance().onLoadError(config, -9999, "重合广告");
            AppLogger.error("AD_ScreenHelper", config.getName() + " screen load error:" + -9999 + ":" + "重合广告", true);
            if (config.getPlatform() == 2)
                AdErrorReport.report("ad_tx_error", "AD_ScreenHelper", config.getName() + " screen load error:" + -9999 + ":" + "重合广告");
            if (AdTraceLog.ENABLE)
                AdTraceLog.getInstance().trace(activity, config, "失败" + -9999 + "→");
            AdGate.getInstance().onLoadFailed(config, -9999, "重合广告");
            return;
        }
        AdShowGate.SCREEN_REQUESTED.set(false);

        // 根据广告主，加载具体的插屏广告
        if (AdTraceLog.ENABLE)
            AdTraceLog.getInstance().trace(activity, config, String.format("Show[%s]→", config.getName()));

        // A case starts its network only when the matching AD flag is true, and then returns with
        // the permit still taken until a listener resets it. When the flag is false, or the
        // platform code is not 1 to 4, control falls to the fallback below.
        switch (config.getPlatform()) {
            case 1:
                if (AD.AD_JRTT_OFF) {
                    requestCsjScreen(activity, adCacheId, sceneID, config);
                    return;
                }
                break;
            case 3:
                if (AD.AD_KSAD_OFF) {
                    requestKsScreen(activity, adCacheId, sceneID, config);
                    return;
                }
                break;
            case 2:
                if (AD.AD_Tencent_OFF) {
                    requestTencentScreen(activity, adCacheId, sceneID, config);
                    return;
                }
                break;
            case 4:
                if (AD.AD_HWAD_OFF) {
                    requestHwScreen(activity, adCacheId, sceneID, config);
                    return;
                }
                break;
            default:
                break;
        }

        // 加载下一个源
        if (config.hasNext()) {
            if (AdTraceLog.ENABLE)
                AdTraceLog.getInstance().trace(activity, config, "重→");
            // The permit is handed back before recursing because the nested call takes it again
            // with getAndSet; without this the next config would hit the -9999 duplicate branch.
            // Example: for a chain Csj→Tencent with AD.AD_JRTT_OFF false, Csj is skipped, the flag
            // is set true, and Tencent's dispatch claims it and starts loading.
            AdShowGate.SCREEN_REQUESTED.set(true);
            dispatchScreenAd(activity, adCacheId, sceneID, config.getNext());
        } else {
            // The chain is exhausted with no platform started, so the permit is released for later
            // requests.
            AdShowGate.SCREEN_REQUESTED.set(true);
        }
    }

    // 请求华为的插屏
    private void requestHwScreen(Activity activity, int adCacheId, int sceneID, ADConfig config) {
        // Loading is deferred until AdRequestDispatcher.prepareHw invokes its callback.
        AdRequestDispatcher.prepareHw(adReady -> onHwAdReady(activity, adCacheId, sceneID, config, adReady));
    }

    private void onHwAdReady(Activity activity, int adCacheId, int sceneID, ADConfig config, boolean adReady) {
        // Load the HMS interstitial
        loadHwScreenAd(activity, adCacheId, sceneID, config);
    }

    /**
     * Hw load. It records prepare, checks the slot and AdGate, and builds an InterstitialAd for
     * the real ad id. onAdFailed routes the SDK error code into the shared error path.
     */
    private void loadHwScreenAd(final Activity activity, int adCacheId, int sceneID, final ADConfig config) {
        //插屏广告
        AdRecordManager.getInstance().onPrepare(config);

        // When AD.isSlotAvailable refuses the slot, the anonymous callback logs the error and
        // records it under the Hw event names, and the method returns before any request is made.
        if (!AD.isSlotAvailable(new AD.AdNoAdCallback() {
            @Override
            public void onNoAd(int code, String ext) {
                AdEventLog.onEvent(activity, "hw_lscr_show_error");
                AdEventLog.reportHwError(6, code, ext);
                AdRecordManager.getInstance().onLoadError(config, code, ext);
                AppLogger.error(
                        "AD_ScreenHelper",
                        "hw onNoAD : " + String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s", code, ext),
                        true);
            }
        }))
            return;

        final String realAdId = config.getRealAdId();
        Long timeOut = config.getTimeout();
        // The trace shows group, timeout (-1 when null), slot name, config name and real ad id.
        if (AdTraceLog.ENABLE)
            AdTraceLog.getInstance().trace(activity, config, String.format("请[%s-%d:%s:%s:%s]→", config.getGroup(), timeOut == null ? -1 : timeOut, config.getSlotName(), config.getName(), realAdId));

        // AdGate may veto the load. Its callback's code and message then take the same path as a
        // network failure, which releases the permit and tries the next config.
        if (!AdGate.getInstance().checkLoad(config, (code, message) -> onHwLoadError(activity, adCacheId, sceneID, config, code, message)))
            return;

        InterstitialAd mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdId(realAdId);
        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder().setAutoPlayNetwork(1).build();
        mInterstitialAd.setVideoConfiguration(videoConfiguration);
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdFailed(int errorCode) {
                onHwLoadError(activity, adCacheId, sceneID, config, errorCode, "hw onAdFailed");
            }

            @Override
            public void onAdClicked() {
                // Call back when an interstitial ad is clicked.
            }

            @Override
            public void onAdShowed() {
                // Call back when an interstitial ad display is successful.
            }

            @Override
            public void onAdDismissed() {
                // Call back when an interstitial ad is closed.
            }
        });

        AdEventLog.onEvent(activity, "hw_lscr_req");
        // The request is counted before loadAd starts, so every later success or error has a
        // recorded request before it.
        AdRecordManager.getInstance().onRequest(config, 1);

        AdParam adParam = new AdParam.Builder().build();
        // 加载插屏幕式广告。
        mInterstitialAd.loadAd(adParam);
    }

    // 请求快手插屏广告
    private void requestKsScreen(Activity activity, int adCacheId, int sceneID, ADConfig config) {
        // Loading is deferred until AdRequestDispatcher.prepareKs invokes its callback.
        AdRequestDispatcher.prepareKs(adReady -> onKsAdReady(activity, adCacheId, sceneID, config, adReady));
    }

    private void onKsAdReady(Activity activity, int adCacheId, int sceneID, ADConfig config, boolean adReady) {
        // Load the Kuaishou interstitial
        loadKsScreenAd(activity, adCacheId, sceneID, config);
    }

    /**
     * Ks load. It follows the same prepare, slot and AdGate steps as the Hw path, then calls
     * loadInterstitialAd; a loaded ad is handed to doNextStep.
     */
    private void loadKsScreenAd(final Activity activity, int adCacheId, int sceneID, final ADConfig config) {
        AdRecordManager.getInstance().onPrepare(config);

        if (!AD.isSlotAvailable(new AD.AdNoAdCallback() {
            @Override
            public void onNoAd(int code, String ext) {
                AdEventLog.onEvent(activity, "ks_lscr_show_error");
                AdEventLog.reportKsError(6, code, ext);
                AdRecordManager.getInstance().onLoadError(config, code, ext);
                AppLogger.error(
                        "AD_ScreenHelper",
                        "kuaishou onNoAD : " + String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s", code, ext),
                        true);
            }
        }))
            return;

        final String realAdId = config.getRealAdId();
        Long timeOut = config.getTimeout();
        if (AdTraceLog.ENABLE)
            AdTraceLog.getInstance().trace(activity, config, String.format("请[%s-%d:%s:%s:%s]→", config.getGroup(), timeOut == null ? -1 : timeOut, config.getSlotName(), config.getName(), realAdId));

        if (!AdGate.getInstance().checkLoad(config, (code, message) -> onKsLoadError(activity, adCacheId, sceneID, config, code, message)))
            return;

        // The scene is keyed by config.getPosId(), whereas the other networks in this class use
        // getRealAdId.
        final KsScene scene = new KsScene.Builder(config.getPosId()).build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onRequestResult(int adNumber) {
                AppLogger.info(
                        "AD_ScreenHelper",
                        "kuaishou request interstitial ad, onRequestResult, resultCode: " + adNumber
                );
            }

            @Override
            public void onError(int code, String msg) {
                AppLogger.error("AD_ScreenHelper", "kuaishou onError code : " + code + " , msg : " + msg, true);
                // 上报加载错误
                notifyLoadError(ScreenAdHelper.this, activity, adCacheId, sceneID, config, code, msg);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                // A null or empty list is turned into error -10005 through this listener's
                // onError, so it falls back like any network error. Otherwise only the first ad in
                // the list is shown.
                if (list == null || list.isEmpty()) {
                    onError(-10005, "ad list is empty");
                    return;
                }
                // 显示插屏广告
                doNextStep(activity, adCacheId, sceneID, config, list.get(0));
            }
        });

        AdEventLog.onEvent(activity, "ks_lscr_req");
        // The request is counted after loadInterstitialAd has been called.
        AdRecordManager.getInstance().onRequest(config, 1);
    }

    /**
     * Shows a loaded Ks interstitial. It records load success, attaches interaction and video
     * listeners, then shows the ad. The interaction listener takes the permit on show, releases it
     * on close, and sends show errors into handleLoadError.
     */
    private void doNextStep(Activity activity, int adCacheId, int sceneID, ADConfig config, KsInterstitialAd ksInterstitialAd) {

        // For a null ad nothing is recorded or shown.
        if (ksInterstitialAd == null) return;

        AdRecordManager.getInstance().onLoadSuccess(config, 1);

        ksInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                AppLogger.debug("AD_ScreenHelper", "kuaishou onAdClicked");
                AdEventLog.onEvent(activity, "ks_lscr_click");
            }

            @Override
            public void onAdShow() {
                AppLogger.debug("AD_ScreenHelper", "kuaishou onAdShow");
                // 请求复位
                AdShowGate.SCREEN_REQUESTED.set(false);
                AdRecordManager.getInstance().onShow(config);
                AdEventLog.onEvent(activity, "ks_lscr_show");
            }

            @Override
            public void onAdClosed() {
                AppLogger.debug("AD_ScreenHelper", "kuaishou onAdClosed");
                // Closing releases the permit so the next interstitial can be requested.
                AdShowGate.SCREEN_REQUESTED.set(true);
            }

            @Override
            public void onAdShowError(int code, String extra) {
                AppLogger.error("AD_ScreenHelper", "kuaishou onAdShowError code:" + code + " extra:" + extra, true);
                // A show error is handled like a load error: it is recorded, reported and passed
                // on to the next config. handleLoadError resets the gate before it does.
                handleLoadError(activity, adCacheId, sceneID, config, code, extra);
            }

            @Override
            public void onSkippedAd() {

                AppLogger.debug("AD_ScreenHelper", "kuaishou onSkippedAd");
                // A skip is recorded against the same config as the show.
                AdRecordManager.getInstance().onSkip(config);
            }

            @Override
            public void onDownloadTipsDialogShow() {
                AppLogger.debug("AD_ScreenHelper", "kuaishou onDownloadTipsDialogShow");
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                AppLogger.debug("AD_ScreenHelper", "kuaishou onDownloadTipsDialogDismiss");
            }

        });
        // Video callbacks only log; a play error does not start a fallback.
        ksInterstitialAd.setVideoPlayListener(new KsInterstitialAd.VideoPlayListener() {
            @Override
            public void onVideoEnd() {
                AppLogger.debug("AD_ScreenHelper", "kuaishou onVideoEnd");
            }

            @Override
            public void onVideoStart() {
                AppLogger.debug("AD_ScreenHelper", "kuaishou onVideoStart");
            }

            @Override
            public void onVideoPause() {
                AppLogger.debug("AD_ScreenHelper", "kuaishou onVideoPause");
            }

            @Override
            public void onVideoContinue() {
                AppLogger.debug("AD_ScreenHelper", "kuaishou onVideoContinue");
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                AppLogger.debug("AD_ScreenHelper", "kuaishou onVideoPlayError code:" + code + " extra:" + extra);
            }
        });
        // Both listeners are set first, so callbacks raised once the ad is showing reach them.
        ksInterstitialAd.showInterstitialAd(activity, null);
    }


    // 调用真实广告平台的插屏广告
    private void requestCsjScreen(Activity activity, int adCacheId, int sceneID, ADConfig config) {
        // Loading is deferred until AdRequestDispatcher.prepareCsj invokes its callback.
        AdRequestDispatcher.prepareCsj(adReady -> onCsjAdReady(activity, adCacheId, sceneID, config, adReady));
    }

    private void onCsjAdReady(Activity activity, int adCacheId, int sceneID, ADConfig config, boolean adReady) {
        // Load the CSJ full screen video
        loadCsjScreenAd(activity, adCacheId, sceneID, config);
    }

    /**
     * Csj load. It requests a full-screen video ad as the interstitial, with the orientation taken
     * from the activity's current configuration.
     */
    private void loadCsjScreenAd(Activity activity, int adCacheId, int sceneID, ADConfig config) {

        // Returns before onPrepare when AD.isSdkInitialized(2) is false, so nothing is recorded
        // for this config; the interstitial gate is freed for the next request.
        if (!AD.isSdkInitialized(2)) {
            AppLogger.warn("AD_ScreenHelper", "lscr SDK未初始化...", true);
            AdShowGate.SCREEN_REQUESTED.set(true);
            return;
        }
        //插屏广告
        AdRecordManager.getInstance().onPrepare(config);


        if (!AD.isSlotAvailable(new AD.AdNoAdCallback() {
            @Override
            public void onNoAd(int code, String ext) {
                AdEventLog.onEvent(activity, "csj_lscr_show_error");
                AdEventLog.reportCsjError(6, code, ext);
                AdRecordManager.getInstance().onLoadError(config, code, ext);
                AppLogger.error("AD_ScreenHelper", "csj onNoAD : " + String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s", code, ext), true);
            }
        }))
            return;

        final String realAdId = config.getRealAdId();
        Long timeOut = config.getTimeout();
        if (AdTraceLog.ENABLE)
            AdTraceLog.getInstance().trace(activity, config, String.format("请[%s-%d:%s:%s:%s]→", config.getGroup(), timeOut == null ? -1 : timeOut, config.getSlotName(), config.getName(), realAdId));

        if (!AdGate.getInstance().checkLoad(config, (code, message) -> onCsjLoadError(activity, adCacheId, sceneID, config, code, message)))
            return;

        // 第三方广告逻辑
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Portrait maps to 1; any other orientation value, landscape or undefined, maps to 2,
        // which is passed to AdSlot.setOrientation.
        final boolean isVertical = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        int orientation = isVertical ? 1 : 2;
        AppLogger.info(
                "AD_ScreenHelper", "insert csj final 真实广告位id=" + realAdId + "; 自定义广告id=" + config.getCustomAdId()
        );
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(realAdId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setOrientation(orientation)
                .build();

        AdEventLog.onEvent(activity, "csj_lscr_req");
        AdRecordManager.getInstance().onRequest(config, 1);

        // CsjFullScreenLoadListener carries the request context, so its callbacks can reach
        // handleLoadError and show the ad later.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new CsjFullScreenLoadListener(ScreenAdHelper.this, activity, adCacheId, sceneID, config));
    }

    private void requestTencentScreen(final Activity activity, final int adCacheId, final int sceneID,
                                      final ADConfig config) {
        // Loading is deferred until AdRequestDispatcher.prepareTencent invokes its callback.
        AdRequestDispatcher.prepareTencent(adReady -> onTencentAdReady(activity, adCacheId, sceneID, config, adReady));
    }

    private void onTencentAdReady(Activity activity, int adCacheId, int sceneID, ADConfig config, boolean ready) {
        loadTencentScreenAd(activity, adCacheId, sceneID, config);
    }

    /**
     * Tencent load. The UnifiedInterstitialAD listener drives the lifecycle: receive records
     * success, render success shows the ad, exposure takes the permit, and close releases it and
     * destroys the ad. onNoAD joins the shared error path.
     */
    private void loadTencentScreenAd(Activity activity, int adCacheId, int sceneID, ADConfig config) {
        AdRecordManager.getInstance().onPrepare(config);

        if (!AD.isSlotAvailable(new AD.AdNoAdCallback() {
            @Override
            public void onNoAd(int code, String ext) {
                AdEventLog.onEvent(activity, "tx_lscr_show_error");
                AdEventLog.reportTencentError(6, code, ext);
                AdRecordManager.getInstance().onLoadError(config, code, ext);
                AppLogger.error("AD_ScreenHelper", "tencent onNoAD : " + String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s", code, ext), true);
            }
        }))
            return;

        String realAdId = config.getRealAdId();
        Long timeOut = config.getTimeout();
        if (AdTraceLog.ENABLE)
            AdTraceLog.getInstance().trace(activity, config, String.format("请[%s-%d:%s:%s:%s]→", config.getGroup(), timeOut == null ? -1 : timeOut, config.getSlotName(), config.getName(), realAdId));

        if (!AdGate.getInstance().checkLoad(config, (errorCode, errorMsg) -> onTencentLoadError(activity, adCacheId, sceneID, config, errorCode, errorMsg)))
            return;
        // 第三方广告逻辑

        AppLogger.info(
                "AD_ScreenHelper", "insert tx final 真实广告位id=" + config.getRealAdId() + "; 自定义广告id=" + config.getCustomAdId()
        );

        // A one-element array lets the anonymous listener, which is created inside the constructor
        // call, read the ad once ads[0] is assigned. A plain local variable could not be
        // referenced before its own initialiser completes.
        final UnifiedInterstitialAD[] ads = new UnifiedInterstitialAD[1];

        ads[0] = new UnifiedInterstitialAD(activity, config.getRealAdId(), new UnifiedInterstitialADListener() {
            // Stamped at exposure and passed to onClick, so click records carry the show time; it
            // stays 0 if a click arrives before exposure.
            long showTime;

            @Override
            public void onADReceive() {

                // If this callback arrives while ads[0] is still unassigned, it is handled as a
                // render failure: the permit is released and a show failure is recorded.
                if (ads[0] == null) {
                    onRenderFail();
                    return;
                }

                AppLogger.debug("AD_ScreenHelper", "tencent onADReceive");

                if (AdTraceLog.ENABLE)
                    AdTraceLog.getInstance().trace(activity, config, "成功→");

                AdRecordManager.getInstance().onLoadSuccess(config, 1);

                // 视频类插屏
                if (ads[0].getAdPatternType() == 2) {
                    // Media callbacks only log; onVideoError logs as an error but does not start a
                    // fallback.
                    ads[0].setMediaListener(new UnifiedInterstitialMediaListener() {
                        @Override
                        public void onVideoInit() {
                            AppLogger.debug("AD_ScreenHelper", "tencent onVideoInit");
                        }

                        @Override
                        public void onVideoLoading() {
                            AppLogger.debug("AD_ScreenHelper", "tencent onVideoLoading");
                        }

                        @Override
                        public void onVideoReady(long videoDuration) {
                            AppLogger.debug("AD_ScreenHelper", "tencent onVideoReady :" + "videoDuration = " + videoDuration);
                        }

                        @Override
                        public void onVideoStart() {
                            AppLogger.debug("AD_ScreenHelper", "tencent onVideoStart");
                        }

                        @Override
                        public void onVideoPause() {
                            AppLogger.debug("AD_ScreenHelper", "tencent onVideoPause");
                        }

                        @Override
                        public void onVideoComplete() {
                            AppLogger.debug("AD_ScreenHelper", "tencent onVideoComplete");
                        }

                        @Override
                        public void onVideoError(AdError error) {
                            AppLogger.error("AD_ScreenHelper",
                                    "tencent onVideoError :  code = " + error.getErrorCode() + ", msg = " + error
                                            .getErrorMsg(),
                                    true);
                        }

                        @Override
                        public void onVideoPageOpen() {
                            AppLogger.debug("AD_ScreenHelper", "tencent onVideoPageOpen");
                        }

                        @Override
                        public void onVideoPageClose() {
                            AppLogger.debug("AD_ScreenHelper", "tencent onVideoPageClose");
                        }

                    });
                }
            }

            @Override
            public void onADExposure() {
                // 请求复位
                AdShowGate.SCREEN_REQUESTED.set(false);

                // showTime is read by onADClicked below.
                showTime = System.currentTimeMillis();

                AdEventLog.onEvent(activity, "tx_lscr_show");
                AppLogger.debug("AD_ScreenHelper", "tencent onADExposure");
                AdRecordManager.getInstance().onShow(config);
            }

            @Override
            public void onRenderSuccess() {
                AppLogger.debug("AD_ScreenHelper", "tencent onRenderSuccess");

                // The ad is shown from here, once rendering has succeeded, not from onADReceive.
                if (ads[0] != null)
                    ads[0].show();
            }

            @Override
            public void onADClicked() {
                AdEventLog.onEvent(activity, "tx_lscr_click");
                AppLogger.debug("AD_ScreenHelper", "tencent onADClicked");
                // 点击统计
                AdRecordManager.getInstance().onClick(config, showTime, ads[0].getExtraInfo());
            }

            @Override
            public void onADLeftApplication() {
                AppLogger.debug("AD_ScreenHelper", "tencent onADLeftApplication");
            }

            @Override
            public void onRenderFail() {
                // A render failure releases the permit and records a show failure with code 0, but
                // does not try the next config.
                AdShowGate.SCREEN_REQUESTED.set(true);

                AdRecordManager.getInstance().onShowFail(config, 0, "no message");
                AppLogger.error("AD_ScreenHelper", "tencent onRenderFail", true);
            }

            @Override
            public void onADOpened() {
                // 当广告打开浮层时调用
                AppLogger.debug("AD_ScreenHelper",
                        "tencent onADOpened : eCPM = " + ads[0].getECPM() + " , eCPMLevel = " + ads[0].getECPMLevel());
            }

            @Override
            public void onADClosed() {
                // 请求复位
                AdShowGate.SCREEN_REQUESTED.set(true);
                AppLogger.debug("AD_ScreenHelper", "tencent onADClosed");

                // onScreenClosed runs after the permit has been released.
                AdShowGate.onScreenClosed();

                // 当广告点击浮层被关闭时调用
                if (ads[0] != null) {
                    // The dismissed ad is closed and then destroyed.
                    ads[0].close();
                    ads[0].destroy();
                }
            }

            @Override
            public void onNoAD(AdError adError) {

                // No fill goes through notifyLoadError with the SDK's code and message, which
                // gives the same fallback as the other load errors.
                notifyLoadError(ScreenAdHelper.this, activity, adCacheId, sceneID, config, adError.getErrorCode(), adError.getErrorMsg());
            }

            @Override
            public void onVideoCached() {
                AppLogger.debug("AD_ScreenHelper", "tencent onVideoCached");
            }
        });
        // Video options are applied before loadAD, so they hold for this request.
        configureTencentVideo(ads[0]);

        // The download confirmation listener is attached only when AD.getSecondConfirm() returns
        // 1; any other value just logs the closed state.
        if (null != ads[0] && AD.getSecondConfirm() == 1) {
            AppLogger.warn("AD_ScreenHelper", "showTencentScreen second open", true);
            ads[0].setDownloadConfirmListener(DownloadConfirmHolder.DOWNLOAD_CONFIRM_LISTENER);
        } else {
            AppLogger.warn("AD_ScreenHelper", "showTencentScreen second close", true);
        }

        AdEventLog.onEvent(activity, "tx_lscr_req");
        AdRecordManager.getInstance().onRequest(config, 1);

        // 拉取广告
        ads[0].loadAD();
    }

    /**
     * 报告加载插屏广告错误信息
     *
     * @param code      错误代码
     * @param message   错误消息
     */
    public static void reportShowError(Activity activity, ADConfig config, int code, String message) {

        // Maps the platform code to its event name and error reporter, always with type 6. Codes
        // other than 1 to 4 report nothing.
        switch (config.getPlatform()) {
            case 1:
                AdEventLog.onEvent(activity, "csj_lscr_show_error");
                AdEventLog.reportCsjError(6, code, message);
                break;
            case 3:
                AdEventLog.onEvent(activity, "ks_lscr_show_error");
                AdEventLog.reportKsError(6, code, message);
                break;
            case 2:
                AdEventLog.onEvent(activity, "tx_lscr_show_error");
                AdEventLog.reportTencentError(6, code, message);
                break;
            case 4:
                AdEventLog.onEvent(activity, "hw_lscr_show_error");
                AdEventLog.reportHwError(6, code, message);
                break;
            default:
                break;
        }
    }

    /**
     * 加载失败
     *
     * @param code    错误代码
     * @param message 错误描述
     */
    private void onHwLoadError(Activity activity, int adCacheId, int sceneID, ADConfig config, int code, String message) {
        // All four per-network handlers delegate unchanged to handleLoadError, so per-network
        // differences exist only in reportShowError's mapping.
        handleLoadError(activity, adCacheId, sceneID, config, code, message);
    }

    private void onKsLoadError(Activity activity, int adCacheId, int sceneID, ADConfig config, int code, String message) {
        handleLoadError(activity, adCacheId, sceneID, config, code, message);
    }

    private void onCsjLoadError(Activity activity, int adCacheId, int sceneID, ADConfig config, int code, String message) {
        handleLoadError(activity, adCacheId, sceneID, config, code, message);
    }

    private void onTencentLoadError(Activity activity, int adCacheId, int sceneID, ADConfig config, int code, String message) {
        handleLoadError(activity, adCacheId, sceneID, config, code, message);
    }

    /**
     * Common failure path. The permit is released first, so the nested dispatchScreenAd can claim
     * it for config.getNext(); when the chain is exhausted, the permit stays released. Example:
     * Tencent fails with onNoAD, the flag is set true, the error is reported and recorded,
     * AdGate.onLoadFailed is told, and dispatch of the next config takes the flag back.
     */
    private void handleLoadError(Activity activity, int adCacheId, int sceneID, ADConfig config, int code, String message) {
        // 请求复位
        AdShowGate.SCREEN_REQUESTED.set(true);
        // 上报展示错误
        reportShowError(activity, config, code, message);
        AdRecordManager.getInstance().onLoadError(config, code, message);
        AppLogger.error("AD_ScreenHelper", config.getName() + " screen load error:" + code + ":" + message, true);
        if (config.getPlatform() == 2)
            AdErrorReport.report("ad_tx_error", "AD_ScreenHelper", config.getName() + " screen load error:" + code + ":" + message);
        if (AdTraceLog.ENABLE)
            AdTraceLog.getInstance().trace(activity, config, "失败" + code + "→");

        // AdGate is told of the failure before the fallback starts.
        AdGate.getInstance().onLoadFailed(config, code, message);

        // 加载下一个源
        if (config.hasNext()) {
            if (AdTraceLog.ENABLE)
                AdTraceLog.getInstance().trace(activity, config, "重→");
            dispatchScreenAd(activity, adCacheId, sceneID, config.getNext());
        }
    }


    /**
     * 通知加载错误
     */
    private static void notifyLoadError(ScreenAdHelper helper, Activity activity, int adCacheId, int scene, ADConfig config, int code, String message) {
        // A static bridge that takes the helper explicitly. It is used by the Ks and Tencent
        // anonymous listeners and by the static Csj load listener.
        helper.handleLoadError(activity, adCacheId, scene, config, code, message);
    }

    /**
     * 配置广点通视频音频
     *
     * @param unifiedInterstitialAD
     */
    private void configureTencentVideo(UnifiedInterstitialAD unifiedInterstitialAD) {
        // Autoplay and detail-page playback both start muted.
        unifiedInterstitialAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setDetailPageMuted(true)
                .build());
        // 设置视频素材最小时长
        unifiedInterstitialAD.setMinVideoDuration(5);
        // 设置视频素材最大时长
        unifiedInterstitialAD.setMaxVideoDuration(15);
    }

    /**
     * Load listener for the Csj full-screen video. It keeps the request context so errors can
     * re-enter the fallback chain. The ad is shown only from the cached callback that carries the
     * ad, after AdShowGate.verifyAd; onFullScreenVideoAdLoad only logs.
     */
    private static class CsjFullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {
        private final ScreenAdHelper helper;
        private final Activity activity;
        private final int adCacheId;
        private final int sceneID;
        private final ADConfig config;

        CsjFullScreenLoadListener(ScreenAdHelper helper, Activity activity, int adCacheId, int sceneID, ADConfig config) {
            this.helper = helper;
            this.activity = activity;
            this.adCacheId = adCacheId;
            this.sceneID = sceneID;
            this.config = config;
        }

        @Override
        public void onError(int errorCode, final String message) {
            notifyLoadError(helper, activity, adCacheId, sceneID, config, errorCode, message);
        }

        @Override
        public void onFullScreenVideoCached() {
            AppLogger.debug("AD_ScreenHelper", "screen: onFullScreenVideoCached---------");
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            AppLogger.debug("AD_ScreenHelper", "screen onFullScreenVideoAdLoad---------ads");
        }

        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            AppLogger.debug("AD_ScreenHelper", "screen: onFullScreenVideoCached---------ttFullScreenVideoAd");

            // A null cached ad becomes error -10004 through onError and so reaches the shared
            // fallback.
            if (ttFullScreenVideoAd == null) {
                onError(-10004, "ad is null");
                return;
            }

            // 显示插屏广告
            AdShowGate.verifyAd(
                    new CsjFullScreenReadyCallback(this),
                    ttFullScreenVideoAd
            );
        }
    }

    /**
     * Receives verifyAd's verdict. A null bean means verification failed and becomes error -10003
     * through the load listener. Otherwise success is recorded, the interaction listener is
     * attached and the ad is shown.
     */
    private static class CsjFullScreenReadyCallback implements AdShowGate.AdLoadCallback<TTFullScreenVideoAd> {

        private final CsjFullScreenLoadListener listener;

        CsjFullScreenReadyCallback(CsjFullScreenLoadListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResult(TTFullScreenVideoAd bean) {
            // 显示插屏广告
            if (bean == null) {
                listener.onError(-10003, "ad is verify fail");
                return;
            }
            if (AdTraceLog.ENABLE)
                AdTraceLog.getInstance().trace(listener.activity, listener.config, "成功→");

            AdRecordManager.getInstance().onLoadSuccess(listener.config, 1);
            bean.setFullScreenVideoAdInteractionListener(new CsjFullScreenInteractionListener(this, bean));
            bean.showFullScreenVideoAd(listener.activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    /**
     * Tracks one shown Csj ad. onAdShow takes the permit and stamps showTime, and onAdClose
     * releases the permit and calls AdShowGate.onScreenClosed. Clicks and skips are recorded
     * against the config of the original request.
     */
    private static class CsjFullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        private final CsjFullScreenReadyCallback readyCallback;
        private final TTFullScreenVideoAd bean;
        /**
         * Zero until onAdShow runs, so a click before that records 0.
         */
        private long showTime;

        public CsjFullScreenInteractionListener(CsjFullScreenReadyCallback readyCallback, TTFullScreenVideoAd bean) {
            this.readyCallback = readyCallback;
            this.bean = bean;
        }

        @Override
        public void onAdVideoBarClick() {
            AppLogger.debug("AD_ScreenHelper", "onAdVideoBarClick ");
            AdEventLog.onEvent(readyCallback.listener.activity, "csj_lscr_click");
            // 点击统计
            AdRecordManager.getInstance().onClick(readyCallback.listener.config, showTime, bean.getMediaExtraInfo());
        }

        @Override
        public void onAdShow() {
            // 请求复位
            AdShowGate.SCREEN_REQUESTED.set(false);
            AppLogger.debug("AD_ScreenHelper", "onAdShow ");
            showTime = System.currentTimeMillis();

            AdEventLog.onEvent(readyCallback.listener.activity, "csj_lscr_show");
            AdRecordManager.getInstance().onShow(readyCallback.listener.config);
        }

        @Override
        public void onAdClose() {
            // 请求复位
            AdShowGate.SCREEN_REQUESTED.set(true);

            AppLogger.debug("AD_ScreenHelper", "onAdClose ");

            AdShowGate.onScreenClosed();
        }

        @Override
        public void onVideoComplete() {
            AppLogger.debug("AD_ScreenHelper", "onVideoComplete ");
        }

        @Override
        public void onSkippedVideo() {
            AppLogger.debug("AD_ScreenHelper", "onSkippedVideo ");
            AdRecordManager.getInstance().onSkip(readyCallback.listener.config);
        }
    }

}
