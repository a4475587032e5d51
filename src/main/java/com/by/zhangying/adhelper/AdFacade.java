/*
 * Routes ad display requests (banner, info-flow, splash, screen and reward video) to the helper
 * singletons. Each request first checks that AD.INITOFF is set and that an Activity (and usually a
 * container) was given, and stamps an ADConfig with the ad kind and a prefixed page. Instances
 * either carry no config (the shared singleton) or carry a page config that the create* methods
 * build or overwrite. The static preDelayInit2 holds splash requests on the main thread until both
 * the primary SDK and UMeng report ready, or until a 1500 ms timeout. It tracks readiness in
 * initFlags and queued callers in pendingCallbacks.
 */
package com.by.zhangying.adhelper;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.AdEventLog;
import com.by.zhangying.adhelper.helper.AdShowGate;
import com.by.zhangying.adhelper.helper.BannerAdHelper;
import com.by.zhangying.adhelper.helper.InfoFlowHelper;
import com.by.zhangying.adhelper.helper.InformationFlowHelper;
import com.by.zhangying.adhelper.helper.RewardVideoHelper;
import com.by.zhangying.adhelper.helper.ScreenAdHelper;
import com.by.zhangying.adhelper.helper.SplashHelper;
import com.by.zhangying.adhelper.helper.UMengHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.permission.AppActivityUtils;
import app.permission.AppLogger;
import app.permission.ToastUtils;

import callback.AdInfoCallback;
import callbacks.InitCallback;

import sdk.AdSdkManager;
import sdk.AdRequestDispatcher;
import sdk.LogSdk;
import sdk.SdkInitOne;
import sdk.SdkInitThree;
import sdk.SdkInitTwo;

/**
 * Entry point for ad initialization and display.
 */
public class AdFacade {
  /**
   * Null for the shared singleton and for the no-arg constructor. When non-null, the object is
   * mutated in place by buildPage, setPageIndex, buildConfigWithPrefix and the splash paths, so
   * every show call on the same facade rewrites its ad kind and page.
   */
  public final ADConfig config;

  /**
   * The hosting Activity listener object.
   */
  public static ActivityListener listener = null;
  /**
   * Returned by getListener whenever no listener has been assigned; onShow forwards to
   * AppActivityUtils and onPrepare does nothing.
   */
  public static ActivityListener defaultListener = new AdFacade.ActivityListener() {
    @Override
    public void onShow(Activity activity) {
      AppActivityUtils.onShow(activity);
    }

    @Override
    public void onPrepare(Activity activity) {
    }
  };

  /**
   * Set by initContext to the application context when one exists; getAppContext asks AD.checkInit
   * to initialise when this is still null.
   */
  public static Context appContext = null;
  public static String TAG = "ADHelper";

  // bit 1: primary SDK ready, bit 2: UMeng ready
  public static int initFlags = 0;
  /**
   * Created by the first main-thread preDelayInit2 call that finds initialisation incomplete, and
   * kept afterwards; entries are removed one by one as they are run.
   */
  public static List<InitCallback> pendingCallbacks = null;

  public static interface ActivityListener {
    public void onPrepare(Activity param1Activity);
    public void onShow(Activity param1Activity);
  }

  /**
   * Passed to SplashHelper, which runs it when the splash ends; the no-ad paths hand it to
   * SplashHelper.finish so the caller still continues.
   */
  public interface FinishCallback {
    public void onFinish();
  }

  /**
   * Builds the config-less form used by the singleton; if no context is stored yet, it asks
   * AD.checkInit to initialise.
   */
  public AdFacade() {
    this.config = null;
    if (appContext == null)
      AD.checkInit();
  }

  /**
   * Uses the page already in this facade's config, or null, and delegates the prefixing to
   * buildConfigWithPrefix.
   */
  public ADConfig buildConfig(ADConfig.Ad paramAd, String paramString) {
    ADConfig aDConfig = this.config;
    return buildConfigWithPrefix((aDConfig == null) ? null : aDConfig.getPage(), paramAd, paramString);
  }

