/*
 * Drives a remote-control screen where every button press becomes a numeric key-code string sent
 * through RemoteApi. RemoteApi reports back through this activity's KeyCallback methods, and those
 * hand infrared data to RemoteShopActivity.checkInfraredAndOpen. A local powerOn flag, starting
 * true, gates every key except power; while the flag is false, a press shows a prompt instead of
 * sending. Presses from the bound rows and from the round menu both pass through
 * AirActivity.runWithAdGate before the send. The screen also shows a banner ad, opens an editor
 * from the toolbar and updates its title from TitleEvent posts on EventBus.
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

import com.by.zhangying.adhelper.AdFacade;
import com.calvemex.weathers.R;
import com.calvemex.weathers.view.RoundMenuView;
import com.zy.core.coreremote.entity.KeyEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dialogs.InfraredDialog;
import dialogs.ShutdownDialog;

import callback.DeviceCheckCallback;

import api.RemoteApi;

import listener.KeyCallback;

import common.ModelStore;

import org.greenrobot.eventbus.ThreadMode;

import event.TitleEvent;

public class IPTVActivity extends AppCompatActivity implements KeyCallback {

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

    @BindView(R.id.roundView)
    public RoundMenuView roundView;

    /**
     * Set false only by powerOff and back to true only by the power row; every other key checks it
     * before sending.
     */
    public boolean powerOn = true;
    /**
     * Read from the "brandId" intent extra in onCreate and passed on to the editor.
     */
    public String brandId;
    public ConsumerIrManager consumerIrManager;

    /**
     * Sent with every key request; taken from the "kfid" extra or, when that is null or empty,
     * from ModelStore using the trimmed "bn" extra.
     */
    public String kfId;

    /**
     * sendKey5 through sendKey9 differ only in the code sent and in how the off state is reported:
     * sendKey7 shows an InfraredDialog while the others show a short Toast.
     */
    private void sendKey6(){

        if(powerOn){
            sendKey("6");
        }else {
            Toast.makeText(IPTVActivity.this,"请先开启遥控器",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Round-menu handlers wrap the send in AirActivity.runWithAdGate rather than sending directly,
     * so ring and center presses go through the same gate as the bound rows.
     */
    private void onKey9Clicked(View v){

        AirActivity.runWithAdGate(this, () -> sendKey9());
    }


    private void onKey6Clicked(View v){

        AirActivity.runWithAdGate(this, () -> sendKey6());
    }

    private void sendKey7(){

        if(powerOn){
            sendKey("7");
        }else{

            new InfraredDialog(IPTVActivity.this, "请先开启遥控器").show();
        }
    }
    private void onKey7Clicked(View v){

        AirActivity.runWithAdGate(this, () -> sendKey7());
    }


    private void sendKey5(){

        if(powerOn){
            sendKey("5");
        }else{

            Toast.makeText(IPTVActivity.this,"请先开启遥控器",Toast.LENGTH_SHORT).show();
        }
    }
    private void onKey5Clicked(View v){

        AirActivity.runWithAdGate(this, () -> sendKey5());
    }


    private void sendKey8(){

        if(powerOn){
            sendKey("8");
        }else {
            Toast.makeText(IPTVActivity.this,"请先开启遥控器",Toast.LENGTH_SHORT).show();
        }
    }
    private void onKey8Clicked(View v){

        AirActivity.runWithAdGate(this, () -> sendKey8());
    }


    private void sendKey9(){

        if(powerOn){
            sendKey("9");
        }else {
            Toast.makeText(IPTVActivity.this,"请先开启遥控器",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts editActivity with the remote's id (0 when the launching intent had none), the title
     * currently shown and brandId, so the editor gets any title already replaced by a TitleEvent.
     */
    private void openEditor(View view) {

        Intent intent = new Intent(this,editActivity.class);

        intent.putExtra("id",getIntent().getLongExtra("id",0));
        intent.putExtra("title",toolBarTitle.getText());
        intent.putExtra("brandId",brandId);

        startActivity(intent);
    }

    /**
     * Sends code "1" before clearing the flag; turning on sends the same code, so powerOn only
     * records which way power was last pressed.
     */
    private void powerOff() {
        sendKey("1");
        powerOn = false;
    }

    /**
     * Maps the pressed view's id to a key code: power 1, add 2, reduce 3, model 4, back 10, main
     * 11; an id outside this set does nothing.
     */
    private void onRemoteClicked(View view) {

        int id = view.getId();
        if(id == R.id.rl_power){
            //电源开关
            if(powerOn){
                // Turning off asks first; ShutdownDialog receives powerOff as its action instead
                // of the code being sent here.
                new ShutdownDialog(this, this::powerOff).show();
            }else {
                // Turning on needs no confirmation and sets the flag before sending.
                powerOn = true;
                sendKey("1");
            }
        }else if(id == R.id.rl_back){
            //回退
            if(powerOn){
                sendKey("10");
            }else {
                new InfraredDialog(IPTVActivity.this, "请先开启遥控器").show();
            }

        }else if(id == R.id.rl_main){
            //主页
            if(powerOn){
                sendKey("11");
            }else {
                new InfraredDialog(IPTVActivity.this, "请先开启遥控器").show();
            }

        }else if(id == R.id.rl_model){
            if(powerOn){
                sendKey("4");
            }else {
                new InfraredDialog(IPTVActivity.this, "请先开启遥控器").show();
            }

        }
        else if(id == R.id.tv_reduce){
            if(powerOn) {
                sendKey("3");
            }
            else {
                new InfraredDialog(IPTVActivity.this, "请先开启遥控器").show();
            }
        }
        else if(id == R.id.tv_add){

            if(powerOn) {
                sendKey("2");
            }
            else {
                new InfraredDialog(IPTVActivity.this, "请先开启遥控器").show();
            }
        }
    }

    /**
     * Builds four ring segments and a center button on roundView. In the order they are added, the
     * segments send codes 6, 7, 5 and 8, and the center sends 9. All four share the gray colors
     * and one arrow bitmap. This runs after ButterKnife.bind in onCreate because roundView is only
     * bound there.
     */
    public void initRoundMenus(){

        int gray = getResources().getColor(R.color.gray);
        RoundMenuView.RoundMenu roundMenu = new RoundMenuView.RoundMenu();
        roundMenu.selectSolidColor = gray;
        roundMenu.strokeColor = gray;
        Drawable drawable = getResources().getDrawable(R.drawable.remote_r8_icon_right);
        // The cast requires the drawable resource to be a BitmapDrawable; any other drawable type
        // throws ClassCastException here.
        roundMenu.icon = ((BitmapDrawable)drawable).getBitmap();
        roundMenu.onClickListener = v -> onKey6Clicked(v);

        RoundMenuView.RoundMenu roundMenu2 = new RoundMenuView.RoundMenu();
        roundMenu2.selectSolidColor = gray;
        roundMenu2.strokeColor = gray;
        roundMenu2.icon = ((BitmapDrawable)drawable).getBitmap();
        roundMenu2.onClickListener = v -> onKey7Clicked(v);

        RoundMenuView.RoundMenu roundMenu3 = new RoundMenuView.RoundMenu();
        roundMenu3.selectSolidColor = gray;
        roundMenu3.strokeColor = gray;
        roundMenu3.icon = ((BitmapDrawable)drawable).getBitmap();
        roundMenu3.onClickListener = v -> onKey5Clicked(v);

        RoundMenuView.RoundMenu roundMenu4 = new RoundMenuView.RoundMenu();
        roundMenu4.selectSolidColor = gray;
        roundMenu4.strokeColor = gray;
        roundMenu4.icon = ((BitmapDrawable)drawable).getBitmap();
        roundMenu4.onClickListener = v -> onKey8Clicked(v);

        roundView.addRoundMenu(roundMenu);
        roundView.addRoundMenu(roundMenu2);
        roundView.addRoundMenu(roundMenu3);
        roundView.addRoundMenu(roundMenu4);

        int coreColor = Color.parseColor("#dee8f3");
        //------ 中心
        Drawable coreIcon = getResources().getDrawable(R.drawable.remote_r8_icon_ok);
        Bitmap coreIconBitmap = ((BitmapDrawable) coreIcon).getBitmap();

        roundView.setCoreMenu(
                0,
                coreColor,
                0,
                1,
                0.43,
                coreIconBitmap,
                v -> onKey9Clicked(v)
        );
    }

    /**
     * Styles the toolbar, shows the back and settings icons and picks the title: the "title" extra
     * unless it is null, otherwise "deviceTitle"; an empty "title" is still used. Back finishes
     * the activity and settings opens the editor.
     */
    public void initToolBar(){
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

        toolBarSetting.setOnClickListener(view -> openEditor(view));

        toolBarOnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    //执行发送红外操作
    public void sendKey(String keyCode){

        RemoteApi.getInstance().requestKey(keyCode, kfId, this);
    }

    @Override
    public void onKeyError(int krId, String irData) {
        // The error path does not use its arguments: it passes a fixed pulse string and the value
        // 12 to checkInfraredAndOpen, with doNothing as the completion action.
        RemoteShopActivity.checkInfraredAndOpen(IPTVActivity.this, 12, "38000,9000,4500,560,560,560,560,560,560,560,560,560,560,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,1680,560,560,560,560,560,560,560,1680,560,1680,560,560,560,560,560,1680,560,1680,560,1680,560,1680,560,560,560,560,560,1680,560,1680,560,560,560,560,560,41540,9000,2250,560,", () -> doNothing());

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onKeyEvent(KeyEventBean event) {

        // Infrared data from a request is forwarded only while powerOn is true; both callback
        // methods are empty, so success or failure of the check changes nothing here.
        if (powerOn) {
            RemoteShopActivity.checkInfraredAndOpen(IPTVActivity.this, 7, event.getIrData(), new DeviceCheckCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int code, Throwable e) {

                }
            });
        }
    }

    /**
     * No-op used as the completion action in onKeyError.
     */
    public static void doNothing(){}

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_activity_55iptv);
        // Must come before initToolBar and initRoundMenus, which use the bound views; it also
        // wires the rows listed in onViewClicked's @OnClick.
        ButterKnife.bind(this);

        /** 监听事件 */
        EventBus.getDefault().register(this);

        // Consumer IR service exists from API 19 (KITKAT), matching the @RequiresApi on this
        // method.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        brandId = getIntent().getStringExtra("brandId");

        kfId = getIntent().getStringExtra("kfid");
        if (TextUtils.isEmpty(kfId)) {
            // Fallback when "kfid" is null or empty; the "bn" extra must then be present, since
            // trim on a null extra throws NullPointerException.
            kfId = ModelStore.getInstance().getKfid(getIntent().getStringExtra("bn").trim());
        }

        initToolBar();
        initRoundMenus();
        // Loads a banner ad into frameAd; onRestart repeats this when the screen returns from the
        // stopped state.
        AdFacade.getInstance().createPage("remote", "hr_remote_act").showBanner(this, frameAd);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate; without the unregister, EventBus keeps a reference
        // to the destroyed activity and keeps delivering TitleEvents to it.
        super.onDestroy();
        /** 解除监听 */
        EventBus.getDefault().unregister(this);
    }

    /** 基础事件处理 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(TitleEvent baseEvent) {
        // ThreadMode.MAIN delivers the event on the main thread, so the TextView can be updated
        // directly.
        toolBarTitle.setText(baseEvent.getTitle());
    }

    @Override
    public void onRestart() {
        super.onRestart();
        AdFacade.getInstance().createPage("remote", "hr_remote_act").showBanner(this, frameAd);
    }

    @OnClick({R.id.rl_power, R.id.rl_back, R.id.rl_main, R.id.rl_model, R.id.tv_reduce, R.id.tv_add})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onViewClicked(View view) {
        // All six rows pass through the ad gate first; onRemoteClicked then picks the key code
        // from the view's id.
        AirActivity.runWithAdGate(this, () -> onRemoteClicked(view));
    }
}
