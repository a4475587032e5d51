/*
 * Wires the click handlers of a settings screen that reports itself as a main fragment, opening
 * permission, feedback, password, sharing and ad-library pages. Nearly all work happens in
 * initAdapter, which relies on mBinding already being bound; views looked up by id are wired only
 * when the layout contains them. The data-clearing path checks which shown tabs still hold
 * memory-day or schedule records: with none it sets App.sDelData and runs the library's default
 * clear, otherwise it shows a dialog where the cancel image clears everything while carrying the
 * password and top-memory flag across. A static permission list, filled through addPermission, is
 * handed to the permission list page.
 */
package com.zy.app.devappcollection.fragment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.activity.PerManageActivity;
import com.by.zhangying.adhelper.activity.PermissionListActivity;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.DialogConfig;
import com.by.zhangying.adhelper.config.PageConfig;
import com.by.zhangying.adhelper.config.PermissionItem;
import com.by.zhangying.adhelper.helper.ConfigHelper;
import com.by.zhangying.adhelper.https.entity.Tabs;
import com.by.zhangying.adhelper.view.CustomDialog;
import com.xiaoquan.decompres.app.R;
import com.zy.app.devappcollection.App;
import com.zy.app.devappcollection.activity.ConfirmPwdActivity;
import com.zy.app.devappcollection.activity.FeedbackActivity;
import com.zy.app.devappcollection.activity.PwdActivity;
import com.zy.app.devappcollection.activity.ShareActivity;
import com.zy.app.devappcollection.base.BaseFragment;
import com.zy.app.devappcollection.databinding.FragmentSettingBinding;
import com.zy.app.view.ZYGridLayout;
import com.zy.temporalplanning.db.DbMemoryDayController;
import com.zy.temporalplanning.db.DbScheduleController;
import com.zy.temporalplanning.util.Constants;
import com.zy.temporalplanning.util.SharedPreUtils;

import java.util.ArrayList;
import java.util.List;

import app.util2.CommonUtils;

import common.PageHelper;

import config.AdConfig;

import storage.KvStore;

import app.permission.ScreenUtils;

public class SettingFragment extends BaseFragment<FragmentSettingBinding> {

    /**
     * Shared by every instance and null until addPermission is first called; the permission click
     * passes it as it stands, so the page can receive null when nothing was added.
     */
    public static List<PermissionItem> permissionList;

    /**
     * Creates the list on the first call and then appends; duplicates are kept, and the order of
     * calls is the order shown.
     */
    public static void addPermission(PermissionItem permission) {
        if (permissionList == null) {
            permissionList = new ArrayList<>();
        }
        permissionList.add(permission);
    }

