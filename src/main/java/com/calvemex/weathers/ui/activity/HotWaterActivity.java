/*
 * Runs a hot-water remote screen: nine bound controls map to numeric command strings, which are
 * sent through RemoteApi with kfId. A local powerOn flag blocks every control except power while
 * it is false. Clicks arrive in onViewClicked, which handles the two toolbar ids itself and sends
 * every other id through AirActivity.runWithAdGate to onControlClicked. initToolbar runs after
 * ButterKnife.bind, so the toolbar listeners it sets replace any listener set on those views
 * during binding. A TipOverlay kept in tipPopup highlights a view on request and is advanced or
 * removed by clickKnown and remove.
 */
package com.calvemex.weathers.ui.activity;

import android.annotation.SuppressLint;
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

import overlay.anchor.RightAnchor;

import shape.HighlightShape;

import callback.DeviceCheckCallback;

import dialogs.InfraredDialog;
import dialogs.ShutdownDialog;

import event.TitleEvent;

import api.RemoteApi;

import listener.KeyCallback;

import common.ModelStore;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import overlay.TipOverlay;

public class HotWaterActivity extends AppCompatActivity implements KeyCallback {

    /**
     * Starts true each time the activity is created. Only the rl_power branch and powerOff write
     * to it.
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
    /**
     * Null until showAddKnownTipView or showKnownTipView runs. clickKnown and remove dereference
     * it, so one of the show methods must be called first.
     */
    public TipOverlay tipPopup;
    @BindView(R.id.frame_ad)
    public FrameLayout frameAd;

    public ConsumerIrManager consumerIrManager;
    /**
     * Comes from the "kfid" extra, or from ModelStore through the trimmed "bn" extra when that
     * extra is null or empty.
     */
    public String kfId;
    public String brandId;

    /**
     * 跳转到修改页面
     */
    private void openEditActivity(View view) {
        // This path puts the same extras as the toolBar_setting branch of onViewClicked.
        Intent intent = new Intent(this, editActivity.class);
        intent.putExtra("id", getIntent().getLongExtra("id", 0));
        intent.putExtra("title", toolBarTitle.getText());
        intent.putExtra("brandId", brandId);
        startActivity(intent);
    }

    //关机
    private void powerOff() {
        sendIrCommand("1");
        powerOn = false;
    }

    /**
     * Takes the id rather than the view, since onViewClicked reads the id before gating. The map
     * is model "2", timing "3", baowen "4", sure "8", reduce "6", add "5", setting "7", dingshi
     * "3", so rl_timing and rl_dingshi send the same string. An id that is not listed does
     * nothing.
     */
    private void onControlClicked(int vid) {
        // When on, a tap opens ShutdownDialog, which holds powerOff as its callback. When off, the
        // flag becomes true and "1" is sent at once.
        if (vid == R.id.rl_power) {
            if (powerOn) {
                new ShutdownDialog(this, this::powerOff).show();
            } else {
                powerOn = true;
                sendIrCommand("1");
            }
        } else if (vid == R.id.rl_model) {
            if (powerOn) {
                sendIrCommand("2");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }

        } else if (vid == R.id.rl_timing) {
            if (powerOn) {
                sendIrCommand("3");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }

        } else if (vid == R.id.rl_baowen) {
            if (powerOn) {
                sendIrCommand("4");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }

        } else if (vid == R.id.rl_sure) {
            if (powerOn) {
                sendIrCommand("8");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }

        } else if (vid == R.id.tv_reduce) {
            if (powerOn) {
                sendIrCommand("6");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }

        } else if (vid == R.id.tv_add) {
            if (powerOn) {
                sendIrCommand("5");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }

        } else if (vid == R.id.rl_setting) {
            if (powerOn) {
                sendIrCommand("7");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }

        } else if (vid == R.id.rl_dingshi) {
            if (powerOn) {
                sendIrCommand("3");
            } else {
                new InfraredDialog(this, "请先开启遥控器").show();
            }

        }
    }

    /**
     * 红外设备发送指令
     */
    public void sendIrCommand(String data) {
        RemoteApi.getInstance().requestKey(data, kfId, this);
    }

    public void clickKnown(View view) {
        // Advances only when the overlay is showing and has another step. In every other case,
        // including an overlay that is already hidden, it is removed.
        if (tipPopup.isShowing() && tipPopup.hasNext()) {
            tipPopup.next();
        }else{
            remove(null);
        }
    }

