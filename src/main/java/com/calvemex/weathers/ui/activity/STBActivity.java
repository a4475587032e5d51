/*
 * Runs a remote screen for a set-top box. Each button maps to a fixed key code string. sendIrKey
 * hands that code and kfId to RemoteApi, which answers through onKeyEvent or onKeyError, and both
 * pass IR data to RemoteShopActivity.checkInfraredAndOpen. onCreate must run first: it binds
 * views, registers with EventBus, resolves kfId, then builds the toolbar and the round direction
 * menu. Bound buttons and round-menu segments both go through AirActivity.runWithAdGate before a
 * code is sent. powerOn is shared state: the power button toggles it, other keys refuse to send
 * while it is false, and onKeyEvent drops IR data while it is false.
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

import dialogs.InfraredDialog;
import dialogs.NumberPadDialog;
import dialogs.ShutdownDialog;

import callback.DeviceCheckCallback;

import event.TitleEvent;

import listener.KeyCallback;

import api.RemoteApi;

import org.greenrobot.eventbus.ThreadMode;

import common.ModelStore;

/**
 * Remote screen for a set-top box. Each key sends a key code string through RemoteApi for the
 * current kfId. powerOn starts true and gates every key except power.
 */
public class STBActivity extends AppCompatActivity implements KeyCallback {
    /**
     * Identifies the remote model for RemoteApi.requestKey. onCreate sets it from the kfid extra,
     * or looks it up in ModelStore from the bn extra when that extra is empty.
     */
    public String kfId;
    /**
     * Read from the brandId extra and only passed on to editActivity.
     */
    public String brandId;

    /**
     * Starts true so keys work as soon as the screen opens. Only powerOff clears it, and the power
     * button sets it again while it is false.
     */
    public boolean powerOn = true;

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
     * Flipped on each mute press that is actually sent, that is, only while powerOn is true.
     */
    public boolean muted = false;

    /**
     * Empty completion hook, passed as the finish callback from onKeyError.
     */
    public static void onSendFinished() {
    }

    /**
     * Passes the intent's id (0 when that extra is absent), the title currently shown and brandId,
     * so the edit screen starts from what this screen displays.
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
     * Center OK button of the round menu; sendCode11 is handed to the gate as the action to run.
     */
    private void onOkMenuClick(View view) {
        AirActivity.runWithAdGate(this, this::sendCode11);
    }