    /**
     * The transition bundle is built from getActivity(), so this is meant for use while the
     * fragment is attached to an activity.
     */
    public final void startTransitionActivity(Intent intent) {
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        // Opens the permission list page with a styled title bar, button and explanatory dialog,
        // listing the static permissionList.
        mBinding.permissionManage.setOnClickListener(v -> {
            PermissionListActivity.start(getContext(), new PageConfig.ConfigBuilder()
                    .setImmersive(false)
                    .setTitle(R.string.cbu, ContextCompat.getColor(getContext(), R.color.t1m))
                    .setButtonTextColor(ContextCompat.getColor(getContext(), R.color.dql))
                    .setBackground(R.drawable.hdc)
                    .setTitleBarBackground(R.drawable.vvo)
                    .setDialogConfig(new DialogConfig.ConfigBuilder()
                            .setTitle(R.string.c3b, ContextCompat.getColor(getContext(), R.color.rm3))
                            .setMessage(R.string.ce, ContextCompat.getColor(getContext(), R.color.d2k))
                            .setConfirmText(R.string.l0a, ContextCompat.getColor(getContext(), R.color.vbq))
                            .setBackground(R.drawable.lvj)
                            .build())
                    .setIcon(R.drawable.dlg)
                    .setButtonText(R.string.hz8, ContextCompat.getColor(getContext(), R.color.v96))
                    .build(), permissionList);
        });
        mBinding.feedback.setOnClickListener(v -> {
            FeedbackActivity.start(getContext());
        });
        // The settings-management page receives a clear-data callback that replaces the default
        // clear whenever stored records exist, so the user can choose to keep them.
        mBinding.perManage.setOnClickListener(v -> {
            PerManageActivity.builder().setPageConfig(PageConfig.Builder()
                            .setImmersive(true)
                            .setBackground(R.drawable.vuw)
                            .setTitleBarBackground(R.drawable.iv9)
                            .setTitleTextColor(ContextCompat.getColor(AdFacade.getAppContext(), R.color.tyj))
                            .setButtonTextColor(ContextCompat.getColor(AdFacade.getAppContext(), R.color.cvq))
                            .setDialogConfig(DialogConfig.Builder()
                                    .setBackground(R.drawable.h60)
                                    .setTitle(R.string.usc,
                                            ContextCompat.getColor(AdFacade.getAppContext(), R.color.pxo))
                                    .setTitleGravity(17)
                                    .setContent(R.string.djs, ContextCompat.getColor(AdFacade.getAppContext(), R.color.ft8))
                                    .setCancelBackground(R.drawable.zix).setConfirmBackground(R.drawable.ucj)
                                    .setWidth(ScreenUtils.Companion.getScreenWidth() * 4 / 5)
                                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                                    .setShowCancel(true).setCancelable(true).setCanceledOnTouchOutside(true)
                                    .build())
                            .build())
                    .setCallback(new PerManageActivity.ClearDataCallback() {
                        @Override
                        public void onClearData(Context context) {
                            // Both flags start false, so a hidden tab, or one whose tid matches
                            // neither case, counts as holding no records.
                            boolean hasMemoryday = false;
                            boolean hasSchedule = false;
                            // Only tabs whose show value equals 1 are queried; for example, if
                            // "schedule" is shown with 3 stored rows and "memoryday" is hidden,
                            // hasSchedule becomes true and hasMemoryday stays false, so the dialog
                            // is shown.
                            for (Tabs.TabsBean.ChildrenBean childrenBean : ConfigHelper.getConfig().getTabs().getChildren()) {
                                if (childrenBean.getShow().getValue() == 1) {
                                    switch (childrenBean.getTid()) {
                                        case "memoryday": {
                                            // A null result is treated the same as an empty list.
                                            List<?> memoryDayInfoList =
                                                    DbMemoryDayController.getInstance(getContext()).searchAll();
                                            hasMemoryday =
                                                    memoryDayInfoList != null && !memoryDayInfoList.isEmpty();
                                        }
                                        break;
                                        case "schedule": {
                                            List<?> dateList =
                                                    DbScheduleController.getInstance(getContext()).searchAll();
                                            hasSchedule = dateList != null && !dateList.isEmpty();
                                        }
                                        break;
                                    }
                                }
                            }
                            // With nothing to protect, the delete flag is set and the interface's
                            // default onClearData runs directly, with no dialog.
                            if (!hasMemoryday && !hasSchedule) {
                                App.sDelData = true;
                                PerManageActivity.ClearDataCallback.super.onClearData(context);
                            } else {
                                // Copied into effectively final locals so the anonymous delegate
                                // and its lambdas can capture them.
                                boolean finalHasMemoryday = hasMemoryday;
                                boolean finalHasSchedule = hasSchedule;
                                // Ask whether the existing memory days / schedules should be kept
                                new CustomDialog(context,
                                        DialogConfig.Builder().setLayoutId(R.layout.x7s)
                                                .setWidth(ScreenUtils.Companion.getScreenWidth() * 4 / 5)
                                                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                                                .setViewDelegate(new DialogConfig.DialogViewDelegate() {
                                                    @Override
                                                    public void onViewCreated(CustomDialog.DialogBridge bridge) {
                                                        // The checkbox lets the user keep the listed record
                                                        // kinds; the two images act as the dialog's cancel
                                                        // and confirm buttons.
                                                        CheckBox checkBox = (CheckBox) bridge.findViewById(R.id.qd3);
                                                        ImageView ivCancel = (ImageView) bridge.findViewById(R.id.xsi);
                                                        ImageView ivOk = (ImageView) bridge.findViewById(R.id.yzi);

                                                        // The label is the gir text, then the kinds found,
                                                        // then the uef text; with both kinds the two names
                                                        // are joined by "、". Inside each branch the
                                                        // ternaries always take their true side, because the
                                                        // branch has already tested that flag.
                                                        if (finalHasMemoryday && finalHasSchedule) {
                                                            checkBox.setText(getString(R.string.gir) +
                                                                    (finalHasMemoryday ? getString(R.string.di4) : "") + "、" +
                                                                    (finalHasSchedule ? getString(R.string.shr) : "") +
                                                                    getString(R.string.uef));
                                                        } else if (finalHasMemoryday) {
                                                            checkBox.setText(getString(R.string.gir) +
                                                                    (finalHasMemoryday ? getString(R.string.di4) : "") +
                                                                    getString(R.string.uef));
                                                        } else if (finalHasSchedule) {
                                                            checkBox.setText(getString(R.string.gir) +
                                                                    (finalHasSchedule ? getString(R.string.shr) : "") +
                                                                    getString(R.string.uef));
                                                        }

                                                        // The cancel image performs the actual clear. Both
                                                        // values are read before clearAllData and written
                                                        // back only after the launch activity is requested.
                                                        ivCancel.setOnClickListener(v -> {
                                                            // The password and top-memory flag survive the data reset
                                                            String pwd = KvStore.getInstance().getString(AdConfig.PWD);
                                                            boolean isTop =
                                                                    SharedPreUtils.getInstance().getBoolean(Constants.TOP_MEMORY, false);
                                                            // A checked box leaves sDelData false; an unchecked
                                                            // box sets it true.
                                                            App.sDelData = !checkBox.isChecked();
                                                            bridge.getDialog().cancel();
                                                            RequestApplication.getRequestApplication().clearAllData();
                                                            RequestApplication.goLaunchActivity();
                                                            KvStore.getInstance().putString(AdConfig.PWD, pwd);
                                                            SharedPreUtils.getInstance().putBoolean(Constants.TOP_MEMORY, isTop);
                                                        });

                                                        // The confirm image only sets sDelData to true and
                                                        // closes the dialog; it clears nothing itself.
                                                        ivOk.setOnClickListener(v -> {
                                                            App.sDelData = true;
                                                            bridge.getDialog().cancel();
                                                        });
                                                    }
                                                })
                                                .setCancelable(true).setCanceledOnTouchOutside(true)
                                                .build()).show();
                            }
                        }
                    })
                    .start(getContext());
        });
        // Optional view, hence the null check. A click opens PwdActivity with type 1 when no
        // password is stored (null or empty), otherwise ConfirmPwdActivity with type 2.
        View nativeLayoutView = mBinding.getRoot().findViewById(R.id.yo6);
        if (nativeLayoutView != null) {
            nativeLayoutView.setOnClickListener(v -> {
                if (TextUtils.isEmpty(KvStore.getInstance().getString(AdConfig.PWD))) {
                    startTransitionActivity(new Intent(getContext(),
                            PwdActivity.class).putExtra("type", 1));
                } else {
                    startTransitionActivity(new Intent(getContext(),
                            ConfirmPwdActivity.class).putExtra("type", 2));
                }
            });
        }
        // Shows the installed version name reported by CommonUtils.
        mBinding.version.setText(CommonUtils.AppInfoUtils.getVersionName());
        ZYGridLayout guanyin = mBinding.getRoot().findViewById(R.id.f4a);
        ZYGridLayout zaojiao = mBinding.getRoot().findViewById(R.id.qlp);
        if (guanyin != null) {
            // Passes type 10 to AD.openByType.
            guanyin.setOnClickListener(v -> {
                AD.openByType(getContext(), 10);
            });
        }
        if (zaojiao != null) {
            zaojiao.setOnClickListener(v -> {
                // Opens the library page with the same immersive background, title bar and colours
                // used for the settings-management page.
                AD.openWithConfig(getContext(), PageConfig.Builder()
                        .setImmersive(true)
                        .setBackground(R.drawable.vuw)
                        .setTitleBarBackground(R.drawable.iv9)
                        .setTitleTextColor(ContextCompat.getColor(AdFacade.getAppContext(), R.color.tyj))
                        .setButtonTextColor(ContextCompat.getColor(AdFacade.getAppContext(), R.color.cvq))
                        .build());
            });
        }
        View styleView = mBinding.getRoot().findViewById(R.id.gku);
        if (styleView != null) {
            styleView.setOnClickListener(v -> {
                // Opens ShareActivity with the shared scene transition.
                startTransitionActivity(new Intent(getContext(), ShareActivity.class));
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onReShow() {
        super.onReShow();
        // Refreshes PageHelper each time the fragment is shown again, not only on first display.
        PageHelper.refresh();
    }

    @Override
    public boolean isMainFragment() {
        return true;
    }
}
