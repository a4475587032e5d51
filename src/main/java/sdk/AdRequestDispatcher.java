package sdk;

import com.by.zhangying.adhelper.config.AD;

/**
 * Starts the ad SDKs and hands out requests once the SDK asked for is up. SDK flags: 1 GDT,
 * 2 CSJ (4 its video module), 64 KS, 128 HW.
 */
public class AdRequestDispatcher {

    public interface ReadyCallback {
        void onReady(boolean ready);
    }

    /** Starts every SDK and switches the ads on. */
    public static void init() {
        initTx();
        initJrtt();
        initKs();
        initHw();
        AD.INITOFF = true;
    }

    public static void prepare() {
        init();
    }

    public static void initTx() {
        start(1);
    }

    public static void initJrtt() {
        start(2);
        start(4);
    }

    public static void initKs() {
        start(64);
    }

    public static void initHw() {
        start(128);
    }

    // The SDKs need nothing but their flag; one switched off counts as started without success.
    private static void start(int sdk) {
        if (!AD.isInitFinished(sdk)) AD.markInited(sdk, AD.isSdkOpen(sdk));
    }

    public static void requestCsj(ReadyCallback callback) {
        initJrtt();
        callback.onReady(AD.isReady(2));
    }

    public static void requestTx(ReadyCallback callback) {
        initTx();
        callback.onReady(AD.isReady(1));
    }

    public static void requestKs(ReadyCallback callback) {
        initKs();
        callback.onReady(AD.isReady(64));
    }

    public static void requestHw(ReadyCallback callback) {
        initHw();
        callback.onReady(AD.isReady(128));
    }

    public static void prepareCsj(ReadyCallback callback) {
        requestCsj(callback);
    }

    public static void prepareTencent(ReadyCallback callback) {
        requestTx(callback);
    }

    public static void prepareKs(ReadyCallback callback) {
        requestKs(callback);
    }

    public static void prepareHw(ReadyCallback callback) {
        requestHw(callback);
    }

    /** The platforms of the fallback chain are those whose SDK is configured. */
    public static void prepareChannels() {
        AD.AD_Tencent_OFF = AD.isSdkConfigured(1);
        AD.AD_JRTT_OFF = AD.isSdkConfigured(2);
        AD.AD_KSAD_OFF = AD.isSdkConfigured(64);
        AD.AD_HWAD_OFF = AD.isSdkConfigured(128);
    }

    // Slots, cache, reports, timers and preloading need no preparation with the SDKs here.
    public static void prepareSlots() {
    }

    public static void prepareCache() {
    }

    public static void prepareReports() {
    }

    public static void prepareTimers() {
    }

    public static void preparePreload() {
    }
}
