/*
 * Remote-control screen that turns each button tap into a key id requested through RemoteApi for
 * the device's kfId, then sends on the infrared data that comes back. Every tap first goes through
 * AirActivity.runWithAdGate. The real action runs in the callback and checks the shared powerOn
 * flag, which only the power button and its shutdown dialog change. onCreate reads kfId, brandId
 * and the title from the launching Intent and builds the toolbar and round menu. It also registers
 * with EventBus, so a TitleEvent can rename the toolbar until onDestroy unregisters it.
 */
package com.calvemex.weathers.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.DeviceCheckCallback;

import com.by.zhangying.adhelper.AdFacade;
import com.calvemex.weathers.R;
import com.calvemex.weathers.view.RoundMenuView;
import com.zy.core.coreremote.entity.KeyEventBean;

import api.RemoteApi;

import dialogs.InfraredDialog;
import dialogs.ShutdownDialog;

import event.TitleEvent;

import listener.KeyCallback;

import common.ModelStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//扫地机器人遥控器
public class SweepActivity extends AppCompatActivity implements KeyCallback {

    public ConsumerIrManager consumerIrManager;
    @BindView(R.id.toolBar_onBack)
    public ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    public TextView toolBarTitle;
    @BindView(R.id.toolBar_setting)
    public ImageView toolBarSetting;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.roundView)
    public RoundMenuView roundMenuView;
    @BindView(R.id.frame_ad)
    public FrameLayout frameAd;

    /**
     * Device id sent with every key request. onCreate fills it from the "kfid" extra or, when that
     * is null or empty, from ModelStore.
     */
    public String kfId;
    public String brandId;
    /**
     * Local power state, starting true. Only the power button and powerOff change it, and every
     * other key is refused while it is false. No code in this class sets it from a device reply.
     */
    public boolean powerOn=true;

    /**
     * Runs only as the callback that onViewClicked hands to AirActivity.runWithAdGate.
     */
    private void dispatchViewClick(View v) {
        int id = v.getId();
        // When the flag is on, the power key goes through a confirmation dialog whose callback is
        // powerOff. When it is off, powerOn is set back to true before key 1 is requested, so the
        // flag flips whatever the request's outcome.
        if (id == R.id.rl_power) {
            if(powerOn) {
                new ShutdownDialog(this, this::powerOff).show();
            }else {
                powerOn=true;
                sendKey("1");
            }
        } else if (id == R.id.rl_model) {
            // The other five layout keys share one rule: request their fixed key id only while
            // powerOn is true, and otherwise show a dialog telling the user to turn the remote on
            // first.
            if(powerOn) {
                sendKey("10");
            }else {
                new InfraredDialog(this,"请先开启遥控器").show();
            }
        } else if (id == R.id.rl_chongdian) {
            if(powerOn) {
                sendKey("8");
            }else {
                new InfraredDialog(this,"请先开启遥控器").show();
            }
        } else if (id == R.id.rl_dingwei) {
            if(powerOn) {
                sendKey("9");
            }else {
                new InfraredDialog(this,"请先开启遥控器").show();
            }
        } else if (id == R.id.rl_stop) {
            if(powerOn) {
                sendKey("11");
            }else {
                new InfraredDialog(this,"请先开启遥控器").show();
            }
        } else if (id == R.id.rl_uv) {
            if(powerOn) {
                sendKey("12");
            }else {
                new InfraredDialog(this,"请先开启遥控器").show();
            }
        }

    }

    /**
     * Runs as the ShutdownDialog callback. Key 2 is requested before powerOn is cleared, so
     * anything that reads the flag during the sendKey call still sees true.
     */
    private void powerOff() {
        sendKey("2");
        powerOn=false;
    }

    /**
     * Round-menu taps also go through AirActivity.runWithAdGate. powerOn is tested inside the
     * callback, so it is read when the callback runs, not at the moment of the tap.
     */
    private void onButtonFourClick(View v) {
        AirActivity.runWithAdGate(this,this::sendCode4);

    }

    /**
     * Callback for the first ring segment. Here the powered-off refusal is a Toast rather than the
     * dialog the layout buttons use.
     */
    private void sendCode4() {
        if(powerOn) {
            sendKey("4");
        }else {
            Toast.makeText(SweepActivity.this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    private void onButtonFiveClick(View v) {
        AirActivity.runWithAdGate(this,this::sendCode5);
    }

    /**
     * Same pattern as sendCode4, for the second ring segment.
     */
    private void sendCode5() {
        if(powerOn) {
            sendKey("5");
        }else {
            Toast.makeText(SweepActivity.this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    private void onButtonThreeClick(View v) {
        AirActivity.runWithAdGate(this,this::sendCode3);

    }

    /**
     * Same pattern, for the third ring segment.
     */
    private void sendCode3() {
        if(powerOn) {
            sendKey("3");
        }else {
            Toast.makeText(SweepActivity.this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    private void onButtonSixClick(View v) {
        AirActivity.runWithAdGate(this,this::sendCode6);
    }

    /**
     * Same pattern, for the fourth ring segment.
     */
    private void sendCode6() {
        if(powerOn) {
            sendKey("6");
        }else {
            Toast.makeText(SweepActivity.this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    private void onButtonSevenClick(View v) {
        AirActivity.runWithAdGate(this,this::sendCode7);

    }

    /**
     * Same pattern, for the center button of the round menu.
     */
    private void sendCode7() {
        if(powerOn) {
            sendKey("7");
        }else {
            Toast.makeText(SweepActivity.this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Opens editActivity with the Intent's "id" extra (0 when absent), the title currently shown,
     * which a TitleEvent may have replaced, and brandId.
     */
    private void openEditor(View v) {
        Intent intent = new Intent(this, editActivity.class);
        intent.putExtra("id", getIntent().getLongExtra("id", 0));
        intent.putExtra("title", toolBarTitle.getText());
        intent.putExtra("brandId", brandId);
        startActivity(intent);
    }

    @Override
    public void onKeyError(int frequencyPerSec, String irPatternStr) {
        RemoteShopActivity.checkInfraredAndOpen(this, 12, "38000,9000,4500,560,560,560,560,560,560,560,560,560,560,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,560,560,560,560,1680,560,1680,560,560,560,560,560,1680,560,1680,560,1680,560,1680,560,560,560,560,560,1680,560,1680,560,560,560,560,560,41540,9000,2250,560,", SweepActivity::doNothing);
    }
    /**
     * No-op callback passed from onKeyError.
     */
    public static void doNothing(){

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onKeyEvent(KeyEventBean eventBean) {
        if(powerOn) {
            RemoteShopActivity.checkInfraredAndOpen(this, 13, eventBean.getIrData(), new DeviceCheckCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int state, Throwable error) {

                }
            });
        }
    }

    /**
     * Requests key keyId for the current kfId and passes this activity as the KeyCallback, the
     * interface whose onKeyEvent and onKeyError are implemented above. kfId must already be set by
     * onCreate.
     */
    public void sendKey(String keyId) {
        RemoteApi.getInstance().requestKey(keyId, kfId, this);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_activity555_sweep);
        // Binding must follow setContentView so the @BindView fields and @OnClick handler find
        // their views. initToolBar and initRoundMenu below depend on those fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        brandId = getIntent().getStringExtra("brandId");
        kfId = getIntent().getStringExtra("kfid");
        // Example: with no "kfid" extra, the "bn" extra is trimmed and looked up in ModelStore.
        // The lookup runs only when kfId is null or empty.
        if (TextUtils.isEmpty(kfId)) {
            kfId = ModelStore.getInstance().getKfid(getIntent().getStringExtra("bn").trim());
        }
        initToolBar();
        initRoundMenu();
        // Shows a banner in frameAd. onRestart repeats the call when the user comes back to this
        // screen.
        AdFacade.getInstance().createPage("remote", "hr_remote_act").showBanner(this,frameAd);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the subscription made in onCreate, so TitleEvent is no longer delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the toolbar title can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(TitleEvent event) {
        toolBarTitle.setText(event.getTitle());
    }

    @Override
    public void onRestart() {
        super.onRestart();
        AdFacade.getInstance().createPage("remote", "hr_remote_act").showBanner(this,frameAd);

    }

    public void initToolBar() {
        toolBar.setBackgroundResource(R.color.remote_bg_toolbar);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.remote_r8_icon_ac_back);
        toolBarSetting.setImageResource(R.drawable.remote_r8_icon_more);
        toolBarSetting.setVisibility(View.VISIBLE);
        // The "title" extra wins. "deviceTitle" is used only when "title" is null, so an empty
        // "title" still shows as empty.
        if (getIntent().getStringExtra("title") == null) {
            toolBarTitle.setText(getIntent().getStringExtra("deviceTitle"));
        } else {
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }
        toolBarSetting.setOnClickListener(this::openEditor);
        toolBarOnBack.setOnClickListener(this::onBackClick);
    }

    /**
     * Builds four ring segments that share colors and one bitmap, added in this order with the
     * keys 4, 5, 3 and 6 through their ad-gated handlers, then a center button for key 7.
     */
    public void initRoundMenu() {
        int selectSolidColor = getResources().getColor(R.color.remote_round_selectSolidColor);
        int strokeColor = getResources().getColor(R.color.remote_round_strokeColor);
        RoundMenuView.RoundMenu roundMenu1 = new RoundMenuView.RoundMenu();
        roundMenu1.selectSolidColor = selectSolidColor;
        roundMenu1.strokeColor = strokeColor;
        Drawable left = getResources().getDrawable(R.drawable.remote_r8_icon_right);
        // The cast requires the drawable resource to be a BitmapDrawable; any other drawable type
        // throws ClassCastException here.
        Bitmap myBitmap = ((BitmapDrawable) left).getBitmap();
        roundMenu1.icon = myBitmap;
        roundMenu1.onClickListener = this::onButtonFourClick;

        RoundMenuView.RoundMenu roundMenu2 = new RoundMenuView.RoundMenu();
        roundMenu2.selectSolidColor = selectSolidColor;
        roundMenu2.strokeColor = strokeColor;
        roundMenu2.icon = myBitmap;
        roundMenu2.onClickListener = this::onButtonFiveClick;

        RoundMenuView.RoundMenu roundMenu3 = new RoundMenuView.RoundMenu();
        roundMenu3.selectSolidColor = selectSolidColor;
        roundMenu3.strokeColor = strokeColor;
        roundMenu3.icon = myBitmap;
        roundMenu3.onClickListener = this::onButtonThreeClick;

        RoundMenuView.RoundMenu roundMenu4 = new RoundMenuView.RoundMenu();
        roundMenu4.selectSolidColor = selectSolidColor;
        roundMenu4.strokeColor = strokeColor;
        roundMenu4.icon = myBitmap;
        roundMenu4.onClickListener = this::onButtonSixClick;

        roundMenuView.addRoundMenu(roundMenu1);
        roundMenuView.addRoundMenu(roundMenu2);
        roundMenuView.addRoundMenu(roundMenu3);
        roundMenuView.addRoundMenu(roundMenu4);

        Drawable center = getResources().getDrawable(R.drawable.remote_r8_icon_ok);
        Bitmap centerBitmap = ((BitmapDrawable) center).getBitmap();
        // The center button gets its own bitmap and the onButtonSevenClick handler, so a tap on it
        // ends in sendCode7.
        roundMenuView.setCoreMenu(0x00000000, Color.parseColor("#dee8f3"), 0, 1, 0.43, centerBitmap, this::onButtonSevenClick);
    }

    @OnClick({R.id.rl_power, R.id.rl_model, R.id.rl_chongdian, R.id.rl_dingwei, R.id.rl_stop, R.id.rl_uv})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onViewClicked(View view) {
        // The view is captured in the lambda so dispatchViewClick can branch on its id whenever
        // the gate runs the callback.
        AirActivity.runWithAdGate(this,() -> dispatchViewClick(view));
    }
}