    @Override
    public void onKeyError(int requestCode, String code) {
        // The error arguments are not read. A fixed pattern string is sent with request code 12,
        // and the empty onIrFinished serves as the completion.
        RemoteShopActivity.checkInfraredAndOpen(this, 12,
                "38000,9000,4500,560,560,560,560,560,560,560,560,560,560,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,560,560,560,560,1680,560,1680,560,560,560,560,560,1680,560,1680,560,1680,560,1680,560,560,560,560,560,1680,560,1680,560,560,560,560,560,41540,9000,2250,560,",
                HotWaterActivity::onIrFinished);
    }

    public static void onIrFinished() {
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onKeyEvent(KeyEventBean event) {
        // With the flag on, the event's IR data goes to RemoteShopActivity.checkInfraredAndOpen
        // with request code 10, and both callback outcomes are ignored. With the flag off, the
        // event is dropped.
        if (powerOn) {
            RemoteShopActivity.checkInfraredAndOpen(this, 10,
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

    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_activity414_hot_water);
        // Paired with unregister in onDestroy, so TitleEvent stops reaching this screen once it is
        // destroyed.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Must come before initToolbar, which uses the bound toolbar fields.
        ButterKnife.bind(this);
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        brandId = getIntent().getStringExtra("brandId");
        kfId = getIntent().getStringExtra("kfid");
        // isEmpty covers both null and "". The fallback trims the "bn" extra, so a launch without
        // kfid must carry bn.
        if (TextUtils.isEmpty(kfId)) {
            kfId = ModelStore.getInstance().getKfid(getIntent().getStringExtra("bn").trim());
        }
        initToolbar();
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
        super.onRestart();
        // Runs each time the screen comes back from the stopped state, not on the first start, so
        // the banner from onCreate is not requested twice.
        AdFacade.getInstance().createPage("remote", "hr_remote_act").showBanner(this, frameAd);
    }

    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.toolBar_onBack, R.id.toolBar_setting, R.id.rl_power, R.id.rl_model, R.id.rl_timing, R.id.rl_baowen, R.id.rl_sure, R.id.tv_reduce, R.id.tv_add, R.id.rl_setting, R.id.rl_dingshi})
    public void onViewClicked(View view) {
        // The id is read into i before gating, so the lambda captures an int. The two toolbar ids
        // skip the gate and act immediately.
        int i = view.getId();
        if (i == R.id.toolBar_onBack) {
            finish();
        } else if (i == R.id.toolBar_setting) {
            Intent intent = new Intent(this, editActivity.class);
            intent.putExtra("id", getIntent().getLongExtra("id", 0));
            intent.putExtra("title", toolBarTitle.getText());
            intent.putExtra("brandId", brandId);
            startActivity(intent);
        } else {
            AirActivity.runWithAdGate(this, () -> onControlClicked(i));
        }
    }

    /**
     * The View argument is not read, which is why clickKnown passes null.
     */
    public void remove(View view) {
        tipPopup.remove();
    }

    public void showAddKnownTipView(View view) {
        // Each call replaces tipPopup with a new overlay highlighting view, with autoRemove
        // switched off. clickKnown and remove are this class's paths for taking it down.
        tipPopup =new TipOverlay(this).autoRemove(false).addHighlight(view,R.layout.remote_info321_add_known, new RightAnchor(30.0F),new HighlightShape());
        tipPopup.show();
    }

    public void showKnownTipView(View view) {
        // Works like showAddKnownTipView, but with the remote_info52_known layout.
        tipPopup =new TipOverlay(this).autoRemove(false).addHighlight(view, R.layout.remote_info52_known, new RightAnchor(30.0F), new HighlightShape());
        tipPopup.show();

    }



    //标题栏
    public void initToolbar() {
        //设置显示内容和监听
        //返回按钮
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.remote_r8_icon_ac_back);
        //设置按钮
        toolBarSetting.setImageResource(R.drawable.remote_r8_icon_more);
        toolBarSetting.setVisibility(View.VISIBLE);

        // "title" takes priority over "deviceTitle". If both are missing, the title shows empty
        // text.
        if (getIntent().getStringExtra("title") == null) {
            toolBarTitle.setText(getIntent().getStringExtra("deviceTitle"));
            this.getWindow().getDecorView();
        } else {
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }

        //标题设置按钮
        toolBarSetting.setOnClickListener(this::openEditActivity);
        //返回按钮
        toolBarOnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