    /**
     * Round-menu keys report the off state with a Toast, while the bound buttons in onKeyClicked
     * show InfraredDialog instead.
     */
    private void sendCode11() {
        if (powerOn) {
            sendIrKey("11");
        } else {
            Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * setupRoundMenu wires the four segments to the first through fourth handlers, which send 8,
     * 9, 7 and 10 respectively.
     */
    private void onMenuFirstClick(View view) {
        AirActivity.runWithAdGate(this, this::sendCode8);
    }

    private void sendCode8() {
        if (powerOn) {
            sendIrKey("8");
        } else {
            Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    private void onMenuSecondClick(View view) {
        AirActivity.runWithAdGate(this, this::sendCode9);
    }

    private void sendCode9() {
        if (powerOn) {
            sendIrKey("9");
        } else {
            Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    private void onMenuThirdClick(View view) {
        AirActivity.runWithAdGate(this, this::sendCode7);
    }

    private void sendCode7() {
        if (powerOn) {
            sendIrKey("7");
        } else {
            Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    private void onMenuFourthClick(View view) {
        AirActivity.runWithAdGate(this, this::sendCode10);
    }

    private void sendCode10() {
        if (powerOn) {
            sendIrKey("10");
        } else {
            Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs only as the ShutdownDialog callback. Code 1 is requested while powerOn is still true;
     * after it is cleared, other keys are refused and onKeyEvent ignores incoming IR data.
     */
    private void powerOff() {
        sendIrKey("1");
        powerOn = false;
    }

    /**
     * Dispatches the bound buttons by view id. Each non-power key sends its fixed code only while
     * powerOn is true and otherwise shows InfraredDialog. Ids not listed here fall through with no
     * action.
     */
    private void onKeyClicked(View view) {
        int id = view.getId();
        // Power is asymmetric. When on, it only opens a confirmation dialog, and the dialog's
        // callback turns it off. When off, it turns on at once with the same code 1. powerOn is
        // set before sending, so onKeyEvent does not drop the resulting IR data.
        if (id == R.id.rl_power) {
            if (powerOn) {
                new ShutdownDialog(STBActivity.this, this::powerOff).show();
            } else {
                powerOn = true;
                sendIrKey("1");
            }
        } else if (id == R.id.rl_pingxian) {
            if (powerOn) {
                sendIrKey("26");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        } else if (id == R.id.rl_huikan) {
            if (powerOn) {
                sendIrKey("14");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        } else if (id == R.id.rl_model) {
            if (powerOn) {
                sendIrKey("6");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        } else if (id == R.id.tv_volume_add) {
            if (powerOn) {
                sendIrKey("2");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        } else if (id == R.id.tv_volume_reduce) {
            if (powerOn) {
                sendIrKey("3");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        } else if (id == R.id.tv_reduce) {
            if (powerOn) {
                sendIrKey("5");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        } else if (id == R.id.tv_add) {
            if (powerOn) {
                sendIrKey("4");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        } else if (id == R.id.rl_jingyin) {
            // Code 13 goes out on every press while powered on, and muted then flips, so two
            // presses leave it unchanged.
            if (powerOn) {
                sendIrKey("13");
                if (muted) {
                    muted = false;
                } else {
                    muted = true;
                }
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        } else if (id == R.id.rl_123) {
            // 数字键的按键码从 15 开始
            if (powerOn) {
                // The listener adds 15 to the picked number before sending it. For example,
                // picking 0 sends "15" and picking 7 sends "22".
                new NumberPadDialog(this, new NumberPadDialog.NumberListener() {
                    @Override
                    public void onNumberPicked(int number) {
                        sendIrKey(String.valueOf(number + 15));
                    }
                }).show();
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        } else if (id == R.id.rl_back) {
            if (powerOn) {
                sendIrKey("12");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }
        }
    }

    /**
     * Both views must already be bound by ButterKnife. The title prefers the title extra and falls
     * back to deviceTitle; a later TitleEvent can replace it through onGetMessage.
     */
    public void setupToolbar() {
        toolBar.setBackgroundResource(R.color.remote_bg_toolbar);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.remote_r8_icon_ac_back);
        toolBarSetting.setImageResource(R.drawable.remote_r8_icon_more);
        toolBarSetting.setVisibility(View.VISIBLE);

        // The null check means an empty title extra still wins over deviceTitle.
        if (getIntent().getStringExtra("title") == null) {
            toolBarTitle.setText(getIntent().getStringExtra("deviceTitle"));
        } else {
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }

        toolBarSetting.setOnClickListener((View view) -> {
            openEditActivity(view);
        });
        // 返回
        toolBarOnBack.setOnClickListener((View view) -> {
            closeActivity(view);
        });
    }

    /**
     * Builds four segments with identical gray fill and stroke and the same remote_r8_icon_right
     * icon; they differ only in their click handler. It then sets a center button with the ok icon
     * that sends code 11.
     */
    public void setupRoundMenu() {
        int gray = getResources().getColor(R.color.gray);
        RoundMenuView.RoundMenu roundMenu = new RoundMenuView.RoundMenu();
        roundMenu.selectSolidColor = gray;
        roundMenu.strokeColor = gray;
        Drawable drawable = getResources().getDrawable(R.drawable.remote_r8_icon_right);
        // The cast requires the resource to be a BitmapDrawable; any other drawable type throws
        // ClassCastException here and aborts onCreate.
        roundMenu.icon = ((BitmapDrawable) drawable).getBitmap();
        roundMenu.onClickListener = (View view) -> {
            onMenuFirstClick(view);
        };

        RoundMenuView.RoundMenu roundMenu2 = new RoundMenuView.RoundMenu();
        roundMenu2.selectSolidColor = gray;
        roundMenu2.strokeColor = gray;
        drawable = getResources().getDrawable(R.drawable.remote_r8_icon_right);
        roundMenu2.icon = ((BitmapDrawable) drawable).getBitmap();
        roundMenu2.onClickListener = (View view) -> {
            onMenuSecondClick(view);
        };

        RoundMenuView.RoundMenu roundMenu3 = new RoundMenuView.RoundMenu();
        roundMenu3.selectSolidColor = gray;
        roundMenu3.strokeColor = gray;
        drawable = getResources().getDrawable(R.drawable.remote_r8_icon_right);
        roundMenu3.icon = ((BitmapDrawable) drawable).getBitmap();
        roundMenu3.onClickListener = (View view) -> {
            onMenuThirdClick(view);
        };

        RoundMenuView.RoundMenu roundMenu4 = new RoundMenuView.RoundMenu();
        roundMenu4.selectSolidColor = gray;
        roundMenu4.strokeColor = gray;
        drawable = getResources().getDrawable(R.drawable.remote_r8_icon_right);
        roundMenu4.icon = ((BitmapDrawable) drawable).getBitmap();
        roundMenu4.onClickListener = (View view) -> {
            onMenuFourthClick(view);
        };

        // Segments are added in the same first-to-fourth order in which their handlers are named.
        roundMenuView.addRoundMenu(roundMenu);
        roundMenuView.addRoundMenu(roundMenu2);
        roundMenuView.addRoundMenu(roundMenu3);
        roundMenuView.addRoundMenu(roundMenu4);

        Drawable drawableSure = getResources().getDrawable(R.drawable.remote_r8_icon_ok);
        // Same BitmapDrawable requirement as the segment icons.
        Bitmap bitmapSure = ((BitmapDrawable) drawableSure).getBitmap();
        roundMenuView.setCoreMenu(0x00, Color.parseColor("#dee8f3"), 0x00, 1, 0.43,
                bitmapSure, (View view) -> {
                    onOkMenuClick(view);
                });
    }

    /**
     * 发送按键对应的数据
     *
     */
    public void sendIrKey(String keyData) {
        // Passes this activity as the KeyCallback, whose onKeyError and onKeyEvent overrides
        // are below.
        RemoteApi.getInstance().requestKey(keyData, kfId, this);
    }

    /**
     * 发送固定的红外数据
     */
    @Override
    public void onKeyError(int dataPos, String data) {
        // Sends one fixed IR pattern whatever dataPos and data report. Its completion action is
        // the empty onSendFinished.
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
        // IR data that arrives while powerOn is false is dropped without any message to the user.
        if (!powerOn) {
            return;
        }
        // Forwards the IR data carried by keyEventBean. Both callbacks do nothing, so neither a
        // success nor a failure is shown from here.
        RemoteShopActivity.checkInfraredAndOpen(this, 3, keyEventBean.getIrData(), new DeviceCheckCallback() {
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

        setContentView(R.layout.remote_activity23412_stb);

        ButterKnife.bind(this);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        brandId = getIntent().getStringExtra("brandId");
        kfId = getIntent().getStringExtra("kfid");
        // TextUtils.isEmpty treats a missing kfid extra like an empty one. In that case the bn
        // extra must be present, because trim is called on it directly.
        if (TextUtils.isEmpty(kfId)) {
            kfId = ModelStore.getInstance().getKfid(getIntent().getStringExtra("bn").trim());
        }
        // Both setup calls read views that ButterKnife.bind assigned above, so they must stay
        // after it.
        setupToolbar();// 顶部导航栏
        setupRoundMenu();// 控制机顶盒上下左右中

    }

    @Override

    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so the title TextView can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(TitleEvent msg) {
        toolBarTitle.setText(msg.getTitle());
    }

    @OnClick({R.id.rl_power, R.id.rl_pingxian, R.id.rl_huikan, R.id.rl_model,
            R.id.tv_volume_add, R.id.tv_volume_reduce,
            R.id.tv_reduce, R.id.tv_add,
            R.id.rl_jingyin, R.id.rl_123, R.id.rl_back})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onViewClicked(View view) {
        // Bound buttons arrive here through the debounced listeners and pass the same gate as the
        // round menu before onKeyClicked dispatches them by id.
        AirActivity.runWithAdGate(this, () -> onKeyClicked(view));
    }
}
