/*
 * Drives an infrared remote screen for one device, where each of seven key views sends a numbered
 * key through RemoteApi.requestKey using a kfid taken from the intent or looked up in ModelStore.
 * A click passes through AirActivity.runWithAdGate, and handleKeyClick then picks the key by view
 * id. The power flag is the only state the handlers share: it gates every key except power, and it
 * is flipped here rather than read back from the device. The toolbar title comes from the intent
 * and is later replaced by TitleEvent posts, received while the activity is registered on EventBus
 * between onCreate and onDestroy.
 */
package com.calvemex.weathers.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.zhangying.adhelper.AdFacade;
import com.calvemex.weathers.R;
import com.zy.core.coreremote.entity.KeyEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dialogs.InfraredDialog;
import dialogs.ShutdownDialog;

import event.TitleEvent;

import api.RemoteApi;

import common.ModelStore;

import callback.DeviceCheckCallback;

import org.greenrobot.eventbus.ThreadMode;

import listener.KeyCallback;

/**
 * Remote screen whose keys send codes through RemoteApi using keyId. Results come back through the
 * KeyCallback methods below.
 */
public class AirPurgeActivity extends AppCompatActivity implements KeyCallback {
    /**
     * Local record of the device's power state, starting at true; it is not saved in instance
     * state, so a recreated screen assumes the device is on again.
     */
    public boolean power = true;
    public ConsumerIrManager mCIR;
    /**
     * Key set id sent with every requestKey call; set once in onCreate.
     */
    public String keyId;
    public String brandId;

    @BindView(R.id.frame_ad)
    public FrameLayout frameAd;
    @BindView(R.id.toolBar_onBack)
    public ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    public TextView toolBarTitle;
    @BindView(R.id.toolBar_setting)
    public ImageView toolBarSetting;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;

    /**
     * Opens the edit page with the row id (0 when the extra is absent), the title as currently
     * shown (which may already come from a TitleEvent), and the brandId from the launching intent.
     */
    private void openEditPage(View view) {
        Intent intent = new Intent(AirPurgeActivity.this, editActivity.class);
        intent.putExtra("id", getIntent().getLongExtra("id", 0));
        intent.putExtra("title", toolBarTitle.getText());
        intent.putExtra("brandId", brandId);
        startActivity(intent);
    }

    private void onBackClicked(View view) {
        finish();
    }

    @OnClick({R.id.rl_power, R.id.rl_model, R.id.tv_add, R.id.tv_reduce, R.id.rl_timing, R.id.rl_sleep, R.id.rl_light})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onViewClicked(View view) {
        // All seven key views share this entry and the key is chosen later by view id, so adding a
        // key needs its id both in the annotation above and in the branch chain of handleKeyClick.
        AirActivity.runWithAdGate(AirPurgeActivity.this, () -> handleKeyClick(view));
    }

