/*
 * Runs a remote screen whose buttons each send a fixed key code string through RemoteApi for kfId.
 * RemoteApi answers through onKeyEvent or onKeyError, and both hand IR data to
 * RemoteShopActivity.checkInfraredAndOpen. onCreate binds views, registers for TitleEvent,
 * resolves kfId and sets up the toolbar. It then shows an ad banner in frameAd, which onRestart
 * shows again. Every bound button passes through AirActivity.runWithAdGate before onKeyClicked
 * dispatches it by id. powerOn starts true, is toggled by the power button, and blocks other keys
 * and incoming IR data while false.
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

import callback.DeviceCheckCallback;

import event.TitleEvent;

import listener.KeyCallback;

import api.RemoteApi;

import org.greenrobot.eventbus.ThreadMode;

import common.ModelStore;

public class SocketActivity extends AppCompatActivity implements KeyCallback {
    /**
     * onCreate sets it from the kfid extra or, when that extra is empty, from ModelStore using the
     * trimmed bn extra.
     */
    public String kfId;

    /**
     * Read from the brandId extra and only passed on to editActivity.
     */
    public String brandId;

    @BindView(R.id.toolBar)

    public Toolbar toolBar;
    @BindView(R.id.toolBar_onBack)

    public ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)

    public TextView toolBarTitle;
    @BindView(R.id.toolBar_setting)

    public ImageView toolBarSetting;
    @BindView(R.id.frame_ad)

    public FrameLayout frameAd;
    public ConsumerIrManager irManager;
    /**
     * Starts true; only powerOff clears it, and the power button sets it again.
     */
    public boolean powerOn = true;

    /**
     * Passes the intent's id (0 when absent), the title currently shown and brandId.
     */
    private void openEditActivity(View view) {
        Intent intent = new Intent(this, editActivity.class);
        intent.putExtra("id", getIntent().getLongExtra("id", 0));
        intent.putExtra("title", toolBarTitle.getText());
        intent.putExtra("brandId", brandId);
        startActivity(intent);
    }

    private void closeActivity(View view) {
        finish();
    }

    /**
     * Runs only after ShutdownDialog confirms. Turning off sends 3 while turning on sends 2, and
     * the key is requested while powerOn is still true.
     */
    private void powerOff() {
        sendIrKey("3");
        powerOn = false;
    }

    /**
     * Each non-power key sends its fixed code only while powerOn is true and otherwise shows
     * InfraredDialog. Ids not listed here do nothing.
     */
    private void onKeyClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_power) {
            if (powerOn) {
                new ShutdownDialog(SocketActivity.this, this::powerOff).show();
            } else {
                // powerOn is set before sending, so onKeyEvent does not drop the resulting IR
                // data.
                powerOn = true;
                sendIrKey("2");
            }
        } else if (id == R.id.btn_model) {
            if (powerOn) {
                sendIrKey("10");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        } else if (id == R.id.btn_sure) {
            if (powerOn) {
                sendIrKey("12");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        } else if (id == R.id.btn_gonglv) {
            if (powerOn) {
                sendIrKey("14");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        } else if (id == R.id.btn_dianneng) {
            if (powerOn) {
                sendIrKey("13");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        } else if (id == R.id.btn_setting) {
            if (powerOn) {
                sendIrKey("11");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        } else if (id == R.id.btn_last) {
            if (powerOn) {
                sendIrKey("15");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        } else if (id == R.id.btn_next) {
            if (powerOn) {
                sendIrKey("16");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        }
    }

    public void setupToolbar() {
        toolBar.setBackgroundResource(R.color.remote_bg_toolbar);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.remote_r8_icon_ac_back);
        toolBarSetting.setImageResource(R.drawable.remote_r8_icon_more);
        toolBarSetting.setVisibility(View.VISIBLE);

        // A non-null title extra wins even when it is empty; deviceTitle is used only when title
        // is absent.
        if (getIntent().getStringExtra("title") == null) {
            toolBarTitle.setText(getIntent().getStringExtra("deviceTitle"));
        } else {
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }

        // 点击右边进入编辑页
        toolBarSetting.setOnClickListener((View view) -> {
            openEditActivity(view);
        });
        // 返回
        toolBarOnBack.setOnClickListener((View view) -> {
            closeActivity(view);
        });

    }
// 所有发送指令

    /**
     * 发送按键对应的数据
     *
     */
    public void sendIrKey(String keyData) {
        RemoteApi.getInstance().requestKey(keyData, kfId, this);
    }

    /**
     * 发送固定的红外数据
     */
    @Override
    public void onKeyError(int dataPos, String data) {
        // Sends one fixed IR pattern whatever dataPos and data report. Its completion is the empty
        // onSendFinished declared below.
        RemoteShopActivity.checkInfraredAndOpen(this, 12, "38000,9000,4500,560,560,560,560,560,560,560,560,560,560,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,560,560,560,560,1680,560,1680,560,560,560,560,560,1680,560,1680,560,1680,560,1680,560,560,560,560,560,1680,560,1680,560,560,560,560,560,41540,9000,2250,560,", () -> {
            onSendFinished();
        });
    }

    /**
     * 发送单独按键数据
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onKeyEvent(KeyEventBean keyEventBean) {
        // IR data arriving while powered off is dropped without feedback.
        if (!powerOn) {
            return;
        }
        // Passes 12 as the first argument, where STBActivity passes 3 for the same path. Both
        // callbacks do nothing.
        RemoteShopActivity.checkInfraredAndOpen(this, 12, keyEventBean.getIrData(), new DeviceCheckCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(int onDataPos, Throwable cause) {

            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.remote_activity76_socket);

        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        brandId = getIntent().getStringExtra("brandId");
        kfId = getIntent().getStringExtra("kfid");
        // When kfid is missing or empty, the bn extra must be present, because trim is called on
        // it directly.
        if (TextUtils.isEmpty(kfId)) {
            kfId = ModelStore.getInstance().getKfid(getIntent().getStringExtra("bn").trim());
        }
        // setupToolbar needs the views bound above, so it must stay after ButterKnife.bind.
        setupToolbar();
        // The banner is placed in frameAd after the toolbar setup, and onRestart calls showBanner
        // again with the same page names.
        AdFacade.getInstance().createPage("remote", "hr_remote_act").showBanner(this, frameAd);

    }

    @Override

    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so the title TextView can be changed directly. The subscription
     * starts in onCreate and ends in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(TitleEvent msg) {
        toolBarTitle.setText(msg.getTitle());
    }

    public static void onSendFinished() {
    }

    @Override
    public void onRestart() {
        super.onRestart();
        AdFacade.getInstance().createPage("remote", "hr_remote_act").showBanner(this, frameAd);
    }

    @OnClick({R.id.rl_power, R.id.btn_model, R.id.btn_sure, R.id.btn_gonglv, R.id.btn_dianneng, R.id.btn_setting, R.id.btn_last, R.id.btn_next})
    public void onViewClicked(View view) {
        // Every bound button passes this gate first, and onKeyClicked then picks the code by view
        // id.
        AirActivity.runWithAdGate(this, () -> onKeyClicked(view));
    }
}
