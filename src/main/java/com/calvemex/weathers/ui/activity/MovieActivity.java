/*
 * Drives a remote-control screen. onCreate binds the layout, finds the device id and builds the
 * toolbar and the round direction pad. Every key press, from the pad or from a bound button, is
 * first handed to AirActivity.runWithAdGate. It is then checked against powerOn before sendKeyCode
 * passes a code string to RemoteApi. RemoteApi answers through onKeyEvent, which forwards the
 * received IR data to RemoteShopActivity.checkInfraredAndOpen, or through onKeyError. The toolbar
 * title can also change later, through a TitleEvent posted on EventBus while the activity is
 * registered between onCreate and onDestroy.
 */
package com.calvemex.weathers.ui.activity;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvemex.weathers.R;
import com.calvemex.weathers.view.RoundMenuView;
import com.zy.core.coreremote.entity.KeyEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import common.ModelStore;
import dialogs.InfraredDialog;
import dialogs.NumberPadDialog;
import dialogs.ShutdownDialog;
import event.TitleEvent;
import callback.DeviceCheckCallback;
import listener.KeyCallback;
import api.RemoteApi;

/**
 * Remote screen for one device. Every key sends a numeric code through RemoteApi for
 * deviceKfId, and the results come back through this activity's KeyCallback methods. The power
 * and mute states are tracked only locally and are never read from the device.
 */
public class MovieActivity extends AppCompatActivity implements KeyCallback {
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