  /**
   * With a stored config, this mutates and returns that same object; without one, a fresh default
   * config is built. The page is set twice: first to the given value, then to what
   * AdShowGate.prefixedPage returns for the prefix and this config.
   */
  public ADConfig buildConfigWithPrefix(String paramString1, ADConfig.Ad paramAd, String paramString2) {
    ADConfig aDConfig = this.config;
    ADConfig aDConfig1 = (aDConfig == null) ? ADConfig.builder().build() : aDConfig;
    return aDConfig1.setPage(paramString1).setAd(paramAd).setPage(AdShowGate.prefixedPage(paramString2, aDConfig1));
  }

  public void release() {
    SplashHelper.getInstance().resetFinishGuard();
  }

  /**
   * -1.0F is passed for both banner sizes and reaches BannerAdHelper.show unchanged.
   */
  public void showBanner(Activity paramActivity, ViewGroup paramViewGroup) {
    showBannerTop(paramActivity, paramViewGroup, -1.0F);
  }

  public void showBannerTop(Activity paramActivity, ViewGroup paramViewGroup, float paramFloat) {
    showBannerSized(paramActivity, paramViewGroup, paramFloat, -1.0F);
  }

  public void showBannerSized(Activity paramActivity, ViewGroup paramViewGroup, float paramFloat1, float paramFloat2) {
    showBannerWithListener(paramActivity, paramViewGroup, paramFloat1, paramFloat2, null);
  }

  /**
   * When AD.INITOFF is false the call only logs that the SDK is not initialised. When the activity
   * or container is null it only logs a warning, so no callback fires in either case.
   */
  public void showBannerInternal(Activity paramActivity, ViewGroup paramViewGroup, float paramFloat1, float paramFloat2, String paramString, AdInfoCallback paramAdInfoCallback) {
    if (AD.INITOFF && paramActivity != null && paramViewGroup != null) {
      AppLogger.info(TAG, "ban start");
      BannerAdHelper.getInstance().show(paramViewGroup, paramActivity, paramFloat1, paramFloat2, buildConfigWithPrefix(paramString, ADConfig.Ad.BANNER, "b_"), paramAdInfoCallback);
    } else if (AD.INITOFF) {
      AppLogger.warn(TAG, "ban activity = null 或adContainer = null", true);
    } else {
      AppLogger.warn(TAG, "ban SDK未初始化", true);
    }
  }

  /**
   * Supplies this facade's page, or null without a config, as the page that gets the "b_" prefix.
   */
  public void showBannerWithListener(Activity paramActivity, ViewGroup paramViewGroup, float paramFloat1, float paramFloat2, AdInfoCallback paramAdInfoCallback) {
    ADConfig aDConfig = this.config;
    showBannerInternal(paramActivity, paramViewGroup, paramFloat1, paramFloat2, (aDConfig == null) ? null : aDConfig.getPage(), paramAdInfoCallback);
  }

  /**
   * The whole splash decision is deferred through preDelayInit2, so it runs on the main thread
   * once both SDK inits finish or 1.5 s pass. On every failure branch finishNoAd and
   * finish(finishCallback) still run, so the caller's flow resumes even without an ad.
   */
  public void showOpenAd(final Activity activity, final FinishCallback finishCallback) {
    preDelayInit2(new InitCallback() {
      @Override
      public void onCallback() {
        if (AD.INITOFF && activity != null) {
          AppLogger.info(getTag(), "open start");
          ADConfig config = configOf(AdFacade.this);
          if (config == null)
            config = ADConfig.builder().build();
          // An empty page means no page was created for this facade; the default module and page
          // are written into the config, which is the stored one when present.
          if (AppLogger.isEmpty(config.getPage())) {
            config.setModule("DEFAULT_MODULE");
            config.setPage("_$COOPEN");
          }
          SplashHelper.getInstance().show(activity, finishCallback,
              config.setAd(ADConfig.Ad.COOPEN).setPage(AdShowGate.prefixedPage("c_", config)));
        } else {
          SplashHelper.getInstance().finishNoAd();
          SplashHelper.getInstance().finish(finishCallback);
          if (AD.INITOFF) {
            AppLogger.warn(getTag(), "open activity = null", true);
          } else {
            AppLogger.warn(getTag(), "open SDK未初始化", true);
          }
        }
      }
    });
  }

  public void showInfo(Activity paramActivity, ViewGroup paramViewGroup) {
    showInfoIndexed(paramActivity, paramViewGroup, 0);
  }

  public void showInfoIndexed(Activity paramActivity, ViewGroup paramViewGroup, int paramInt) {
    showInfoIndexedListener(paramActivity, paramViewGroup, paramInt, null);
  }

