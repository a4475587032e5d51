package com.zy.app.devappcollection.activity;

import android.content.Intent;

import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.activity.ZySplashActivity;

/** The launcher: the agreement on a first start, then the open ad, then the main screen. */
public class SplashActivity extends ZySplashActivity {

    @Override
    public void startMain() {
        AdFacade.getInstance().showOpenAd(this, () -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
