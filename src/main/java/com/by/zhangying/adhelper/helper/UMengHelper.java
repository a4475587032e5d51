/*
 * Sets up the UMeng analytics SDK, optional vendor push channels and OAID fetching, and wraps
 * UMVerifyHelper one-tap login, keeping everything in shared static fields. initSdkWithOaid runs
 * the SDK setup only when AD reports key 32 as needing init or re-init, then marks it done. It can
 * chain into prepareLogin, which builds verifyHelper once. loginWithActivity and accelerateLogin
 * both run prepareLogin before using verifyHelper. Token results come back through the listener
 * from createTokenListener, which writes them with setLoginState, and callers then read them
 * through the getters.
 */
package com.by.zhangying.adhelper.helper;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.IntRange;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.config.AD;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;
import com.uyumao.nns.zmd.ZmdManager;
import com.uyumao.sdk.UYMManager;

import app.permission.AppLogger;
import report.StatisticsLog;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class UMengHelper {
    public static final char RIGHT = '\u2714'; // ✔
    public static final char WAITING = '\u21AA'; // ↪
    public static final char ERROR = '\u2718'; // ✘

    /**
     * setLoginState treats only -1 as not ready. -2 (retry) still leaves ready true, and 0 (close)
     * is the value loginStatus starts with.
     */
    public static final int UMENG_LOGIN_STATUS_ERROR = -1;
    public static final int UMENG_LOGIN_STATUS_ERROR_RETRY = -2;
    public static final int UMENG_LOGIN_STATUS_CLOSE = 0;
    public static final int UMENG_LOGIN_STATUS_READY = 1;
    public static final int UMENG_LOGIN_STATUS_PREPARE = 2;

    public interface LoginCallback {
    }

    public interface InitListener {
    }

    public static class LoginState {
    }

    /**
     * Set to the activity only when the activity is not a LifecycleOwner; for LifecycleOwner
     * activities it is cleared to null instead.
     */
    public static Context appContext;
    public static AtomicInteger loginStatus = new AtomicInteger(0);
    public static String loginMessage;
    public static String loginToken;

    public static volatile UMVerifyHelper verifyHelper;
    public static UMTokenResultListener tokenListener;
    public static String serverToken;
    public static long lastUpdateTime;
    public static boolean ready;
    /**
     * Passed by init() as the login flag, so with the default false the plain init never prepares
     * login.
     */
    public static boolean UMENG_LOGIN = false;

    /**
     * When true, getLoginToken first closes any login page still open before asking for a new
     * token.
     */
    public static boolean EXIT_BEFORE_OPENING = true;

    public static boolean preInitDone = false;
    /**
     * Starts as null. The non-push setup sets it to an empty string, and when an OAID arrives with
     * no listener to take it, the value is cached here.
     */
    public static String sOaid = null;

    public static Queue<Object> pendingQueue = new ArrayDeque<>();
    public static Set<InitListener> listeners = new HashSet<>();
    public static LoginCallback loginCallback;

    /**
     * Returns the callback it was given, so a caller can assign and use it in one expression.
     */
    public static LoginCallback setLoginCallback(LoginCallback lc){
        loginCallback = lc;
        return loginCallback;
    }

    public static void init() {
        initSdk(UMENG_LOGIN);
    }

    /**
     * Same as init(), but the listener may receive the OAID once it is fetched. See the delivery
     * rule in initSdkWithOaid.
     */
    public static void init(OnGetOaidListener listener) {
        initSdkWithOaid(UMENG_LOGIN, listener);
    }

    /**
     * Runs initSdk(false) first, so the SDK setup happens before the verify helper is made, and
     * the false flag keeps it from calling back into this method.
     */
    public static void prepareLogin() {
        initSdk(false); //预初始化
        if(hasVerifySdk() && verifyHelper == null){
            synchronized (UMengHelper.class){
                // Checked again under the class lock, so two threads racing past the outer check
                // still create only one helper and one token listener. The state moves to PREPARE
                // (2) at that point.
                if(verifyHelper == null){
                    tokenListener = createTokenListener();
                    UMVerifyHelper helper = UMVerifyHelper.getInstance(AdFacade.getAppContext(), tokenListener);
                    setLoginState(UMENG_LOGIN_STATUS_PREPARE, null, null, null);
                    helper.setAuthSDKInfo(AD.getUmengVerifySecret());
                    helper.setLoggerEnable(AD.isDebug());
                    verifyHelper = helper;
                }
            }
        }

        // Runs on every call, even when the helper already existed, and does nothing when the
        // verify SDK is absent.
        checkEnvDefault();
    }

    public static void initSdk(boolean login) {
        initSdkWithOaid(login ,null);
    }

    public static void initSdkWithOaid(boolean login, OnGetOaidListener listener) {
        // When key 32 needs neither init nor re-init, the whole setup is skipped, but
        // RecoverHelper.recover and the login step below still run.
        if(AD.isInitRequired(32) || AD.isReinitRequired(32)) {
            AppLogger.log("UMengHelper", "UMI", true);

            UMConfigure.setLogEnabled(AD.isDebug());

            // preInit is skipped when it already ran, so the preInit call inside UMConfigure
            // happens once per process.
            if(!preInitDone) {
                preInit();
            }

            StatisticsLog.getInstance().record(5);

            UYMManager.enableYm6(AdFacade.getAppContext(), AD.isYmEnabled());
            UYMManager.enableYm1(AdFacade.getAppContext(), AD.isYmEnabled());
            UYMManager.enableYm2(AdFacade.getAppContext(), AD.isYmEnabled());
            UYMManager.enableYm3(AdFacade.getAppContext(), AD.isYmEnabled());
            UYMManager.enableYm4(AdFacade.getAppContext(), AD.isYmEnabled());
            UYMManager.enableYm5(AdFacade.getAppContext(), AD.isYmEnabled());

            // Push setup needs both a push secret and the PushAgent class. Each vendor channel
            // registers only when its own credentials and register class are present, and Huawei
            // and Vivo register with the context alone.
            if(hasUmengPush()){
                //umeng
                UMConfigure.init(AdFacade.getAppContext(), AD.getUmengAppKey(), AD.getChannel(),
                        UMConfigure.DEVICE_TYPE_PHONE, AD.getUmengPushSecret());
                PushInitHelper.init(AdFacade.getAppContext(), new InitListener() {
                });

                //xiaomi
                if(hasXiaomiPush()) MiPushRegistar.register(AdFacade.getAppContext(),
                        AD.getPushAppId("xiaomi"),
                        AD.getPushAppKey("xiaomi"),
                        false);

                //huawei
                if(hasHuaweiPush()) HuaWeiRegister.register(AdFacade.getAppContext());

                //meizu
                if(hasMeizuPush()) MeizuRegister.register(AdFacade.getAppContext(),
                        AD.getPushAppId("meizu"),
                        AD.getPushAppKey("meizu"));

                //oppo
                if(hasOppoPush()) OppoRegister.register(AdFacade.getAppContext(),
                        AD.getPushAppKey("oppo"),
                        AD.getPushAppId("oppo"));

                //vivo
                if(hasVivoPush()) VivoRegister.register(AdFacade.getAppContext());

                //honor
                if(hasHonorPush()) HonorRegister.register(AdFacade.getAppContext());
            } else {
                // Without push, the SDK is initialized without the app key or push secret, and
                // sOaid becomes an empty string instead of staying null.
                UMConfigure.init(AdFacade.getAppContext(), UMConfigure.DEVICE_TYPE_PHONE, null);
                sOaid = ""; // 未产生 OAID, 使用空字符串
            }

            UMConfigure.setProcessEvent(true);//支持多进程打点
            UMConfigure.setEncryptEnabled(true); //设置日志加密

            // 页面监测
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

            // Marks key 32, the same key tested at the top of this method, as both inited and
            // reinited.
            AD.markInited(32);
            AD.markReinited(32);

            AppLogger.log("UMengHelper", "UMIE", true);

            // When the ZmdManager classes are present, the OAID is requested only after ZmdHelper
            // reports that its init is complete; otherwise it is requested right away.
            if(hasZmdManager()) {
                ZmdHelper.init(new ZmdHelper.InitCallback() {
                    @Override
                    public void initComplete() {
                        AppLogger.log("UMengHelper", "UMNI ", true);
                        UMConfigure.getOaid(AdFacade.getAppContext(), new OnGetOaidListener() {
                            @Override
                            public void onGetOaid(String oaid) {
                                AppLogger.log("UMengHelper", "UMGO " + (AD.isDebug() ? oaid : ""), true);
                                AD.setOaid(oaid);
                                AD.save();
                                // The listener gets the OAID only if one was given and sOaid is
                                // already non-null; otherwise the OAID is cached in sOaid. For
                                // example, on the non-push path sOaid is "" so the listener is
                                // called, while on the push path with sOaid still null the OAID is
                                // cached instead. In both cases AD stores and saves the OAID
                                // first.
                                if (listener != null && null != sOaid) {
                                    listener.onGetOaid(oaid);
                                } else { // 否则, 缓存 OAID
                                    sOaid = oaid;
                                }
                            }
                        });
                    }
                });
            } else {
                UMConfigure.getOaid(AdFacade.getAppContext(), new OnGetOaidListener() {
                    @Override
                    public void onGetOaid(String oaid) {
                        AppLogger.log("UMengHelper", "UMGO " + (AD.isDebug() ? oaid : ""), true);
                        AD.setOaid(oaid);
                        AD.save();
                        if (listener != null && null != sOaid) {
                            listener.onGetOaid(oaid);
                        } else { // 否则, 缓存 OAID
                            sOaid = oaid;
                        }
                    }
                });
            }
        }

        // Runs on every call, whether or not the SDK setup above ran.
        RecoverHelper.getInstance().recover();

        if(login){
            prepareLogin();
        }
    }

    /**
     * Guarded by the same key-32 check as initSdkWithOaid. It uses the application context and
     * logs the app key only in debug builds.
     */
    public static void preInit() {
        if(AD.isInitRequired(32) || AD.isReinitRequired(32)) {
            AppLogger.log("UMengHelper", "UMPI", true);

            UMConfigure.setLogEnabled(AD.isDebug());
            UMConfigure.preInit(AdFacade.getAppContext().getApplicationContext(),
                    AD.getUmengAppKey(),
                    AD.getChannel());

            AppLogger.debug("UMengHelper", "UMPE"
                    + (AD.isDebug() ? AD.getUmengAppKey() : ""));
            // Set only when the guarded block ran, so a skipped call leaves the flag unchanged.
            preInitDone = true;
        }
    }

    /**
     * Needs both a non-empty push secret and the push SDK class on the classpath. The reflection
     * runs on every call.
     */
    public static boolean hasUmengPush(){
        if(!AppLogger.isNotEmpty(AD.getUmengPushSecret())) return false;
        try {
            Class.forName("com.umeng.message.PushAgent");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Each vendor check requires a non-empty app id and app key before probing for that vendor's
     * register class by reflection.
     */
    public static boolean hasHonorPush() {
        if(!AppLogger.areNotEmpty(AD.getPushAppId("honor"),
                AD.getPushAppKey("honor"))) return false;
        try {
            Class.forName("org.android.agoo.honor.HonorRegister");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Huawei needs only the app id, since its register call takes no credentials.
     */
    public static boolean hasHuaweiPush() {
        if(!AppLogger.areNotEmpty(AD.getPushAppId("huawei"))) return false;
        try {
            Class.forName("org.android.agoo.huawei.HuaWeiRegister");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean hasMeizuPush() {
        if(!AppLogger.areNotEmpty(AD.getPushAppId("meizu"),
                AD.getPushAppKey("meizu"))) return false;
        try {
            Class.forName("org.android.agoo.mezu.MeizuRegister");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean hasOppoPush() {
        if(!AppLogger.areNotEmpty(AD.getPushAppId("oppo"),
                AD.getPushAppKey("oppo"))) return false;
        try {
            Class.forName("org.android.agoo.oppo.OppoRegister");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean hasVivoPush() {
        if(!AppLogger.areNotEmpty(AD.getPushAppId("vivo"),
                AD.getPushAppKey("vivo"))) return false;
        try {
            Class.forName("org.android.agoo.vivo.VivoRegister");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean hasXiaomiPush() {
        if(!AppLogger.areNotEmpty(AD.getPushAppId("xiaomi"),
                AD.getPushAppKey("xiaomi"))) return false;
        try {
            Class.forName("org.android.agoo.xiaomi.MiPushRegistar");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Probes through Class.forName and by reading a static field of ZmdManager. The value
     * read is discarded.
     */
    public static boolean hasZmdManager() {
        try {
            Class.forName("com.uyumao.nns.zmd.ZmdManager");
            int version = ZmdManager.a;
            return true;
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            return false;
        }
    }

    /**
     * Repeats the reflection lookup on every call, and the methods below call it each time before
     * touching verifyHelper.
     */
    public static boolean hasVerifySdk(){
        try{
            Class.forName("com.umeng.umverify.UMVerifyHelper");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Does nothing at all when the verify SDK is absent, and the callback is never invoked in that
     * case. prepareLogin runs before the null checks, so it has already run even when this throws.
     */
    public static void loginWithActivity(Activity activity,
                                         LoginCallback callback) {
        if (hasVerifySdk()) {
            prepareLogin();
            if (activity == null || callback == null)
                throw new IllegalArgumentException("UMengHelper activity or callback is null.");

            // On destroy, the observer clears the shared static callback, whatever that field
            // holds at the time.
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle()
                        .addObserver(new LifecycleObserver() {
                            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                            public void onDestory(LifecycleOwner target) {
                                setLoginCallback(null);
                            }
                        });
                appContext = null; //lifecycle owner
            } else {
                appContext = activity; //activity
            }
            // Stored statically, so a second login call replaces the first caller's callback.
            loginCallback = callback;
            getLoginToken(activity);
        }
    }

    /**
     * On success, state becomes READY (1) with the token, and the loading view is hidden. On
     * failure, state becomes ERROR_RETRY (-2) with the message and a null token, and the login
     * page is closed. ready stays true in both cases.
     */
    public static UMTokenResultListener createTokenListener() {
        return new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String token) {
                setLoginState(UMENG_LOGIN_STATUS_READY, null, token, null);
                UMengHelper.hideLoginLoading();
            }

            @Override
            public void onTokenFailed(String msg) {
                setLoginState(UMENG_LOGIN_STATUS_ERROR_RETRY, msg, null, null);
                quitLoginPage();
            }
        };
    }

    public static void checkEnvDefault() {
        checkEnv(2);
    }

    /**
     * serviceType must be 1 or 2, and checkEnvDefault uses 2. verifyHelper must already exist when
     * the verify SDK is present.
     */
    public static void checkEnv(@IntRange(from = 1L, to = 2L) int serviceType) {
        if (hasVerifySdk())
            verifyHelper.checkEnvAvailable(serviceType);
    }

    /**
     * Prepares login first so verifyHelper exists, then preloads the login page with a 10000 ms
     * timeout. The result callbacks are empty, so nothing observes the outcome.
     */
    public static void accelerateLogin() {
        if (hasVerifySdk()) {
            prepareLogin();
            verifyHelper.accelerateLoginPage(10000, new UMPreLoginResultListener() {
                @Override
                public void onTokenSuccess(String vendor) {
                }

                @Override
                public void onTokenFailed(String vendor, String ret) {
                }
            });
        }
    }

    /**
     * verifyHelper must already exist, as loginWithActivity makes sure by calling prepareLogin.
     * Any exception from closing the previous page is swallowed, so the token request still goes
     * out with a 10000 ms timeout.
     */
    public static void getLoginToken(Context context) {
        if (EXIT_BEFORE_OPENING) {
            try{
                UMengHelper.quitLoginPage();
            } catch (Exception e) {
            }
        }
        verifyHelper.getLoginToken(context, 10000);
    }

    /**
     * This and the two methods below are silent no-ops when the verify SDK is absent or the helper
     * has not been built.
     */
    public static void hideLoginLoading() {
        if (hasVerifySdk())
            if (verifyHelper != null) verifyHelper.hideLoginLoading();
    }

    public static void quitLoginPage() {
        if (hasVerifySdk())
            if (verifyHelper != null) verifyHelper.quitLoginPage();
    }

    public static void setAuthUiConfig(UMAuthUIConfig authConfig) {
        if (hasVerifySdk())
            if (verifyHelper != null) verifyHelper.setAuthUIConfig(authConfig);
    }

    public static void submitPolicyGrant(boolean status){
        UMConfigure.submitPolicyGrantResult(AdFacade.getAppContext(), status);
    }

    public static String getDeviceToken() {
        return PushInitHelper.deviceToken;
    }

    public static int getLoginStatus() {
        return loginStatus.get();
    }

    public static String getLoginToken() {
        return loginToken;
    }

    public static String getServerToken() {
        return serverToken;
    }

    /**
     * Only loginStatus is atomic; the other fields are plain static writes. For example,
     * setLoginState(-2, "x", null, null) leaves ready true, loginMessage "x", loginToken null and
     * status -2. The state argument is not read.
     */
    public static void setLoginState(int status, String m, String p, LoginState state) {
        long ct = System.currentTimeMillis();
        ready = status != -1; //未产生异常, 就是 ready 的
        loginMessage = m;
        loginToken = p;
        loginStatus.set(status); //set status
        lastUpdateTime = ct; //set ut
    }
}
