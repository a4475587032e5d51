/*
 * Drives an infrared remote screen for a bulb-type device with a power key and four numbered keys,
 * each sending a key string through RemoteApi.requestKey under a kfid from the intent or
 * ModelStore. Clicks go through AirActivity.runWithAdGate into handleKeyClick, which branches on
 * view id. The is_switched flag is shared by all handlers: it decides whether the power key sends
 * the off or the on code, and it blocks the numbered keys while false. Toolbar setup, EventBus
 * title updates and the ad banner follow the same lifecycle order as the other remote screens.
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

public class BulbActivity extends AppCompatActivity implements KeyCallback {
    /**
     * Local on/off record, starting at true and not saved across recreation; it picks the power
     * code and gates rl_1 to rl_4.
     */
    public boolean is_switched = true;
    public ConsumerIrManager mCIR;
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
     * Forwards the id extra (0 when absent), the title as currently displayed, and brandId to the
     * edit page.
     */
    private void openEditPage(View view) {
        Intent intent = new Intent(BulbActivity.this, editActivity.class);
        intent.putExtra("id", getIntent().getLongExtra("id", 0));
        intent.putExtra("title", toolBarTitle.getText());
        intent.putExtra("brandId", brandId);
        startActivity(intent);
    }

    private void onBackClicked(View view) {
        finish();
    }

    @OnClick({R.id.rl_power, R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onViewClicked(View view) {
        // The five key views share this entry; handleKeyClick maps each view id to its key string.
        AirActivity.runWithAdGate(BulbActivity.this, () -> handleKeyClick(view));
    }

    private void handleKeyClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_power) {
            if (is_switched) {
                // Confirm before switching the device off
                new ShutdownDialog(BulbActivity.this, () -> {
                    // Off is code "3", sent only after the dialog confirms, and is_switched turns
                    // false only then.
                    sendKey("3");
                    is_switched = false;
                }).show();
            } else {
                // On is code "2", sent without confirmation, and is_switched is set first so the
                // numbered keys work again.
                is_switched = true;
                sendKey("2");
            }
        } else if (viewId == R.id.rl_1) {
            if (is_switched) {
                // The numbered keys send their own digit, so rl_1 to rl_4 map to "1" to "4" while
                // the device is on.
                sendKey("1");
            } else {
                // While is_switched is false this prompt is shown and nothing is sent.
                new InfraredDialog(BulbActivity.this, "请先开启遥控器").show();
            }
        } else if (viewId == R.id.rl_2) {
            if (is_switched) {
                sendKey("2");
            } else {
                new InfraredDialog(BulbActivity.this, "请先开启遥控器").show();
            }
        } else if (viewId == R.id.rl_3) {
            if (is_switched) {
                sendKey("3");
            } else {
                new InfraredDialog(BulbActivity.this, "请先开启遥控器").show();
            }
        } else if (viewId == R.id.rl_4) {
            if (is_switched) {
                sendKey("4");
            } else {
                new InfraredDialog(BulbActivity.this, "请先开启遥控器").show();
            }
        }
    }

    public void initToolBar() {
        toolBar.setBackgroundResource(R.color.remote_bg_toolbar);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.remote_r8_icon_ac_back);
        toolBarSetting.setImageResource(R.drawable.remote_r8_icon_more);
        toolBarSetting.setVisibility(View.VISIBLE);
        // A null title falls back to deviceTitle; an empty title is kept as it is.
        if (getIntent().getStringExtra("title") == null) {
            toolBarTitle.setText(getIntent().getStringExtra("deviceTitle"));
        } else {
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }
        toolBarSetting.setOnClickListener(this::openEditPage);
        toolBarOnBack.setOnClickListener(this::onBackClicked);
    }

    /**
     * keyId must be set by onCreate first; this activity is passed as the KeyCallback for the
     * reply.
     */
    public void sendKey(String k) {
        RemoteApi.getInstance().requestKey(k, keyId, this);
    }

    @Override
    public void onKeyError(int type, String irData) {
        // Ignores type and irData and passes a fixed pattern string with mode 12 and an empty
        // callback.
        RemoteShopActivity.checkInfraredAndOpen(BulbActivity.this, 12, "38000,9000,4500,560,560,560,560,560,560,560,560,560,560,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,560,560,560,560,1680,560,1680,560,560,560,560,560,1680,560,1680,560,1680,560,1680,560,560,560,560,560,1680,560,1680,560,560,560,560,560," +
                "41540,9000,2250,560,", () -> {
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onKeyEvent(KeyEventBean event) {
        if (is_switched) {
            // Transmits received IR data only while is_switched is true, using mode 11; both
            // callback methods are empty.
            RemoteShopActivity.checkInfraredAndOpen(BulbActivity.this, 11, event.getIrData(), new DeviceCheckCallback() {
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
        setContentView(R.layout.remote_activity3_bulb);
        // Must come after setContentView and before initToolBar, whose toolbar fields are filled
        // here.
        ButterKnife.bind(this);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; keep both.
        EventBus.getDefault().register(this);
        mCIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        brandId = getIntent().getStringExtra("brandId");
        keyId = getIntent().getStringExtra("kfid");
        if (TextUtils.isEmpty(keyId)) {
            // Used when kfid is missing or empty; the intent must then carry bn, which is trimmed
            // before the lookup.
            keyId = ModelStore.getInstance().getKfid(getIntent().getStringExtra("bn").trim());
        }
        initToolBar();
        AdFacade.getInstance().createPage("remote", "hr_remote_act").showBanner(this, frameAd);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(TitleEvent event) {
        // Runs on the main thread because of ThreadMode.MAIN; openEditPage later forwards this
        // title.
        toolBarTitle.setText(event.getTitle());
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Called when the stopped screen is shown again, so the banner in frameAd is requested
        // once more.
        AdFacade.getInstance().createPage("remote", "hr_remote_act").showBanner(this, frameAd);
    }
}