  /**
   * Builds an INFO config with prefix "i_" and hands it to showInfoAd, which applies the
   * initialisation and null checks.
   */
  public void showInfoTagged(Activity paramActivity, ViewGroup paramViewGroup, int paramInt, String paramString, AdInfoCallback paramAdInfoCallback) {
    showInfoAd(paramActivity, paramViewGroup, buildConfigWithPrefix(paramString, ADConfig.Ad.INFO, "i_"), paramAdInfoCallback);
  }

  public void showInfoIndexedListener(Activity paramActivity, ViewGroup paramViewGroup, int paramInt, AdInfoCallback paramAdInfoCallback) {
    ADConfig aDConfig = this.config;
    showInfoTagged(paramActivity, paramViewGroup, paramInt, (aDConfig == null) ? null : aDConfig.getPage(), paramAdInfoCallback);
  }

  /**
   * Takes a ready-made config and does not prefix the page, unlike showInfoTagged.
   */
  public void showInfoAd(Activity paramActivity, ViewGroup paramViewGroup, ADConfig paramADConfig, AdInfoCallback paramAdInfoCallback) {
    if (AD.INITOFF && paramActivity != null && paramViewGroup != null) {
      AppLogger.info(TAG, "info start");
      InformationFlowHelper.getInstance().showInfoAd(paramActivity, paramViewGroup, paramADConfig, paramAdInfoCallback);
    } else if (AD.INITOFF) {
      AppLogger.warn(TAG, "info activity = null 或adContainer = null", true);
    } else {
      AppLogger.warn(TAG, "info SDK未初始化", true);
    }
  }

  public void showInfoWithListener(Activity paramActivity, ViewGroup paramViewGroup, AdInfoCallback paramAdInfoCallback) {
    showInfoIndexedListener(paramActivity, paramViewGroup, 0, paramAdInfoCallback);
  }

  public void showInfoLinear(Activity paramActivity, ViewGroup paramViewGroup) {
    showInfoLinearIndexed(paramActivity, paramViewGroup, 0);
  }

  public void showInfoLinearIndexed(Activity paramActivity, ViewGroup paramViewGroup, int paramInt) {
    showInfoLinearConfig(paramActivity, paramViewGroup, paramInt, null);
  }

  /**
   * Uses the LINFO kind with prefix "l_" and InfoFlowHelper, whereas showInfoTagged uses
   * InformationFlowHelper.
   */
  public void showInfoLinearTagged(Activity paramActivity, ViewGroup paramViewGroup, int paramInt, String paramString, AdInfoCallback paramAdInfoCallback) {
    if (AD.INITOFF && paramActivity != null && paramViewGroup != null) {
      AppLogger.info(TAG, "infol start");
      InfoFlowHelper.getInstance().showInfoAd(paramActivity, paramViewGroup, buildConfigWithPrefix(paramString, ADConfig.Ad.LINFO, "l_"), paramAdInfoCallback);
    } else if (AD.INITOFF) {
      AppLogger.warn(TAG, "infol activity = null 或 adContainer = null", true);
    } else {
      AppLogger.warn(TAG, "infol SDK未初始化", true);
    }
  }

  public void showInfoLinearConfig(Activity paramActivity, ViewGroup paramViewGroup, int paramInt, AdInfoCallback paramAdInfoCallback) {
    ADConfig aDConfig = this.config;
    showInfoLinearTagged(paramActivity, paramViewGroup, paramInt, (aDConfig == null) ? null : aDConfig.getPage(), paramAdInfoCallback);
  }

  /**
   * Same checks as showInfoLinearTagged, but the caller's config goes to InfoFlowHelper without a
   * prefix or ad kind being set.
   */
  public void showInfoLinearAd(Activity paramActivity, ViewGroup paramViewGroup, ADConfig paramADConfig, AdInfoCallback paramAdInfoCallback) {
    if (AD.INITOFF && paramActivity != null && paramViewGroup != null) {
      AppLogger.info(TAG, "infol start");
      InfoFlowHelper.getInstance().showInfoAd(paramActivity, paramViewGroup, paramADConfig, paramAdInfoCallback);
    } else if (AD.INITOFF) {
      AppLogger.warn(TAG, "infol activity = null 或 adContainer = null", true);
    } else {
      AppLogger.warn(TAG, "infol SDK未初始化", true);
    }
  }

