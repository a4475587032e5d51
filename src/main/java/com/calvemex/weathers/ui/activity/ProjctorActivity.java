/*
 * Turns taps on a projector remote screen into key code strings and sends each one through
 * RemoteApi with kfId. kfId comes from the "kfid" extra or, when that is empty, from ModelStore
 * using the "bn" extra. Every control key passes through AirActivity.runWithAdGate, then checks
 * the shared powerOn flag. That flag starts true, is cleared by turnOff once the shutdown dialog
 * confirms, and is set again by the power key. The activity passes itself to RemoteApi as the
 * KeyCallback, and onKeyEvent stores the returned IR data and hands it to
 * RemoteShopActivity.checkInfraredAndOpen. While registered on EventBus, a TitleEvent replaces the
 * toolbar title.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import overlay.anchor.RightAnchor;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvemex.weathers.R;
import com.calvemex.weathers.view.RoundMenuView;
import com.zy.core.coreremote.entity.KeyEventBean;

import dialogs.InfraredDialog;
import dialogs.ShutdownDialog;

import event.TitleEvent;

import callback.DeviceCheckCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import overlay.TipOverlay;

import listener.KeyCallback;

import api.RemoteApi;

import shape.HighlightShape;

import common.ModelStore;
import app.permission.AppLogger;

/**
 * Remote-control screen. Each button maps to a key code string sent through RemoteApi with kfId.
 * Most keys are refused while powerOn is false.
 */
public class ProjctorActivity extends AppCompatActivity implements KeyCallback {

