/*
 * Keeps the ad layer's switches and per-SDK state in static fields, and answers the questions the
 * rest of the layer asks before it starts SDKs, requests ads or shows them. SDK state lives in int
 * bit masks: markInited, markReinited and disableSdk set bits, and the is… queries test them, so
 * one flag or several OR-ed together can be checked at once. Consent comes from SpStore through
 * isPrivacyAgreed, which the request gates, preInitPrimary and isYmEnabled rely on, while the
 * position checks rely on INITOFF alone. Many methods are aliases that forward to one other method
 * and give the same answer.
 */
package com.by.zhangying.adhelper.config;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.activity.PerManageActivity;
import com.by.zhangying.adhelper.activity.ZySplashActivity;
import com.by.zhangying.adhelper.application.RequestApplication;

import java.util.ArrayList;
import java.util.List;

import app.permission.SpStore;
import callbacks.InitCallback;

/**
 * The ad layer's switches and state. SDK flags: 1 GDT, 2 CSJ, 4 CSJ video, 32 UMeng, 64 KS,
 * 128 HW. Keys and secrets are not in the app: they stay empty.
 */
public class AD {
    /** Ads are on once the SDKs were asked to start (AdRequestDispatcher.prepareChannels). */
    public static boolean INITOFF = false;
    /**
     * True puts the platform into platforms(); these four flags are read only there.
     */
    public static boolean AD_JRTT_OFF = true;
    public static boolean AD_Tencent_OFF = true;
    public static boolean AD_KSAD_OFF = true;
    public static boolean AD_HWAD_OFF = true;
    public static int AD_TIMEOUT_CSJ = 3500;
    public static int AD_TIMEOUT_HW = 3500;
    public static int AD_TIMEOUT_TENCENT = 3500;
    /** Jump mode of the reward video: 0 none, 1 the check passed, 2 it did not. */
    public static int AD_VJUMP = 0;
    public static long UM_INIT_DELAY_MILLS = 1000L;
    public static boolean AGRTS_AUTO_UPDATE = false;
    public static boolean CONFIGS_ERROR_SILENT = false;
    public static boolean AD_PERSONAL_SWITCH_SHOW = true;
    public static boolean AD_BASE_MODE = false;

    public static String APP_KEY = "";
    public static String CHANNEL = "official";

    /**
     * Starts with every flag of the class comment set, 1|2|4|32|64|128 = 231, and loaded copies
     * that value when the class loads.
     */
    private static int configured = 1 | 2 | 4 | 32 | 64 | 128;
    private static int loaded = configured;
    /**
     * Bits of SDKs switched off by disableSdk; a disabled SDK fails isInitSuccess and isSdkOpen
     * even after a successful start.
     */
    private static int disabled;
    /**
     * initDone gets its bit at every markInited, initSuccess only when success is true, so a
     * failed start counts as finished but not as successful.
     */
    private static int initDone;
    private static int initSuccess;
    private static int reinited;
    private static String oaid;
    private static boolean gateConfig;
    private static ZySplashActivity.DialogFactory agreementDialogFactory;

    public interface AdNoAdCallback {
        void onNoAd(int code, String msg);
    }

    public interface AllowCallback {
        void onAllowed();

        void onNotAllowed();
    }

    /** The platforms of the fallback chain, in order: 1 CSJ, 2 GDT, 3 KS, 4 HW, those switched on. */
    public static int[] platforms() {
        // The order of the adds fixes the fallback order: with all four flags true the result is
        // {1, 2, 3, 4}, with AD_Tencent_OFF false it is {1, 3, 4}, and with none true it is an
        // empty array.
        List<Integer> list = new ArrayList<>();
        if (AD_JRTT_OFF) list.add(1);
        if (AD_Tencent_OFF) list.add(2);
        if (AD_KSAD_OFF) list.add(3);
        if (AD_HWAD_OFF) list.add(4);
        int[] out = new int[list.size()];
        for (int i = 0; i < out.length; i++) out[i] = list.get(i);
        return out;
    }

    // ---- SDK state ----

    public static boolean isInitSuccess(int sdk) {
        // Every bit of sdk must have succeeded and none may be disabled: with only 1 succeeded,
        // isInitSuccess(1 | 2) is false, while a mask of 0 passes both tests and gives true.
        return (initSuccess & sdk) == sdk && (disabled & sdk) == 0;
    }

    /**
     * isReady, isInitialized and isSdkInitialized are aliases of isInitSuccess.
     */
    public static boolean isReady(int sdk) {
        return isInitSuccess(sdk);
    }

    public static boolean isInitialized(int sdk) {
        return isInitSuccess(sdk);
    }

    public static boolean isSdkInitialized(int sdk) {
        return isInitSuccess(sdk);
    }