  public void showInfoLinearListener(Activity paramActivity, ViewGroup paramViewGroup, AdInfoCallback paramAdInfoCallback) {
    showInfoLinearConfig(paramActivity, paramViewGroup, 0, paramAdInfoCallback);
  }

  /**
   * Like showOpenAd, but renders into a given layout, or into a temporary full-screen layer, and
   * passes the config with only the COOPEN kind set, with no "c_" prefix. The default page here is
   * "_$COOPEN_NEW".
   */
  public void showOpenAdInLayout(final Activity activity, final ViewGroup adLayout, final FinishCallback finishCallback) {
    preDelayInit2(new InitCallback() {
      @Override
      public void onCallback() {
        if (AD.INITOFF && activity != null) {
          AppLogger.info(getTag(), "open start");
          ViewGroup root = adLayout;
          AdFacade.FinishCallback onFinish = finishCallback;
          ADConfig config = configOf(AdFacade.this);
          if (config == null)
            config = ADConfig.builder().build();
          if (AppLogger.isEmpty(config.getPage())) {
            config.setModule("DEFAULT_MODULE");
            config.setPage("_$COOPEN_NEW");
          }
          if (root == null) {
            // no layout given: show the ad in a full-screen layer over the content view
            final FrameLayout tempRoot = new FrameLayout(activity);
            root = tempRoot;
            // -1 is the colour 0xFFFFFFFF (opaque white), and the -1, -1 sizes in addView are
            // MATCH_PARENT, so the layer covers the whole content view.
            root.setBackgroundColor(-1);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(root, -1, -1);
            // Wraps the caller's callback so the temporary layer is taken off the content view
            // before the caller continues.
            onFinish = new AdFacade.FinishCallback() {
              @Override
              public void onFinish() {
                ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(tempRoot);
                if (finishCallback != null)
                  finishCallback.onFinish();
              }
            };
          } else if (root.getChildCount() > 0) {
            // Clears views left in a reused layout so the new splash is not drawn over an old one.
            root.removeAllViews();
          }
          SplashHelper.getInstance().showAdWithCallback(activity, root, onFinish, config.setAd(ADConfig.Ad.COOPEN));
        } else {
          SplashHelper.getInstance().finishNoAd();
          SplashHelper.getInstance().finish(finishCallback);
          if (AD.INITOFF) {
            AppLogger.warn(getTag(), "open activity or adLayout = null", true);
          } else {
            AppLogger.warn(getTag(), "open SDK未初始化", true);
          }
        }
      }
    });
  }

  /**
   * The screen ad reuses the "i_" page prefix of the info-flow ads; both int arguments go
   * unchanged to ScreenAdHelper.
   */
  public void showScreenAd(Activity paramActivity, int paramInt1, int paramInt2) {
    if (AD.INITOFF && paramActivity != null) {
      AppLogger.info(TAG, "lscr start");
      ADConfig aDConfig1 = this.config;
      ADConfig aDConfig2 = (aDConfig1 == null) ? ADConfig.builder().build() : aDConfig1;
      ScreenAdHelper.getInstance().showScreenAd(paramActivity, paramInt1, paramInt2, aDConfig2.setAd(ADConfig.Ad.SCREEN).setPage(AdShowGate.prefixedPage("i_", aDConfig2)));
    } else if (AD.INITOFF) {
      AppLogger.warn(TAG, "lscr activity = null", true);
    } else {
      AppLogger.warn(TAG, "lscr SDK未初始化", true);
    }
  }

  /**
   * Adapts a SimpleCallback: onDone runs on success, and failures are dropped without notice.
   */
  @Deprecated
  public void playVideo(Activity paramActivity, final RewardVideoHelper.SimpleCallback callback) {
    playVideoWithListener(paramActivity, new RewardVideoHelper.AdCallback() {
      @Override
      public void onSuccess() {
        if (callback != null)
          callback.onDone();
      }

      @Override
      public void onFailure(int param1Int, Throwable param1Throwable) {}
    });
  }

  public void playVideoWithListener(Activity paramActivity, RewardVideoHelper.AdCallback paramAdCallback) {
    playVideoChecked(paramActivity, false, null, paramAdCallback);
  }

