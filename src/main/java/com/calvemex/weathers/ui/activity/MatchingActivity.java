/*
 * Runs the model-matching step for adding a remote: it fetches the model list for the chosen
 * device type and brand, loads the current model, and lets the user fire a test key and say
 * whether the device reacted. All list and key results come back through the three callback
 * interfaces this activity implements. The shared cursor modelIndex is moved by the navigation
 * buttons and then read in onModelList. Each move re-requests the whole list rather than caching
 * it. On confirmation the matched model is saved as a Remote row and the device-specific control
 * screen is opened in place of this one.
 */
package com.calvemex.weathers.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api.RemoteApi;

import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.config.AD;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.calvemex.weathers.R;
import com.calvemex.weathers.db.RemoteDb;
import com.calvemex.weathers.entity.Remote;
import com.zy.core.coreremote.entity.KeyEventBean;
import com.zy.core.coreremote.entity.ModelBean;

import common.ModelStore;
import common.RemoteConfig;

import dialogs.ExitConfirmDialog;

import callback.DeviceCheckCallback;

import event.RemoteEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import listener.AirKeyCallback;
import listener.KeyCallback;
import listener.ModelListCallback;

import remote.RemoteManager;

import app.util2.LoadingDialog;

/**
 * Passes itself as the callback to every RemoteApi request it makes, so results for models, air
 * keys and ordinary keys all land in the matching on… methods below.
 */
public class MatchingActivity extends AppCompatActivity implements ModelListCallback, AirKeyCallback, KeyCallback {