    public ConsumerIrManager irManager;
    /**
     * Starts true, so keys work before power is ever pressed. Only the power key branch and
     * powerOff change it.
     */
    public boolean powerOn = true;
    /**
     * Flipped each time the mute key is sent while powered on. powerOff does not reset it.
     */
    public boolean muted = false;
    /**
     * Passed to RemoteApi.requestKey with every code. It is set once in onCreate.
     */
    public String deviceKfId;
    /**
     * Read from the intent and only forwarded to the edit page.
     */
    public String brandId;
    /**
     * Order matters here. setContentView must run before ButterKnife.bind so the bound views
     * exist, and bind must run before initToolBar and initRoundMenu, which use those fields. The
     * device id comes from the "kfid" extra. When that is null or empty, it is looked up in
     * ModelStore by the trimmed "bn" extra.
     */
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_activity232_movie);
        ButterKnife.bind(this);
        // Registering lets onGetMessage receive TitleEvents; onDestroy undoes it.
        EventBus.getDefault().register(this);

        irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        brandId = getIntent().getStringExtra("brandId");
        deviceKfId = getIntent().getStringExtra("kfid");
        if (TextUtils.isEmpty(deviceKfId)) {
            deviceKfId = ModelStore.getInstance().getKfid(getIntent().getStringExtra("bn").trim());
        }
        initToolBar();
        initRoundMenu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to, and holding a reference to, the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts editActivity with the "id" extra (0 when absent), brandId, and the title currently
     * shown, which a TitleEvent may already have replaced.
     */
    private void openEditPage(View view) {
        Intent intent = new Intent(MovieActivity.this, editActivity.class);
        intent.putExtra("id", getIntent().getLongExtra("id", 0));
        intent.putExtra("title", toolBarTitle.getText());
        intent.putExtra("brandId", brandId);
        startActivity(intent);
    }

    private void onBackClick(View view) {
        finish();
    }

    public void initToolBar() {
        toolBar.setBackgroundResource(R.color.remote_bg_toolbar);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.remote_r8_icon_ac_back);
        toolBarSetting.setImageResource(R.drawable.remote_r8_icon_more);
        toolBarSetting.setVisibility(View.VISIBLE);
        // A non-null "title" extra wins; otherwise the "deviceTitle" extra is shown.
        if (getIntent().getStringExtra("title") == null) {
            toolBarTitle.setText(getIntent().getStringExtra("deviceTitle"));
        } else {
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }
        //设置编辑
        toolBarSetting.setOnClickListener(view -> openEditPage(view));
        toolBarOnBack.setOnClickListener(view -> onBackClick(view));
    }

    /**
     * Adds four outer segments wired to key codes 12, 13, 11 and 14, in that order, all sharing
     * one bitmap and one pair of colours. It then makes the centre button send code 15 with its
     * own icon.
     */
    public void initRoundMenu() {

        int selectSolidColor = getResources().getColor(R.color.remote_round_selectSolidColor);
        int strokeColor = getResources().getColor(R.color.remote_round_strokeColor);
        RoundMenuView.RoundMenu miniMenu = new RoundMenuView.RoundMenu();
        miniMenu.selectSolidColor = selectSolidColor;
        miniMenu.strokeColor = strokeColor;
        Drawable d = getResources().getDrawable(R.drawable.remote_r8_icon_right);
        // The cast requires the drawable resource to be a BitmapDrawable; any other drawable type
        // throws ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
        miniMenu.icon = bitmap;
        miniMenu.onClickListener = view -> onSendKey12Click(view);
        RoundMenuView.RoundMenu miniMenu1 = new RoundMenuView.RoundMenu();
        miniMenu1.selectSolidColor = selectSolidColor;
        miniMenu1.strokeColor = strokeColor;
        miniMenu1.icon = bitmap;
        miniMenu1.onClickListener = view -> onSendKey13Click(view);
        RoundMenuView.RoundMenu miniMenu2 = new RoundMenuView.RoundMenu();
        miniMenu2.selectSolidColor = selectSolidColor;
        miniMenu2.strokeColor = strokeColor;
        miniMenu2.icon = bitmap;
        miniMenu2.onClickListener = view -> onSendKey11Click(view);
        RoundMenuView.RoundMenu miniMenu3 = new RoundMenuView.RoundMenu();
        miniMenu3.selectSolidColor = selectSolidColor;
        miniMenu3.strokeColor = strokeColor;
        miniMenu3.icon = bitmap;
        miniMenu3.onClickListener = view -> onSendKey14Click(view);

        roundMenuView.addRoundMenu(miniMenu);
        roundMenuView.addRoundMenu(miniMenu1);
        roundMenuView.addRoundMenu(miniMenu2);
        roundMenuView.addRoundMenu(miniMenu3);
        Drawable d1 = getResources().getDrawable(R.drawable.remote_r8_icon_ok);
        Bitmap bm = ((BitmapDrawable) d1).getBitmap();

        roundMenuView.setCoreMenu(0, Color.parseColor("#dee8f3"),
                0, 1, 0.43, bm, view -> onSendKey15Click(view));


    }

    /**
     * The pad click handlers only hand a send method to AirActivity.runWithAdGate. The powerOn
     * check sits inside sendKeyNN, so it sees the state at the moment the action actually runs.
     */
    private void onSendKey15Click(View view) {
        AirActivity.runWithAdGate(this, this::sendKey15);
    }

    //空
    public static void onIrSent() {
    }

    /**
     * While powered off, the pad shows a short toast instead of sending, whereas the buttons in
     * dispatchKeyClick show an InfraredDialog.
     */
    private void sendKey15() {
        if (powerOn) {
            sendKeyCode("15");
        } else {
            Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }

    }

    private void onSendKey12Click(View view) {
        AirActivity.runWithAdGate(this, this::sendKey12);
    }

    private void sendKey12() {
        if (powerOn) {
            sendKeyCode("12");
        } else {
            Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }

    }

    private void onSendKey13Click(View view) {
        AirActivity.runWithAdGate(this, this::sendKey13);
    }

    private void sendKey13() {
        if (powerOn) {
            sendKeyCode("13");
        } else {
            Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    private void onSendKey11Click(View view) {
        AirActivity.runWithAdGate(this, this::sendKey11);
    }

    private void sendKey11() {
        if (powerOn) {
            sendKeyCode("11");
        } else {
            Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    private void onSendKey14Click(View view) {
        AirActivity.runWithAdGate(this, this::sendKey14);
    }

    private void sendKey14() {
        if (powerOn) {
            sendKeyCode("14");
        } else {
            Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Every key reaches the device through this one call. This activity is passed as the
     * KeyCallback, so replies come back to its onKeyEvent or onKeyError.
     */
    public void sendKeyCode(String code) {
        RemoteApi.getInstance().requestKey(code, deviceKfId, this);
    }

    /**
     * Passed to ShutdownDialog as its action. It sends code "1" and then marks power off, so later
     * keys are refused until the power key is pressed again.
     */
    private void powerOff() {
        sendKeyCode("1");
        powerOn = false;
    }

    /**
     * Maps each bound button id to a key code. Every branch except power requires powerOn and
     * otherwise shows an InfraredDialog. An id not listed here does nothing.
     */
    private void dispatchKeyClick(View view) {
        // Power uses code "1" in both directions. Turning off goes through ShutdownDialog and
        // powerOff. Turning on sets the flag first and sends at once, with no dialog.
        if (view.getId() == R.id.rl_power) {
            if (powerOn) {
                new ShutdownDialog(this, this::powerOff).show();
            } else {
                powerOn = true;
                sendKeyCode("1");
            }
        } else if (view.getId() == R.id.rl_av) {
            if (powerOn) {
                sendKeyCode("3");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        } else if (view.getId() == R.id.tv_volume_add) {
            if (powerOn) {
                sendKeyCode("7");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        } else if (view.getId() == R.id.tv_volume_reduce) {
            if (powerOn) {
                sendKeyCode("8");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        } else if (view.getId() == R.id.tv_reduce) {
            if (powerOn) {
                sendKeyCode("10");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        } else if (view.getId() == R.id.tv_add) {
            if (powerOn) {
                sendKeyCode("9");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        } else if (view.getId() == R.id.rl_jingyin) {
            // Sends "6" and flips muted, so two presses bring it back to false.
            if (powerOn) {
                sendKeyCode("6");
                if (muted) {
                    muted = false;
                } else {
                    muted = true;
                }
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        } else if (view.getId() == R.id.rl_123) {
            if (powerOn) {
                new NumberPadDialog(MovieActivity.this, new NumberPadDialog.NumberListener() {
                    @Override
                    public void onNumberPicked(int i) {
                        // The picked number is offset by 16 to form the code; for example, picking
                        // 3 sends "19".
                        sendKeyCode(String.valueOf(i + 16));
                    }
                }).show();
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        } else if (view.getId() == R.id.rl_back) {
            if (powerOn) {
                sendKeyCode("4");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        } else if (view.getId() == R.id.rl_finish) {
            if (powerOn) {
                sendKeyCode("31");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        }
    }

    // Sends a fixed built-in IR pattern instead of the one passed in
    @Override
    public void onKeyError(int code, String pattern) {
        // onIrSent, which has an empty body, is given as the completion callback, with 12 as the
        // second argument.
        RemoteShopActivity.checkInfraredAndOpen(this, 12,
                "38000,9000,4500,560,560,560,560,560,560,560,560,560,560,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,560,560,560,560,1680,560,1680,560,560,560,560,560,1680,560,1680,560,1680,560,1680,560,560,560,560,560,1680,560,1680,560,560,560,560,560,41540,9000,2250,560,",
                MovieActivity::onIrSent);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onKeyEvent(KeyEventBean keyEvent) {
        // IR data from the reply is forwarded only while powerOn; replies that arrive after
        // power-off are dropped.
        if (powerOn) {
            RemoteShopActivity.checkInfraredAndOpen(this, 2, keyEvent.getIrData(), new DeviceCheckCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(int pos, Throwable t) {

                }
            });
        }
    }

    /**
     * Delivered on the main thread, so the TextView can be updated directly. The new title is also
     * what openEditPage forwards later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(TitleEvent message) {
        toolBarTitle.setText(message.getTitle());
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.rl_power, R.id.rl_av, R.id.tv_reduce, R.id.rl_finish, R.id.tv_add, R.id.rl_jingyin, R.id.rl_123, R.id.rl_back, R.id.tv_volume_reduce, R.id.tv_volume_add})
    public void onViewClicked(View view) {
        // The lambda captures the view, so dispatchKeyClick can still read its id whenever
        // runWithAdGate runs the action.
        AirActivity.runWithAdGate(this, () -> dispatchKeyClick(view));
    }
}