  /**
   * bool1 comes from AD.isVideoPassable. bool2 is true only when a check was requested and
   * AD.isVideoChecked agrees for these permissions. A ConditionalCallback receives both flags plus
   * a runnable, and playback starts only if it runs that runnable. Any other callback starts
   * playback at once.
   */
  public void playVideoChecked(Activity paramActivity, boolean paramBoolean, @Nullable String[] paramArrayOfString, RewardVideoHelper.AdCallback paramAdCallback) {
    ADConfig aDConfig = buildConfig(ADConfig.Ad.VIDEO, "r_");
    boolean bool1 = AD.isVideoPassable(aDConfig.getModule(), aDConfig.getPage());
    boolean bool2 = (paramBoolean && AD.isVideoChecked(aDConfig.getModule(), aDConfig.getPage(), paramArrayOfString)) ? true : false;
    if (paramAdCallback instanceof RewardVideoHelper.ConditionalCallback) {
      ((RewardVideoHelper.ConditionalCallback)paramAdCallback).onConditional(bool1, bool2, () -> runVideo(paramActivity, aDConfig, paramBoolean, bool2, bool1, paramAdCallback));
    } else {
      playVideoWithJump(paramActivity, aDConfig, paramBoolean, bool2, bool1, paramAdCallback);
    }
  }

  private void runVideo(Activity paramActivity, ADConfig paramADConfig, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, RewardVideoHelper.AdCallback paramAdCallback) {
    playVideoWithJump(paramActivity, paramADConfig, paramBoolean1, paramBoolean2, paramBoolean3, paramAdCallback);
  }

  /**
   * Without an activity, the callback gets onFailure(-1, ...) only when AD.isVideoErrorReported is
   * true and onSuccess otherwise. Without an initialised SDK it always gets onSuccess, so a reward
   * flow is not blocked.
   */
  public final void playVideoAd(Activity paramActivity, ADConfig paramADConfig, RewardVideoHelper.AdCallback paramAdCallback) {
    if (AD.INITOFF && paramActivity != null) {
      AppLogger.info(TAG, "video start");
      RewardVideoHelper.getInstance().showRewardVideo(paramActivity, paramAdCallback, paramADConfig);
    } else if (AD.INITOFF) {
      if (paramAdCallback != null)
        if (AD.isVideoErrorReported()) {
          paramAdCallback.onFailure(-1, new Exception("video activity = null"));
        } else {
          paramAdCallback.onSuccess();
        }
      AppLogger.warn(TAG, "video activity = null", true);
    } else {
      if (paramAdCallback != null)
        paramAdCallback.onSuccess();
      AppLogger.warn(TAG, "video SDK未初始化", true);
    }
  }

  /**
   * AD.AD_VJUMP is saved, set to 1 (checked and confirmed) or 2 (checked but not confirmed), and
   * restored in both callbacks. For example, vchecked=true and dchecked=false set it to 2, and a
   * failure is forwarded as a failure. With vchecked=false any failure is marked done and reported
   * as success. callback is called without a null check, so it must be non-null.
   */
  public final void playVideoWithJump(final Activity activity, final ADConfig config, final boolean vchecked, final boolean dchecked, final boolean vpassable, final RewardVideoHelper.AdCallback callback) {
    int i = AD.AD_VJUMP;
    if (vchecked)
      AD.AD_VJUMP = dchecked ? 1 : 2;
    playVideoAd(activity, config, new RewardVideoHelper.AdCallback() {
      @Override
      public void onSuccess() {
        AD.AD_VJUMP = i;
        if (vchecked && dchecked)
          AD.markVideoDone(config.getModule(), config.getPage());
        callback.onSuccess();
      }

      @Override
      public void onFailure(int param1Int, Throwable param1Throwable) {
        AD.AD_VJUMP = i;
        if (!vchecked || dchecked) {
          AD.markVideoDone(config.getModule(), config.getPage());
          callback.onSuccess();
        } else {
          callback.onFailure(param1Int, param1Throwable);
        }
      }
    });
  }

  /**
   * Factory methods below return a new facade when called on a config-less one, and otherwise
   * overwrite this facade's config and return this.
   */
  public AdFacade createPage(String paramString1, String paramString2) {
    return createNormalPage(paramString1, paramString2, (String)null);
  }

  public AdFacade createNormalPage(String paramString1, String paramString2, String paramString3) {
    return buildPageType(paramString1, paramString2, ADConfig.PageType.NORMAL, paramString3);
  }