    @BindView(R.id.toolBar_onBack)
    public ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    public TextView toolBarTitle;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.tv_Mat_name)
    public TextView tv_Mat_name;
    @BindView(R.id.btn_yes)
    public TextView btnYes;
    @BindView(R.id.btn_no)
    public TextView btnYno;
    @BindView(R.id.ll_xiangying)
    public LinearLayout llXiangying;
    @BindView(R.id.ad_container)
    public FrameLayout adContainer;
    /**
     * Flipped on each right-arrow confirmation and reset to false by the no button; no other shown
     * method reads it.
     */
    public boolean toggled = false;
    public ConsumerIrManager consumerIrManager;
    /**
     * Zero-based position in the model list returned by requestModels. It may equal the list size
     * after the user steps past the end; onModelList clamps it there.
     */
    public int modelIndex = 0;
    /**
     * Model id of the model currently being tried. It is set in onModelList and used for test keys
     * and for the saved Remote.
     */
    public String kfId;
    public String brandId;
    /**
     * Set in onModelList as brandId followed by the model name, for example "12" plus "KT-1" gives
     * "12KT-1". It stays null until a model has loaded.
     */
    public String brandAndName;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_activity555_matching);
        // Views must be bound before sendMatchRequest so that onModelList can safely write to
        // tvNumber when the result arrives.
        ButterKnife.bind(this);
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        brandId = getIntent().getStringExtra("brandId");
        sendMatchRequest();
        initToolBar();
        // Called with null at startup; onModelList later asks ShopHelper.hasDeviceType about this
        // device type.
        RemoteShopActivity.ShopHelper.fetchShops(null);
    }

    public void initToolBar() {
        // deviceId values 1 to 13 each set a fixed "add … remote" title. Any other value,
        // including the default 0, leaves the layout's own title.
        switch (getIntent().getIntExtra("deviceId", 0)) {
            case 1:
                toolBarTitle.setText("添加空调遥控器");
                break;
            case 2:
                toolBarTitle.setText("添加电视遥控器");
                break;
            case 3:
                toolBarTitle.setText("添加机顶盒遥控器");
                break;
            case 4:
                toolBarTitle.setText("添加DVD遥控器");
                break;
            case 5:
                toolBarTitle.setText("添加电风扇遥控器");
                break;
            case 6:
                toolBarTitle.setText("添加空气净化器遥控器");
                break;
            case 7:
                toolBarTitle.setText("添加IPTV遥控器");
                break;
            case 8:
                toolBarTitle.setText("添加投影仪遥控器");
                break;
            case 9:
                toolBarTitle.setText("添加音响遥控器");
                break;
            case 10:
                toolBarTitle.setText("添加热水器遥控器");
                break;
            case 11:
                toolBarTitle.setText("添加灯泡遥控器");
                break;
            case 12:
                toolBarTitle.setText("添加插座遥控器");
                break;
            case 13:
                toolBarTitle.setText("添加扫地机遥控器");
                break;
        }
        toolBarOnBack.setImageResource(R.drawable.remote_r8_icon_ac_back);
    }

    public void sendMatchRequest() {
        // Refetches the full list for this device type and brand every time. The result is picked
        // by modelIndex in onModelList, so modelIndex must be updated before this call.
        RemoteApi.getInstance().requestModels(getIntent().getIntExtra("deviceId", 0), brandId, this);
    }

    @OnClick({R.id.toolBar_onBack, R.id.iv_left, R.id.iv_right, R.id.iv_Mat_power, R.id.btn_yes, R.id.btn_no})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolBar_onBack) {
            finish();
        } else if (view.getId() == R.id.iv_left) {
            // At index 0 only a toast saying this is already the first model is shown, so the
            // cursor never goes negative.
            if (modelIndex == 0) {
                Toast.makeText(this, "已经是第一个了", Toast.LENGTH_SHORT).show();
            } else {
                new ExitConfirmDialog(this, "切换型号再试一下", new ExitConfirmDialog.ExitListener() {
                    @Override
                    public void onClick() {
                        // The previous model is requested only after the user confirms the dialog.
                        // The response row is hidden so the yes/no choice applies to the new
                        // model.
                        modelIndex--;
                        sendMatchRequest();
                        llXiangying.setVisibility(View.GONE);
                    }
                }).show();
            }
        } else if (view.getId() == R.id.btn_yes) {
            startMatchedRemote();
        } else if (view.getId() == R.id.btn_no) {
            // The no and right-arrow buttons both advance without an upper check here; onModelList
            // handles an index past the end.
            new ExitConfirmDialog(this, "切换型号再试一下", () -> onNoClicked()).show();
        } else if (view.getId() == R.id.iv_right) {
            new ExitConfirmDialog(this, "切换型号再试一下", () -> onRightClicked()).show();

        } else if (view.getId() == R.id.iv_Mat_power) {
            sendPowerCommand();
        }
    }

    private void onNoClicked() {
        modelIndex++;
        sendMatchRequest();
        // Unlike onRightClicked, this always clears toggled instead of inverting it.
        toggled = false;
        llXiangying.setVisibility(View.GONE);
    }

    private void onRightClicked() {
        modelIndex++;
        sendMatchRequest();
        if (toggled) {
            toggled = false;
        } else {
            toggled = true;
        }
        // Hidden after every model change so the user must fire a new test key before confirming.
        llXiangying.setVisibility(View.GONE);
    }

    public void sendPowerCommand() {
        // The loading dialog stays up until one of the key callbacks or key error callbacks
        // dismisses it.
        LoadingDialog.getInstance().showDialog(this, "请稍候...");
        // deviceId 1 sends an air-key request with one of two fixed key strings, chosen by
        // RemoteConfig.Retype. Every other type sends the plain key "1" for the current kfId.
        if (getIntent().getIntExtra("deviceId", 0) == 1) {
            // Integer.parseInt throws NumberFormatException if Retype is null or not numeric.
            if (Integer.parseInt(RemoteConfig.Retype) == 2) {
                RemoteApi.getInstance().requestAirKey("0-3-8-2-2-X", kfId, this);
            } else {
                RemoteApi.getInstance().requestAirKey("0-3-8-2-2-0", kfId, this);
            }
        } else {
            RemoteApi.getInstance().requestKey("1", kfId, this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so the ad in adContainer is requested again
        // each time the screen returns to the front.
        AdFacade.getInstance().createPage("remote", "hr_match_act").showInfo(this, adContainer);
    }

    @Override
    public void onModelList(List<ModelBean> modelBeans) {
        // Past the last model: nothing left to try
        if (modelIndex >= modelBeans.size()) {
            // Example: with 5 models and modelIndex 5 after pressing no on the last one, the index
            // stays 5, so a later left press returns to model 5 of 5 (index 4). An empty list also
            // lands here, since 0 >= 0.
            modelIndex = modelBeans.size();
            // The end-of-list dialog is skipped only when AD.isChannel reports this literal
            // channel; the loading dialog is still dismissed below.
            if (!AD.isChannel("samsung")) {
                // The first part says no infrared device was found only when both the IR and the
                // USB remote report unavailable; otherwise it says matching failed. The shop hint
                // is added only when ShopHelper has that device type.
                String msg = "已经是最后一个，" + (
                        !RemoteManager.getInstance().getIrRemote().isAvailable() &&
                                !RemoteManager.getInstance().getUsbRemote().isAvailable()
                                ? "未检测到红外设备"
                                : "未匹配成功"
                ) + (

                        RemoteShopActivity.ShopHelper.hasDeviceType(getIntent().getIntExtra("deviceId", 0))

                                ? "，请前往遥控商店购买万能遥控器"
                                : ""
                );
                // Null when the shop has no such device type; that value is passed as the cancel
                // button text, while the cancel action always opens the shop.
                String btnName = RemoteShopActivity.ShopHelper.hasDeviceType(getIntent().getIntExtra("deviceId", 0))
                        ? "去购买"
                        : null;
                MessageDialog.show("温馨提示", msg, "确定", btnName)
                        .setCancelButton((dialog, v) -> openShopFromDialog(dialog, v));
            }
            LoadingDialog.getInstance().dismissDialog();
            return;
        }
        if (modelBeans.size() > 0) {
            // A "title" extra suppresses the "trying model (n/total)" counter. Example: index 2 of
            // 5 shows (3/5).
            if (getIntent().getStringExtra("title") == null) {
                tvNumber.setText("正在尝试遥控器型号(" + (modelIndex + 1) + '/' + modelBeans.size() + ")");
            }
            // kfId and brandAndName always describe the same list entry, and later test keys and
            // the saved Remote use both.
            kfId = modelBeans.get(modelIndex).getId();
            brandAndName = brandId + modelBeans.get(modelIndex).getName();
            // Records the trimmed brand-plus-name against the model id in the shared ModelStore
            // before the model is loaded.
            ModelStore.getInstance().save(brandAndName.trim(), kfId);
            RemoteApi.getInstance().loadModel(kfId);
        }
    }

    private boolean openShopFromDialog(MessageDialog baseDialog, View v) {
        // Opens the shop filtered by this activity's deviceId, passed as the "deviceType" extra.
        startActivity(new Intent(this, RemoteShopActivity.class).putExtra("deviceType", getIntent().getIntExtra("deviceId", 0)));
        return true;
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onAirKeyEvent(KeyEventBean keyEventBean) {
        // Hands the received IR data and device type to checkInfraredAndOpen. Only its success
        // callback reveals the response row; errors leave the row hidden.
        RemoteShopActivity.checkInfraredAndOpen(this, getIntent().getIntExtra("deviceId", 0), keyEventBean.getIrData(),
                new DeviceCheckCallback() {
                    @Override
                    public void onSuccess() {
                        llXiangying.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(int source, Throwable err) {

                    }
                });
        // Dismissed right after the check is started, whatever the check's outcome.
        LoadingDialog.getInstance().dismissDialog();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onKeyEvent(KeyEventBean keyEventBean) {
        RemoteShopActivity.checkInfraredAndOpen(this, getIntent().getIntExtra("deviceId", 0),
                keyEventBean.getIrData(),
                new DeviceCheckCallback() {
                    @Override
                    public void onSuccess() {
                        llXiangying.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(int source, Throwable err) {

                    }
                });
        LoadingDialog.getInstance().dismissDialog();
    }

    @Override
    public void onKeyError(int i, String s) {
        // Key failures show a network-busy toast and also close the loading dialog opened by
        // sendPowerCommand.
        Toast.makeText(this, "网络拥堵，请稍后再试", Toast.LENGTH_SHORT).show();
        LoadingDialog.getInstance().dismissDialog();
    }

    @Override
    public void onModelListError(int i, String s) {
        // Unlike the key error handlers, this does not dismiss the loading dialog.
        Toast.makeText(this, "网络拥堵，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAirKeyError(int i, String s) {
        Toast.makeText(this, "网络拥堵，请稍后再试", Toast.LENGTH_SHORT).show();
        LoadingDialog.getInstance().dismissDialog();
    }

    public void startMatchedRemote() {
        // If the user confirms before any model has loaded, "1" is stored as the brand-and-name.
        if (brandAndName == null) {
            brandAndName = "1";
        }
        Intent intent = null;
        Remote remote = new Remote();
        // Each handled deviceId picks its control activity and a title suffix, and passes the same
        // four extras. deviceId 5 has no case here.
        switch (getIntent().getIntExtra("deviceId", 0)) {
            case 1:
                remote.setTitle(getIntent().getStringExtra("name") + "空调");
                intent = new Intent(this, AirActivity.class);
                intent.putExtra("bn", brandAndName);
                intent.putExtra("brandId", brandId);
                intent.putExtra("kfid", kfId);
                intent.putExtra("deviceTitle",
                        getIntent().getStringExtra("name") + "空调");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case 2:
                remote.setTitle(getIntent().getStringExtra("name") + "电视");

                intent = new Intent(this, MovieActivity.class);
                intent.putExtra("bn", brandAndName);
                intent.putExtra("brandId", brandId);
                intent.putExtra("kfid", kfId);
                intent.putExtra("deviceTitle",
                        getIntent().getStringExtra("name") + "电视");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case 3:
                remote.setTitle(getIntent().getStringExtra("name") + "机顶盒");
                intent = new Intent(this, STBActivity.class);
                intent.putExtra("bn", brandAndName);
                intent.putExtra("brandId", brandId);
                intent.putExtra("kfid", kfId);
                intent.putExtra("deviceTitle",
                        getIntent().getStringExtra("name") + "机顶盒");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case 4:
                remote.setTitle(getIntent().getStringExtra("name") + "DVD");
                intent = new Intent(this, DVDActivity.class);
                intent.putExtra("bn", brandAndName);
                intent.putExtra("brandId", brandId);
                intent.putExtra("kfid", kfId);
                intent.putExtra("deviceTitle",
                        getIntent().getStringExtra("name") + "DVD");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case 6:
                remote.setTitle(getIntent().getStringExtra("name") + "空气净化器");
                intent = new Intent(this, AirPurgeActivity.class);
                intent.putExtra("bn", brandAndName);
                intent.putExtra("brandId", brandId);
                intent.putExtra("kfid", kfId);
                intent.putExtra("deviceTitle",
                        getIntent().getStringExtra("name") + "空气净化器");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case 7:
                remote.setTitle(getIntent().getStringExtra("name") + "IPTV");
                intent = new Intent(this, IPTVActivity.class);
                intent.putExtra("bn", brandAndName);
                intent.putExtra("brandId", brandId);
                intent.putExtra("kfid", kfId);
                intent.putExtra("deviceTitle",
                        getIntent().getStringExtra("name") + "IPTV");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case 8:
                remote.setTitle(getIntent().getStringExtra("name") + "投影仪");
                intent = new Intent(this, ProjctorActivity.class);
                intent.putExtra("bn", brandAndName);
                intent.putExtra("brandId", brandId);
                intent.putExtra("kfid", kfId);
                intent.putExtra("deviceTitle",
                        getIntent().getStringExtra("name") + "投影仪");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case 9:
                remote.setTitle(getIntent().getStringExtra("name") + "功放");
                intent = new Intent(this, SoundActivity.class);
                intent.putExtra("bn", brandAndName);
                intent.putExtra("brandId", brandId);
                intent.putExtra("kfid", kfId);
                intent.putExtra("deviceTitle",
                        getIntent().getStringExtra("name") + "功放");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case 10:
                remote.setTitle(getIntent().getStringExtra("name") + "热水器");
                intent = new Intent(this, HotWaterActivity.class);
                intent.putExtra("bn", brandAndName);
                intent.putExtra("brandId", brandId);
                intent.putExtra("kfid", kfId);
                intent.putExtra("deviceTitle",
                        getIntent().getStringExtra("name") + "热水器");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case 11:
                remote.setTitle(getIntent().getStringExtra("name") + "灯泡");
                intent = new Intent(this, BulbActivity.class);
                intent.putExtra("bn", brandAndName);
                intent.putExtra("brandId", brandId);
                intent.putExtra("kfid", kfId);
                intent.putExtra("deviceTitle",
                        getIntent().getStringExtra("name") + "灯泡");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case 12:
                remote.setTitle(getIntent().getStringExtra("name") + "插座");
                intent = new Intent(this, SocketActivity.class);
                intent.putExtra("bn", brandAndName);
                intent.putExtra("brandId", brandId);
                intent.putExtra("kfid", kfId);
                intent.putExtra("deviceTitle",
                        getIntent().getStringExtra("name") + "插座");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case 13:
                remote.setTitle(getIntent().getStringExtra("name") + "扫地机器人");
                intent = new Intent(this, SweepActivity.class);
                intent.putExtra("bn", brandAndName);
                intent.putExtra("brandId", brandId);
                intent.putExtra("kfid", kfId);
                intent.putExtra("deviceTitle",
                        getIntent().getStringExtra("name") + "扫地机器人");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
        }
        // The Remote row records the type, brand, model id and brand-plus-name that the control
        // screen also receives as extras.
        remote.setType(getIntent().getIntExtra("deviceId", 0));
        remote.setBrandId(brandId);
        remote.setKfid(kfId);
        remote.setBn(brandAndName);
        // The row id returned by the insert is attached as the "id" extra so the opened screen can
        // refer to the stored remote.
        long id = RemoteDb.getInstance(this).insert(remote);
        // Posted after the insert, so subscribers that reload the list see the new row.
        EventBus.getDefault().post(new RemoteEvent());
        Intent resultIntent = intent.putExtra("id", id);
        startActivity(resultIntent);
        // Finishing removes this matching screen, so backing out of the control screen does not
        // return to it.
        finish();
    }
}