    @BindView(R.id.toolBar_onBack)
    public ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    public TextView toolBarTitle;
    @BindView(R.id.toolBar_setting)
    public ImageView toolBarSetting;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.roundView)
    public RoundMenuView roundView;

    public ConsumerIrManager irManager;
    /**
     * IR pattern from the most recent onKeyEvent; it is null until one arrives, and turnOff reuses
     * whatever value it holds when the shutdown is confirmed.
     */
    public String irData;
    public String brandId;
    /**
     * Device id sent with every key request; it is resolved once in onCreate and never changed
     * afterwards.
     */
    public String kfId;
    /**
     * Set only by showAddKnownTipView and showKnownTipView; clickKnown and remove dereference it,
     * so one of those must have run first.
     */
    public TipOverlay tipView;

    /**
     * Gates every key except power: when false, round-menu keys show a toast and the bound buttons
     * show an InfraredDialog instead of sending. It starts true, so keys work before any power
     * press.
     */
    public boolean powerOn = true;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_activity55_projctor);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onGetMessage only receives TitleEvents
        // between those two callbacks.
        EventBus.getDefault().register(this);
        irManager = (ConsumerIrManager) this.getSystemService(Context.CONSUMER_IR_SERVICE);
        brandId = getIntent().getStringExtra("brandId");
        // The extra key is lowercase "kfid"; when it is absent or empty, the "bn" extra must be
        // present, because trim() is called on it directly.
        kfId = getIntent().getStringExtra("kfid");
        if (TextUtils.isEmpty(kfId)){
            String bn = getIntent().getStringExtra("bn").trim();
            kfId = ModelStore.getInstance().getKfid(bn);
        }

        // Must follow ButterKnife.bind: setupToolBar's setOnClickListener calls replace the
        // listeners the binding put on the back and setting icons.
        setupToolBar();
        setupRoundMenu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(TitleEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, so the TextView can be updated
        // directly here.
        toolBarTitle.setText(event.getTitle());
    }

    /**
     * No-op callback passed by method reference in onKeyError.
     */
    public static void doNothing() {
    }

    /**
     * All four segments share one gray fill and stroke and one right-arrow bitmap; they differ
     * only in the key they send. They are added in the order 5, 6, 4, 7, and the centre button
     * sends 8.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setupRoundMenu() {
        int gray = getResources().getColor(R.color.gray);
        RoundMenuView.RoundMenu roundMenu = new RoundMenuView.RoundMenu();
        roundMenu.selectSolidColor = gray;
        roundMenu.strokeColor = gray;
        Bitmap icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.remote_r8_icon_right)).getBitmap();
        roundMenu.icon = icon;
        roundMenu.onClickListener = (View v) -> onKey5Click(v);
        RoundMenuView.RoundMenu roundMenu2 = new RoundMenuView.RoundMenu();
        roundMenu2.selectSolidColor = gray;
        roundMenu2.strokeColor = gray;
        roundMenu2.icon = icon;
        roundMenu2.onClickListener = (View v) -> onKey6Click(v);

        RoundMenuView.RoundMenu roundMenu3 = new RoundMenuView.RoundMenu();
        roundMenu3.selectSolidColor = gray;
        roundMenu3.strokeColor = gray;
        roundMenu3.icon = icon;
        roundMenu3.onClickListener = (View v) -> onKey4Click(v);
        RoundMenuView.RoundMenu roundMenu4 = new RoundMenuView.RoundMenu();
        roundMenu4.selectSolidColor = gray;
        roundMenu4.strokeColor = gray;
        roundMenu4.icon = icon;
        roundMenu4.onClickListener = (View v) -> onKey7Click(v);

        roundView.addRoundMenu(roundMenu);
        roundView.addRoundMenu(roundMenu2);
        roundView.addRoundMenu(roundMenu3);
        roundView.addRoundMenu(roundMenu4);
        Bitmap coreIcon = ((BitmapDrawable) getResources().getDrawable(R.drawable.remote_r8_icon_ok)).getBitmap();
        roundView.setCoreMenu(0, Color.parseColor("#dee8f3"), Color.TRANSPARENT, 1, 0.43, coreIcon,
                (View v) -> onKey8Click(v));

    }

    public void setupToolBar() {
        toolBar.setBackgroundResource(R.color.remote_bg_remote);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.remote_r8_icon_ac_back);
        toolBarSetting.setImageResource(R.drawable.remote_r8_icon_more);
        toolBarSetting.setVisibility(View.VISIBLE);
        // The "title" extra wins when present; otherwise the "deviceTitle" extra is shown, which
        // can itself be null.
        if (getIntent().getStringExtra("title") == null) {
            toolBarTitle.setText(getIntent().getStringExtra("deviceTitle"));
        } else {
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }
        // This listener is what handles setting taps. Like the setting branch in onViewClicked,
        // it puts the brandId into the intent.
        toolBarSetting.setOnClickListener((View v) -> openEditActivity(v));
        // Like the setting listener, this replaces the binding's listener, so back taps finish
        // here without reaching onViewClicked.
        toolBarOnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Each round-menu handler hands a lambda to the ad gate; powerOn is read inside that lambda,
     * so its value is taken when the gate runs it, not at tap time.
     */
    private void onKey8Click(View v) {
        AirActivity.runWithAdGate(this, () -> sendKey8());
    }

    private void onKey7Click(View v) {
        AirActivity.runWithAdGate(this, () -> sendKey7());
    }

    private void onKey4Click(View v) {
        AirActivity.runWithAdGate(this, () -> sendKey4());
    }

    private void onKey6Click(View v) {
        AirActivity.runWithAdGate(this, () -> sendKey6());
    }

    private void onKey5Click(View v) {
        AirActivity.runWithAdGate(this, () -> sendKey5());
    }


    /**
     * Round-menu keys report the off state with a Toast, unlike the bound buttons in
     * onControlClicked, which open an InfraredDialog.
     */
    private void sendKey8() {
        if (powerOn) {
            sendKeyCode("8");
        } else {
            Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    private void sendKey7() {
        if (powerOn) {
            sendKeyCode("7");
        } else {
            Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    private void sendKey4() {
        if (powerOn) {
            sendKeyCode("4");
        } else {
            Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    private void sendKey6() {
        if (powerOn) {
            sendKeyCode("6");
        } else {
            Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    private void sendKey5() {
        if (powerOn) {
            sendKeyCode("5");
        } else {
            Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
        }
    }

    private void openEditActivity(View v) {
        // Uses the same extras as the setting branch of onViewClicked: "id" defaults to 0 when the
        // launching intent has none. "title" is the toolbar's current text, so a title set by an
        // earlier TitleEvent is what gets passed on.
        Intent intent = new Intent(this, editActivity.class);
        intent.putExtra("id", getIntent().getLongExtra("id", 0));
        intent.putExtra("title", toolBarTitle.getText());
        intent.putExtra("brandId", brandId);
        startActivity(intent);
    }

    /**
     * Every key path ends here; the activity is the callback argument, and its onKeyEvent and
     * onKeyError overrides handle the outcome.
     */
    public void sendKeyCode(String str) {
        RemoteApi.getInstance().requestKey(str, kfId, this);
    }
    public void clickKnown(View view) {
        // Advances through the overlay's highlights while more remain; on the last one, or once it
        // is no longer showing, the overlay is removed.
        if (tipView.isShowing() && tipView.hasNext()) {
            tipView.next();
        } else {
            remove(null);
        }
    }
    public void remove(View view) {
        tipView.remove();
    }

    /**
     * Each call builds a new overlay, places its layout to the right of the anchor with an offset
     * of 30, and stores it in tipView for clickKnown and remove.
     */
    public void showAddKnownTipView(View anchor) {
        tipView = new TipOverlay(this).autoRemove(false).addHighlight(anchor, R.layout.remote_info321_add_known,
                new RightAnchor(30), new HighlightShape());
        tipView.show();
    }
    public void showKnownTipView(View anchor) {
        tipView = new TipOverlay(this).autoRemove(false).addHighlight(anchor, R.layout.remote_info52_known,
                new RightAnchor(30), new HighlightShape());
        tipView.show();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.toolBar_onBack, R.id.toolBar_setting, R.id.rl_power,
            R.id.rl_model,R.id.tv_add, R.id.tv_reduce,
            R.id.tv_volume_add, R.id.tv_volume_reduce, R.id.rl_back})
    public void onViewClicked(View view) {
        // Back and setting are handled directly; every other bound id goes through the ad gate
        // first, and the lambda captures viewId to pick the branch later.
        int viewId = view.getId();
        if (viewId == R.id.toolBar_onBack) {
            finish();
        } else if (viewId == R.id.toolBar_setting) {
            Intent intent = new Intent(this, editActivity.class);
            intent.putExtra("id", getIntent().getLongExtra("id", 0));
            intent.putExtra("title", toolBarTitle.getText());
            AppLogger.log("kd","title="+toolBarTitle.getText());
            intent.putExtra("brandId", brandId);
            startActivity(intent);
        } else  {
            AirActivity.runWithAdGate(this,()->onControlClicked(viewId));
        }

    }
    /**
     * Key codes are: power 1, mode 2, back 3, volume up and down 9 and 10, and screen up and down
     * 11 and 12. Only the volume and screen keys confirm with a Toast.
     */
    private void onControlClicked(int viewId){
        if (viewId == R.id.rl_power) {
            // Example: with powerOn true, "1" is sent and the shutdown dialog opens, and
            // confirming it runs turnOff, so powerOn becomes false. Pressing power again sets
            // powerOn true and sends "1" without any dialog.
            if (powerOn) {
                sendKeyCode("1");
                new ShutdownDialog(this, () -> turnOff()).show();
            } else {
                powerOn = true;
                sendKeyCode("1");
            }
        }

        else if (viewId == R.id.rl_model) {
            if (powerOn) {
                sendKeyCode("2");
            } else {
                new InfraredDialog(ProjctorActivity.this, "请先开启遥控器").show();
            }
        }
        else if (viewId == R.id.tv_add) {
            if (powerOn) {
                sendKeyCode("11");
                Toast.makeText(ProjctorActivity.this, " 屏幕+ ", Toast.LENGTH_SHORT).show();
            } else {
                new InfraredDialog(ProjctorActivity.this, "请先开启遥控器").show();
            }
        }
        else if (viewId == R.id.tv_reduce) {
            if (powerOn) {
                sendKeyCode("12");
                Toast.makeText(ProjctorActivity.this, " 屏幕- ", Toast.LENGTH_SHORT).show();
            } else {
                new InfraredDialog(ProjctorActivity.this, "请先开启遥控器").show();
            }
        }
        else if (viewId == R.id.tv_volume_add){
            if (powerOn) {
                sendKeyCode("9");
                Toast.makeText(ProjctorActivity.this, " 音量+ ", Toast.LENGTH_SHORT).show();
            } else {
                new InfraredDialog(ProjctorActivity.this, "请先开启遥控器").show();
            }
        }
        else if (viewId == R.id.tv_volume_reduce){
            if (powerOn) {
                sendKeyCode("10");
                Toast.makeText(ProjctorActivity.this, " 音量- ", Toast.LENGTH_SHORT).show();
            } else {
                new InfraredDialog(ProjctorActivity.this, "请先开启遥控器").show();
            }
        }
        else if (viewId == R.id.rl_back) {
            if (powerOn) {
                sendKeyCode("3");
            } else {
                new InfraredDialog(ProjctorActivity.this, "请先开启遥控器").show();
            }
        }
    }
    /**
     * Passes 8, the same value onKeyEvent uses, together with the irData stored by the latest
     * onKeyEvent. powerOn is cleared right after the call whatever the outcome, since both
     * callback methods are empty.
     */
    private void turnOff() {
        RemoteShopActivity.checkInfraredAndOpen(this, 8, irData, new DeviceCheckCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, Throwable throwable) {

            }
        });
        powerOn = false;
    }

    // Sends a fixed IR pattern regardless of the values passed in.
    @Override
    public void onKeyError(int code, String irData) {
        // The method passes 12 here, where turnOff and onKeyEvent pass 8.
        RemoteShopActivity.checkInfraredAndOpen(this, 12,
                "38000,9000,4500,560,560,560,560,560,560,560,560,560,560,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,560,560,560,560,1680,560,1680,560,560,560,560,560,1680,560,1680,560,1680,560,1680,560,560,560,560,560,1680,560,1680,560,560,560,560,560,41540,9000,2250,560,",
                ProjctorActivity::doNothing);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onKeyEvent(KeyEventBean v) {
        // Stores the reply's IR data in the field before passing it on, so a later turnOff resends
        // this last pattern.
        int liBrand = 8;
        irData = v.getIrData();
        RemoteShopActivity.checkInfraredAndOpen(this, liBrand, irData, new DeviceCheckCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, Throwable throwable) {

            }
        });
    }
}