  public AdFacade createDialog(String paramString1, String paramString2) {
    return createDialogWithTag(paramString1, paramString2, (String)null);
  }

  public AdFacade createDialogWithTag(String paramString1, String paramString2, String paramString3) {
    return buildPageType(paramString1, paramString2, ADConfig.PageType.DIALOG, paramString3);
  }

  /**
   * The exit dialog always uses the fixed module "DEFAULT_MODULE" and page "_$EXIT_D" with no tag.
   */
  public AdFacade createExitDialog() {
    return buildPageType("DEFAULT_MODULE", "_$EXIT_D", ADConfig.PageType.DIALOG_EXIT, (String)null);
  }

  /**
   * On a config-less facade only the page index is set on a new config; module and page stay at
   * the builder's defaults.
   */
  public AdFacade setPageIndex(int paramInt) {
    ADConfig aDConfig = this.config;
    if (aDConfig == null)
      return new AdFacade(ADConfig.builder().pageIndex(paramInt).build());
    aDConfig.setPageIndex(paramInt);
    return this;
  }

  @Deprecated
  public AdFacade createListLegacy(int paramInt, String paramString1, String paramString2) {
    return createList(paramString1, paramString2, paramInt);
  }

  public AdFacade createList(String paramString1, String paramString2, int paramInt) {
    return createListWithTag(paramString1, paramString2, (String)null, paramInt);
  }

  public AdFacade createListWithTag(String paramString1, String paramString2, String paramString3, int paramInt) {
    return buildPage(paramString1, paramString2, ADConfig.PageType.LIST, paramInt, paramString3);
  }

  /**
   * Non-list page types always get list index 0.
   */
  public final AdFacade buildPageType(String paramString1, String paramString2, ADConfig.PageType paramPageType, String paramString3) {
    return buildPage(paramString1, paramString2, paramPageType, 0, paramString3);
  }

  /**
   * On an existing config every one of the five fields is overwritten, so a null tag replaces any
   * earlier tag.
   */
  public final AdFacade buildPage(String paramString1, String paramString2, ADConfig.PageType paramPageType, int paramInt, String paramString3) {
    ADConfig aDConfig = this.config;
    if (aDConfig == null)
      return new AdFacade(ADConfig.builder().module(paramString1).page(paramString2).pageType(paramPageType, paramInt).tag(paramString3).build());
    aDConfig.setModule(paramString1).setPage(paramString2).setPageType(paramPageType).setListIndex(paramInt).setTag(paramString3);
    return this;
  }

  /**
   * Unlike the no-arg constructor, this does not trigger AD.checkInit.
   */
  public AdFacade(ADConfig paramADConfig) {
    this.config = paramADConfig;
  }

  /**
   * The singleton is created when this nested class is first initialised, which happens on first
   * access to INSTANCE or getInstance.
   */
  public static class InstanceHolder {
    public static final AdFacade INSTANCE = new AdFacade();

    public static AdFacade getInstance() {
      return INSTANCE;
    }
  }

  public static void initAdConfig() {
    AdEventLog.init(getAppContext());
  }

  public static void initAll() {
    initSdkInternal();
  }

  /**
   * Must run on the main thread: other threads re-post the call there, so flags and list are only
   * touched on the main thread by this method. The first waiting caller starts both inits and a
   * 1500 ms timeout. Later callers join the list, and once both bits are set callers run
   * immediately.
   */
  public static void preDelayInit2(@NonNull InitCallback paramInitCallback) {
    AppLogger.debug(TAG, "preDelayInit() called START");
    if (AppLogger.TaskScheduler.isMainThread()) {
      // 0x3 is bit 1 (primary) plus bit 2 (UMeng); both must be set.
      if ((initFlags & 0x3) == 3) {
        AppLogger.debug(TAG, "preDelayInit() called 1 END");
        paramInitCallback.onCallback();
        return;
      }
      if (pendingCallbacks == null) {
        AppLogger.debug(TAG, "preDelayInit() called 2");
        pendingCallbacks = new ArrayList<>();
        pendingCallbacks.add(paramInitCallback);
        preDelayInitPrimary(() -> onPrimaryDone());
        preDelayInitUmeng(() -> onUmengDone());
        // Caps the wait so splash callers run after about 1.5 s even if an init never reports
        // back.
        AppLogger.TaskScheduler.postDelayed(() -> onTimeout(),  1500L);
      } else {
        // initialization already running: wait for it together with the first caller
        pendingCallbacks.add(paramInitCallback);
      }
      return;
    }
    AppLogger.TaskScheduler.runOnMain(() -> retryPreDelayInit(paramInitCallback));
  }

