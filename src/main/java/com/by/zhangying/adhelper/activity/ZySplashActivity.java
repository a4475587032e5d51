/*
 * Splash screen base that, based on a start mode and stored flags, shows a privacy agreement
 * dialog before handing off to the subclass's startMain. onStart runs startFlow once, unless a
 * wait dialog is pending, in which case onWaitFinished resumes it. Dialogs come from a
 * DialogFactory whose holders carry click listeners that are looked up at click time. Each outcome
 * either exits the app or writes flags, sets AD's consent level and proceeds: the current version
 * code is stored and offline data is synced before startMain. A launch of the same target within
 * 500 ms of the last one is dropped.
 */
package com.by.zhangying.adhelper.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.DialogConfig;
import com.by.zhangying.adhelper.https.HttpClient;
import com.by.zhangying.adhelper.view.CustomDialog;

import callback.ActionCallback;

import stats.EventReporter;

import app.permission.AppLogger;
import app.permission.SpStore;

public abstract class ZySplashActivity extends AppCompatActivity {

    // 启动控制模式
    public int getStartMode() {
        // Subclasses override this to pick a mode; any value other than START_ANY_INSTALL or
        // START_FIRST_INSTALL sends startFlow straight to proceedToMain.
        return START_FIRST_INSTALL;
    }

    // 记录值变化后进入APP都要弹框
    public static final int START_ANY_INSTALL = 1;
    // 仅首次进入APP才弹框
    public static final int START_FIRST_INSTALL = 0;

    // 什么时候都不弹框
    public static final int START_SKIP = -1;

    /**
     * Process-wide caches of the two stored flags, shared by every instance; null means the flag
     * has not been read yet.
     */
    public static Boolean anyInstallCache;
    public static Boolean firstInstallCache;

    public DialogHolder firstDialogHolder, secondDialogHolder;
    public Dialog firstDialog, secondDialog;
    public CustomDialog waitDialog;
    public long lastStartTime;
    public String lastClassName;
    public boolean shouldRunFlow = true;
    public DialogFactory dialogFactory;

    // 读取是否需要弹框提示隐私协议(已有缓存时重新读取,不更新缓存)
    public static boolean readAnyInstallFlag() {
        // Unlike getAnyInstallFlag, this always returns a fresh read and fills the cache only on
        // the first call. The flag is true while the stored version code differs from the running
        // one: stored 5 with running 6 gives true until proceedToMain stores 6.
        if (anyInstallCache == null) {
            return anyInstallCache = SpStore.getInstance().getInt("sp_any_install_start") != AppLogger.AppInfo.getVersionCode();
        } else {
            return SpStore.getInstance().getInt("sp_any_install_start") != AppLogger.AppInfo.getVersionCode();
        }
    }

    /**
     * Once the cache is set, this keeps returning that value and ignores later writes; a null
     * cache is filled from storage at the moment of the call.
     */
    public static boolean getAnyInstallFlag() {
        if (anyInstallCache == null) {
            return anyInstallCache = SpStore.getInstance().getInt("sp_any_install_start") != AppLogger.AppInfo.getVersionCode();
        }
        return anyInstallCache;
    }

    // 读取是否是首次安装的标志位
    public static boolean readFirstInstallFlag() {
        // 是第一次安装App吗?
        if (firstInstallCache == null) {
            // A missing key counts as a first install because the default is true; later calls
            // still read storage and leave the cache alone.
            return firstInstallCache = SpStore.getInstance().getBoolean("sp_first_install_start", true);
        } else {
            return SpStore.getInstance().getBoolean("sp_first_install_start", true);
        }
    }

    /**
     * Cached counterpart of readFirstInstallFlag: after the first read it keeps returning that
     * value even after acceptAgreement or rejectAgreement write false.
     */
    public static boolean getFirstInstallFlag() {
        // 是第一次安装App吗?
        if (firstInstallCache == null) {
            return firstInstallCache = SpStore.getInstance().getBoolean("sp_first_install_start", true);
        }
        return firstInstallCache;
    }

