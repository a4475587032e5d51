/*
 * Shows an air-conditioner remote screen and turns each button press into an infrared key request.
 * Clicks reach onViewClicked, which wraps every action in runWithAdGate. The action updates the
 * power, mode, temperature, wind-speed and wind-direction fields and then calls sendIrState.
 * sendIrState joins those codes into a dash-separated string and asks RemoteApi for a key, with
 * this activity as the AirKeyCallback. onAirKeyEvent hands the returned IR data to
 * RemoteShopActivity.checkInfraredAndOpen, and onAirKeyError sends a fixed pattern instead. The
 * static passedActivities set is shared by all instances, and EventBus title events update the
 * toolbar between register in onCreate and unregister in onDestroy.
 */
package com.calvemex.weathers.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.helper.RewardVideoHelper;
import com.calvemex.weathers.R;
import com.zy.core.coreremote.entity.KeyEventBean;

import callback.DeviceCheckCallback;

import dialogs.InfraredDialog;
import dialogs.LockDialog;
import dialogs.ShutdownDialog;

import event.TitleEvent;

import api.RemoteApi;

import java.util.HashSet;
import java.util.Set;

import app.permission.AppLogger;

import listener.AirKeyCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import remote.RemoteManager;

import common.ModelStore;
import common.RemoteConfig;

public class AirActivity extends AppCompatActivity implements AirKeyCallback {

    /**
     * Holds the hashCode of each activity whose gate is open, either because a rewarded video
     * finished and the activity resumed or because the video ad is turned off. The code here only
     * adds entries and never removes them.
     */
    public static final Set<Integer> passedActivities = new HashSet<>();

