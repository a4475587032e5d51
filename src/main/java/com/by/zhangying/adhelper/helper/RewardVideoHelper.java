/*
 * Shows a reward video for an ad config by walking the config's chain of platform entries until
 * one loads, then reports to an AdCallback and an optional AdResultCallback. showRewardVideo gates
 * the position and calls showAd, which starts the Csj, Tx, Ks or Hw path for the entry. Each path
 * requests its SDK through AdRequestDispatcher, loads, shows and settles the result on close. Any
 * failure goes to handleError, which records it and retries with getNext(). The rewarded flag is
 * shared instance state: reset at each load, set by reward callbacks, and read on close and at the
 * chain's end.
 */
package com.by.zhangying.adhelper.helper;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.AdErrorReport;
import com.by.zhangying.adhelper.config.AdEventLog;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import download.DownloadConfirmHolder;

import gate.AdGate;

import app.permission.AppLogger;

import sdk.AdRequestDispatcher;
import sdk.AdSdkManager;

/**
 * One shared instance comes from InstanceHolder, so the public fields below describe whichever ad
 * request ran last.
 */
public class RewardVideoHelper {
    /**
     * Read only by handleError when a failed chain has no next entry: success is reported unless
     * this is false and no reward was earned.
     */
    public static boolean FAILED_REWARD = true; //true:失败也发放奖励  false：不发放奖励
    public String logTag = "AD_RewardVideoHelper";
    /**
     * Set by each loadTxAd; its listener reads it back through getTencentAd to set the download
     * confirm listener, show the ad and read click extras.
     */
    public RewardVideoAD tencentAd;
    /**
     * Reset to false at the start of every platform load and set true by that platform's reward
     * callbacks; close handlers, handleError and notifyFailure read it.
     */
    public boolean rewarded = false; // 视频是否可给予奖励
    /**
     * Written by CsjDownloadListener as download events arrive.
     */
    public boolean downloadActive = false;
    public String disabledMessage = "广告未开启";
    /**
     * Message for failure callbacks when a video closes without a reward.
     */
    public String closeReason = "close";


    // 结果回调（成功/失败）
    public interface AdCallback {
        /**
         * onSuccess also arrives when the ad is skipped, not shown, or fails while failure
         * callbacks are off; onFailure is only called when AD.isFailureCallbackEnabled() is true.
         */
        void onSuccess(); // 广告展示成功或发放奖励
        void onFailure(int errorCode, Throwable error); // 广告展示失败
    }
    @Deprecated
    public interface SimpleCallback { // 完成回调
        void onDone();
    }
    /**
     * Still passed through every path as an optional second listener; each call on it checks for
     * null first.
     */
    @Deprecated
    public interface AdResultCallback {
        void onFinish(); // 广告展示成功或发放奖励
        void onFail(String reason); // 广告展示失败
    }
    public interface ConditionalCallback extends AdCallback { // 条件判断（决定是否继续）
        void onConditional(boolean switchAD, boolean adTime, Runnable adAction);
    }

    public static RewardVideoHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Entry point without a result callback. A closed position, or a failed AD.checkCanShow,
     * returns early. Closed positions and onNoAd both report success, so the caller goes on as if
     * the video had finished.
     */
    public void showRewardVideo(Activity activity, AdCallback callback, ADConfig config){
        if (!AD.isPositionOpen(config.getAdType(), config.getCustomId())) {
            notifySuccess(callback);
            return;
        }
        if (AdTraceLog.ENABLE) {
            AdTraceLog.getInstance().trace(activity, config, "触→");
        }
        AdRecordManager.getInstance().recordTrigger(config);
        // When checkCanShow returns false nothing more happens here, so any notification to the
        // caller is left to onNoAd.
        if (!AD.checkCanShow(new AD.AdNoAdCallback() {
            @Override
            public void onNoAd(int i, String s) {
                AdEventLog.onEvent(activity, "csj_video_show_error");
                AdEventLog.reportCsjError(4, i, s);
                AdRecordManager.getInstance().recordError(config, i, s);
                AppLogger.error(getLogTag(RewardVideoHelper.this), s, true);
                notifySuccess(callback);
            }
        })) {
            return;
        }
        // This loadNext runs only if every entry in the chain is skipped for a disabled or unknown
        // platform; load failures settle through handleError instead.
        showAd(activity, callback, null, config, () -> {
            notifySuccess(callback);
        });
    }

