/*
 * Runs screen recording and screenshots over a single MediaProjection from a fragment, and a
 * floating ball whose menu offers the same actions. A recording starts in record(), passes the
 * audio and notification permission prompts and the capture consent in requestMediaProjection, and
 * comes back through onActivityResult. From there, startCountDown leads through startTimerTask and
 * startCapturing to a ScreenRecorder that writes either straight to mFile or to a cache copy in
 * mTempFile. Stopping goes through stopRecordingAndOpenFile and saveRecordingFile, which move the
 * cache copy to mFile and announce it to the media scanner. A screenshot reuses the projection:
 * parseData points the shared mVirtualDisplay at an ImageReader, and SaveScreenshotTask writes one
 * frame as a PNG. mStoping marks stops the fragment asked for itself, so the projection and
 * recorder stop callbacks skip their error toast.
 */
package com.zy.screenrecord.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaCodecInfo;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionConfig;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import ballmanager.BallManager;
import ballmenu.FloatBallSize;
import ballmenu.FloatMenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.blankj.utilcode.util.FileUtils;
import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AdErrorReport;
import com.by.zhangying.adhelper.config.DialogConfig;
import com.hjq.permissions.OnPermissionCallback;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.zy.app.devappcollection.activity.MainActivity;
import com.zy.app.devappcollection.base.BaseFragment;
import com.zy.app.view.ZYGridLayout;
import com.zy.screenrecord.R;
import com.zy.screenrecord.ui.activity.PreviewPictureActivity;
import com.zy.screenrecord.ui.activity.ScreenPictureActivity;
import com.zy.screenrecord.ui.activity.ScreenVideoActivity;
import com.zy.screenrecord.ui.entity.ScreenInit;
import com.zy.screenrecord.ui.service.CaptureScreenService;
import com.zy.screenrecord.ui.service.ScreenShotService;

