/*
 * Drives a sound-device remote screen. It reads the device ids and title from the launching
 * Intent, builds the toolbar and a round pad, and turns each button or pad tap into a named key
 * request sent through RemoteApi with kfId. Every tap first passes through
 * AirActivity.runWithAdGate, and a key is sent only while the local powerOn flag is true;
 * otherwise a prompt appears. RemoteApi is given this activity as its KeyCallback, whose methods
 * hand IR data to RemoteShopActivity.checkInfraredAndOpen. A TitleEvent can replace the toolbar
 * title while the activity is registered with EventBus.
 */
package com.calvemex.weathers.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import common.ModelStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.DeviceCheckCallback;

import com.by.zhangying.adhelper.AdFacade;
import com.calvemex.weathers.R;
import com.calvemex.weathers.view.RoundMenuView;
import com.zy.core.coreremote.entity.KeyEventBean;

import dialogs.InfraredDialog;
import dialogs.ShutdownDialog;

import event.TitleEvent;

import overlay.TipOverlay;
import overlay.anchor.RightAnchor;
import shape.HighlightShape;

import listener.KeyCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import api.RemoteApi;

/**
 * 功能： 音箱
 */
public class SoundActivity extends AppCompatActivity implements KeyCallback {

    @BindView(R.id.toolBar_onBack)
    public ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    public TextView toolBarTitle;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.toolBar_setting)
    public ImageView toolBarSetting;
    @BindView(R.id.frame_ad)
    public FrameLayout frameAd;
    /*标识*/
    public String brandId;

    public ConsumerIrManager irManager;
    @BindView(R.id.rl_power)
    public RelativeLayout rlPower;
    @BindView(R.id.rl_jingyin)
    public RelativeLayout rlJingyin;
    /**
     * The field name differs from its id: rlXinhao is bound to R.id.rl_model.
     */
    @BindView(R.id.rl_model)
    public RelativeLayout rlXinhao;
    @BindView(R.id.roundView)
    public RoundMenuView roundView;
    @BindView(R.id.toolBar_ll)
    public LinearLayout toolBarLl;

    /**
     * Stays null until showAddKnownTipView or showKnownTipView runs. clickKnown and remove use it
     * without a null check, so one of those must have run first.
     */
    public TipOverlay knownTipView;
    /**
     * Identifies the device for every key request. It comes from the "kfid" extra or, when that is
     * empty, from a ModelStore lookup in onCreate.
     */
    public String kfId;

    /**
     * Must run after ButterKnife.bind, since every view it touches is a bound field. The title
     * falls back to "deviceTitle" only when the "title" extra is absent.
     */
    public void initToolBar() {
        toolBar.setBackgroundResource(R.color.remote_bg_remote);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.remote_r8_icon_ac_back);
        toolBarSetting.setImageResource(R.drawable.remote_r8_icon_more);
        toolBarSetting.setImageResource(R.drawable.remote_r8_icon_more);
        toolBarSetting.setVisibility(View.VISIBLE);
        if (getIntent().getStringExtra("title") == null) {
            toolBarTitle.setText(getIntent().getStringExtra("deviceTitle"));
        } else {
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }
        toolBarSetting.setOnClickListener(this::openEditActivity);
        toolBarOnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Passes on the "id" extra (0 when missing), the toolbar's current text, which a TitleEvent
     * may have changed, and brandId.
     */
    private void openEditActivity(View view) {
        Intent intent = new Intent(SoundActivity.this, editActivity.class);
        intent.putExtra("id", getIntent().getLongExtra("id", 0));
        intent.putExtra("title", toolBarTitle.getText());
        intent.putExtra("brandId", brandId);
        startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_activity78_sound);
        // bind has to follow setContentView, because it looks up views in the inflated layout.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. While registered, TitleEvent
        // updates the title.
        EventBus.getDefault().register(this);
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        brandId = getIntent().getStringExtra("brandId");
        kfId = getIntent().getStringExtra("kfid");
        // TextUtils.isEmpty treats a missing "kfid" and an empty one alike. The fallback then
        // trims the "bn" extra before the ModelStore lookup.
        if (TextUtils.isEmpty(kfId)) {
            kfId = ModelStore.getInstance().getKfid(getIntent().getStringExtra("bn").trim());
        }
        // Both init calls use bound views, so they stay after bind. The ad is shown into frameAd
        // last.
        initToolBar();
        initRoundMenus();
        AdFacade.getInstance().createPage("remote", "hr_remote_act").showInfo(this, frameAd);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Shows the ad page again each time the activity comes back from the stopped state.
        AdFacade.getInstance().createPage("remote", "hr_remote_act").showInfo(this, frameAd);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which setText requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(TitleEvent updateTitleEvent) {
        toolBarTitle.setText(updateTitleEvent.getTitle());
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.rl_power, R.id.rl_jingyin, R.id.rl_model, R.id.tv_reduce, R.id.tv_add})
    public void onViewClicked(View view) {
        // The five ids in @OnClick are the ones the binder wires here. The click is handled only
        // inside the callback given to runWithAdGate.
        AirActivity.runWithAdGate(this, () -> handleClick(view));
    }

    /**
     * A local record of the device's power state, starting at true. It changes only in the power
     * case and in powerOff, as soon as key "1" is requested, and onKeyError does not reset it.
     */
    public boolean powerOn = true;
    public boolean flag = false;

    private void handleClick(View view) {
        // Power toggles with the same key "1" in both directions. Example: from the start, a tap
        // shows ShutdownDialog, and confirming sends "1" and sets powerOn to false; the next tap
        // sends "1" at once and sets it back to true.
        switch (view.getId()) {
            case R.id.rl_power://开关机
                if (powerOn) {
                    new ShutdownDialog(this, () -> {
                        powerOff();
                    }).show();
                } else {
                    //关机->开机
                    sendIrCode("1");
                    powerOn = true;
                }
                break;
            // The remaining cases send rl_jingyin "3", rl_model "2", tv_reduce "10" and tv_add
            // "9", but only while powerOn is true; otherwise the InfraredDialog prompt is shown.
            case R.id.rl_jingyin:
                if (powerOn) {
                    sendIrCode("3");
                } else {
                    new InfraredDialog(this, "请先开启遥控器").show();
                }
                break;
            case R.id.rl_model:
                if (powerOn) {
                    sendIrCode("2");
                } else {
                    new InfraredDialog(this, "请先开启遥控器").show();
                }
                break;
            case R.id.tv_reduce:
                if (powerOn) {
                    sendIrCode("10");
                } else {
                    new InfraredDialog(this, "请先开启遥控器").show();
                }
                break;
            case R.id.tv_add:
                if (powerOn) {
                    sendIrCode("9");
                } else {
                    new InfraredDialog(this, "请先开启遥控器").show();
                }
                break;
        }
    }

    /**
     * Serves as the no-op callback in onKeyError.
     */
    public static void doNothing() {
    }

    private void powerOff() {
        sendIrCode("1");
        powerOn = false;
    }

    /**
     * 初始化菜单项
     */
    public void initRoundMenus() {
        // All four menus share the gray fill and stroke and the same bitmap. They differ only in
        // the key their listener sends: menu 1 sends "5", menu 2 "6", menu 3 "4" and menu 4 "7",
        // while the core OK button sends "8".
        int gray = getResources().getColor(R.color.gray);
        RoundMenuView.RoundMenu roundMenu1 = new RoundMenuView.RoundMenu();
        roundMenu1.selectSolidColor = gray;
        roundMenu1.strokeColor = gray;
        Bitmap bitmap1 = ((BitmapDrawable) (getResources().getDrawable(R.drawable.remote_r8_icon_right))).getBitmap();
        roundMenu1.icon = bitmap1;
        roundMenu1.onClickListener = this::onRoundMenu1Click;

        RoundMenuView.RoundMenu roundMenu2 = new RoundMenuView.RoundMenu();
        roundMenu2.selectSolidColor = gray;
        roundMenu2.strokeColor = gray;
        roundMenu2.icon = bitmap1;
        roundMenu2.onClickListener = this::onRoundMenu2Click;

        RoundMenuView.RoundMenu roundMenu3 = new RoundMenuView.RoundMenu();
        roundMenu3.selectSolidColor = gray;
        roundMenu3.strokeColor = gray;
        roundMenu3.icon = bitmap1;
        roundMenu3.onClickListener = this::onRoundMenu3Click;

        RoundMenuView.RoundMenu roundMenu4 = new RoundMenuView.RoundMenu();
        roundMenu4.selectSolidColor = gray;
        roundMenu4.strokeColor = gray;
        roundMenu4.icon = bitmap1;
        roundMenu4.onClickListener = this::onRoundMenu4Click;
        // The menus are handed to roundView in the order 1 to 4.
        roundView.addRoundMenu(roundMenu1);
        roundView.addRoundMenu(roundMenu2);
        roundView.addRoundMenu(roundMenu3);
        roundView.addRoundMenu(roundMenu4);
        Bitmap bitmap2 = ((BitmapDrawable) (getResources().getDrawable(R.drawable.remote_r8_icon_ok))).getBitmap();
        roundView.setCoreMenu(0, Color.parseColor("#dee8f3"), 0, 1, 0.43, bitmap2, this::onCoreMenuClick);
    }

    private void onRoundMenu1Click(View view) {
        // Like onViewClicked, each pad handler leaves the send to the callback it gives
        // runWithAdGate.
        AirActivity.runWithAdGate(this, () -> sendKey5());
    }

    private void sendKey5() {
        if (powerOn) {
            sendIrCode("5");
        } else {
            Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    private void onRoundMenu2Click(View view) {
        AirActivity.runWithAdGate(this, () -> sendKey6());
    }

    /**
     * When power is off, this key shows the InfraredDialog prompt, while the other pad keys show a
     * Toast.
     */
    private void sendKey6() {
        if (powerOn) {
            sendIrCode("6");
        } else {
            new InfraredDialog(this, "请先开启遥控器").show();
        }
    }

    private void onRoundMenu3Click(View view) {
        AirActivity.runWithAdGate(this, () -> sendKey4());
    }

    private void sendKey4() {
        if (powerOn) {
            sendIrCode("4");
        } else {
            Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    private void onRoundMenu4Click(View view) {
        AirActivity.runWithAdGate(this, () -> sendKey7());
    }

    private void sendKey7() {
        if (powerOn) {
            sendIrCode("7");
        } else {
            Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    private void onCoreMenuClick(View view) {
        AirActivity.runWithAdGate(this, () -> sendKey8());
    }

    private void sendKey8() {//ok
        if (powerOn) {
            sendIrCode("8");
        } else {
            Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every key request goes through here, with this activity passed to RemoteApi as the
     * KeyCallback.
     */
    public void sendIrCode(String keyName) {
        RemoteApi.getInstance().requestKey(keyName, kfId, this);
    }


    /**
     * While the tip shows and has another highlight, it moves on; otherwise remove hides it.
     */
    public void clickKnown(View view) {
        if (knownTipView.isShowing() && knownTipView.hasNext()) {
            knownTipView.next();
        } else {
            remove(null);
        }
    }

    /**
     * The view argument is ignored, which lets clickKnown call this with null.
     */
    public void remove(View view) {
        knownTipView.remove();
    }

    /**
     * Each show method replaces knownTipView with a new overlay that highlights targetView with a
     * RightAnchor. The two methods differ only in the layout they show.
     */
    public void showAddKnownTipView(View targetView) {
        knownTipView = new TipOverlay(this).autoRemove(false)
                .addHighlight(targetView, R.layout.remote_info321_add_known, new RightAnchor(30.0F), new HighlightShape());
        knownTipView.show();
    }

    public void showKnownTipView(View targetView) {
        knownTipView = new TipOverlay(this).autoRemove(false)
                .addHighlight(targetView, R.layout.remote_info52_known, new RightAnchor(30.0F), new HighlightShape());
        knownTipView.show();
    }

    @Override
    public void onKeyError(int category, String title) {
        // Both arguments are ignored. A fixed IR pattern string and code 12 go to
        // checkInfraredAndOpen, with doNothing as the callback.
        String irCode = "38000,9000,4500,560,560,560,560,560,560,560,560,560,560,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,560,560,560,560,1680,560,1680,560,560,560,560,560,1680,560,1680,560,1680,560,1680,560,560,560,560,560,1680,560,1680,560,560,560,560,560,41540,9000,2250,560,";
        RemoteShopActivity.checkInfraredAndOpen(this, 12, irCode, () -> doNothing());
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onKeyEvent(KeyEventBean keyEventBean) {
        // Forwards the IR data carried by the key event with code 9. Both callback methods are
        // empty, so neither outcome changes this screen.
        RemoteShopActivity.checkInfraredAndOpen(this, 9, keyEventBean.getIrData(),
                new DeviceCheckCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(int keycode, Throwable throwable) {

                    }
                });
    }

}