    /**
     * Tries one config entry and recurses through the chain. An unavailable entry is passed to
     * handleError with -10000, which moves on by itself. For platforms 1 to 4, the path starts
     * only when its AD flag is true. A false flag or an unknown platform falls through to the next
     * entry, and an exhausted chain sets SCREEN_REQUESTED back and runs loadNext. Example: in a
     * chain of Csj then Tx, with the Csj flag false and the Tx flag true, runTx starts for the
     * second entry.
     */
    public final void showAd(Activity activity, AdCallback callback, AdResultCallback resultCallback, ADConfig config, Runnable loadNext) {
        // Cleared for the attempt; handleError, the close handlers and an exhausted chain set it
        // back to true.
        AdShowGate.SCREEN_REQUESTED.set(false);
        if (AdTraceLog.ENABLE) {
            AdTraceLog.getInstance().trace(activity, config, String.format("Show[%s]→", config.getPlatformName()));
        }
        // Availability is checked before the platform switch, so an unavailable entry is recorded
        // as an error rather than silently skipped.
        if (!config.isAvailable()) {
            String message = String.format("广告位[%s %s]，广告ID[%s]不可用，跳过请求。",
                    AD.getPositionLabel(config.getAdType(), config.getCustomId()), config.getPositionName(), config.getCodeId());
            handleError(activity, callback, resultCallback, config, -10000, message);
            return;
        }
        switch (config.getPlatform()) {
            case 1:
                if (AD.AD_JRTT_OFF) {
                    runCsj(activity, callback, resultCallback, config);
                    return;
                }
                break;
            case 2:
                if (AD.AD_Tencent_OFF) {
                    runTx(activity, callback, resultCallback, config);
                    return;
                }
                break;
            case 3:
                if (AD.AD_KSAD_OFF) {
                    runKs(activity, callback, resultCallback, config);
                    return;
                }
                break;
            case 4:
                if (AD.AD_HWAD_OFF) {
                    runHw(activity, callback, resultCallback, config);
                    return;
                }
                break;
            default:
                break;
        }
        // The same loadNext is handed down, so it runs at most once, when the last entry is also
        // skipped.
        if (config.hasNext()) {
            if (AdTraceLog.ENABLE) {
                AdTraceLog.getInstance().trace(activity, config, "重→");
            }
            showAd(activity, callback, resultCallback, config.getNext(), loadNext);
        } else {
            AdShowGate.SCREEN_REQUESTED.set(true);
            loadNext.run();
        }
    }

    /**
     * Each run method only asks AdRequestDispatcher for its platform; the matching load starts
     * inside the dispatcher's callback.
     */
    public final void runCsj(Activity activity, AdCallback callback, AdResultCallback resultCallback, ADConfig config) {
        AdRequestDispatcher.requestCsj(s -> {
            onCsjGranted(activity, callback, resultCallback, config, s);
        });
    }

    public final void runTx(Activity activity, AdCallback callback, AdResultCallback resultCallback, ADConfig config) {
        AdRequestDispatcher.requestTx(s -> {
            onTxGranted(activity, callback, resultCallback, config, s);
        });
    }

    public final void runKs(Activity activity, AdCallback callback, AdResultCallback resultCallback, ADConfig config) {
        AdRequestDispatcher.requestKs(s -> {
            onKsGranted(activity, callback, resultCallback, config, s);
        });
    }

    public final void runHw(Activity activity, AdCallback callback, AdResultCallback resultCallback, ADConfig config) {
        AdRequestDispatcher.requestHw(s -> {
            onHwGranted(activity, callback, resultCallback, config, s);
        });
    }

    private void onCsjGranted(Activity activity, AdCallback callback, AdResultCallback resultCallback, ADConfig config, boolean granted) {
        loadCsjAd(activity, callback, resultCallback, config);
    }

    private void onTxGranted(Activity activity, AdCallback callback, AdResultCallback resultCallback, ADConfig config, boolean granted) {
        loadTxAd(activity, callback, resultCallback, config);
    }

    private void onKsGranted(Activity activity, AdCallback callback, AdResultCallback resultCallback, ADConfig config, boolean granted) {
        loadKsAd(activity, callback, resultCallback, config);
    }

    private void onHwGranted(Activity activity, AdCallback callback, AdResultCallback resultCallback, ADConfig config, boolean granted) {
        loadHwAd(activity, callback, resultCallback, config);
    }