    // 退出APP
    public static void exitApp() {
        // Calls AdFacade.initAdConfig first, then ends the process with status 0; reached from
        // exitAfterDisagree after a delay.
        AdFacade.initAdConfig();
        // 退出APP
        System.exit(0);
    }

    public class AgreementConfig {
    }

    // 配置协议内容
    public AgreementConfig createAgreementConfig() {
        // Subclasses may override this; createDialogFactory calls it each time it builds a dialog.
        return null;
    }

    // 钩子:启动App主Activity
    public abstract void startMain();

    // 禁用BackKey
    @Override
    public void onBackPressed() {
    }

    // 创建Dialog的工厂
    public abstract class DialogFactory {
        // 创建Dialog:返回一个包含Dialog的持有者
        // isBaseMode:是否是基本模式
        public abstract DialogHolder create(Context context, boolean isBaseMode);
    }

    // 创建Dialog配置:仅仅创建Dialog所用
    public class DialogHolder {
        /**
         * Filled once by the factory. showFirstDialog and showSecondDialog replace the two
         * listeners on every call, and the dialog's buttons read them when clicked.
         */
        public Dialog dialog;
        public View.OnClickListener primaryClickListener;
        public View.OnClickListener secondaryClickListener;

        public Dialog getDialog() {
            return dialog;
        }

        public View.OnClickListener getPrimaryClickListener() {
            return primaryClickListener;
        }

        public View.OnClickListener getSecondaryClickListener() {
            return secondaryClickListener;
        }

        public void setDialog(Dialog dialog) {
            this.dialog = dialog;
        }

        public void setPrimaryClickListener(View.OnClickListener primaryClickListener) {
            this.primaryClickListener = primaryClickListener;
        }

        public void setSecondaryClickListener(View.OnClickListener secondaryClickListener) {
            this.secondaryClickListener = secondaryClickListener;
        }
    }

    // 创建Dialog工厂(创建+配置+回调)
    public DialogFactory createDialogFactory() {
        // Builds an agreement dialog that cannot be cancelled by back or by touching outside;
        // isBaseMode only switches the description text, so both dialogs share one layout.
        return new DialogFactory() {
            @Override
            public DialogHolder create(Context context, boolean isBaseMode) {
                DialogHolder dialogHolder = new DialogHolder();
                // 创建配置:协议
                createAgreementConfig();
                dialogHolder.setDialog(
                        new CustomDialog(context,
                                new DialogConfig.Builder().setCancelable(false)
                                        .setCanceledOnTouchOutside(false)
                                        .setLayoutRes(R.layout.zy_dialog_agreement)
                                        .setViewDelegate(new DialogConfig.DialogViewDelegate() {
                                            @Override
                                            public void onViewCreated(CustomDialog.DialogBridge bridge) {
                                                TextView descView = (TextView) bridge.findViewById(R.id.tv_desc);
                                                TextView subView = (TextView) bridge.findViewById(R.id.tv_sub);
                                                View disagreeView = bridge.findViewById(R.id.iv_disagree);
                                                View agreeView = bridge.findViewById(R.id.iv_agree);

                                                if (isBaseMode) {
                                                    descView.setText(R.string.zy_dialog_agreement_base_desc);
                                                } else {
                                                    descView.setText(R.string.zy_dialog_agreement_desc);
                                                }
                                                int colorId = ContextCompat.getColor(bridge.getDialog().getContext(),
                                                        R.color.zy_dialog_agreement_clickable);

                                                AppLogger.ActivityHolder.setClickableColor(colorId, descView);
                                                // tv_sub is optional in the layout, so it is
                                                // coloured only when it is present.
                                                if (subView != null) {
                                                    AppLogger.ActivityHolder.setClickableColor(colorId, subView);
                                                }
                                                // 点击离开回调
                                                disagreeView.setOnClickListener(v -> {
                                                    // The listener is fetched at click time, not when
                                                    // the button is bound, so listeners set on the
                                                    // holder after create still take effect; a null
                                                    // listener makes the click do nothing.
                                                    if (dialogHolder.getSecondaryClickListener() != null) {
                                                        dialogHolder.getSecondaryClickListener().onClick(v);
                                                    }
                                                });
                                                // 处理点击回调:点击同意回调
                                                agreeView.setOnClickListener(v -> {
                                                    if (dialogHolder.getPrimaryClickListener() != null) {
                                                        dialogHolder.getPrimaryClickListener().onClick(v);
                                                    }
                                                });
                                                // 增加容错/往上层查询滚动容器:最多三层
                                                int chance = 3;
                                                // Walks up at most three ancestors of tv_desc
                                                // (parent, grandparent, great-grandparent) and
                                                // passes the first ScrollView or NestedScrollView
                                                // found to AppLogger.SizeHelper.limitSize with fixed
                                                // fractions; if none is found, nothing is limited.
                                                ViewParent parent = descView.getParent();
                                                while (chance-- > 0 && parent != null) {
                                                    if ((parent instanceof ScrollView)
                                                            || (parent instanceof NestedScrollView)) {
                                                        AppLogger.SizeHelper.limitSize(ZySplashActivity.this,
                                                                (View) parent,
                                                                0.6f,
                                                                0.35f,
                                                                0.6f,
                                                                ((float) 0.45));
                                                        break;
                                                    }
                                                    parent = parent.getParent();
                                                }
                                            }
                                        })
                                        .build()
                        ));
                return dialogHolder;
            }
        };
    }

