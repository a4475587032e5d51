/*
 * Runs a DVD-player remote screen in which each control ends in sendIrCommand, which passes a
 * numeric command string and kfId to RemoteApi. onCreate has to keep its order: it sets the
 * layout, binds the views, and resolves kfId from the intent, falling back to ModelStore through
 * the "bn" extra; only then can it build the toolbar and the round pad, which read the bound
 * fields. The controls share one piece of state, the powerOn flag. While powerOn is false, the
 * power control is the only one that still sends. Control clicks go through
 * AirActivity.runWithAdGate before the flag is read, and TitleEvent posts can replace the title at
 * any time between onCreate and onDestroy.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.zhangying.adhelper.AdFacade;
import com.calvemex.weathers.R;
import com.calvemex.weathers.view.RoundMenuView;
import com.zy.core.coreremote.entity.KeyEventBean;

import callback.DeviceCheckCallback;

import dialogs.InfraredDialog;
import dialogs.ShutdownDialog;

import event.TitleEvent;

import api.RemoteApi;

import listener.KeyCallback;

import common.ModelStore;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Remote screen for a DVD player. Every control sends a numeric command string through RemoteApi,
 * addressed by kfId. powerOn is kept only in this activity, and only the power button and powerOff
 * change it.
 */
public class DVDActivity extends AppCompatActivity implements KeyCallback {
    /**
     * Starts true, so every control can send as soon as the screen opens. Nothing saves it, so a
     * recreated activity starts in the on state again.
     */
    public boolean powerOn = true;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.toolBar_onBack)
    public ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    public TextView toolBarTitle;
    @BindView(R.id.toolBar_setting)
    public ImageView toolBarSetting;
    @BindView(R.id.roundView)
    public RoundMenuView roundMenuView;
    public ConsumerIrManager consumerIrManager;
    /**
     * Device key id that goes with every command. It comes from the "kfid" extra, or from a
     * ModelStore lookup of the trimmed "bn" extra when that extra is null or empty.
     */
    public String kfId;
    /**
     * Read from the "brandId" extra and only forwarded to editActivity. It is null when the extra
     * is absent.
     */
    public String brandId;
    @BindView(R.id.frame_ad)
    public FrameLayout frameAd;

    /**
     * 跳转到修改页面
     */
    private void openEditActivity(View view) {
        // Forwards the row id (0 when the "id" extra is missing), the brandId, and the title as
        // currently shown. That title can differ from the intent's once a TitleEvent has arrived.
        Intent intent = new Intent(this, editActivity.class);
        intent.putExtra("id", getIntent().getLongExtra("id", 0));
        intent.putExtra("title", toolBarTitle.getText());
        intent.putExtra("brandId", brandId);
        startActivity(intent);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * sendCode5 through sendCode9 all share this shape: read powerOn at the moment they run, then
     * either send the digit or show a short toast. The bound controls in onControlClicked report
     * the off state with an InfraredDialog, but the round pad reports it with a toast.
     */
    private void sendCode9() {
        if (powerOn) {
            sendIrCommand("9");
        } else {
            Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Center OK button of the round pad, which sends "9". The method reference is handed to the
     * gate rather than called, so powerOn is checked only when the gate runs it.
     */
    private void onCode9Click(View view) {
        AirActivity.runWithAdGate(this, this::sendCode9);
    }

    private void sendCode6() {
        if (powerOn) {
            sendIrCommand("6");
        } else {
            Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Attached to the right-arrow entry in initRoundMenu, which sends "6".
     */
    private void onCode6Click(View view) {
        AirActivity.runWithAdGate(this, this::sendCode6);
    }

    private void sendCode7() {
        if (powerOn) {
            sendIrCommand("7");
        } else {
            Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Attached to the left-arrow entry, which sends "7".
     */
    private void onCode7Click(View view) {
        AirActivity.runWithAdGate(this, this::sendCode7);
    }

    private void sendCode5() {
        if (powerOn) {
            sendIrCommand("5");
        } else {
            Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Attached to the up entry, which sends "5".
     */
    private void onCode5Click(View view) {
        AirActivity.runWithAdGate(this, this::sendCode5);
    }

    private void sendCode8() {
        if (powerOn) {
            sendIrCommand("8");
        } else {
            Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Attached to the down entry, which sends "8".
     */
    private void onCode8Click(View view) {
        AirActivity.runWithAdGate(this, this::sendCode8);
    }

    //关机
    private void powerOff() {
        // Sends "1", the same string the power branch sends to switch on, and then marks the
        // remote off. powerOn reflects only what this screen last sent, because nothing reads back
        // the player's real state.
        sendIrCommand("1");
        powerOn = false;
    }

    /**
     * Maps each bound id to a command: menu "3", last "15", kuaitui "13", speed "14", next "16",
     * stop "12", play "10", pause "11". An id that is not listed falls through and nothing
     * happens.
     */
    private void onControlClicked(View view) {
        int vid = view.getId();
        // Trace with powerOn true: a tap opens ShutdownDialog with powerOff as its callback, and
        // the flag only changes if that callback runs. Trace with powerOn false: the flag becomes
        // true and "1" is sent at once, with no dialog.
        if (vid == R.id.rl_power) {
            if (powerOn) {
                new ShutdownDialog(this, this::powerOff).show();
            } else {
                powerOn = true;
                sendIrCommand("1");
            }
        } else if (vid == R.id.rl_menu) {
            if (powerOn) {
                sendIrCommand("3");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }

        } else if (vid == R.id.rl_last) {
            if (powerOn) {
                sendIrCommand("15");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }

        } else if (vid == R.id.rl_kuaitui) {
            if (powerOn) {
                sendIrCommand("13");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }

        } else if (vid == R.id.rl_speed) {
            if (powerOn) {
                sendIrCommand("14");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }

        } else if (vid == R.id.rl_next) {
            if (powerOn) {
                sendIrCommand("16");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }

        } else if (vid == R.id.rl_stop) {
            if (powerOn) {
                sendIrCommand("12");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }

        } else if (vid == R.id.rl_play) {
            if (powerOn) {
                sendIrCommand("10");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }

        } else if (vid == R.id.rl_pause) {
            if (powerOn) {
                sendIrCommand("11");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }

        }
    }


    //标题栏
    public void initToolbar() {
        //设置显示内容和监听
        toolBar.setBackgroundResource(R.color.remote_bg_toolbar);
        //返回按钮
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.remote_r8_icon_ac_back);
        //设置按钮
        toolBarSetting.setImageResource(R.drawable.remote_r8_icon_more);
        toolBarSetting.setVisibility(View.VISIBLE);

        // The "title" extra takes priority, and "deviceTitle" is used only when "title" is absent.
        // When both are missing, setText receives null and the TextView shows empty text.
        if (getIntent().getStringExtra("title") == null) {
            toolBarTitle.setText(getIntent().getStringExtra("deviceTitle"));
        } else {
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }


        //标题设置按钮
        toolBarSetting.setOnClickListener(this::openEditActivity);
        //返回按钮
        toolBarOnBack.setOnClickListener(this::onBackClick);
    }

    /**
     * Builds four pad entries that share one resolved gray and one bitmap, adds them in the order
     * right, left, up, down, and then sets the center button. Each entry's listener goes through
     * the same gate as the other controls.
     */
    public void initRoundMenu() {

        //添加四个方向的菜单
        RoundMenuView.RoundMenu roundMenuR = new RoundMenuView.RoundMenu();
        // These fields receive resolved colour values, not colour resource ids.
        int gray = getResources().getColor(R.color.gray);
        roundMenuR.selectSolidColor = gray;
        roundMenuR.strokeColor = gray;
        // The drawable is cast to BitmapDrawable, so the resource has to decode to a bitmap; any
        // other drawable type throws ClassCastException here. The OK icon below carries the same
        // requirement.
        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.remote_r8_icon_right)).getBitmap();
        roundMenuR.icon = bitmap;
        roundMenuR.onClickListener = this::onCode6Click;

        RoundMenuView.RoundMenu roundMenuL = new RoundMenuView.RoundMenu();
        roundMenuL.selectSolidColor = gray;
        roundMenuL.strokeColor = gray;
        roundMenuL.icon = bitmap;
        roundMenuL.onClickListener = this::onCode7Click;


        RoundMenuView.RoundMenu roundMenuU = new RoundMenuView.RoundMenu();
        roundMenuU.selectSolidColor = gray;
        roundMenuU.strokeColor = gray;
        roundMenuU.icon = bitmap;
        roundMenuU.onClickListener = this::onCode5Click;


        RoundMenuView.RoundMenu roundMenuD = new RoundMenuView.RoundMenu();
        roundMenuD.selectSolidColor = gray;
        roundMenuD.strokeColor = gray;
        roundMenuD.icon = bitmap;
        roundMenuD.onClickListener = this::onCode8Click;


        roundMenuView.addRoundMenu(roundMenuR);
        roundMenuView.addRoundMenu(roundMenuL);
        roundMenuView.addRoundMenu(roundMenuU);
        roundMenuView.addRoundMenu(roundMenuD);
        Bitmap bitmapM = ((BitmapDrawable) getResources().getDrawable(R.drawable.remote_r8_icon_ok)).getBitmap();
        roundMenuView.setCoreMenu(
                0, Color.parseColor("#dee8f3"),
                0, 1,
                0.43, bitmapM, this::onCode9Click
        );
    }

    /**
     * 红外设备发送指令
     */
    public void sendIrCommand(String data) {
        // Every command goes through RemoteApi with the kfId resolved in onCreate, and this
        // activity is passed along with it.
        RemoteApi.getInstance().requestKey(data, kfId, this);
    }


    @Override
    public void onKeyError(int requestCode, String code) {
        // requestCode and code are not read. Every key error sends the same fixed pattern string
        // with request code 12, and the empty onIrFinished serves as the completion.
        RemoteShopActivity.checkInfraredAndOpen(this, 12,
                "38000,9000,4500,560,560,560,560,560,560,560,560,560,560,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,560,560,560,560,1680,560,1680,560,560,560,560,560,1680,560,1680,560,1680,560,1680,560,560,560,560,560,1680,560,1680,560,560,560,560,560,41540,9000,2250,560,",
                DVDActivity::onIrFinished);
    }

    /**
     * Being static, this callback holds no reference to the activity. Its body is empty, so
     * nothing happens after completion.
     */
    public static void onIrFinished() {
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onKeyEvent(KeyEventBean event) {
        // With the flag on, the event's IR data goes to RemoteShopActivity.checkInfraredAndOpen
        // with request code 4, and both callback outcomes are ignored. With the flag off, the
        // event is dropped without any message.
        if (powerOn) {
            RemoteShopActivity.checkInfraredAndOpen(this, 4,
                    event.getIrData(), new DeviceCheckCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailure(int errCode, Throwable t) {
                        }
                    });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_activity52_dvd);
        // Must come after setContentView, because binding looks up views in the layout just set.
        // Must come before initToolbar and initRoundMenu, which dereference the bound fields.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy, so the bus stops delivering TitleEvent to this
        // screen once it is destroyed.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        brandId = getIntent().getStringExtra("brandId");
        kfId = getIntent().getStringExtra("kfid");
        // isEmpty covers both null and "", so an empty kfid extra also takes the fallback. The
        // fallback calls trim on the "bn" extra, so any launch without kfid must carry bn.
        if (TextUtils.isEmpty(kfId)) {
            kfId = ModelStore.getInstance().getKfid(getIntent().getStringExtra("bn").trim());
        }
        initToolbar();
        initRoundMenu();
        // The banner is shown once at creation. onRestart requests it again on every later return.
        AdFacade.getInstance().createPage("remote", "hr_remote_act").showBanner(this, frameAd);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    //定义处理接收方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(TitleEvent message) {
        //收到的消息设为标题
        toolBarTitle.setText(message.getTitle());
    }

    @Override
    public void onRestart() {
        // Android does not call onRestart on the first start; it runs each time the screen returns
        // from the stopped state, such as when editActivity closes.
        super.onRestart();
        AdFacade.getInstance().createPage("remote", "hr_remote_act").showBanner(this, frameAd);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.rl_power, R.id.rl_menu, R.id.rl_last, R.id.rl_kuaitui, R.id.rl_speed, R.id.rl_next, R.id.rl_stop, R.id.rl_play, R.id.rl_pause})
    public void onViewClicked(View view) {
        // ButterKnife routes all nine control ids here. The lambda captures the view, and
        // onControlClicked reads only its id when the gate runs it.
        AirActivity.runWithAdGate(this, () -> onControlClicked(view));
    }
}