import dialog2.ConfirmDialog;
import dialog2.HintDialog;
import display.DensityUtils;
import display.ResourceHelper;
import event.GuideEvent;
import event.OpenVideoEvent;
import event.RecordSavedEvent;
import event.ScreenshotSavedEvent;
import event.StartTimerEvent;
import guide.GuideHelper;
import app.permission.AppLogger;
import utils.TaskRunner;
import app.permission.PermissionHelper;
import overlay.FloatPermissionManager;
import recordconfig.AudioConfig;
import recordconfig.VideoConfig;
import timer.MyCountTimer;
import app.util.AppForeground;
import tools.CodecUtils;
import app.util.LoadingDialog;
import app.util.RecordPaths;
import tools.ScreenRecorder;
import tools.ScreenSize;
import app.util.ScreenshotFiles;
import app.util.TimeFormatter;
import app.util.WifiPrefs;
import unlock.UnlockChecker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import screen.floatball.FloatBallCfg;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class ScreenRecordFragment extends BaseFragment<ViewBinding> {
    private static final int REQUEST_PERMISSIONS = 2;
    /**
     * Prefixed with the application package name; startRecorder registers mStopActionReceiver for
     * this action and stopRecord unregisters it.
     */
    public static final String ACTION_STOP = AdFacade.getAppContext().getPackageName() + ".action.STOP";
    private static final String TAG = "ling";
    /**
     * Request codes matched in onActivityResult: REQUEST_CODE shows the ball once overlay drawing
     * is allowed, REQUEST_SHOT_PROJECTION carries the consent from requestCapturePermission, and
     * REQUEST_MEDIA_PROJECTION the consent from requestMediaProjection.
     */
    private final int REQUEST_CODE = 1000;
    private final int REQUEST_SHOT_PROJECTION = 3000;
    private final int REQUEST_MEDIA_PROJECTION = 2000;
    private MyCountTimer mMyCountTimer;
    private boolean isScreenShot;
    private FloatPermissionManager mFloatPermissionManager;
    /**
     * Set to true before the stops started by the stop receiver, the ball's record item, the
     * finish button, the record() toggle and onDestroy, so the projection's onStop and the
     * recorder's onStop return early instead of toasting an error. record() clears it while
     * setting up a new recording.
     */
    private boolean mStoping;
    private String title;
    private boolean isHD;
    private int videoBitrate;
    /**
     * Frame rate 60 and videoIframe 30 are passed unchanged into every VideoConfig that
     * createVideoConfig builds.
     */
    private int videoFramerate = 60;
    private int videoIframe = 30;
    private MediaCodecInfo.CodecProfileLevel profileLevel = null;
    /**
     * Encoder lists filled by the loadEncoders callbacks in initData; createVideoConfig and
     * createAudioConfig take the name of the first entry.
     */
    private MediaCodecInfo[] mAvcCodecInfos; // avc
    private MediaCodecInfo[] mAacCodecInfos; // aac
    /**
     * 录屏相关参数
     */
    private ScreenRecorder mRecorder;
    private MediaProjectionManager mMediaProjectionManager;
    private MediaProjection mMediaProjection;
    /**
     * Persisted under RecordPaths.VOICE_STATE by setVoiceState; when false, createAudioConfig
     * returns null and the recorder is built without an audio config.
     */
    private boolean isVoiceOpen;
    private boolean isBallOpen;
    /**
     * Rebuilt by addFloatMenuItem in the order record, screenshot, video, hide; resetBall hands
     * the same list back to the ball after changing the record icon.
     */
    private List<FloatMenuItem> items = new ArrayList<>();
    /**
     * Tick timer for the elapsed-time label, replaced on each successful start and cancelled by
     * stopTimerTask.
     */
    private Timer mTimer;
    /**
     * Read by the ball's record item: 1 makes the next click start a recording, and any other
     * value makes it stop and save. startTimerTask's success path passes 2 through resetBall and
     * the save and discard paths pass 1, but resetBall stores the value only while the ball is
     * open.
     */
    private int luzhiFlg = 1;
    private int type = 0;
    private FloatMenuItem luZhiItem;
    /**
     * 保存的录制文件和截图文件
     */
    public static File mFile;
    /**
     * Cache-directory recording target, used when MANAGE_EXTERNAL_STORAGE is not granted.
     * saveRecordingFile copies it over mFile and deletes it, the discard button deletes it, and
     * both set it back to null.
     */
    public static File mTempFile;
    /**
     * Set by the orientation buttons just before record(); createVideoConfig swaps width and
     * height when it is false.
     */
    private boolean isPortrait;
    /**
     * Registered on each new projection, so a projection that stops while a recorder exists and no
     * deliberate stop is in progress ends the recording with an error toast.
     */
    private MediaProjection.Callback mProjectionCallback = new MediaProjection.Callback() {
        @Override
        public void onStop() {
            if (mStoping) {
                return;
            }
            if (mRecorder != null) {
                Log.e("ling", "onStop: 停止录屏 ");
                AppLogger.showToast("录制异常，请重新开始录制！");
                stopRecord();
            }
        }
    };
    /**
     * One display shared by recording and screenshots. getOrCreateVirtualDisplay reuses or resizes
     * it, parseData creates it as a mirror or redirects it to a new ImageReader,
     * SaveScreenshotTask detaches its surface, and releaseProjection releases it.
     */
    private VirtualDisplay mVirtualDisplay;
    private int audioProfile;
    private int audioSamplerate;
    /**
     * Ball manager replaced by each init call; hideBall, showBall, resetBall and onDestroy work on
     * whichever instance is current.
     */
    private BallManager mFloatballManager;
    /**
     * Lets the init(true) call in showBall run once per fragment instance; it is cleared there and
     * never set back.
     */
    public boolean mB = true;
    /**
     * Elapsed recording seconds shown in tvLupingTime. The timer tick increments it on the UI
     * thread and stopTimerTask resets it to 0.
     */
    private int seconds = 0;

    @BindView(R.id.iv_ball)
    public ZYGridLayout mIvBall;
    @BindView(R.id.iv_circle)
    public ZYGridLayout ivCircle;
    @BindView(R.id.ll_shuping)
    public ZYGridLayout llShuping;
    @BindView(R.id.ll_hengping)
    public ZYGridLayout llHengping;
    @BindView(R.id.iv_voice)
    public ZYGridLayout mIvVoice;
    @BindView(R.id.tv_luping_time)
    public ZYGridLayout tvLupingTime;
    @BindView(R.id.iv_sd)
    public ZYGridLayout ivSd;
    @BindView(R.id.iv_hd)
    public ZYGridLayout ivHd;
    @BindView(R.id.zy_iv_finish)
    public ZYGridLayout ivFinish;
    private Unbinder mUnbinder;
    @BindView(R.id.tv_time)
    public ZYGridLayout tvTime;
    /**
     * 截屏相关参数
     */
    public ImageReader mImageReader;
    /**
     * Looper for the ImageReader callbacks, created lazily by getBackgroundHandler and quit in
     * onDestroy.
     */
    public Handler backgroundHandler;
    /**
     * Set to true when a REQUEST_SHOT_PROJECTION result arrives.
     */
    private boolean isPermission = false;

    /**
     * Audio values are stored by createAudioConfig each time a recording is configured;
     * audioChannelCount stays 2.
     */
    private int audioBitrate;
    private int audioChannelCount = 2;
    /**
     * Handles ACTION_STOP while a recording runs. It marks the stop as deliberate first, so the
     * recorder's onStop stays quiet, and then runs the normal stop-and-save flow.
     */
    private BroadcastReceiver mStopActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_STOP.equals(intent.getAction())) {
                mStoping = true;
                stopRecordingAndOpenFile(context);
            }
        }
    };

    /**
     * Rebuilds the four ball menu entries and shows the menu. mFloatballManager must already
     * exist, which init(true) ensures by creating it just before calling here.
     */
    private void addFloatMenuItem() {
        items.clear();
        FloatMenuItem screenshotItem = new FloatMenuItem(ResourceHelper.getDrawable("icon_ball_jieping", getContext())) {
            @Override
            public void onClick() {
                mFloatballManager.hideMenu();
                // grantStorage returns true after it has already called onGranted, so the empty
                // statement is the granted path, where the ball was reopened and the screenshot
                // started. On false, the ball is closed while the permission dialog runs, and each
                // of the two callbacks reopens it.
                if (grantStorage(0, new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        mFloatballManager.open();
                        screenshot();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        mFloatballManager.open();
                    }
                })) ;
                else mFloatballManager.close();
            }
        };
        FloatMenuItem videoItem = new FloatMenuItem(ResourceHelper.getDrawable("icon_ball_video", getContext())) {
            @Override
            public void onClick() {
                mFloatballManager.hideMenu();
                // Brings the app forward before posting OpenVideoEvent;
                // receiverBus(OpenVideoEvent) in this fragment then opens ScreenVideoActivity.
                AppForeground.bringAppToFront(getContext());
                EventBus.getDefault().post(new OpenVideoEvent());
            }
        };
        // The hide entry only calls hideMenu.
        FloatMenuItem hideItem = new FloatMenuItem(ResourceHelper.getDrawable("icon_ball_yincang", getContext())) {
            @Override
            public void onClick() {
                mFloatballManager.hideMenu();
            }
        };
        luZhiItem = new FloatMenuItem(ResourceHelper.getDrawable("icon_ball_luzhi", getContext())) {
            @Override
            public void onClick() {
                mFloatballManager.hideMenu();
                // luzhiFlg is 1 while idle, and after a recording starts resetBall can set it to
                // 2, so the same entry then toasts and runs the stop-and-save flow with mStoping
                // set.
                if (luzhiFlg == 1) {
                    toast("录制开始");
                    type = 1;
                    record();
                } else {
                    toast("录制完成");
                    mStoping = true;
                    stopRecordingAndOpenFile(getContext());
                }
            }
        };
        items.add(luZhiItem);
        items.add(screenshotItem);
        items.add(videoItem);
        items.add(hideItem);
        mFloatballManager.setMenuItems(items).show();
    }

    /**
     * The ball comes back at launch only when the persisted BALL_STATE is true and overlay drawing
     * is still allowed; either one false gives false.
     */
    private boolean canBallOpen() {
        return WifiPrefs.getInstance().getBoolean(RecordPaths.BALL_STATE, false) && Settings.canDrawOverlays(getContext());
    }

    /**
     * 录制权限被拒绝后提示，并取消录屏
     */
    private void cancelRecorder() {
        // Does nothing without a recorder; otherwise it toasts and goes through stopRecorder,
        // which also resets the timer UI and unregisters the stop receiver.
        if (mRecorder == null) return;
        Toast.makeText(getContext(), "Permission denied! Screen recorder is cancel", Toast.LENGTH_SHORT).show();
        stopRecorder();
    }

    /**
     * Keeps the encoder order, so index 0 names the first encoder CodecUtils returned.
     */
    private static String[] codecInfoNames(MediaCodecInfo[] codecInfos) {
        String[] names = new String[codecInfos.length];
        for (int i = 0; i < codecInfos.length; i++) {
            names[i] = codecInfos[i].getName();
        }
        return names;
    }

    //创建音频配置
    private AudioConfig createAudioConfig() {
        // Audio is optional: with voice off, null goes to the recorder, and startCapturing still
        // proceeds because it checks only the video config.
        if (!isVoiceOpen) {
            return null;
        }
        final String[] codecInfoNames = codecInfoNames(mAacCodecInfos);
        // Takes the first AAC encoder's name; getAudioCodecInfo looks the same entry up again to
        // read its capabilities for audio/mp4a-latm.
        final String codecName = codecInfoNames[0];
        if (codecName == null) {
            return null;
        }
        final MediaCodecInfo.CodecCapabilities capabilities = getAudioCodecInfo(codecName).getCapabilitiesForType("audio/mp4a-latm");
        // Bitrate, sample rate and profile are kept in fields and passed to AudioConfig along with
        // audioChannelCount.
        audioBitrate = getAudioBitrate(capabilities);
        audioSamplerate = getAudioSampleRate(capabilities);
        audioProfile = getAudioProfile(capabilities);

        return new AudioConfig(codecName, "audio/mp4a-latm", audioBitrate, audioSamplerate, audioChannelCount, audioProfile);
    }

    //创建视频配置
    private VideoConfig createVideoConfig() {
        // Uses the first AVC encoder. A null name makes this return null, which startCapturing
        // treats as a failure and startTimerTask retries.
        final String[] codecInfoNames = codecInfoNames(mAvcCodecInfos);
        final String codecName = codecInfoNames[0];
        if (codecName == null) {
            return null;
        }

        // Starts from the size AppLogger.ScreenUtils reports for the current screen.
        int vWidth = AppLogger.ScreenUtils.getScreenWidth();
        int vHeight = AppLogger.ScreenUtils.getScreenHeight();
        // HD keeps the full size with videoBitrate 10,000,000. SD scales each side to four fifths
        // with integer division and uses 5,000,000, so a reported 1080 x 2400 gives 864 x 1920.
        if (isHD) {
            videoBitrate = 10 * 1000 * 1000;
        } else {
            vWidth = vWidth * 4 / 5;
            vHeight = vHeight * 4 / 5;
            videoBitrate = 5 * 1000 * 1000;
        }

        // Portrait keeps width and height as measured and landscape swaps them, so the SD example
        // becomes 1920 x 864; profileLevel is passed as it stands, null here.
        return new VideoConfig(
                isPortrait ? vWidth : vHeight,
                isPortrait ? vHeight : vWidth,
                videoBitrate, videoFramerate, videoIframe, codecName,
                "video/avc", profileLevel);
    }

    /**
     * 根据名称查找音频编码器
     */
    private MediaCodecInfo getAudioCodecInfo(String codecName) {
        if (codecName == null) {
            return null;
        }
        // Loads the AAC encoder list itself if initData's callback has not filled it yet, then
        // searches by exact name. The result is null when the name is null or no encoder matches.
        if (this.mAacCodecInfos == null) {
            this.mAacCodecInfos = CodecUtils.getEncoders("audio/mp4a-latm");
        }
        MediaCodecInfo codecInfo = null;
        for (int i = 0; i < this.mAacCodecInfos.length; i++) {
            if (this.mAacCodecInfos[i].getName().equals(codecName)) {
                codecInfo = this.mAacCodecInfos[i];
                break;
            }
        }
        if (codecInfo == null) {
            return null;
        }
        return codecInfo;
    }

    private int getAudioProfile(MediaCodecInfo.CodecCapabilities capabilities) {
        // The profile comes from the first entry of CodecUtils.getAacProfiles() converted by
        // toProfileLevel; when that conversion gives null, AACObjectMain is used.
        int result = -1;
        final MediaCodecInfo.CodecProfileLevel level = CodecUtils.toProfileLevel(CodecUtils.getAacProfiles()[0]);
        if (level == null) {
            result = MediaCodecInfo.CodecProfileLevel.AACObjectMain;
        } else {
            result = level.profile;
        }
        return result;
    }

    private int getAudioSampleRate(MediaCodecInfo.CodecCapabilities capabilities) {
        final MediaCodecInfo.AudioCapabilities audioCapabilities = capabilities.getAudioCapabilities();
        // Prefers 44100 Hz whenever the encoder lists it; otherwise the first listed rate wins, so
        // [8000, 16000, 48000] gives 8000.
        boolean support44100 = false;
        final int[] srs = audioCapabilities.getSupportedSampleRates();
        final List<Integer> numbers = new ArrayList<Integer>(srs.length);
        for (int i = 0; i < srs.length; i++) {
            final int sr = srs[i];
            if (sr == 44100) {
                support44100 = true;
            }
            numbers.add(Integer.valueOf(sr));
        }
        if (support44100) {
            return 44100;
        }
        return numbers.get(0).intValue();
    }

    private Handler getBackgroundHandler() {
        // Created on first use with background priority; later calls return the same handler until
        // onDestroy quits its looper and clears the field.
        if (this.backgroundHandler == null) {
            final HandlerThread thread = new HandlerThread("catwindow",
                    Process.THREAD_PRIORITY_BACKGROUND);
            thread.start();
            this.backgroundHandler = new Handler(thread.getLooper());
        }
        return this.backgroundHandler;
    }

    private VirtualDisplay getOrCreateVirtualDisplay(MediaProjection mp, VideoConfig video) {
        // A new display gets the video size, density 1 and no surface here. An existing one, such
        // as the screenshot mirror, is resized only when its current size differs; a 1080 x 2400
        // mirror becomes 864 x 1920 for an SD portrait recording.
        if (this.mVirtualDisplay == null) {
            this.mVirtualDisplay = mp.createVirtualDisplay("ScreenRecorder-display0",
                    video.width, video.height, 1,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, null, null, null);
        } else {
            final Point point = new Point();
            this.mVirtualDisplay.getDisplay().getSize(point);
            if (point.x != video.width || point.y != video.height) {
                this.mVirtualDisplay.resize(video.width, video.height, 1);
            }
        }
        return this.mVirtualDisplay;
    }

    /**
     * 隐藏悬浮球
     */
    private void hideBall() {
        // Closes the ball and persists the closed state only when a manager exists; without one,
        // isBallOpen is left as it is.
        if (mFloatballManager != null) {
            mFloatballManager.close();
            isBallOpen = false;
            WifiPrefs.getInstance().putBoolean(RecordPaths.BALL_STATE, isBallOpen);
        }
    }

    private void init(boolean showMenu) {
        // The ball is 45 dp, docked right-center. With a menu, the menu area is 180 x 40 dp and
        // the items are attached at once. Each call builds a new BallManager, replacing the
        // previous one.
        int max = DensityUtils.dp2px(getContext(), 45);
        Drawable ic = ResourceHelper.getDrawable("icon_float_ball", getContext());
        FloatBallCfg ballCfg = new FloatBallCfg(max, ic, FloatBallCfg.Gravity.RIGHT_CENTER);
        ballCfg.a(true);
        if (showMenu) {
            int width = DensityUtils.dp2px(getContext(), 180);
            int height = DensityUtils.dp2px(getContext(), 40);
            FloatBallSize menuSize = new FloatBallSize(width, height);
            mFloatballManager = new BallManager(getContext(), ballCfg, menuSize);
            addFloatMenuItem();
        } else {
            mFloatballManager = new BallManager(getContext(), ballCfg);
        }
        // The permission callback belongs to the manager just created, so it has to follow the
        // creation.
        setFloatPermission();
    }


    private void initClick() {
        // The HD tile is unchecked 100 ms after setup rather than at once; setVoiceState and
        // setBallState update their tiles with the same delay.
        ivHd.postDelayed(new Runnable() {
            @Override
            public void run() {
                ivHd.setBgCheck(false);
            }
        }, 100);

        ivSd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SD needs no unlock: it checks its own tile, unchecks HD and clears isHD.
                ivSd.setBgCheck(true);
                ivHd.setBgCheck(false);
                isHD = false;
            }
        });

        ivHd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HD needs a one-time unlock stored as isUnlockHD. Until it is stored, a
                // ConfirmDialog appears whose title depends on UnlockChecker.isUnlocked for the
                // screenrecord and unlock_screen pair.
                if (!WifiPrefs.getInstance().getBoolean("isUnlockHD", false)) {
                    if (UnlockChecker.isUnlocked("screenrecord", "unlock_screen")) {
                        title = getString(R.string.gj_title_screen_unlock);
                    } else {
                        title = getString(R.string.gj_title_screen_unlock_ad);
                    }
                    new ConfirmDialog(getContext(), title, "sr", new ConfirmDialog.ConfirmListener() {
                        private void onUnlocked(String key) {
                            isHD = true;
                            ivSd.setBgCheck(false);
                            ivHd.setBgCheck(true);
                            WifiPrefs.getInstance().putBoolean(key, true);
                        }

                        @Override
                        public void onConfirm() {
                            // The callback passed to playVideo runs onUnlocked, which switches to
                            // HD and stores isUnlockHD so later taps skip the dialog.
                            AdFacade.getInstance().createPage("screenrecord", "unlock_screen")
                                    .playVideo(getActivity(), () -> onUnlocked("isUnlockHD"));
                        }

                        @Override
                        public void cancel() {
                            // Cancelling leaves isHD as it was and rechecks the SD tile.
                            ivSd.setBgCheck(true);
                        }
                    }).show();
                } else {
                    // Already unlocked, so HD is applied directly.
                    isHD = true;
                    ivSd.setBgCheck(false);
                    ivHd.setBgCheck(true);
                }
            }
        });

        mIvVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voice tile toggles only after RECORD_AUDIO is fully granted; a refusal
                // leaves isVoiceOpen unchanged.
                grantRecord();
            }
        });

        mIvBall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for overlay permission with an explanation dialog; the granted callback
                // toggles the ball through setBallState().
                PermissionHelper.newInstance(getContext()).addPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW)
                        .requestWithDialog(new DialogConfig.Builder()
                                        .setTitle(R.string.permission_dialog_title, ContextCompat.getColor(getContext(), R.color.permission_dialog_title))
                                        .setMessage(getString(R.string.permission_float_screen_hint), ContextCompat.getColor(getContext(), R.color.permission_dialog_msg))
                                        .setPositiveButton(R.string.permission_dialog_ok, ContextCompat.getColor(getContext(), R.color.permission_dialog_ok))
                                        .setNegativeButton(R.string.permission_dialog_cancel, ContextCompat.getColor(getContext(), R.color.permission_dialog_cancel))
                                        .setBackground(R.drawable.permission_dialog_bg).build()
                                , getString(R.string.permission_float_screen_hint_never), "", (permissions, all) -> setBallState());
            }
        });

    }

    private void initGuideOne() {
        // First step of a three-page guide started by GuideEvent. Each page highlights one
        // control, and its next button removes the page and opens the following one: ivVoice, then
        // ivBall, then ivCircle.
        GuideHelper.with(this).label("ivVoice").setCanShow(1)
                .addPage(GuidePage.newInstance().addHighLight(mIvVoice, HighLight.Shape.CIRCLE, 0).setEverywhereCancelable(false).setLayoutRes(R.layout.gj_view_sr_guide_one, R.id.next).setOnLayoutInflatedListener((view, controller) -> view.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.remove();
                        initGuideTwo();
                    }
                })))
                .show();
    }

    private void initGuideThree() {
        GuideHelper.with(this).label("ivCircle").setCanShow(1)
                .addPage(GuidePage.newInstance().addHighLight(ivCircle, HighLight.Shape.CIRCLE, 0).setEverywhereCancelable(false).setLayoutRes(R.layout.gj_view_sr_guide_three, R.id.next).setOnLayoutInflatedListener((view, controller) -> view.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.remove();
                    }
                }))).show();
    }

    private void initGuideTwo() {
        GuideHelper.with(this).label("ivBall").setCanShow(1).addPage(GuidePage.newInstance().addHighLight(mIvBall, HighLight.Shape.CIRCLE, 0).setEverywhereCancelable(false).setLayoutRes(R.layout.gj_view_sr_guide_two, R.id.next).setOnLayoutInflatedListener((view, controller) -> view.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.remove();
                initGuideThree();
            }
        }))).show();
    }

    /**
     * Logs each encoder's supported types and capabilities under the tag @@@. Video fields appear
     * only when the codec reports video capabilities, profile levels only for video/avc, and audio
     * fields only with audio capabilities.
     */
    private static void logCodecInfos(MediaCodecInfo[] codecInfos, String mimeType) {
        for (MediaCodecInfo info : codecInfos) {
            StringBuilder builder = new StringBuilder(512);
            MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(mimeType);
            builder.append("Encoder '");
            builder.append(info.getName());
            builder.append('\'');
            builder.append("\n  supported : ");
            builder.append(Arrays.toString(info.getSupportedTypes()));
            MediaCodecInfo.VideoCapabilities videoCaps = caps.getVideoCapabilities();
            if (videoCaps != null) {
                builder.append("\n  Video capabilities:");
                builder.append("\n  Widths: ");
                builder.append(videoCaps.getSupportedWidths());
                builder.append("\n  Heights: ");
                builder.append(videoCaps.getSupportedHeights());
                builder.append("\n  Frame Rates: ");
                builder.append(videoCaps.getSupportedFrameRates());
                builder.append("\n  Bitrate: ");
                builder.append(videoCaps.getBitrateRange());
                if ("video/avc".equals(mimeType)) {
                    MediaCodecInfo.CodecProfileLevel[] levels = caps.profileLevels;
                    builder.append("\n  Profile-levels: ");
                    for (MediaCodecInfo.CodecProfileLevel level : levels) {
                        builder.append("\n  ");
                        builder.append(CodecUtils.profileLevelToString(level));
                    }
                }
                builder.append("\n  Color-formats: ");
                for (int colorFormat : caps.colorFormats) {
                    builder.append("\n  ");
                    builder.append(CodecUtils.colorFormatToString(colorFormat));
                }
            }
            MediaCodecInfo.AudioCapabilities audioCaps = caps.getAudioCapabilities();
            if (audioCaps != null) {
                builder.append("\n Audio capabilities:");
                builder.append("\n Sample Rates: ");
                builder.append(Arrays.toString(audioCaps.getSupportedSampleRates()));
                builder.append("\n Bit Rates: ");
                builder.append(audioCaps.getBitrateRange());
                builder.append("\n Max channels: ");
                builder.append(audioCaps.getMaxInputChannelCount());
            }
            Log.i("@@@", builder.toString());
        }
    }

    /**
     * Gets the shared display first, so a recording and screenshots on one projection use the same
     * display.
     */
    private ScreenRecorder newRecorder(MediaProjection mp, VideoConfig video, AudioConfig audio, File output) {
        final VirtualDisplay display = getOrCreateVirtualDisplay(mp, video);
        ScreenRecorder recorder = new ScreenRecorder(video, audio, display, output.getAbsolutePath());
        recorder.setCallback(new ScreenRecorder.Callback() {
            // startTime keeps the first presentation timestamp seen; each later onRecording
            // measures from it in milliseconds, so 5,000,000 us after the first frame gives 5000.
            public long startTime = 0;

            private void onRecordError() {
                AppLogger.showToast("录制异常！请重新开始录制！");
                stopRecorder();
            }

            @Override
            public void onRecording(long presentationTimeUs) {
                if (startTime <= 0) {
                    startTime = presentationTimeUs;
                }
                long time = (presentationTimeUs - startTime) / 1000;
            }

            @Override
            public void onStop(Throwable error) {
                // A deliberate stop is handled by stopRecordingAndOpenFile, so this returns early.
                // Any other stop posts onRecordError to the UI thread, which toasts and runs
                // stopRecorder.
                if (mStoping) {
                    return;
                }
                getActivity().runOnUiThread(() -> onRecordError());
                if (error != null) {
                    Log.e("debug", "Recorder error  ： " + error);
                    // On an error the partial output is deleted; a clean stop is announced to the
                    // media scanner instead.
                    output.delete();
                } else {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                            .addCategory(Intent.CATEGORY_DEFAULT)
                            .setData(Uri.fromFile(output));
                    getActivity().sendBroadcast(intent);
                }
            }

            @Override
            public void onStart() {
            }
        });
        return recorder;
    }

    @SuppressLint("WrongConstant")
    private void parseData(int code, MediaProjection mp) {
        // Prepares a one-shot screenshot for the given code. A new ImageReader at screen size
        // replaces any earlier one, whose old surface would otherwise stay on the display.
        if (mp == null) return;
        int w = ScreenSize.getWidth(getContext());
        int h = ScreenSize.getHeight(getContext());
        if (this.mImageReader != null) {
            this.mImageReader.close();
        }
        // The reader holds at most one image, and the listener takes the latest frame each time.
        this.mImageReader = ImageReader.newInstance(w, h, 1,
                1);
        // This assigns the shared mVirtualDisplay field, so a later getOrCreateVirtualDisplay
        // works on this mirror until requestMediaProjection releases it. A projection gives one
        // display only, so a later screenshot on the same projection points that display at its
        // new reader.
        if (this.mVirtualDisplay == null) {
            this.mVirtualDisplay = mp.createVirtualDisplay(
                    "screen-mirror", w, h,
                    Resources.getSystem().getDisplayMetrics().densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, this.mImageReader.getSurface(), null,
                    null);
        } else {
            this.mVirtualDisplay.resize(w, h, Resources.getSystem().getDisplayMetrics().densityDpi);
            this.mVirtualDisplay.setSurface(this.mImageReader.getSurface());
        }
        // Arms the wait that the listener checks, so frames arriving in the first second after
        // this point are dropped.
        mAtomicLong.set(System.currentTimeMillis());
        this.mImageReader.setOnImageAvailableListener(reader -> {
            Image image = null;
            try {
                image = reader.acquireLatestImage();
                // A frame is saved only when the code still matches and more than 1000 ms have
                // passed since arming. If armed at t, frames at t+300 and t+900 are closed and the
                // first one after t+1000 is saved; both values are then reset to 0.
                if (code == mAtomicInteger.get() && (System.currentTimeMillis() - mAtomicLong.get()) > 1000) {
                    new SaveScreenshotTask().execute(image);
                    mAtomicLong.set(0);
                    mAtomicInteger.set(0);
                } else {
                    // Skipped frames are closed here; the saved frame is closed by
                    // SaveScreenshotTask after its pixels are copied.
                    image.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }, getBackgroundHandler());
    }

    /**
     * This acts as a toggle. With a recorder running it stops and saves; otherwise it asks for
     * confirmation and starts the permission chain. mStoping is cleared so that failures of the
     * new recording are reported again, and isScreenShot so that the consent starts a recording.
     */
    private void record() {
        if (mRecorder != null) {
            mStoping = true;
            stopRecordingAndOpenFile(getContext());
        } else {
            mStoping = false;
            isScreenShot = false;
            new ConfirmDialog(getContext(), "是否开始录屏？（开始录制后App将自动最小化至后台）", "aa", new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // With voice on, RECORD_AUDIO comes first. Once it is fully granted, onConfirm
                    // runs again from the top and falls through to the notification step; a
                    // refusal ends the flow.
                    if (isVoiceOpen) {
                        if (!PermissionHelper.isAllGranted(getContext(), Manifest.permission.RECORD_AUDIO)) {
                            PermissionHelper.newInstance(getContext()).addPermissions(Manifest.permission.RECORD_AUDIO)
                                    .requestWithDialog(new DialogConfig.Builder()
                                                    .setTitle(R.string.permission_dialog_title, ContextCompat.getColor(getContext(), R.color.permission_dialog_title))
                                                    .setMessage(getString(R.string.permission_audio_screen_hint), ContextCompat.getColor(getContext(), R.color.permission_dialog_msg))
                                                    .setPositiveButton(R.string.permission_dialog_ok, ContextCompat.getColor(getContext(), R.color.permission_dialog_ok))
                                                    .setNegativeButton(R.string.permission_dialog_cancel, ContextCompat.getColor(getContext(), R.color.permission_dialog_cancel))
                                                    .setBackground(R.drawable.permission_dialog_bg).build()
                                            , getString(R.string.permission_audio_screen_hint_noshow), "", new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(@NonNull List<String> permissions, boolean all) {
                                            if (all) onConfirm();
                                        }
                                    });
                            return;
                        }
                    }
                    // From Android 8.0 the notification_id channel is created and
                    // POST_NOTIFICATIONS requested, and the capture consent is asked only when
                    // that grant is complete.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationManager myNM = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                        NotificationChannel channel = new NotificationChannel("notification_id", "录屏", NotificationManager.IMPORTANCE_LOW);
                        myNM.createNotificationChannel(channel);
                        PermissionHelper.newInstance(getContext()).addPermissions(Manifest.permission.POST_NOTIFICATIONS)
                                .requestWithDialog(new DialogConfig.Builder()
                                                .setTitle(R.string.permission_dialog_title, ContextCompat.getColor(getContext(), R.color.permission_dialog_title))
                                                .setMessage(getString(R.string.permission_ns_screen_hint), ContextCompat.getColor(getContext(), R.color.permission_dialog_msg))
                                                .setPositiveButton(R.string.permission_dialog_ok, ContextCompat.getColor(getContext(), R.color.permission_dialog_ok))
                                                .setNegativeButton(R.string.permission_dialog_cancel, ContextCompat.getColor(getContext(), R.color.permission_dialog_cancel))
                                                .setBackground(R.drawable.permission_dialog_bg).build()
                                        , getString(R.string.permission_ns_screen_hint_noshow), "", new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                                        if (all) requestMediaProjection();
                                    }
                                });
                    } else {
                        // Older versions go straight to the capture consent.
                        requestMediaProjection();
                    }
                }
                @Override
                public void cancel() { }
            }).show();
        }
    }

    /** Releases the virtual display and stops the projection, where there are any. */
    private void releaseProjection() {
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }
    }

    private void requestMediaProjection() {
        // Drops any earlier display and projection first, so getOrCreateVirtualDisplay and
        // parseData build a new display on the projection this consent returns.
        releaseProjection();
        requestMediaRecorder();
        Intent captureIntent;
        // From API 34 the consent intent is built from a config for the default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            MediaProjectionConfig config = MediaProjectionConfig.createConfigForDefaultDisplay();
            captureIntent = mMediaProjectionManager.createScreenCaptureIntent(config);
        } else {
            captureIntent = mMediaProjectionManager.createScreenCaptureIntent();
        }
        startActivityForResult(captureIntent, REQUEST_MEDIA_PROJECTION);
    }

    private void requestPermissions() {
        // Platform permission request for RECORD_AUDIO under code 2.
        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_PERMISSIONS);
    }

    /**
     * Swaps the record item's icon and re-applies the menu. When the ball is open, it is closed if
     * showing and reopened, and lzflg becomes luzhiFlg so the item's next click matches the icon.
     * Any exception is swallowed.
     */
    private void resetBall(String ui, int lzflg) {
        try {
            if (luZhiItem != null) {
                luZhiItem.setIcon(ResourceHelper.getDrawable(ui, getContext()));
            }
            if (mFloatballManager != null) {
                mFloatballManager.setMenuItems(items).show();
                if (isBallOpen) {
                    if (mFloatballManager.isBallShowing()) {
                        mFloatballManager.close();
                    }
                    luzhiFlg = lzflg;
                    mFloatballManager.open();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows a loading dialog, moves the recording in a TaskRunner task and reports the outcome
     * when the task finishes.
     */
    private void saveRecordingFile() {
        LoadingDialog.showLoading(getContext(), "正在保存...");
        TaskRunner.execute(new TaskRunner.Task<Void>() {
            @Override
            public Void run() {
                // Only a cache recording is moved: an existing target is deleted, the parent
                // directory created, the copy made and the cache file deleted. When the recording
                // went straight to mFile, mTempFile is null and nothing is copied.
                if (mTempFile != null && mTempFile.exists()) {
                    if (mFile.exists()) mFile.delete();
                    if (!mFile.getParentFile().exists()) mFile.getParentFile().mkdirs();
                    FileUtils.copy(mTempFile, mFile);
                    mTempFile.delete();
                    mTempFile = null;
                }
                return null;
            }

            @Override
            public void onFinished(Void result) {
                // The loading dialog is dismissed first on both outcomes.
                LoadingDialog.dismissWhenReady();
                // Success is judged only by mFile existing, whether it was written directly or
                // copied. Both branches reset the record item to its start icon with flag 1.
                if (mFile.exists()) {
                    // 添加相册多媒体文件
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(mFile);
                    intent.setData(uri);
                    getContext().sendBroadcast(intent);
                    resetBall("icon_ball_luzhi", 1);
                    // RecordSavedEvent tells other subscribers that a new video exists.
                    EventBus.getDefault().post(new RecordSavedEvent());
                    StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
                    try {
                        // disable detecting FileUriExposure on public file
                        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                    } finally {
                        StrictMode.setVmPolicy(vmPolicy);
                    }
                    new HintDialog(getContext(), "视频已保存，请到视频库查看", new HintDialog.HintListener() {
                        @Override
                        public void onConfirm() {
                        }
                    }).show();
                } else {
                    resetBall("icon_ball_luzhi", 1);
                    new HintDialog(getContext(), "录制失败，请重试！", new HintDialog.HintListener() {
                        @Override
                        public void onConfirm() {
                        }
                    }).show();
                }
            }
        });
    }
    /**
     * Code of the pending screenshot, set by screenshot() and onActivityResult and compared in
     * parseData's listener; reset to 0 after a frame is saved.
     */
    public AtomicInteger mAtomicInteger = new AtomicInteger();
    /**
     * Time at which parseData armed the pending screenshot; reset to 0 after a frame is saved.
     */
    public AtomicLong mAtomicLong = new AtomicLong(System.currentTimeMillis());
    /**
     * Marks the flow as a screenshot first, so a consent obtained through requestMediaProjection
     * lands in onActivityResult's screenshot branch.
     */
    private void screenshot() {
        isScreenShot = true;
        // With a live projection, for example during a recording, a fresh code is drawn and the
        // existing display is redirected without asking for consent again.
        if (mMediaProjection != null) {
            int code = AdErrorReport.getInstance().nextInt();
            mAtomicInteger.set(code);
            parseData(code, mMediaProjection);
        } else {
            requestMediaProjection();
        }
    }

    private void setBallState() {
        setBallState(!isBallOpen);
    }

    /**
     * Creates the FloatPermissionManager and lets the ball check and request overlay permission
     * through it.
     */
    private void setFloatPermission() {
        mFloatPermissionManager = new FloatPermissionManager();
        mFloatballManager.setPermissionCallback(new BallManager.PermissionCallback() {
            @Override
            public boolean hasPermission(Context context) {
                return mFloatPermissionManager.hasPermission(context);
            }

            @Override
            public boolean requestPermission() {
                requestPermissionOn(getActivity());
                return true;
            }

            public void requestPermissionOn(Activity context) {
                mFloatPermissionManager.requestPermission(context);
            }
        });
    }

    private void setVoiceState(final boolean b) {
        // Stores the flag, assigns isVoiceOpen in the same expression, and checks or unchecks the
        // tile 100 ms later.
        WifiPrefs.getInstance().putBoolean(RecordPaths.VOICE_STATE, isVoiceOpen = b);
        mIvVoice.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIvVoice.setBgCheck(b);
            }
        }, 100);
    }

    private void showBall() {
        // The first call builds the ball with its menu through init(true), and mB stays false
        // afterwards.
        if (mB) {
            mB = false;
            init(true);
        }
        // The ball opens and the open state is persisted only if it is not already showing.
        if (mFloatballManager != null && !mFloatballManager.isBallShowing()) {
            mFloatballManager.open();
            isBallOpen = true;
            WifiPrefs.getInstance().putBoolean(RecordPaths.BALL_STATE, isBallOpen);
        }
    }

    /**
     * Builds the configs and the output file, creates the recorder on mMediaProjection and starts
     * it. It returns false when the video config is missing or the directory cannot be made, and
     * startTimerTask retries on false.
     */
    private boolean startCapturing() {
        Log.e("debug", "startCapturing");
        VideoConfig video = createVideoConfig();
        AudioConfig audio = createAudioConfig(); // audio can be null
        if (video == null) {
            Log.e("debug", "Create ScreenRecorder failure");
            return false;
        }
        // save file
        File file = new File(RecordPaths.SCREEN_LUPING_ROOT);
        if (!file.exists())
            file.mkdirs();
        Log.e("debug", "file = " + file.getAbsolutePath());
        if (!file.exists() && !file.mkdirs()) {
            cancelRecorder();
            return false;
        }

        // File names join the local time in yyyyMMdd_HHmmss form with the video size; an SD
        // portrait recording of a 1080 x 2400 screen ends in -864x1920.mp4.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        final String fileName = format.format(new Date()) + "-"
                + video.width + "x" + video.height + ".mp4";
        // Cleared first so that saveRecordingFile copies nothing when this recording goes straight
        // to mFile.
        mTempFile = null;
        mFile = new File(file, fileName);
        Log.d("@@", "Create recorder with :" + video + " \n " + audio + "\n " + mFile);
        // With all-files access, the recorder writes mFile directly. Otherwise it writes a file of
        // the same name in the cache directory, deleting any stale one, and saveRecordingFile
        // moves it later.
        if (PermissionHelper.isAllGranted(getContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            mRecorder = newRecorder(mMediaProjection, video, audio, mFile);
        } else {
            mTempFile = new File(getContext().getCacheDir(), fileName);
            if (mTempFile.exists()) mTempFile.delete();
            if (!mTempFile.getParentFile().exists())
                mTempFile.getParentFile().mkdirs();

            mRecorder = newRecorder(mMediaProjection, video, audio, mTempFile);
        }
        startRecorder();
        return true;
    }


    /**
     * Shows the finish button and hides tvTime before starting capture with retries.
     */
    private void startCountDown() {
        isScreenShot = false;
        ivFinish.setVisibility(View.VISIBLE);
        tvTime.setVisibility(View.INVISIBLE);
        startTimerTask();
    }

    /**
     * Same capture start as startCountDown, without changing any views.
     */
    private void startCountDown2() {
        isScreenShot = false;
        startTimerTask();
    }

    /**
     * Does nothing without a recorder.
     */
    private void startRecorder() {
        if (mRecorder == null) {
            return;
        }
        // From API 33 the stop receiver is registered as not exported; stopRecord unregisters it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(mStopActionReceiver, new IntentFilter(ACTION_STOP), Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mStopActionReceiver, new IntentFilter(ACTION_STOP));
        }
        getActivity().moveTaskToBack(true);

        // 等App切换到后台后再开始录制
        AppLogger.Scheduler.runDelayed(() -> mRecorder.start(), 80);
    }

    /**
     * Runs ScreenShotService, as a foreground service from API 26.
     */
    private void startService() {
        Log.e("debug", "startService");
        Intent intent = new Intent(getContext(), ScreenShotService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getActivity().startForegroundService(intent);
        } else {
            getActivity().startService(intent);
        }
    }

    /**
     * Default start: the first attempt plus three retries.
     */
    private void startTimerTask() {
        startTimerTask(3);
    }

    /**
     * Also unregisters mStopActionReceiver. unregisterReceiver throws IllegalArgumentException when
     * the receiver is not registered, and the catch absorbs that.
     */
    private void stopRecord() {
        // Stops the recorder if one exists, then clears the field so that record() sees no
        // recording and the next toggle starts a new one.
        if (mRecorder != null) {
            mRecorder.stop();
        }
        mRecorder = null;
        // Resets the counter, its label and the finish button.
        stopTimerTask();
        try {
            getActivity().unregisterReceiver(mStopActionReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops and drops the recorder, resets the timer UI and unregisters the stop receiver. The
     * projection and display stay alive until requestMediaProjection replaces them.
     */
    private void stopRecorder() {
        stopRecord();
    }

    /**
     * Stops first so the output is complete. It then saves at once when all-files access is
     * granted, or asks whether to keep or discard the recording.
     */
    private void stopRecordingAndOpenFile(Context context) {

        stopRecorder();
        if (!PermissionHelper.isAllGranted(getContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            MessageDialog.build().setTitle("温馨提示").setMessage("保存录屏视频到手机存储？")
                    .setCancelButton("取消并丢弃").setOkButton("确认")
                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {

                        @Override
                        public boolean onClick(MessageDialog dialog, View v) {
                            // saveRecordingFile is called only once access is granted, either here
                            // or in the permission callback. onDenied does nothing.
                            if (PermissionHelper.isGrantedOnCurrent(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                                dialog.dismiss();
                                saveRecordingFile();
                            } else {
                                PermissionHelper.newInstance(getContext()).addPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                                        .requestWithDialog(new DialogConfig.Builder()
                                                        .setTitle(R.string.permission_dialog_title, ContextCompat.getColor(getContext(), R.color.permission_dialog_title))
                                                        .setMessage(getString(R.string.permission_file_screen_hint), ContextCompat.getColor(getContext(), R.color.permission_dialog_msg))
                                                        .setPositiveButton(R.string.permission_dialog_ok, ContextCompat.getColor(getContext(), R.color.permission_dialog_ok))
                                                        .setNegativeButton(R.string.permission_dialog_cancel, ContextCompat.getColor(getContext(), R.color.permission_dialog_cancel))
                                                        .setBackground(R.drawable.permission_dialog_bg).build()
                                                , getString(R.string.permission_file_screen_hint_noshow), "", new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(@NonNull List<String> permissions, boolean all) {
                                                // Saving waits for a complete grant; a partial grant
                                                // leaves the dialog up.
                                                if (all) {
                                                    dialog.dismiss();
                                                    saveRecordingFile();
                                                }
                                            }

                                            @Override
                                            public void onDenied(@NonNull List<String> permissions, boolean never) {
                                            }
                                        });
                            }
                            return true;
                        }
                    })
                    .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog dialog, View v) {
                            // Discarding deletes the cache recording and resets the record item to
                            // its start icon with flag 1.
                            if (mTempFile != null) {
                                mTempFile.delete();
                                mTempFile = null;
                            }
                            resetBall("icon_ball_luzhi", 1);
                            return false;
                        }
                    })
                    .show(RequestApplication.getCurrentActivity());
        } else {
            saveRecordingFile();
        }
    }

    private void stopService() {
        Log.e("debug", "startService");
        Intent intent = new Intent(getContext(), ScreenShotService.class);
        getActivity().stopService(intent);
    }

    /**
     * Cancels the tick timer, zeroes the counter, resets its label to 00:00 and hides the finish
     * button; stopRecord calls it on each stop.
     */
    private void stopTimerTask() {
        if (this.mTimer != null) {
            this.mTimer.cancel();
            this.mTimer = null;
        }
        seconds = 0;
        tvLupingTime.setText("00:00");
        ivFinish.setVisibility(View.INVISIBLE);
    }

    private void toast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Works in thousands: min is the lower bound divided by 1000 and raised to at least 80, and
     * max is the upper bound divided by 1000. A range of 8000 to 320000 lists 80, 160, 240, 320
     * and returns 80. A range of 64000 to 64000 gives min 80 and max 64, the loop adds nothing,
     * and 64 is returned.
     */
    public int getAudioBitrate(MediaCodecInfo.CodecCapabilities capabilities) {
        final Range<Integer> audioBitRateRange = capabilities.getAudioCapabilities().getBitrateRange();
        final int min = Math.max(audioBitRateRange.getLower().intValue() / 1000, 80);
        final int max = audioBitRateRange.getUpper().intValue() / 1000;
        final List<Integer> numbers = new ArrayList<Integer>();
        // The step equals min, which is at least 80, so the loop ends.
        for (int i = min; i < max; i += min) {
            numbers.add(Integer.valueOf(i));
        }
        numbers.add(Integer.valueOf(max));
        return numbers.get(0);
    }

    /**
     * Asks from this fragment for RECORD_AUDIO with an explanation dialog.
     */
    public void grantRecord() {
        PermissionHelper.fromFragment(this).addPermissions(Manifest.permission.RECORD_AUDIO)
                .requestWithDialog(new DialogConfig.Builder()
                                .setTitle(R.string.permission_dialog_title, ContextCompat.getColor(getContext(), R.color.permission_dialog_title))
                                .setMessage(getString(R.string.permission_audio_screen_hint), ContextCompat.getColor(getContext(), R.color.permission_dialog_msg))
                                .setPositiveButton(R.string.permission_dialog_ok, ContextCompat.getColor(getContext(), R.color.permission_dialog_ok))
                                .setNegativeButton(R.string.permission_dialog_cancel, ContextCompat.getColor(getContext(), R.color.permission_dialog_cancel))
                                .setBackground(R.drawable.permission_dialog_bg).build()
                        , getString(R.string.permission_audio_screen_hint_noshow), "", new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // The voice flag flips only on a full grant.
                        if (all)
                            setVoiceState(!isVoiceOpen);
                    }
                });
    }

    /**
     * When all-files access is granted, it calls onGranted(null, true) at once and returns true.
     * Otherwise it brings MainActivity forward with CLEAR_TOP, starts the request, returns false
     * and hands the result to the callback later. Type 0 picks the screenshot wording and any
     * other value the recording wording.
     */
    public boolean grantStorage(int type, OnPermissionCallback callback) {
        if (!PermissionHelper.isAllGranted(getContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // 如果已经启动了MainActivity，中间的Activity都会被移除stack
            startActivity(intent);
            PermissionHelper.fromFragment(this).addPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    .requestWithDialog(new DialogConfig.Builder()
                                    .setTitle(R.string.permission_dialog_title, ContextCompat.getColor(getContext(), R.color.permission_dialog_title))
                                    .setMessage(getString(type == 0 ? R.string.permission_file_screenshot_hint : R.string.permission_file_screen_hint), ContextCompat.getColor(getContext(), R.color.permission_dialog_msg))
                                    .setPositiveButton(R.string.permission_dialog_ok, ContextCompat.getColor(getContext(), R.color.permission_dialog_ok))
                                    .setNegativeButton(R.string.permission_dialog_cancel, ContextCompat.getColor(getContext(), R.color.permission_dialog_cancel))
                                    .setBackground(R.drawable.permission_dialog_bg).build()
                            , getString(type == 0 ? R.string.permission_file_screenshot_hint_noshow : R.string.permission_file_screen_hint_noshow), "", new OnPermissionCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean all) {
                            callback.onGranted(permissions, all);
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean never) {
                            callback.onDenied(permissions, never);
                        }
                    });
            return false;
        }
        // Callers get a null permission list on this path.
        callback.onGranted(null, true);
        return true;
    }

    /**
     * Runs from onCreateView. It registers with EventBus (unregistered in onDestroy), gets the
     * projection manager, loads both encoder lists, restores the voice and ball state from
     * preferences, and finally wires the clicks.
     */
    @Override
    public void initData() {
        ivFinish.setVisibility(View.GONE);
        EventBus.getDefault().register(this);


        mMediaProjectionManager = (MediaProjectionManager) getContext().getApplicationContext()
                .getSystemService(Context.MEDIA_PROJECTION_SERVICE);

        CodecUtils.loadEncoders("video/avc", codecInfos -> {
            logCodecInfos(codecInfos, "video/avc");
            this.mAvcCodecInfos = codecInfos;
        });


        CodecUtils.loadEncoders("audio/mp4a-latm", codecInfos -> {
            logCodecInfos(codecInfos, "audio/mp4a-latm");
            this.mAacCodecInfos = codecInfos;

        });
        isVoiceOpen = WifiPrefs.getInstance().getBoolean(RecordPaths.VOICE_STATE, false);
        // The ball is built with its menu only when it may be shown now; otherwise init(false)
        // builds a bare ball.
        isBallOpen = canBallOpen();
        init(isBallOpen);
        setVoiceState(isVoiceOpen);
        setBallState(isBallOpen);
        initClick();
    }

    /**
     * Dispatches the three request codes; a capture consent that is not RESULT_OK does nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case REQUEST_MEDIA_PROJECTION: {
                if (resultCode == Activity.RESULT_OK) {
                    // From API 26, CaptureScreenService, started as a foreground service with the
                    // result code and data, turns the consent into a projection and passes it to
                    // the callback set just before.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CaptureScreenService.setCallback((CaptureScreenService.ProjectionCallback) mediaProjection -> {
                            mMediaProjection = mediaProjection;
                            // The stop callback is registered before any display is made. The
                            // recording branch starts capture. The screenshot branch draws a
                            // fresh code and waits 1000 ms before mirroring.
                            mMediaProjection.registerCallback(mProjectionCallback, new Handler());
                            if (!isScreenShot) {
                                startCountDown();
                            } else {
                                int code = AdErrorReport.getInstance().nextInt();
                                mAtomicInteger.set(code);
                                new Handler().postDelayed(() -> parseData(code, mMediaProjection), 1000);
                            }
                        });
                        Intent serviceIntent = new Intent(getContext(), CaptureScreenService.class);
                        serviceIntent.putExtra("code", resultCode);
                        serviceIntent.putExtra("data", data);
                        getActivity().startForegroundService(serviceIntent);
                    } else {
                        // Before API 26 the projection is made here, and a null projection ends
                        // the flow with a log line.
                        MediaProjection mp = mMediaProjectionManager.getMediaProjection(resultCode, data);
                        if (mp == null) {
                            Log.e("debug", "media projection is null");
                            return;
                        }
                        mMediaProjection = mp;
                        // On this path the stop callback is registered only for recordings; the
                        // screenshot branch waits 1000 ms for a fresh code before mirroring.
                        if (!isScreenShot) {
                            mMediaProjection.registerCallback(mProjectionCallback, new Handler());
                            startCountDown();
                        } else {
                            int code = AdErrorReport.getInstance().nextInt();
                            mAtomicInteger.set(code);
                            new Handler().postDelayed(() -> parseData(code, mMediaProjection), 1000);
                        }
                    }
                }
                break;
            }
            // Consent from requestCapturePermission is passed to ScreenShotService.setupFloatBall
            // with the current ball manager before the ball is shown.
            case REQUEST_SHOT_PROJECTION:
                isPermission = true;
                ScreenShotService.setupFloatBall(data, mFloatballManager);
                showBall();
                break;
            // After the overlay screen, the ball is shown and toggled only if drawing over other
            // apps is now allowed.
            case REQUEST_CODE:
                if (Settings.canDrawOverlays(getContext())) {
                    showBall();
                    setBallState();
                }
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent, binds the ButterKnife views, blanks and hides tvTime, then runs
        // initData, which needs the bound views.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_custom_ui_screen_record, null, false);
        mUnbinder = ButterKnife.bind(this, view);
        if (tvTime != null) {
            tvTime.setText("");
            tvTime.setEnabled(true);
            tvTime.setVisibility(View.INVISIBLE);
        }
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFloatballManager != null && mFloatballManager.isBallShowing())
            mFloatballManager.close();

        // Marks teardown as a deliberate stop so the recorder and projection callbacks stay quiet.
        // It then stops the recording, releases the display and projection, and quits the
        // screenshot looper.
        mStoping = true;
        stopRecord();
        releaseProjection();
        if (backgroundHandler != null) {
            backgroundHandler.getLooper().quitSafely();
            backgroundHandler = null;
        }
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
        // Stops CaptureScreenService, which onActivityResult starts for each consent from API 26.
        Intent intent = new Intent(getContext(), CaptureScreenService.class);
        getActivity().stopService(intent);
        Intent intent2 = new Intent(getContext(), CaptureScreenService.class);
        getActivity().stopService(intent2);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(GuideEvent event) {
        initGuideOne();
    }

    @OnClick({R.id.zy_iv_finish, R.id.ll_hengping, R.id.ll_shuping, R.id.iv_picture, R.id.iv_video})
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onViewClicked(View view) {
        // The finish button stops and saves. ll_hengping records with isPortrait false and
        // ll_shuping with isPortrait true. The picture and video tiles open ScreenPictureActivity
        // and ScreenVideoActivity.
        int id = view.getId();
        if (id == R.id.zy_iv_finish) {
            mStoping = true;
            stopRecordingAndOpenFile(getContext());
        } else if (id == R.id.ll_hengping) {
            isPortrait = false;
            record();
        } else if (id == R.id.ll_shuping) {
            isPortrait = true;
            record();
        } else if (id == R.id.iv_picture) {
            startActivity(new Intent(getContext(), ScreenPictureActivity.class));
        } else if (id == R.id.iv_video) {
            startActivity(new Intent(getContext(), ScreenVideoActivity.class));
        }
    }

    /**
     * A StartTimerEvent starts a capture with the default retries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverBus(StartTimerEvent event) {
        startTimerTask();
    }

    /**
     * Asks for capture consent under REQUEST_SHOT_PROJECTION, whose result goes to
     * ScreenShotService together with the ball manager.
     */
    public void requestCapturePermission() {
        startActivityForResult(((MediaProjectionManager) getActivity().getSystemService(
                Context.MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent(), REQUEST_SHOT_PROJECTION);
    }

    /**
     * Opening checks the tile and shows the ball. Closing unchecks the tile after 100 ms and hides
     * the ball.
     */
    private void setBallState(boolean isOpen) {
        if (isOpen) {
            mIvBall.setBgCheck(true);
            showBall();
        } else {
            mIvBall.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIvBall.setBgCheck(false);
                }
            }, 100);
            hideBall();
        }
        // Persists isBallOpen as showBall or hideBall left it.
        WifiPrefs.getInstance().putBoolean(RecordPaths.BALL_STATE, isBallOpen);
    }

    /**
     * Tries startCapturing at most count + 1 times, 600 ms apart, and any exception counts as a
     * failure. startTimerTask(3) attempts at 0, 600, 1200 and 1800 ms, and only the last failure
     * toasts, unless a deliberate stop is in progress.
     */
    private void startTimerTask(int count) {
        boolean start = false;
        try {
            start = startCapturing();
        } catch (Throwable ignored) {
        }
        if (!start) {
            if (count > 0) {
                // 录制未能开始时稍后重试
                AppLogger.Scheduler.runDelayed(() -> startTimerTask(count - 1), 600);
            } else {
                if (!mStoping) toast("录制异常！请稍后重试");
                return;
            }
        } else {
            // On success the ball's record item switches to its finish icon with flag 2, and any
            // old timer is cancelled.
            resetBall("icon_ball_finish", 2);
            if (mTimer != null) {
                mTimer.cancel();
            }
            mTimer = new Timer();
            // Ticks every 1000 ms starting at once, so seconds reads 1 after the first tick; the
            // label update runs on the UI thread.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            seconds++;
                            tvLupingTime.setText(TimeFormatter.formatMinutesSeconds(seconds));
                        }
                    });
                }
            }, 0, 1000);
        }
    }

    /**
     * Opens ScreenVideoActivity for the ball's video entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverBus(OpenVideoEvent event) {
        startActivity(new Intent(getContext(), ScreenVideoActivity.class));
    }

    private void requestMediaRecorder() {
    }

    /**
     * Turns one acquired Image into a PNG file and returns the bitmap only when the file was
     * written. onPostExecute then previews it and frees the screenshot reader.
     */
    public class SaveScreenshotTask extends AsyncTask<Image, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Image... params) {
            Image image = null;
            Bitmap bitmap = null;
            // A missing or null image gives null and writes nothing.
            if (params != null && params.length >= 1) {
                image = params[0];
                if (image == null) {
                    return null;
                }
                final int w = image.getWidth();
                final int h = image.getHeight();
                final Image.Plane[] planes = image.getPlanes();
                // read image buffer.
                final ByteBuffer buffer = planes[0].getBuffer();
                final int pixelStride = planes[0].getPixelStride();
                final int rowStride = planes[0].getRowStride();
                // Rows can be wider than the image, so the extra bytes per row become extra
                // pixels. Width 1080, pixel stride 4 and row stride 4352 give (4352 - 4320) / 4 =
                // 8, so a 1088-wide bitmap takes the whole buffer.
                final int paddingStride = (rowStride - pixelStride * w) / pixelStride;
                bitmap = Bitmap.createBitmap(w + paddingStride, h, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(buffer);
                // Cropping back to w removes the padding columns, giving 1080 in the example.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h);
                image.close();
            }
            File fileImage = null;
            if (bitmap != null) {
                try {
                    // The target comes from ScreenshotFiles. On any write error, fileImage becomes
                    // null and the task returns null.
                    fileImage = ScreenshotFiles.newScreenshotFile(getContext());
                    if (!fileImage.exists()) {
                        fileImage.createNewFile();
                    }
                    FileOutputStream out = new FileOutputStream(fileImage);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                    // 添加相册多媒体文件
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // The written file is announced to the media scanner before the task returns.
                    Uri uri = Uri.fromFile(fileImage);
                    intent.setData(uri);
                    getContext().sendBroadcast(intent);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    fileImage = null;
                } catch (IOException e) {
                    e.printStackTrace();
                    fileImage = null;
                }
            }
            if (fileImage != null) {
                return bitmap;
            }
            return null;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null) {
                // The bitmap reaches PreviewPictureActivity through ScreenInit, and
                // ScreenshotSavedEvent tells other subscribers that a new picture exists.
                ScreenInit.getInstance().setScreenCaptureBitmap(bitmap);
                startActivity(new Intent(getContext(), PreviewPictureActivity.class));
                Toast.makeText(getContext(), "截图已保存，请到图片库查看", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new ScreenshotSavedEvent());
                // Only a successful save detaches the display's surface and closes the reader, so
                // no further frames reach it; after a failed save the reader stays attached.
                if (mImageReader != null) {
                    mVirtualDisplay.setSurface(null);
                    mImageReader.close();
                }
            }
            // A recording that runs on the same display gets it back, whether the save worked or not.
            if (mRecorder != null) {
                mRecorder.restoreDisplay();
            }
        }
    }
}