    public static boolean isInitFinished(int sdk) {
        // Failed starts count as finished too: markInited(32, false) from onUmengSkipped makes
        // isInitFinished(32) true while isInitSuccess(32) stays false.
        return (initDone & sdk) == sdk;
    }

    public static boolean isInitDone(int sdk) {
        return isInitFinished(sdk);
    }

    public static boolean isSdkLoaded(int sdk) {
        return (loaded & sdk) == sdk;
    }

    public static boolean isSdkConfigured(int sdk) {
        return (configured & sdk) == sdk;
    }

    public static boolean isSdkOpen(int sdk) {
        return isSdkConfigured(sdk) && (disabled & sdk) == 0;
    }

    public static boolean isSdkForceOpen(int sdk) {
        return false;
    }

    /**
     * Nothing in this class clears a disabled bit, so a disabled SDK stays off for the life of the
     * process.
     */
    public static void disableSdk(int sdk) {
        disabled |= sdk;
    }

    public static boolean isInitRequired(int sdk) {
        return !isInitFinished(sdk);
    }

    public static boolean isReinitRequired(int sdk) {
        // True once per failed start: after markInited(2, false) it is true, and markReinited(2)
        // makes it false for good, even if the second start fails as well.
        return isInitFinished(sdk) && (reinited & sdk) == 0 && !isInitSuccess(sdk);
    }

    /** Records the end of an SDK's start, successful or not. */
    public static void markInited(int sdk, boolean success) {
        initDone |= sdk;
        if (success) initSuccess |= sdk;
    }

    public static void markInited(int sdk) {
        markInited(sdk, true);
    }

    public static void markReinited(int sdk) {
        reinited |= sdk;
    }

    /** CSJ's video module (4) is awaited only when it was configured and CSJ started. */
    public static boolean needsVideo(int sdk) {
        // The sdk argument only picks the configured bit; the started check always tests flag 2.
        return isSdkConfigured(sdk) && isInitSuccess(2);
    }

    public static boolean isVideoReady(int sdk) {
        return isInitFinished(sdk);
    }

    // ---- init ----

    public static boolean hasSdkOne() {
        // Each hasSdk… method tests one loaded bit: One tests 1, Two 128, Three 64 and Manager 2.
        return isSdkLoaded(1);
    }

    public static boolean hasSdkTwo() {
        return isSdkLoaded(128);
    }

    public static boolean hasSdkThree() {
        return isSdkLoaded(64);
    }

    public static boolean hasSdkManager() {
        return isSdkLoaded(2);
    }

    public static boolean hasGateConfig() {
        return gateConfig;
    }

    public static void clearGateConfig() {
        gateConfig = false;
    }

    /** Stores the application context when nothing has yet. */
    public static void checkInit() {
        // Only the first non-null application context is passed on; once AdFacade holds a context,
        // later calls leave it as it is.
        if (RequestApplication.getContext() != null && AdFacade.appContext == null) {
            AdFacade.initContext(RequestApplication.getContext());
        }
    }

    /** Starts the primary ad SDKs (after the privacy agreement only) and calls back when done. */
    public static void preInitPrimary(InitCallback callback) {
        // The callback runs whether or not the SDKs were started, so callers go on even before
        // consent; without consent only AdRequestDispatcher.init is skipped.
        if (isPrivacyAgreed()) {
            sdk.AdRequestDispatcher.init();
        }
        callback.onCallback();
    }

    public static void onUmengSkipped() {
        markInited(32, false);
    }

    // ---- request gates ----

    /** A request may go out once the privacy agreement is accepted; else the callback hears why. */
    public static boolean checkAdEnabled(AdNoAdCallback callback) {
        if (isPrivacyAgreed()) return true;
        // The code -10007 and its message reach the callback only when one is given; with a null
        // callback the method just returns false.
        if (callback != null) callback.onNoAd(-10007, "privacy not agreed");
        return false;
    }

    /**
     * This gate and the three after it forward to checkAdEnabled and report a refusal the same
     * way.
     */
    public static boolean checkEnable(AdNoAdCallback callback) {
        return checkAdEnabled(callback);
    }

    public static boolean checkCanShow(AdNoAdCallback callback) {
        return checkAdEnabled(callback);
    }

    public static boolean loadAllowed(AdNoAdCallback callback) {
        return checkAdEnabled(callback);
    }

    public static boolean isSlotAvailable(AdNoAdCallback callback) {
        return checkAdEnabled(callback);
    }

    public static void checkAllowed(Context context, AllowCallback callback) {
        // Exactly one of the two callbacks runs, synchronously on the caller's thread.
        if (isPrivacyAgreed()) {
            callback.onAllowed();
        } else {
            callback.onNotAllowed();
        }
    }

    public static String describePosition(String module, String page) {
        // Plain concatenation: module "home" and page "top" give "home/top", and a null part
        // becomes the text null.
        return module + "/" + page;
    }