    // 启动流程:按启动模式决定是否弹出协议框
    public void startFlow() {
        // The stored flag chosen by the mode decides the path; every branch ends in either the
        // first dialog or proceedToMain.
        switch (getStartMode()) {
            case START_ANY_INSTALL: {
                // 打开提示协议
                if (readAnyInstallFlag()) {
                    showFirstDialog();
                } else {
                    proceedToMain();
                }
                break;
            }
            case START_FIRST_INSTALL: {
                if (readFirstInstallFlag()) {
                    showFirstDialog();
                } else {
                    proceedToMain();
                }
                break;
            }
            default: {
                proceedToMain();
            }
        }
        // Runs after the dialog decision. When no dialog has created dialogFactory yet, a fresh
        // factory is handed to AD without being kept in the field.
        if (AD.isBaseModeEnabled()) {
            AD.setAgreementDialogFactory(dialogFactory == null ? createDialogFactory() : dialogFactory);
        }
    }

    /**
     * The holder and its dialog are created once and reused, but both listeners are reassigned on
     * every call, replacing the earlier ones.
     */
    public void showFirstDialog() {
        // 创建 Dialog:
        if (dialogFactory == null) {
            dialogFactory = createDialogFactory();
        }
        // 首次创建Dialog:
        if (firstDialogHolder == null) {
            firstDialog = (firstDialogHolder = dialogFactory.create(this, false)).getDialog();
        }
        // 设置回调:
        firstDialogHolder.setPrimaryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 首次弹框:点击同意
                firstDialogHolder.getDialog().dismiss();
                acceptAgreement();
            }
        });
        firstDialogHolder.setSecondaryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 首次弹框:点击退出
                firstDialogHolder.getDialog().dismiss();
                // With base mode enabled, declining opens the second dialog; otherwise declining
                // exits the app at once.
                if (AD.isBaseModeEnabled()) {
                    showSecondDialog();
                } else {
                    exitAfterDisagree();
                }
            }
        });
        // 显示
        firstDialogHolder.getDialog().show();
        // 交由AD配置Dialog
        AD.setupAgreementDialog(firstDialogHolder.getDialog());
    }

    /**
     * Closes the first dialog if it is still showing, then builds the base-mode dialog once and
     * shows it; its decline button exits the app and its primary button goes to rejectAgreement.
     */
    public void showSecondDialog() {
        if (firstDialogHolder != null && firstDialogHolder.getDialog() != null && firstDialogHolder.getDialog()
                .isShowing()) {
            firstDialogHolder.getDialog().dismiss();
        }
        // 创建Dialog
        if (dialogFactory == null) {
            dialogFactory = createDialogFactory();
        }
        // 首次创建Dialog:
        if (secondDialogHolder == null) {
            secondDialog = (secondDialogHolder = dialogFactory.create(this, true)).getDialog();
        }
        // 设置回调:
        secondDialogHolder.setSecondaryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 二次弹框:点击拒绝
                secondDialogHolder.getDialog().dismiss();
                // 第二次提示:点击拒绝按钮退出App
                exitAfterDisagree();
            }
        });
        secondDialogHolder.setPrimaryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 二次弹框:点击同意
                secondDialogHolder.getDialog().dismiss();
                rejectAgreement();
            }
        });
        // 显示
        secondDialogHolder.getDialog().show();
    }

    // 同意(完整模式)
    public void acceptAgreement() {
        // Reports privacy event 4, closes any dialog that is showing, marks the first install as
        // used, and sets full consent to true before proceeding; reached from the first dialog's
        // primary button and from onActivityResult with intent_mode 1.
        EventReporter.getInstance().reportPrivacyEvent(4);
        if (firstDialogHolder != null && firstDialogHolder.getDialog() != null && firstDialogHolder
                .getDialog()
                .isShowing()) {
            firstDialogHolder.getDialog().dismiss();
        }
        if (secondDialogHolder != null && secondDialogHolder.getDialog() != null && secondDialogHolder
                .getDialog()
                .isShowing()) {
            secondDialogHolder.getDialog().dismiss();
        }
        // 首次安装标记已消耗
        SpStore.getInstance().putBoolean("sp_first_install_start", false);
        AD.setFullConsent(true);
        // 跳转到主Activity
        proceedToMain();
    }

    // 基本模式弹框:点击同意按钮
    public void rejectAgreement() {
        // Follows the same steps as acceptAgreement but reports event 2 and sets full consent to
        // false; reached from the base-mode dialog's primary button and from intent_mode 0.
        EventReporter.getInstance().reportPrivacyEvent(2);
        if (firstDialogHolder != null && firstDialogHolder.getDialog() != null && firstDialogHolder
                .getDialog()
                .isShowing()) {
            firstDialogHolder.getDialog().dismiss();
        }
        if (secondDialogHolder != null && secondDialogHolder.getDialog() != null && secondDialogHolder
                .getDialog()
                .isShowing()) {
            secondDialogHolder.getDialog().dismiss();
        }
        // 首次安装标记已消耗
        SpStore.getInstance().putBoolean("sp_first_install_start", false);
        AD.setFullConsent(false);
        // 跳转到主Activity
        proceedToMain();
    }

    // 拒绝后退出App
    public void exitAfterDisagree() {
        // Dismisses both dialogs without checking isShowing and finishes the activity, then ends
        // the process 300 ms later through exitApp.
        EventReporter.getInstance().reportPrivacyEvent(3);
        if (firstDialogHolder != null && firstDialogHolder.getDialog() != null) {
            firstDialogHolder.getDialog().dismiss();
        }
        if (secondDialogHolder != null && secondDialogHolder.getDialog() != null) {
            secondDialogHolder.getDialog().dismiss();
        }
        finish();
        AppLogger.TaskScheduler.postDelayed(ZySplashActivity::exitApp, 300);
    }

    public void proceedToMain() {
        // The version code is written first, so the next start in START_ANY_INSTALL mode finds no
        // change and skips the dialog.
        SpStore.getInstance().putInt("sp_any_install_start", AppLogger.AppInfo.getVersionCode());
        // If readAnyInstallFlag already filled the cache, this returns the value from before the
        // write: stored 5 with running 6 gives true, and loadConfig runs after 500 ms. If the
        // cache is still null, it is read now, after the write, and is false.
        if (getAnyInstallFlag()) {
            // 延迟500毫秒后加载配置
            AppLogger.TaskScheduler.postDelayed(this::loadConfig, 500);
        } else {
            // Both branches reach startMain only once HttpClient's offline sync completes; the
            // delayed branch gets there through loadConfig and ProceedCallback.
            HttpClient.getInstance().syncOffline(new ActionCallback() {
                @Override
                public void onComplete() {
                    startMain();
                }
            });
        }
    }

    // 等待结束后继续启动流程
    public void onWaitFinished() {
        // Resumes the flow only when a wait is pending and the flow has not run yet; in every
        // other case the call just clears isWaiting. The first branch leaves isWaiting true, but
        // shouldRunFlow is already false, so onStart will not start the flow again.
        if (isWaiting && shouldRunFlow) {
            if (waitDialog != null) {
                waitDialog.dismiss();
                waitDialog = null;
            }
            shouldRunFlow = false;
            startFlow();
        } else {
            isWaiting = false;
        }
    }

    // 启动拦截器
    public boolean shouldLaunch(Intent intent) {
        // Returns false only when the target matches the previous launch and that launch was at
        // most 500 ms ago by uptime. An intent with neither a component nor an action always
        // passes and leaves the recorded state unchanged.
        boolean shouldStart = true;
        String className;
        if (intent.getComponent() != null) {
            className = intent.getComponent().getClassName();
        } else {
            if (intent.getAction() == null) {
                return shouldStart;
            } else {
                className = intent.getAction();
            }
        }
        if (className.equals(lastClassName) && lastStartTime >= (SystemClock.uptimeMillis() - 500)) {
            shouldStart = false;
        }
        // The time is recorded even for a rejected launch, so taps at 0, 400 and 800 ms all fail
        // after the first, because each comes within 500 ms of the one before.
        lastClassName = className;
        lastStartTime = SystemClock.uptimeMillis();
        return shouldStart;
    }

    // 500毫秒内重复启动同一目标时忽略
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // A rejected launch is dropped silently, so no result ever arrives for it.
        if (shouldLaunch(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 600 with RESULT_OK is handled: intent_mode 1 accepts, 0 rejects, and
        // any other value, including the default -1 for a missing extra, does nothing.
        if (requestCode == 600) {
            if (resultCode == Activity.RESULT_OK) {
                switch (data.getIntExtra("intent_mode", -1)) {
                    case 1: {
                        acceptAgreement();
                        break;
                    }
                    case 0: {
                        rejectAgreement();
                        break;
                    }
                }
            }
        }
    }

    public void setupWindow() {
        // 设置启动背景图
        if (RequestApplication.getLauncherBgResId() > 0) {
            getWindow().getDecorView().setBackgroundResource(RequestApplication.getLauncherBgResId());
        }
        // An enter animation of 0 means none, so only the exit fade applies; the listener then
        // gets prepareSplash before onSplashCreate.
        overridePendingTransition(0, R.anim.request_fade_out_window);
        AdFacade.getListener().onPrepare(this);
        AdFacade.getListener().onShow(this);
    }

    // 是否处于等待状态
    public volatile boolean isWaiting;

    // 通用 : 展示等待窗口
    public void showWaitDialog(String msg, View.OnClickListener listener) {
        // Ignored once the flow has started. Otherwise it sets isWaiting, which keeps onStart from
        // running the flow, and replaces any earlier wait dialog.
        if (shouldRunFlow) {
            isWaiting = true;
            if (waitDialog != null) {
                waitDialog.dismiss();
                waitDialog = null;
            }
            Dialog dialog = waitDialog = new CustomDialog(this, new DialogConfig.Builder().setLayoutIds(R.layout.zy_dialog_wait,
                    -1,
                    R.id.tv_msg,
                    -1,
                    R.id.tv_disconnect).setMessage(msg).setOnDialogEvent(new CustomDialog.OnDialogEvent() {
                @Override
                public void onEvent(View v, int event) {
                    // Only event 0 is acted on: the dialog is closed and the field cleared before
                    // the caller's listener runs.
                    if (event == 0) {
                        waitDialog.dismiss();
                        waitDialog = null;
                        listener.onClick(v);
                    }
                }
            }).build());
            dialog.show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupWindow runs here so the background and listener callbacks come before onStart
        // starts the flow.
        setupWindow();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStart() {
        super.onStart();
        // shouldRunFlow lets the flow run once per instance even though onStart repeats each time
        // the activity returns to the foreground; a pending wait hands the start to
        // onWaitFinished.
        if (!isWaiting) {
            if (shouldRunFlow) {
                shouldRunFlow = false;
                startFlow();
            }
        }
    }

    private void loadConfig() {
        // Passes the activity to ProceedCallback, which calls startMain once the sync completes.
        HttpClient.getInstance().syncOffline(new ProceedCallback(this));
    }
}
