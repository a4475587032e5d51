/*
 * Shows a GDT splash ad for the config that launch stores in static fields, then finishes itself.
 * onCreate sets the theme and background, informs the AdFacade listener, and either loads the ad
 * or, when AD.isInitSuccess(1) is false, walks the fallback chain at once. A failed load is logged
 * and recorded, then loadNextAd starts the activity of the next usable platform or ends the
 * splash.
 */
package com.by.zhangying.adhelper.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.AdEventLog;
import com.by.zhangying.adhelper.helper.AdRecordManager;
import com.by.zhangying.adhelper.helper.SplashHelper;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import app.permission.AppLogger;
import gate.AdGate;
import sdk.AdRequestDispatcher;

/**
 * The GDT open ad in an activity of its own, like SplashKsActivity and SplashHwActivity: a failure
 * goes on to the next platform of the config's chain, the end of the chain finishes the splash.
 */
public class SplashTencentActivity extends AppCompatActivity {
    public static ADConfig adConfig;
    public static Context appContext;

    public FrameLayout splashContainer;
    public SplashAD splashAD;

    public static void launch(Context context, ADConfig config) {
        appContext = context;
        adConfig = config;
        context.startActivity(new Intent(context, SplashTencentActivity.class));
    }

    public final void finishSplash(boolean withAnim) {
        // Dismissal and errors can both reach here; the isFinishing check keeps finish and
        // SplashHelper's finishDefault from running twice.
        if (!isFinishing()) {
            finish();
            if (withAnim) {
                // The transition is set right after finish so it applies to this activity's exit.
                overridePendingTransition(SplashRequestActivity.ANIM_ENTER, SplashRequestActivity.ANIM_EXIT);
            }
            SplashHelper.getInstance().finishDefault(withAnim);
        }
    }

    private void onLoadError(int code, String msg) {
        // Each failure is logged, reported through AdEventLog and AdRecordManager and passed to
        // AdGate before the chain moves on.
        AdEventLog.logEvent(this, "tx_open_show_error");
        AdEventLog.reportTxError(1, code, msg);
        AdRecordManager.getInstance().recordError(adConfig, code, msg);
        AppLogger.error("AD_OPEN_SplashTencentActivity", String.format("TX LoadSplashADFail, eCode=%d, errorMsg=%s", code, msg), true);
        AdGate.getInstance().onLoadFailed(adConfig, code, msg);
        loadNextAd();
    }

    public final void loadNextAd() {
        // Starts at the next config, so the failed platform isn't tried again here. Platforms 1, 3
        // and 4 hand over to their own activity when the matching AD flag is set; any other
        // platform, including 2 and 0, or an unset flag, is skipped. With chain {2, 2, 3} and
        // AD_KSAD_OFF set, the loop skips the second 2 and opens SplashKsActivity.
        ADConfig config = adConfig.next();
        while (config != null) {
            switch (config.getPlatform()) {
                case 1:
                    if (AD.AD_JRTT_OFF) {
                        SplashJrttActivity.launch(appContext, config);
                        // This activity finishes after starting the next one, so only the new
                        // splash stays.
                        finish();
                        return;
                    }
                    break;
                case 3:
                    if (AD.AD_KSAD_OFF) {
                        SplashKsActivity.start(appContext, config);
                        finish();
                        return;
                    }
                    break;
                case 4:
                    if (AD.AD_HWAD_OFF) {
                        SplashHwActivity.launch(appContext, config);
                        finish();
                        return;
                    }
                    break;
            }
            config = config.next();
        }
        // No platform left: the splash ends without animation.
        finishSplash(false);
    }

    public void loadSplashAd() {
        // A failed global check ends the splash without trying the fallback chain; a position that
        // is off goes through onLoadError, so the chain is tried.
        if (!AD.checkAdEnabled((code, msg) -> finishSplash(false))) return;
        if (!adConfig.isEnabled()) {
            onLoadError(-10000, AD.getSlotLabel(adConfig.getModule(), adConfig.getPage()) + " off");
            return;
        }
        // AdGate is handed onLoadError as its callback for a refused request.
        if (!AdGate.getInstance().checkRequest(adConfig, this::onLoadError)) return;
        AdEventLog.logEvent(this, "tx_open_req");
        AdRecordManager.getInstance().recordRequest(adConfig, 1);
        splashAD = new SplashAD(this, adConfig.getCodeId(), new SplashADListener() {
            @Override
            public void onADDismissed() {
                finishSplash(true);
            }

            @Override
            public void onNoAD(AdError error) {
                onLoadError(error.getErrorCode(), error.getErrorMsg());
            }

            @Override
            public void onADExposure() {
                AdEventLog.logEvent(SplashTencentActivity.this, "tx_open_show");
                AdRecordManager.getInstance().recordShow(adConfig);
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                AdRecordManager.getInstance().recordLoaded(adConfig, 1);
                // fetchAdOnly below only loads; the ad is shown into the container once loaded.
                splashAD.showAd(splashContainer);
            }

            @Override
            public void onADClicked() {
                AdEventLog.logEvent(SplashTencentActivity.this, "tx_open_click");
            }
        }, AD.AD_TIMEOUT_TENCENT);
        splashAD.fetchAdOnly();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout inflates with the splash theme.
        setTheme(SplashRequestActivity.THEME);
        if (RequestApplication.getLauncherBgResId() > 0) {
            getWindow().getDecorView().setBackgroundResource(RequestApplication.getLauncherBgResId());
        }
        AdFacade.getListener().onPrepare(this);
        setContentView(R.layout.activity_splash_tencent);
        AdFacade.getListener().onShow(this);
        splashContainer = findViewById(R.id.splash_container);
        AdRequestDispatcher.initTx();
        if (AD.isInitSuccess(1)) {
            loadSplashAd();
        } else {
            loadNextAd();
        }
    }

    /**
     * Back is ignored, so the user cannot leave while the ad loads or shows.
     */
    @Override
    public void onBackPressed() {
    }
}