    public static String getSlotLabel(String module, String page) {
        return describePosition(module, page);
    }

    public static String getAdTypeName(String module, String page) {
        return describePosition(module, page);
    }

    public static String formatSlot(String module, String page) {
        return describePosition(module, page);
    }

    public static String getPositionLabel(String module, String page) {
        return describePosition(module, page);
    }

    /** 1: downloads ask for a second confirmation. */
    public static int getConfirmMode() {
        return 1;
    }

    public static int getDownloadConfirmMode() {
        return getConfirmMode();
    }

    public static int getSecondConfirm() {
        return getConfirmMode();
    }

    // ---- keys ----

    public static String getAppKey() {
        return APP_KEY;
    }

    public static String getAppVersion() {
        // Any failure, such as a null context or a package the manager cannot find, is caught and
        // yields an empty string.
        try {
            Context context = AdFacade.getAppContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getChannel() {
        return CHANNEL;
    }

    public static boolean isChannel(String channel) {
        return CHANNEL.equals(channel);
    }

    public static boolean isDebug() {
        Context context = AdFacade.getAppContext();
        // False while AdFacade has no context, so a check made before checkInit reports a
        // non-debuggable build.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getUmengAppKey() {
        return APP_KEY;
    }

    public static String getUmengPushSecret() {
        return "";
    }

    public static String getUmengVerifySecret() {
        return "";
    }

    public static String getPushAppId(String vendor) {
        return "";
    }

    public static String getPushAppKey(String vendor) {
        return "";
    }

    public static boolean isYmEnabled() {
        return isPrivacyAgreed();
    }

    public static void setOaid(String value) {
        oaid = value;
    }

    public static void save() {
        // A null oaid is stored as an empty string, so the key is written even before setOaid
        // runs.
        SpStore.getInstance().putString("sp_oaid", oaid == null ? "" : oaid);
    }

    // ---- consent ----

    public static boolean isPrivacyAgreed() {
        // Agreement means the first-install flag was stored as false; with nothing stored, the
        // default true makes this false, so a fresh install counts as not agreed.
        return !SpStore.getInstance().getBoolean("sp_first_install_start", true);
    }

    public static void saveConsent(boolean consent) {
        SpStore.getInstance().putBoolean("SP_AD_PERSONAL_ON", consent);
    }

    public static void setFullConsent(boolean full) {
        AdFacade.applyConsent(full);
    }

    /** Whether a refused agreement offers the base mode (a second, reduced agreement). */
    public static boolean isBaseModeEnabled() {
        return AD_BASE_MODE;
    }

    public static void setAgreementDialogFactory(ZySplashActivity.DialogFactory factory) {
        agreementDialogFactory = factory;
    }

    public static void setupAgreementDialog(Dialog dialog) {
        // setCancelable(false) stops the back key from dismissing the agreement dialog.
        dialog.setCancelable(false);
    }

    public static void updateAgreements() {
    }

    // ---- video unlock ----

    public static boolean isVideoPassable(String module, String page) {
        return isPositionOpen(module, page);
    }

    /** A checked play passes when the position's video has not been watched yet. */
    public static boolean isVideoChecked(String module, String page, String[] extras) {
        // The key joins module and page, so module "home" and page "top" read
        // sp_video_done_home_top; it stays false until markVideoDone writes true for the same
        // pair, after which every check for that position fails.
        return !SpStore.getInstance().getBoolean("sp_video_done_" + module + "_" + page, false);
    }

    public static void markVideoDone(String module, String page) {
        SpStore.getInstance().putBoolean("sp_video_done_" + module + "_" + page, true);
    }

    /** A video that could not play is reported as a failure, so nothing unlocks without it. */
    public static boolean isVideoErrorReported() {
        return true;
    }

    /** A video closed before its reward is reported as a failure, so nothing unlocks without it. */
    public static boolean isFailureCallbackEnabled() {
        return true;
    }

    // ---- position on/off ----

    /** Every position is open once the ads are on. */
    public static boolean isPositionOpen(String module, String page) {
        // Module and page are not read, so all positions open and close together with INITOFF.
        return INITOFF;
    }

    public static boolean isVideoAd(String module, String page) {
        return isPositionOpen(module, page);
    }

    public static boolean shouldShowAd(String module, String page) {
        return isPositionOpen(module, page);
    }

    public static boolean isAdEnabled(String module, String page) {
        return isPositionOpen(module, page);
    }

    // ---- pages ----

    /** 10: the permission management page. */
    public static void openByType(Context context, int type) {
        // Any other type does nothing.
        if (type == 10) {
            PerManageActivity.builder().start(context);
        }
    }

    public static void openWithConfig(Context context, PageConfig config) {
        // Opens the same page as type 10, with the caller's looks.
        PerManageActivity.builder().setPageConfig(config).start(context);
    }
}