    @BindView(R.id.toolBar_onBack)
    ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar_setting)
    ImageView toolBarSetting;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_power)
    RelativeLayout rlPower;
    @BindView(R.id.rl_model)
    Button rlModel;
    @BindView(R.id.tv_sheshidu)
    TextView tvSheshidu;
    @BindView(R.id.tv_sheshidu_default)
    TextView tv_sheshidu_default;
    @BindView(R.id.tv_windrank_status)
    TextView tvWindrank;
    @BindView(R.id.tv_modle_status)
    TextView tvModel;
    @BindView(R.id.wind_one)
    View windOne;
    @BindView(R.id.wind_two)
    View windTwo;
    @BindView(R.id.wind_three)
    View windThree;
    @BindView(R.id.iv_modle_status)
    ImageView ivModleStatus;
    @BindView(R.id.iv_wind_status)
    ImageView ivWindStatus;

    @BindView(R.id.tv_wind_status)
    TextView tvWindStatus;

    @BindView(R.id.frame_ad)
    FrameLayout frameAd;
    @BindView(R.id.tv_du)
    TextView tvDu;
    /**
     * The screen treats the unit as on while this is true. powerFlag is the matching code that
     * goes into the key string.
     */
    private boolean power = true;   //电源状态,true开启,false关闭
    /**
     * Moves together with temperatureCode, one step each, so code = temperature − 16. Starting at
     * 24 °C gives code 8, and the 16–30 range maps to codes 0–14.
     */
    private int temperature = 24;  //当前温度
    /**
     * Starts at 3 like modeCode, and the mode branch changes both in step, so the two stay equal.
     */
    private int mode = 3;         //当前模式
    /**
     * Starts at 2 like windDirectionCode, and both cycle 0→1→2→3→4→0 together in the wind branch.
     */
    private int windDirection = 2;//风向
    private String brandId;

    private int powerFlag = 0;//电源标志位 0:开，1：关
    private int modeCode = 3;//模式标志位 0：自动、1：制冷、2：除湿、3：通风、4：制热
    private int temperatureCode = 8;//设置温度标志位 0：温度16度 14：温度30度
    private int windSpeed = 2; //风速标志位 0：自动 1：低风 2：中风 3.高风
    private int windDirectionCode = 2; //风向标志位
    /**
     * Model id used by loadModel in onCreate and by every requestAirKey call.
     */
    private String kfId;
    private ConsumerIrManager irManager;

    public static Set<Integer> getPassedActivities() {
        return passedActivities;
    }

    /**
     * type is 0 when the IR remote is available, 1 when only USB is, and −1 otherwise. With no
     * remote the action runs at once. Otherwise it runs at once only if this activity already
     * passed; if not, a LockDialog is shown whose callback starts playUnlockVideo with the same
     * action.
     */
    public static void runWithAdGate(AppCompatActivity activity, Runnable action) {
        // 先判断当前远程是红外还是 USB
        int type = RemoteManager.getInstance().getIrRemote().isAvailable() ? 0 :
                (RemoteManager.getInstance().getUsbRemote().isAvailable() ? 1 : -1);
        // 非红外或者 USB 直接通过
        if (type != 0 && type != 1) {
            // No remote is available, so there is nothing to gate.
            action.run();
            return;
        }
        // 已经在当前页面看过广告的就直接运行
        if (passedActivities.contains(activity.hashCode())) {
            action.run();
            return;
        }

        // 都不是的话，就需要弹出锁弹窗
        new LockDialog(activity, "remote", "hr_match_un", () -> playUnlockVideo(activity, action)).show();
    }

    /**
     * When the "remote"/"hr_match_un" video ad is enabled, plays a rewarded video and waits for
     * the activity's next onResume through a one-shot lifecycle observer before acting. On success
     * the activity is marked as passed and the action runs; on failure only a message is shown.
     * With the ad disabled, the activity is marked and the action runs directly.
     */
    public static void playUnlockVideo(AppCompatActivity activity, Runnable action) {
        if (AD.isAdEnabled("remote", "hr_match_un")) {
            // 这里需要锁定下广告跳转设置，结束后还原
            final int jump = AD.AD_VJUMP;
            // AD.AD_VJUMP is shared static state. The old value is saved in jump and restored in
            // both onSuccess and onFailure, so it holds 2 only while the video is playing.
            AD.AD_VJUMP = 2;

            AdFacade.getInstance().createPage("remote", "hr_match_un").playVideoWithListener(activity, new RewardVideoHelper.AdCallback() {
                @Override
                public void onSuccess() {
                    // 还原跳转设置
                    AD.AD_VJUMP = jump;
                    // 观看完毕，通过
                    // 需要等到下一个 onResume 方法运行后在运行
                    activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {

                        @Override
                        public void onResume(@NonNull LifecycleOwner owner) {
                            // Removing the observer first makes it fire once; otherwise every
                            // later resume would run the action again.
                            activity.getLifecycle().removeObserver(this);

                            passedActivities.add(activity.hashCode());
                            action.run();
                        }
                    });
                }

                @Override
                public void onFailure(int errorCode, Throwable error) {
                    // 一样要还原广告跳转设置
                    AD.AD_VJUMP = jump;

                    activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                        @Override
                        public void onResume(@NonNull LifecycleOwner owner) {
                            activity.getLifecycle().removeObserver(this);

                            // Asks the user to watch the whole video. The action does not run and
                            // the activity stays out of passedActivities, so the next press shows
                            // the lock dialog again.
                            AppLogger.show("请先观看完整视频！");
                        }
                    });
                }
            });
        } else {
            // 未开启视频广告，直接通过
            passedActivities.add(activity.hashCode());
            action.run();
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, which looks up the bound views
        // inside it.
        setContentView(R.layout.remote_activity_1_air);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; onGetMessage receives TitleEvent posts only in
        // between.
        EventBus.getDefault().register(this);
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        brandId = getIntent().getStringExtra("brandId");

        kfId = getIntent().getStringExtra("kfid");
        // Used when no "kfid" extra is present. The intent must then carry a "bn" extra, whose
        // trimmed value is the key for the ModelStore lookup.
        if (TextUtils.isEmpty(kfId)) {
            kfId = ModelStore.getInstance().getKfid(getIntent().getStringExtra("bn").trim());
        }
        // The model's own remote type, not that of the model matched last.
        RemoteApi.getInstance().loadModel(kfId);
        setupToolBar();
        // Loads the typeface from the assets folder and applies it to both temperature labels.
        Typeface typefaceText = Typeface.createFromAsset(getAssets(), "Text.TTF");
        tvSheshidu.setTypeface(typefaceText);
        tv_sheshidu_default.setTypeface(typefaceText);

        // Puts the banner into frameAd. onRestart shows it again after the activity returns to the
        // foreground.
        AdFacade.getInstance().createPage("remote", "hr_remote_act").showBanner(this, frameAd);

        // power starts true, so the set temperature is visible when the screen first opens.
        if (power) {
            tvSheshidu.setVisibility(View.VISIBLE);
        } else {
            tvSheshidu.setVisibility(View.INVISIBLE);
        }
    }

    private void openEditActivity(View v) {
        // Forwards the "id" extra (0 when absent), the current title and brandId.
        Intent intent = new Intent(this, editActivity.class);
        intent.putExtra("id", getIntent().getLongExtra("id", 0));
        intent.putExtra("title", toolBarTitle.getText());
        intent.putExtra("brandId", brandId);
        startActivity(intent);
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * 工具栏
     */
    public void setupToolBar() {
        toolBar.setBackgroundResource(R.color.colorWhite);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.remote_r8_icon_ac_back);
        toolBarSetting.setImageResource(R.drawable.remote_r8_icon_more);
        toolBarSetting.setVisibility(View.VISIBLE);
        // Uses the "title" extra, or "deviceTitle" when "title" is absent.
        if (getIntent().getStringExtra("title") == null) {
            toolBarTitle.setText(getIntent().getStringExtra("deviceTitle"));
        } else {
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }
        toolBarSetting.setOnClickListener(v -> openEditActivity(v));
        toolBarOnBack.setOnClickListener(v -> onBackClicked(v));


    }

    /**
     * 风速
     * 0:自动
     * 1:低
     * 2:中
     * 3:高
     *
     * @param windrank 风速标志位
     */
    public void updateWindRank(int windrank) {
        // Each step up shows one more of the three wind bars: 0 shows none, 3 shows all. A value
        // outside 0–3 leaves the views unchanged.
        switch (windrank) {
            case 0:
                windOne.setVisibility(View.INVISIBLE);
                windTwo.setVisibility(View.INVISIBLE);
                windThree.setVisibility(View.INVISIBLE);
                tvWindrank.setText("风力：自动");
                break;
            case 1:
                windOne.setVisibility(View.VISIBLE);
                windTwo.setVisibility(View.INVISIBLE);
                windThree.setVisibility(View.INVISIBLE);
                tvWindrank.setText("风力：低");
                break;
            case 2:
                windOne.setVisibility(View.VISIBLE);
                windTwo.setVisibility(View.VISIBLE);
                windThree.setVisibility(View.INVISIBLE);
                tvWindrank.setText("风力：中");
                break;
            case 3:
                windOne.setVisibility(View.VISIBLE);
                windTwo.setVisibility(View.VISIBLE);
                windThree.setVisibility(View.VISIBLE);
                tvWindrank.setText("风力：高");
                break;
        }
    }

    /**
     * 发送红外
     */
    public void sendIrState() {
        // The key string lists power, mode, temperature, wind speed and wind direction, then ends
        // with "X" when RemoteConfig.Retype parses to 2 and "0" otherwise. The starting state
        // gives "0-3-8-2-2-0". Retype must hold an integer string, or parseInt throws. The reply
        // arrives through onAirKeyEvent or onAirKeyError.
        int retype = Integer.parseInt(RemoteConfig.Retype);
        if (retype == 2) {
            RemoteApi.getInstance().requestAirKey(powerFlag + "-" + modeCode + "-" + temperatureCode + "-" + windSpeed + "-" + windDirectionCode + "-X", kfId, this);
        } else {
            RemoteApi.getInstance().requestAirKey(powerFlag + "-" + modeCode + "-" + temperatureCode + "-" + windSpeed + "-" + windDirectionCode + "-0", kfId, this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode is needed because the handler writes to a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(TitleEvent event) {
        toolBarTitle.setText(event.getTitle());
    }

    @Override
    public void onAirKeyError(int i, String s) {
        // When the key request fails, sends a fixed comma-separated pattern through
        // checkInfraredAndOpen with code 12 and a callback that does nothing.
        RemoteShopActivity.checkInfraredAndOpen(this, 12,
                "38000,9000,4500,560,560,560,560,560,560,560,560,560,560,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,560,560,560,560,1680,560,1680,560,560,560,560,560,1680,560,1680,560,1680,560,1680,560,560,560,560,560,1680,560,1680,560,560,560,560,560,41540,9000,2250,560,"
                , () -> {
                });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onAirKeyEvent(KeyEventBean keyEventBean) {
        // Logs the key, then sends its IR data with code 1. Both callback outcomes are ignored.
        AppLogger.log("kd", "remoteData=" + keyEventBean.toString());
        RemoteShopActivity.checkInfraredAndOpen(this, 1,
                keyEventBean.getIrData(), new DeviceCheckCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailed(int statusCode, Throwable error) {
                    }
                });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Shows the banner again when the activity comes back, for example after returning from
        // editActivity.
        AdFacade.getInstance().createPage("remote", "hr_remote_act").showBanner(this, frameAd);
    }

    @OnClick({R.id.rl_power, R.id.rl_model, R.id.rl_windrank, R.id.rl_wind, R.id.tv_reduce, R.id.tv_add})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onViewClicked(View view) {
        // All six click targets pass through the gate, so no field changes until it opens. The
        // view id is read inside the runnable, after the gate.
        runWithAdGate(this, () -> {
            int id = view.getId();
            if (id == R.id.rl_power) {
                // When on, ShutdownDialog confirms and then calls powerOff. When off, power comes
                // back at once: powerFlag is set to 0 and the key is sent before power turns true.
                if (power) {
                    new ShutdownDialog(this, this::powerOff).show();
                } else {
                    tvSheshidu.setVisibility(View.VISIBLE);
                    tvDu.setVisibility(View.VISIBLE);
                    powerFlag = 0;
                    sendIrState();
                    power = true;
                }
            } else if (id == R.id.rl_model) {

                if (power) {
                    // Cycles 0 auto → 1 cool → 2 dehumidify → 3 fan → 4 heat → 0 auto. Each case
                    // shows the new mode's label and icon and then sends. From the starting mode
                    // 3, one press sets mode and modeCode to 4 and sends "0-4-8-2-2-0".
                    switch (mode) {
                        case 3:
                            mode = mode + 1;
                            modeCode++;
                            tvModel.setText("模式：制热");
                            ivModleStatus.setImageResource(R.drawable.remote_r8_modle_hot);
                            sendIrState();
                            break;

                        case 4:
                            mode = 0;
                            modeCode = 0;
                            tvModel.setText("模式：自动");
                            ivModleStatus.setImageResource(R.drawable.remote_r8_modle_zidong);
                            sendIrState();
                            break;
                        //除湿切换后是通风
                        case 2:
                            mode = mode + 1;
                            modeCode++;
                            tvModel.setText("模式：通风");
                            ivModleStatus.setImageResource(R.drawable.remote_r8_modle_tongfneg);
                            sendIrState();
                            break;
                        case 1:
                            mode = mode + 1;
                            modeCode++;
                            tvModel.setText("模式：除湿");
                            ivModleStatus.setImageResource(R.drawable.remote_r8_modle_chushi);
                            sendIrState();
                            break;
                        //自动切换后是制冷
                        case 0:
                            mode = mode + 1;
                            modeCode++;
                            tvModel.setText("模式：制冷");
                            ivModleStatus.setImageResource(R.drawable.remote_r8_modle_cool);
                            sendIrState();
                            break;
                    }
                } else {
                    new InfraredDialog(this, "请先开启遥控器").show();
                }

            } else if (id == R.id.rl_wind) {
                if (power) {
                    // Cycles windDirection and its code 0→1→2→3→4→0. Each case sets the label and
                    // icon and sends the new code.
                    switch (windDirection) {
                        case 1:
                            windDirectionCode++;
                            windDirection = windDirection + 1;
                            tvWindStatus.setText("风向 上");
                            ivWindStatus.setImageResource(R.drawable.remote_wind_up);
                            sendIrState();
                            break;
                        case 2:
                            windDirectionCode++;
                            windDirection = windDirection + 1;
                            tvWindStatus.setText("风向 下");
                            ivWindStatus.setImageResource(R.drawable.remote_wind_down);
                            sendIrState();
                            break;
                        case 3:
                            windDirectionCode++;
                            windDirection = windDirection + 1;
                            tvWindStatus.setText("风向 上");
                            ivWindStatus.setImageResource(R.drawable.remote_wind_up);
                            sendIrState();
                            break;
                        case 4:
                            windDirectionCode = 0;
                            windDirection = 0;
                            tvWindStatus.setText("风向 下");
                            ivWindStatus.setImageResource(R.drawable.remote_wind_down);
                            sendIrState();
                            break;
                        case 0:
                            windDirectionCode++;
                            windDirection = windDirection + 1;
                            tvWindStatus.setText("风向 中");
                            ivWindStatus.setImageResource(R.drawable.remote_wind_saofeng);
                            sendIrState();
                            break;
                    }
                } else {
                    new InfraredDialog(this, "请先开启遥控器").show();
                }

            } else if (id == R.id.tv_reduce) {
                if (power) {
                    // At 16 or 30 a toast is shown and nothing is sent. Otherwise the temperature
                    // and its code step together, the key is sent, and then the label updates.
                    if (temperature == 16) {
                        Toast.makeText(AirActivity.this, "已经是最低温度了", Toast.LENGTH_SHORT).show();
                    } else {
                        temperature = temperature - 1;
                        temperatureCode--;
                        sendIrState();
                        tvSheshidu.setText(temperature + "");
                    }
                } else {
                    new InfraredDialog(this, "请先开启遥控器").show();
                }

            } else if (id == R.id.tv_add) {
                if (power) {
                    if (temperature == 30) {
                        Toast.makeText(AirActivity.this, "已经是最高温度了", Toast.LENGTH_SHORT).show();
                    } else {
                        temperature = temperature + 1;
                        temperatureCode++;
                        sendIrState();
                        tvSheshidu.setText(temperature + "");
                    }
                } else {
                    new InfraredDialog(this, "请先开启遥控器").show();
                }

            } else if (id == R.id.rl_windrank) {
                // Wind speed cycles 0→1→2→3→0 and is sent whether or not power is on.
                if (windSpeed == 3) {
                    windSpeed = 0;
                } else {
                    windSpeed = windSpeed + 1;
                }
                updateWindRank(windSpeed);
                sendIrState();
            }
        });

    }

    private void powerOff() {
        // The key is sent with powerFlag 1 before power turns false. Mode, temperature, wind speed
        // and direction are kept, so powering back on resends the same settings.
        powerFlag = 1;
        sendIrState();
        power = false;
        tvSheshidu.setVisibility(View.INVISIBLE);
        tvDu.setVisibility(View.INVISIBLE);

    }
}
