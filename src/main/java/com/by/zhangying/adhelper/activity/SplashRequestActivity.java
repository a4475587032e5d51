/*
 * Hosts the hot-start splash. startHot opens this activity, which uses a bare FrameLayout as its
 * content and asks AdFacade's ad engine to show the open ad for page _$COOPEN_HOT of
 * DEFAULT_MODULE inside it. Its static ANIM_ENTER, ANIM_EXIT and THEME are also read by
 * SplashKsActivity, so setting them once styles both splash screens. When the engine calls
 * onFinish, splash-finished listeners are notified through CallbackHelper and the activity closes.
 */
package com.by.zhangying.adhelper.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.helper.CallbackHelper;

import app.permission.AppLogger;

public class SplashRequestActivity extends AppCompatActivity {
    public static final String REQUEST_SPLASH_BG_RES_ID = "request_splash_bg_res_id";
    //定义动画
    public static int ANIM_ENTER;
    /**
     * Both stay 0 unless assigned elsewhere, and are passed to overridePendingTransition as
     * animation resource IDs.
     */
    public static int ANIM_EXIT;
    //定义默认主题样式
    public static int THEME;

    static {
        // A translucent full-screen default, applied with setTheme in onCreate of both splash
        // activities.
        THEME = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
    }

    public FrameLayout splashContainer;

    public static void startHot(Context context) {
        AppLogger.info("AD_OPEN_SplashRequestActivity", "hot start: ");

        Intent intent = new Intent(context, SplashRequestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.info("AD_OPEN_SplashRequestActivity", "onCreate: ");
        setTheme(THEME);
        if (RequestApplication.getLauncherBgResId() > 0) {
            getWindow().getDecorView().setBackgroundResource(RequestApplication.getLauncherBgResId());
        }
        overridePendingTransition(ANIM_ENTER, ANIM_EXIT);

        AdFacade.getListener().onPrepare(this);

        splashContainer = new FrameLayout(this);
        this.setContentView(splashContainer);
        AdFacade.getListener().onShow(this);

        AppLogger.info("AD_OPEN_SplashRequestActivity", "hot onCreate: showAD");
        AdFacade.getInstance().createPage("DEFAULT_MODULE", "_$COOPEN_HOT")
                .showOpenAdInLayout(this, splashContainer, new AdFacade.FinishCallback() {
                    @Override
                    public void onFinish() {
                        AppLogger.info("AD_OPEN_SplashRequestActivity", "hot onCreate: showAD finish");
                        CallbackHelper.notifySplashFinished();
                        SplashRequestActivity.this.finish();
                        // The transition is set after finish() so closing uses the same animations
                        // as opening.
                        overridePendingTransition(ANIM_ENTER, ANIM_EXIT);
                    }
                });
    }

    @Override
    public void onBackPressed() {
    }
}