  public static void preDelayInitPrimary(InitCallback paramInitCallback) {
    AppLogger.debug(TAG, "preDelayInitO1() called");
    AD.preInitPrimary(paramInitCallback);
  }

  /**
   * Signals done at once when SDK id 32 is not configured or not open. When privacy is not agreed,
   * id 32 is disabled first. On the "huawei" channel, init is scheduled after
   * AD.UM_INIT_DELAY_MILLS but done is signalled immediately. Its later callback reaches
   * onUmengDone again, where the bit check ignores it. Other channels signal done from
   * UMengHelper.init's callback.
   */
  public static void preDelayInitUmeng(InitCallback paramInitCallback) {
    AppLogger.debug(TAG, "preDelayInitUm() called");
    if (AD.isSdkConfigured(32)) {
      if (AD.isPrivacyAgreed()) {
        UMengHelper.submitPolicyGrant(true);
        if (AD.isSdkOpen(32) || AD.isSdkForceOpen(32)) {
          if (AD.isChannel("huawei")) {
            AppLogger.TaskScheduler.postDelayed(() -> initUmeng(paramInitCallback), AD.UM_INIT_DELAY_MILLS);
            paramInitCallback.onCallback();
          } else {
            UMengHelper.init(permission -> notifyCallback(paramInitCallback, permission));
          }
        } else {
          paramInitCallback.onCallback();
        }
      } else {
        AD.disableSdk(32);
        paramInitCallback.onCallback();
      }
    } else {
      paramInitCallback.onCallback();
    }
  }

  /**
   * preInit must precede init; the callback signals completion whatever permission text it
   * receives.
   */
  public static void initUmeng(InitCallback paramInitCallback) {
    UMengHelper.preInit();
    UMengHelper.init(permission -> onUmengAuthCallback(paramInitCallback, permission));
  }

  public static void notifyCallback(InitCallback paramInitCallback, String permission) {
    paramInitCallback.onCallback();
  }

  /**
   * Contexts that fail ActivityHolder.isValid are ignored, leaving any earlier context in place;
   * the given context is stored only when it has no application context.
   */
  public static void initContext(Context paramContext) {
    if (AppLogger.ActivityHolder.isValid(paramContext))
      appContext = (paramContext.getApplicationContext() != null) ? paramContext.getApplicationContext() : paramContext;
  }

  public static String getTag() {
    return TAG;
  }

  /**
   * Lets the anonymous InitCallbacks read the facade's config through AdFacade.this.
   */
  public static ADConfig configOf(AdFacade paramAdFacade) {
    return paramAdFacade.config;
  }

  /**
   * Consent goes only to SDKs whose class is present and which are both loaded and initialised for
   * their id (1, 2, 64, 128). It is then saved through AD.saveConsent in every case.
   */
  public static void applyConsent(boolean paramBoolean) {
    if (AD.hasSdkOne() && AD.isSdkLoaded(1) && AD.isSdkInitialized(1))
      SdkInitOne.setConsent(paramBoolean);
    if (AD.hasSdkManager() && AD.isSdkLoaded(2) && AD.isSdkInitialized(2))
      AdSdkManager.setConsent(paramBoolean);
    if (AD.hasSdkThree() && AD.isSdkLoaded(64) && AD.isSdkInitialized(64))
      SdkInitThree.setConsent(paramBoolean);
    if (AD.hasSdkTwo() && AD.isSdkLoaded(128) && AD.isSdkInitialized(128))
      SdkInitTwo.setConsent(paramBoolean);
    AD.saveConsent(paramBoolean);
  }

  public static Context getAppContext() {
    if (appContext == null)
      AD.checkInit();
    return appContext;
  }

  public static ActivityListener getListener() {
    return (listener == null) ? defaultListener : listener;
  }

  public static AdFacade getInstance() {
    return AdFacade.InstanceHolder.getInstance();
  }