    private void handleKeyClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_power) {
            if (power) {
                // Confirm before switching the device off
                new ShutdownDialog(AirPurgeActivity.this, () -> {
                    // Power turns false only inside the confirm callback, after the off key is
                    // requested; dismissing the dialog leaves power true.
                    sendKey("1");
                    power = false;
                }).show();
            } else {
                // Switching on needs no confirmation, and power is set first so the other keys
                // stop showing the prompt from now on.
                power = true;
                sendKey("1");
            }
        } else if (viewId == R.id.rl_model) {
            if (power) {
                sendKey("4");
            } else {
                // While power is false every non-power key shows this prompt instead of sending;
                // for example, a tap on rl_sleep after a confirmed shutdown lands here and no
                // request is made.
                new InfraredDialog(AirPurgeActivity.this, "请先开启遥控器").show();
            }
        } else if (viewId == R.id.tv_add) {
            if (power) {
                sendKey("3");
            } else {
                new InfraredDialog(AirPurgeActivity.this, "请先开启遥控器").show();
            }
        } else if (viewId == R.id.tv_reduce) {
            if (power) {
                sendKey("3");
            } else {
                new InfraredDialog(AirPurgeActivity.this, "请先开启遥控器").show();
            }
        } else if (viewId == R.id.rl_timing) {
            if (power) {
                sendKey("2");
            } else {
                new InfraredDialog(AirPurgeActivity.this, "请先开启遥控器").show();
            }
        } else if (viewId == R.id.rl_sleep) {
            if (power) {
                sendKey("5");
            } else {
                new InfraredDialog(AirPurgeActivity.this, "请先开启遥控器").show();
            }
        } else if (viewId == R.id.rl_light) {
            if (power) {
                sendKey("6");
            } else {
                new InfraredDialog(AirPurgeActivity.this, "请先开启遥控器").show();
            }
        }
    }

    public void initToolBar() {
        toolBar.setBackgroundResource(R.color.remote_bg_toolbar);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.remote_r8_icon_ac_back);
        toolBarSetting.setImageResource(R.drawable.remote_r8_icon_more);
        toolBarSetting.setVisibility(View.VISIBLE);
        // Only a null title falls back to deviceTitle; an empty title extra is still shown as it
        // is.
        if (getIntent().getStringExtra("title") == null) {
            toolBarTitle.setText(getIntent().getStringExtra("deviceTitle"));
        } else {
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }
        toolBarSetting.setOnClickListener(this::openEditPage);
        toolBarOnBack.setOnClickListener(this::onBackClicked);
    }

    /**
     * k is one of the codes chosen in handleKeyClick, and keyId must already be set by onCreate
     * before any key can be sent.
     */
    public void sendKey(String k) {
        RemoteApi.getInstance().requestKey(k, keyId, this);
    }

    @Override
    public void onKeyError(int type, String irData) {
        // Ignores type and irData and passes a fixed pattern string with mode 12 and an empty
        // completion callback.
        RemoteShopActivity.checkInfraredAndOpen(AirPurgeActivity.this, 12, "38000,9000,4500,560,560,560,560,560,560,560,560,560,560,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,560,560,560,560,1680,560,1680,560,560,560,560,560,1680,560,1680,560,1680,560,1680,560,560,560,560,560,1680,560,1680,560,560,560,560,560," +
                "41540,9000,2250,560,", () -> {
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onKeyEvent(KeyEventBean event) {
        // A received code is transmitted only while power is true; the DeviceCheckCallback methods
        // are empty, so success and failure are handled the same here.
        if (power) {
            RemoteShopActivity.checkInfraredAndOpen(AirPurgeActivity.this, 6, event.getIrData(), new DeviceCheckCallback() {
                @Override
                public void onError(int errorcode, Throwable errormsg) {
                }

                @Override
                public void onSuccess() {
                }
            });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_activity_22_air_purge);
        // Binding must come after setContentView so the views exist, and before initToolBar and
        // the TitleEvent subscriber, which both use the bound toolbar fields.
        ButterKnife.bind(this);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; keep the two calls together.
        EventBus.getDefault().register(this);
        mCIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        brandId = getIntent().getStringExtra("brandId");
        keyId = getIntent().getStringExtra("kfid");
        if (TextUtils.isEmpty(keyId)) {
            // Fallback when no kfid was passed: the intent must then carry a bn extra, which is
            // trimmed before the ModelStore lookup.
            keyId = ModelStore.getInstance().getKfid(getIntent().getStringExtra("bn").trim());
        }
        initToolBar();
        // Fills frameAd with the banner when the screen is first created.
        AdFacade.getInstance().createPage("remote", "hr_remote_act").showBanner(this, frameAd);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(TitleEvent event) {
        // MAIN thread mode delivers this on the UI thread, which setText needs; the new title is
        // also what openEditPage forwards.
        toolBarTitle.setText(event.getTitle());
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart runs when a stopped activity comes back, for example after the edit page
        // closes, so the banner is requested again.
        AdFacade.getInstance().createPage("remote", "hr_remote_act").showBanner(this, frameAd);
    }
}