    /**
     * Huawei path. A loaded ad is shown; the reward comes from onRewarded and the result is
     * reported when the ad closes.
     */
    public final void loadHwAd(Activity activity, AdCallback callback, AdResultCallback resultCallback, ADConfig config) {
        String code = config.getCodeId();
        Long timeout = config.getTimeout();
        if (AdTraceLog.ENABLE) {
            AdTraceLog.getInstance().trace(activity, config,
                    String.format("请[%s-%d:%s:%s:%s]→", config.getLabel(), timeout == null ? -1L : timeout, config.getPositionName(), config.getPlatformName(), code));
        }
        // Reset before the gate check so that only this attempt's reward callbacks can make it
        // true.
        rewarded = false;
        AppLogger.info(logTag, "reward hw final 真实广告位id=" + config.getCodeId() + "; 自定义广告id=" + config.getCustomId());
        // A refusal arrives through the lambda and is handled as a load failure, moving to the
        // next entry if there is one; a false return stops before any request is sent.
        if (!AdGate.getInstance().checkAllowed(config, (code1, message) -> onHwError(activity, callback, resultCallback, config, code1, message))) {
            return;
        }
        RewardAd rewardAd = new RewardAd(activity, code);
        AdEventLog.onEvent(activity, "hw_video_req");
        // The request is counted before the SDK load call is made.
        AdRecordManager.getInstance().recordRequest(config, 1);
        RewardAdLoadListener listener = new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
                // Ad successfully loaded.
                AppLogger.debug(logTag, "onVideoAdLoaded");
                if (AdTraceLog.ENABLE) {
                    AdTraceLog.getInstance().trace(activity, config, "成功→");
                }
                AdRecordManager.getInstance().recordLoaded(config, 1);
                // The ad is shown as soon as it loads; onRewarded sets the flag that notifyClosed
                // reads when the ad is closed.
                rewardAd.show(activity, new RewardAdStatusListener() {
                    @Override
                    public void onRewarded(Reward reward) {
                        setRewarded(RewardVideoHelper.this, true);
                        AdRecordManager.getInstance().recordReward(config);
                    }

                    @Override
                    public void onRewardAdClosed() {
                        notifyClosed(callback, resultCallback, config);
                    }

                    @Override
                    public void onRewardAdFailedToShow(int code) {
                        // A show failure takes the same error path as a load failure, so the next
                        // entry in the chain is tried.
                        onHwError(activity, callback, resultCallback, config, code, "hw show failed");
                    }
                });
            }