  /**
   * Runs in a fixed order: log SDK, gate setup (init when configured, otherwise clear, then load
   * in both cases), toasts, UMeng and the dispatcher preparation. UMeng follows the same checks as
   * preDelayInitUmeng but has no completion callback. AD.onUmengSkipped runs whenever no delayed
   * UMeng init was scheduled.
   */
  public static void initSdkInternal() {
    if (RequestApplication.getRequestApplication().initLogManager())
      LogSdk.init(getAppContext());
    if (AD.hasGateConfig()) {
      AdShowGate.initGate();
    } else {
      AD.clearGateConfig();
    }
    AdShowGate.loadGate();
    ToastUtils.init();
    boolean bool = false;
    if (AD.isSdkConfigured(32)) {
      if (AD.isPrivacyAgreed()) {
        UMengHelper.submitPolicyGrant(true);
        if (AD.isSdkOpen(32) || AD.isSdkForceOpen(32)) {
          AppLogger.TaskScheduler.postDelayed(() -> initUmengHuawei(), AD.UM_INIT_DELAY_MILLS);
          bool = true;
        }
      } else {
        AD.disableSdk(32);
      }
    }
    if (!bool)
      AD.onUmengSkipped();
    AdRequestDispatcher.prepareChannels();
    AdRequestDispatcher.prepareSlots();
    AdRequestDispatcher.prepareCache();
    AdRequestDispatcher.prepareReports();
    AdRequestDispatcher.prepareTimers();
    AdRequestDispatcher.preparePreload();
    if (AD.AGRTS_AUTO_UPDATE)
      AD.updateAgreements();
  }

  public static boolean isContextValid() {
    return AppLogger.ActivityHolder.isValid(appContext);
  }

  /**
   * preInit is called only on the "huawei" channel; init runs on every channel.
   */
  public static void initUmengHuawei() {
    if (AD.isChannel("huawei"))
      UMengHelper.preInit();
    UMengHelper.init();
  }

  /**
   * Sets bit 1 only once and flushes the list only if bit 2 was already set. For example, flags 2
   * become 3 and the queued callbacks run, flags 0 become 1 and nothing runs, and a repeated call
   * is a no-op. A callback that calls preDelayInit2 on the main thread sees both bits and runs at
   * once, so the list being iterated is not modified.
   */
  public static void onPrimaryDone() {
    AppLogger.debug(TAG, "preDelayInit() called o1 end");
    if ((initFlags & 0x1) < 1 && ((initFlags |= 0x1) & 0x3) == 3) {
      AppLogger.debug(TAG, "preDelayInit() called o1 end callback END");
      Iterator<InitCallback> iterator = pendingCallbacks.iterator();
      while (iterator.hasNext()) {
        iterator.next().onCallback();
        iterator.remove();
      }
    }
  }

  /**
   * Re-entry point used when preDelayInit2 was first called off the main thread.
   */
  public static void retryPreDelayInit(InitCallback paramInitCallback) {
    preDelayInit2(paramInitCallback);
  }

  /**
   * Mirror of onPrimaryDone for bit 2; a second UMeng completion finds the bit set and does
   * nothing.
   */
  public static void onUmengDone() {
    AppLogger.debug(TAG, "preDelayInit() called um end");
    if ((initFlags & 0x2) < 2 && ((initFlags |= 0x2) & 0x3) == 3) {
      AppLogger.debug(TAG, "preDelayInit() called um end callback END");
      Iterator<InitCallback> iterator = pendingCallbacks.iterator();
      while (iterator.hasNext()) {
        iterator.next().onCallback();
        iterator.remove();
      }
    }
  }

  public static void onUmengAuthCallback(InitCallback paramInitCallback, String permissionsText) {
    paramInitCallback.onCallback();
  }

  /**
   * Forces both bits only if one is still missing. For example, if the primary SDK finishes at 400
   * ms and UMeng is still pending at 1500 ms, flags become 3 and all callers run. UMeng's later
   * completion then finds bit 2 set and is ignored. If both finished earlier, this does nothing.
   */
  public static void onTimeout() {
    AppLogger.debug(TAG, "preDelayInit() called timeout end");
    if ((initFlags & 0x3) < 3) {
      AppLogger.debug(TAG, "preDelayInit() called timeout end callback END");
      initFlags = 3;
      Iterator<InitCallback> iterator = pendingCallbacks.iterator();
      while (iterator.hasNext()) {
        iterator.next().onCallback();
        iterator.remove();
      }
    }
  }
}