            @Override
            public void onRewardAdFailedToLoad(int i) {
                // Ad failed to load.
                String message = String.format(Locale.CHINA,"onVideoAdFailed errorCode: %d", i);
                AppLogger.error(logTag, message, true);
                if (AdTraceLog.ENABLE) {
                    AdTraceLog.getInstance().trace(activity, config, "失败" + message + "→");
                }
                onHwError(activity, callback, resultCallback, config, i, message);
            }
        };
        VideoConfiguration configuration = new VideoConfiguration.Builder()
                .setAutoPlayNetwork(1)
                .build();
        rewardAd.setVideoConfiguration(configuration);
        rewardAd.loadAd(new AdParam.Builder().build(), listener);
    }

    /**
     * Kuaishou path. The first ad of a non-empty list is shown; the reward comes from
     * onRewardVerify and the result is reported when the page is dismissed.
     */
    public final void loadKsAd(Activity activity, AdCallback callback, AdResultCallback resultCallback, ADConfig config) {
        String code = config.getCodeId();
        Long timeout = config.getTimeout();
        if (AdTraceLog.ENABLE) {
            AdTraceLog.getInstance().trace(activity, config,
                    String.format("请[%s-%d:%s:%s:%s]→", config.getLabel(), timeout == null ? -1L : timeout, config.getPositionName(), config.getPlatformName(), code));
        }
        rewarded = false;
        AppLogger.info(logTag, "reward ks final 真实广告位id=" + config.getCodeId() + "; 自定义广告id=" + config.getCustomId());
        if (!AdGate.getInstance().checkAllowed(config, (code1, message) -> onKsError(activity, callback, resultCallback, config, code1, message))) {
            return;
        }
        // 竖屏为1，横屏为2
        int orientation = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? 1 : 2;
        // Any requested orientation other than portrait, including an unspecified one, is sent to
        // the scene as 2.
        final KsScene scene = new KsScene.Builder(config.getCodeIdAsLong())
                .screenOrientation(orientation)
                .build();
        long s = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                AppLogger.error(logTag, "onError " + i + " :" + s, true);
                onKsError(activity, callback, resultCallback, config, i, s);
            }

            @Override
            public void onRequestResult(int i) {
                if (AdTraceLog.ENABLE) {
                    AdTraceLog.getInstance().trace(activity, config, "获取→" + (i <= 0 ? "失败" : "成功") +"→");
                }
                // A result of zero or less is a failed request; for example, 0 reaches handleError
                // with code 0 and text "request error".
                if (i <= 0) {
                    onKsError(activity, callback, resultCallback, config, i, "request error");
                }
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {
                // A null list and an empty list both become error -10005; only the first ad of a
                // list is used.
                if (list != null && !list.isEmpty()) {
                    if (AdTraceLog.ENABLE) {
                        AdTraceLog.getInstance().trace(activity, config, "加载→成功→");
                    }
                    AdRecordManager.getInstance().recordLoaded(config, 1);
                    // Reward and dismissal follow the Hw pattern: onRewardVerify sets the flag and
                    // onPageDismiss settles through notifyClosed.
                    list.get(0).setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onRewardVerify() {
                            setRewarded(RewardVideoHelper.this, true);
                            AdRecordManager.getInstance().recordReward(config);
                        }

                        @Override
                        public void onPageDismiss() {
                            notifyClosed(callback, resultCallback, config);
                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {
                            onKsError(activity, callback, resultCallback, config, code, "ks play error " + extra);
                        }
                    });
                    list.get(0).showRewardVideoAd(activity, null);
                } else {
                    if (AdTraceLog.ENABLE) {
                        AdTraceLog.getInstance().trace(activity, config, "加载→获取数据为空→");
                    }
                    onKsError(activity, callback, resultCallback, config, -10005, "获取数据为空");
                }
            }
        });
    }

    /**
     * When AD.isInitialized(2) is false, the attempt is dropped and reported as success to both
     * callbacks, without trying the next entry or touching SCREEN_REQUESTED.
     */
    public final void loadCsjAd(Activity activity, AdCallback callback, AdResultCallback resultCallback, ADConfig config){
        if (!AD.isInitialized(2)) {
            notifySuccess(callback);
            if (resultCallback != null) {
                resultCallback.onFinish();
            }
            return;
        }
        String code = config.getCodeId();
        Long timeout = config.getTimeout();
        if (AdTraceLog.ENABLE) {
            AdTraceLog.getInstance().trace(activity, config,
                    String.format("请[%s-%d:%s:%s:%s]→", config.getLabel(), timeout == null ? -1L : timeout, config.getPositionName(), config.getPlatformName(), code));
        }
        // Reset as in the other paths; CsjInteractionListener sets it and reads it on close.
        rewarded = false;
        AppLogger.info(logTag, "reward csj final 真实广告位id=" + code + "; 自定义广告id=" + config.getCustomId());
        if (!AdGate.getInstance().checkAllowed(config, (code1, message) -> onCsjError(activity, callback, resultCallback, config, code1, message))) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(code)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        AdEventLog.onEvent(activity, "csj_video_req");
        AdRecordManager.getInstance().recordRequest(config, 1);
        // A loader is created per request from the activity; CsjLoadListener carries this
        // request's arguments so the Csj listener classes can report back into this helper.
        TTAdNative adNative = AdSdkManager.getAdManager().createAdNative(activity);
        TTAdNative.RewardVideoAdListener listener = new CsjLoadListener(this, activity, callback, resultCallback, config);
        adNative.loadRewardVideoAd(adSlot, listener);
    }
    @SuppressWarnings("deprecation")
    public final void loadTxAd(Activity activity, AdCallback callback, AdResultCallback resultCallback, ADConfig config){
        String code = config.getCodeId();
        Long timeout = config.getTimeout();
        if (AdTraceLog.ENABLE) {
            AdTraceLog.getInstance().trace(activity, config,
                    String.format("请[%s-%d:%s:%s:%s]→", config.getLabel(), timeout == null ? -1L : timeout, config.getPositionName(), config.getPlatformName(), code));
        }
        rewarded = false;
        AppLogger.info(logTag, "reward tx final 真实广告位id=" + config.getCodeId() + "; 自定义广告id=" + config.getCustomId());
        if (!AdGate.getInstance().checkAllowed(config, (code1, message) -> onTxError(activity, callback, resultCallback, config, code1, message))) {
            return;
        }
        // The listener reads tencentAd back through getTencentAd, so the assignment must come
        // before loadAD, as it does below.
        tencentAd = new RewardVideoAD(activity, config.getCodeId(), new RewardVideoADListener() {
            public long clickTime;

            @Override
            public void onADLoad() {
                // Loaded is recorded here, but the ad is shown only from onVideoCached.
                AdRecordManager.getInstance().recordLoaded(config, 1);
                AppLogger.debug(logTag, "onAdLoaded-- 广告拉取成功");
                if (AdTraceLog.ENABLE) {
                    AdTraceLog.getInstance().trace(activity, config, "成功→");
                }
                // The download confirm listener is attached only when getDownloadConfirmMode()
                // returns 1; any other mode only logs.
                if (getTencentAd(RewardVideoHelper.this) != null && AD.getDownloadConfirmMode() == 1) {
                    AppLogger.warn(getLogTag(RewardVideoHelper.this), "tencentVideo  second open", true);
                    getTencentAd(RewardVideoHelper.this).setDownloadConfirmListener(DownloadConfirmHolder.DOWNLOAD_CONFIRM_LISTENER);
                } else {
                    AppLogger.warn(getLogTag(RewardVideoHelper.this), "tencentVideo  second close", true);
                }
            }

            @Override
            public void onADShow() {
                AppLogger.debug(logTag, "onADShow");
            }

            @Override
            public void onADExpose() {
                // Exposure, not onADShow, clears SCREEN_REQUESTED and records the show on this
                // path.
                AdShowGate.SCREEN_REQUESTED.set(false);
                AdEventLog.onEvent(activity, "tx_video_show");
                AppLogger.debug(logTag, "onADExpose");
                AdRecordManager.getInstance().recordShow(config);
            }

            // This and onVideoComplete can both grant the reward; the isRewarded guard lets only
            // the first of them log the end event and record it.
            @Override
            public void onReward(Map<String, Object> info) {
                // 如果奖励有效，可以将标记为true后续做发放奖励的操作
                if (!isRewarded(RewardVideoHelper.this)){
                    setRewarded(RewardVideoHelper.this, true);
                    AdEventLog.onEvent(activity, "tx_video_end");
                    Object transId = info.get("transId");
                    AppLogger.debug(logTag, "onReward " + transId);
                    AdRecordManager.getInstance().recordReward(config);
                }

            }

            @Override
            public void onADClick() {
                AdEventLog.onEvent(activity,"tx_video_click");
                AdRecordManager.getInstance().recordClick(config, clickTime, getTencentAd(RewardVideoHelper.this).getExtraInfo());
            }

            @Override
            public void onVideoComplete() {
                if (!isRewarded(RewardVideoHelper.this)){
                    setRewarded(RewardVideoHelper.this, true);
                    AdEventLog.onEvent(activity, "tx_video_end");
                    AppLogger.debug(logTag, "onVideoComplete");
                    AdRecordManager.getInstance().recordReward(config);
                }
            }

            // Settles the same way as notifyClosed. A rewarded close gives success. Otherwise the
            // close is recorded and the caller gets onFailure or onSuccess, depending on failure
            // callbacks, plus onFail with the close reason.
            @Override
            public void onADClose() {
                AdShowGate.SCREEN_REQUESTED.set(true);
                AppLogger.debug(logTag, "onClose: ");
                if(isRewarded(RewardVideoHelper.this)){
                    notifySuccess(callback);
                    if (resultCallback != null) {
                        resultCallback.onFinish();
                    }
                } else {
                    AdRecordManager.getInstance().recordClose(config);
                    if (callback != null) {
                        if (AD.isFailureCallbackEnabled()) {
                            callback.onFailure(-1, new Exception(getCloseReason(RewardVideoHelper.this)));
                        } else {
                            callback.onSuccess();
                        }
                    }
                    if (resultCallback != null) {
                        resultCallback.onFail(getCloseReason(RewardVideoHelper.this));
                    }
                }
            }

            @Override
            public void onVideoCached() {
                // Showing waits for the cached video; an ad that is no longer valid goes to the
                // error path with -10006, and the next entry is tried.
                AppLogger.debug(logTag, "onVideoCached");
                // 在视频素材缓存完成后调用展示激励视频更流畅
                if(getTencentAd(RewardVideoHelper.this).isValid()){
                    getTencentAd(RewardVideoHelper.this).showAD(activity);
                }else {
                    fail(-10006, "ad is not valid.");
                }
            }


            @Override
            public void onError(AdError adError) {
                fail(adError.getErrorCode(), adError.getErrorMsg());
            }

            // All errors from this listener go through dispatchError into handleError, like the
            // other paths.
            public void fail(int errorCode, String errorMsg){
                dispatchError(RewardVideoHelper.this, activity, callback, resultCallback, config, errorCode, errorMsg);
            }
        });
        AdEventLog.onEvent(activity, "tx_video_req");
        tencentAd.loadAD();
        AdRecordManager.getInstance().recordRequest(config, 1);
    }

    /**
     * Records and reports one failed attempt, tells AdGate, then retries or settles. On retry,
     * showAd gets a loadNext that calls notifyFailure with this error, so the caller hears of it
     * only if every remaining entry is skipped; entries that do load and then fail settle through
     * their own handleError. With no next entry, the result is success plus onFinish, unless
     * FAILED_REWARD is false and no reward was earned. That case gives onFailure (or onSuccess
     * with failure callbacks off) plus onFail(message).
     */
    public final void handleError(Activity activity, AdCallback callback, AdResultCallback resultCallback, ADConfig config, int errorCode, String errorMsg) {
        AdShowGate.SCREEN_REQUESTED.set(true);
        showVideoError(activity, config, errorCode, errorMsg);
        AdRecordManager.getInstance().recordError(config, errorCode, errorMsg);
        // For example, platform name N, code 5 and text "timeout" give "N onVideoError 5
        // :timeout".
        String message = config.getPlatformName() + " onVideoError " + errorCode + " :" + errorMsg;
        AppLogger.error(logTag, message, true);
        // Only platform 2 errors are also sent to AdErrorReport, under the key ad_tx_error.
        if (config.getPlatform() == 2) {
            AdErrorReport.report("ad_tx_error", logTag, message);
        }
        if (AdTraceLog.ENABLE) {
            AdTraceLog.getInstance().trace(activity, config, "失败" + errorCode +"→");
        }
        // AdGate hears of every failure that reaches here, including -10000 for unavailable
        // entries and its own refusals routed back through checkAllowed.
        AdGate.getInstance().onFailed(config, errorCode, errorMsg);
        // Retrying goes through showAd, so the next entry's availability and platform flag are
        // checked again.
        if (config.hasNext()) {
            if (AdTraceLog.ENABLE) {
                AdTraceLog.getInstance().trace(activity, config, "重→");
            }
            showAd(activity, callback, resultCallback, config.getNext(), () -> {
                notifyFailure(callback, resultCallback, errorCode, errorMsg, message);
            });
        } else {
            // Example: with no reward, FAILED_REWARD false and failure callbacks on, the caller
            // gets onFailure(errorCode) and onFail(message). With FAILED_REWARD true, the same
            // failure gives onSuccess and onFinish.
            if (!rewarded && !FAILED_REWARD) {
                if (callback != null) {
                    if (AD.isFailureCallbackEnabled()) {
                        callback.onFailure(errorCode, new Exception(errorMsg));
                    } else {
                        callback.onSuccess();
                    }
                }
                if (resultCallback != null) {
                    resultCallback.onFail(message);
                }
            } else {
                notifySuccess(callback);
                if (resultCallback != null) {
                    resultCallback.onFinish();
                }
            }
        }
    }

    /** A video closed: the reward if it was earned, else what a closed tx video gives. */
    private void notifyClosed(AdCallback callback, AdResultCallback resultCallback, ADConfig config) {
        // Used by the Hw and Ks paths; SCREEN_REQUESTED is set back before any callback runs.
        AdShowGate.SCREEN_REQUESTED.set(true);
        if (rewarded) {
            notifySuccess(callback);
            if (resultCallback != null) resultCallback.onFinish();
            return;
        }
        // Only unrewarded closes are recorded as closes; a rewarded video was already recorded
        // through recordReward.
        AdRecordManager.getInstance().recordClose(config);
        if (callback != null) {
            if (AD.isFailureCallbackEnabled()) callback.onFailure(-1, new Exception(closeReason));
            else callback.onSuccess();
        }
        if (resultCallback != null) resultCallback.onFail(closeReason);
    }

    /**
     * Deferred outcome of a failed attempt whose retry chain was skipped to the end; a reward
     * already earned on that attempt still gives success.
     */
    private void notifyFailure(AdCallback callback, AdResultCallback resultCallback, int errorCode, String errorMsg, String message) {
        if (rewarded) {
            notifySuccess(callback);
            if (resultCallback != null) {
                resultCallback.onFinish();
            }
        } else {
            if (callback != null) {
                if (AD.isFailureCallbackEnabled()) {
                    callback.onFailure(errorCode, new Exception(errorMsg));
                } else {
                    callback.onSuccess();
                }
            }
            if (resultCallback != null) {
                resultCallback.onFail(message);
            }
        }
    }

    /**
     * The four per-platform error methods forward unchanged to handleError.
     */
    private void onCsjError(Activity activity, AdCallback callback, AdResultCallback resultCallback, ADConfig config, int errorCode, String errorMsg) {
        handleError(activity, callback, resultCallback, config, errorCode, errorMsg);
    }

    private void onTxError(Activity activity, AdCallback callback, AdResultCallback resultCallback, ADConfig config, int errorCode, String errorMsg) {
        handleError(activity, callback, resultCallback, config, errorCode, errorMsg);
    }

    private void onKsError(Activity activity, AdCallback callback, AdResultCallback resultCallback, ADConfig config, int errorCode, String errorMsg) {
        handleError(activity, callback, resultCallback, config, errorCode, errorMsg);
    }

    private void onHwError(Activity activity, AdCallback callback, AdResultCallback resultCallback, ADConfig config, int errorCode, String errorMsg) {
        handleError(activity, callback, resultCallback, config, errorCode, errorMsg);
    }

    /**
     * Static route for the Csj and Tx listeners, which hold the helper by reference.
     */
    public static void dispatchError(RewardVideoHelper helper, Activity activity, AdCallback callback, AdResultCallback resultCallback, ADConfig config, int errorCode, String errorMsg) {
        helper.handleError(activity, callback, resultCallback, config, errorCode, errorMsg);
    }


    /**
     * Null-safe success call; a null callback is allowed on every path.
     */
    public static void notifySuccess(AdCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * INSTANCE is created when this holder class is first initialized, which the first getInstance
     * call or field access triggers.
     */
    public static class InstanceHolder {
        public static final RewardVideoHelper INSTANCE = new RewardVideoHelper();

        public static RewardVideoHelper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Static accessors over the instance fields, used by the Csj listener classes and the
     * anonymous Tx listener.
     */
    public static String getLogTag(RewardVideoHelper helper) {
        return helper.logTag;
    }

    public static boolean isRewarded(RewardVideoHelper helper) {
        return helper.rewarded;
    }

    public static boolean setRewarded(RewardVideoHelper helper, boolean reward) {
        return helper.rewarded = reward;
    }

    public static String getCloseReason(RewardVideoHelper helper) {
        return helper.closeReason;
    }

    public static boolean isDownloadActive(RewardVideoHelper helper) {
        return helper.downloadActive;
    }

    public static boolean setDownloadActive(RewardVideoHelper helper, boolean active) {
        return helper.downloadActive = active;
    }

    public static RewardVideoAD getTencentAd(RewardVideoHelper helper) {
        return helper.tencentAd;
    }

    /**
     * Maps platforms 1 to 4 to an event name and an error report, passing 4 as the first report
     * argument for each; any other platform is not reported here.
     */
    public static void showVideoError(Activity activity, ADConfig config, int errorCode, String errorMsg) {
        switch (config.getPlatform()){
            case 1:
                AdEventLog.onEvent(activity, "csj_video_show_error");
                AdEventLog.reportCsjError(4, errorCode, errorMsg);
                break;
            case 2:
                AdEventLog.onEvent(activity, "tx_video_show_error");
                AdEventLog.reportTxError(4, errorCode, errorMsg);
                break;
            case 3:
                AdEventLog.onEvent(activity, "ks_video_show_error");
                AdEventLog.reportKsError(4, errorCode, errorMsg);
                break;
            case 4:
                AdEventLog.onEvent(activity, "hw_video_show_error");
                AdEventLog.reportHwError(4, errorCode, errorMsg);
                break;
            default:
                break;
        }
    }

}
