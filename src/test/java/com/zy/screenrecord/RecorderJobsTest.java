/*
 * Robolectric tests that start the app, open its recorder tab and drive its jobs: recording,
 * screenshots, the floating ball, the tab's options and guide, saving without all-files access,
 * and the saving spinner. They then check the recorder's folders, media-scanner broadcasts and
 * stored state. Most tests follow one path: start() and tab() reach the ScreenRecordFragment, and
 * grant() sets the needed permissions. Next, record() or a ball menu item begins a capture, and
 * consent() answers the capture request and runs CaptureScreenService. Finally Launch.waitFor
 * polls until a Saved subscriber has counted the event the recorder posts on EventBus. WifiPrefs
 * values, folder contents and default EventBus registrations outlive a test, so tests empty
 * folders and set preferences before acting.
 */
package com.zy.screenrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.hardware.display.VirtualDisplay;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import butterknife.internal.DebouncingOnClickListener;

import com.zy.app.devappcollection.Launch;
import com.zy.screenrecord.ui.activity.PreviewPictureActivity;
import com.zy.screenrecord.ui.activity.ScreenVideoActivity;
import com.zy.screenrecord.ui.fragment.ScreenRecordFragment;
import com.zy.screenrecord.ui.service.CaptureScreenService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.permission.AppLogger;
import app.permission.PermissionHelper;
import app.util.LoadingDialog;
import app.util.RecordPaths;
import app.util.WifiPrefs;
import ballmanager.BallManager;
import event.RecordSavedEvent;
import event.ScreenshotSavedEvent;
import recordconfig.VideoConfig;

/** The recorder tab and what it starts, from the app's start, on the host's media stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class RecorderJobsTest {

    @Test
    public void recordStartsTheCaptureServiceEncodesTheScreenAndTheFinishButtonSavesTheMp4() throws Exception {
        FragmentActivity main = start();
        ScreenRecordFragment tab = tab(main);
        grant(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        empty(RecordPaths.SCREEN_LUPING_ROOT);
        Saved saved = new Saved();
        EventBus.getDefault().register(saved);

        // record() returns once the timer has left 00:00, so the recorder is running while the
        // half-second sleep lets it encode frames.
        record(main, tab, tab.llShuping);
        Thread.sleep(500); // a few frames
        // The finish button stops and saves. The test then polls every 100 ms until one
        // RecordSavedEvent has been counted.
        tab.ivFinish.performClick();
        Launch.waitFor(() -> saved.records == 1, Duration.ofMillis(100));

        File[] files = new File(RecordPaths.SCREEN_LUPING_ROOT).listFiles();
        // The folder was emptied first, so one file means this recording alone. A has-video value
        // of yes shows a video track was written, and scanned shows the media scanner was told of
        // the file.
        assertEquals(1, files.length);
        assertEquals("yes", metadata(files[0], MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO));
        assertTrue(scanned(files[0]));
        assertTrue(Launch.texts(Launch.root(main)).contains("视频已保存，请到视频库查看"));
        EventBus.getDefault().unregister(saved);
    }

    @Test
    public void theTabsGuideWalksItsThreePagesOnceOnly() {
        FragmentActivity main = start();
        tab(main);
        // Each guide page must be on screen before its 下一步 button is tapped; after the third page
        // no such button remains.
        for (String page : new String[]{"打开后录屏时同时录制声音", "打开悬浮球，在其他应用中也能录屏和截图", "录制时在这里显示时长"}) {
            assertTrue(Launch.texts(main.getWindow().getDecorView()).contains(page));
            Launch.find(main.getWindow().getDecorView(), "下一步").performClick();
        }
        assertNull(Launch.find(main.getWindow().getDecorView(), "下一步"));
        // Going to the remote tab and coming back runs tab() again, and the guide must not show a
        // second time.
        Launch.find(main.getWindow().getDecorView(), main.getString(com.zy.app.devappcollection.R.string.tab_remote)).performClick();
        tab(main);
        assertNull(Launch.find(main.getWindow().getDecorView(), "下一步"));
    }

    @Test
    public void optionsAreStoredAndReadBackByTheNextTabAndHdStaysLockedUntilTheRewardVideo() {
        FragmentActivity main = start();
        // HD starts locked, so the tap on ivHd below must go through the unlock dialog.
        WifiPrefs.getInstance().putBoolean("isUnlockHD", false);
        ScreenRecordFragment tab = tab(main);
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.SYSTEM_ALERT_WINDOW);

        // Each option tap stores the new state in WifiPrefs under its RecordPaths key. Reading
        // with a default of false makes the check fail if nothing was stored.
        tab.mIvVoice.performClick();
        assertTrue(WifiPrefs.getInstance().getBoolean(RecordPaths.VOICE_STATE, false));
        tab.mIvBall.performClick();
        assertTrue(WifiPrefs.getInstance().getBoolean(RecordPaths.BALL_STATE, false));
        assertTrue(ball(tab).isBallShowing());

        tab.ivHd.performClick();
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.gj_title_screen_unlock_ad), text(unlock.findViewById(R.id.tv_title)));
        unlock.findViewById(R.id.tv_sure).performClick(); // the reward video (the ad stand-in has none to show)
        // Idling runs the callbacks posted by the dialog's button, after which the unlock must be
        // stored.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(WifiPrefs.getInstance().getBoolean("isUnlockHD", false));
        // The latest-dialog record is cleared, so a null afterwards proves the second HD tap
        // opened no dialog.
        ShadowDialog.reset();
        tab.ivHd.performClick();
        assertNull(ShadowDialog.getLatestDialog());

        // A new start of the tab shows the stored voice and ball state.
        ScreenRecordFragment again = tab(start());
        // A fresh start builds a new fragment, which must read voice and ball back from WifiPrefs;
        // isVoiceOpen is read by reflection.
        assertTrue(ReflectionHelpers.<Boolean>getField(again, "isVoiceOpen"));
        assertTrue(ball(again).isBallShowing());
        again.mIvVoice.performClick();
        again.mIvBall.performClick();
        // The defaults here are true, so only a stored false passes: both taps turned the options
        // off, and the ball hid.
        assertFalse(WifiPrefs.getInstance().getBoolean(RecordPaths.VOICE_STATE, true));
        assertFalse(WifiPrefs.getInstance().getBoolean(RecordPaths.BALL_STATE, true));
        assertFalse(ball(again).isBallShowing());
    }

    @Test
    public void ballMenuRecordsShootsMeanwhileStopsOpensTheVideoListAndHides() {
        FragmentActivity main = start();
        ScreenRecordFragment tab = tab(main);
        // No overlay permission is granted yet in this test, so the tap shows a permission dialog
        // and the ball stays hidden.
        tab.mIvBall.performClick();
        assertNotNull(ShadowDialog.getLatestDialog()); // asks for the overlay permission first
        assertFalse(ball(tab).isBallShowing());
        ShadowDialog.getLatestDialog().dismiss();
        grant(Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // With overlays now allowed by grant(), the same tap shows the ball.
        tab.mIvBall.performClick();
        BallManager ball = ball(tab);
        assertTrue(ball.isBallShowing());

        // The first menu item starts a recording the way record() does: a confirm dialog, then
        // consent, then a wait for the timer to leave 00:00.
        menu(ball, 0).performClick(); // record
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        consent(main);
        Launch.waitFor(() -> !"00:00".equals(text(tab.tvLupingTime)), Duration.ofMillis(100));
        // The recording's VirtualDisplay is kept so the same object can be checked after the
        // screenshot; a non-null surface means frames go to the encoder.
        VirtualDisplay display = ReflectionHelpers.getField(tab, "mVirtualDisplay");
        Launch.waitFor(() -> display.getSurface() != null, Duration.ofMillis(100)); // the encoder takes the frames
        Saved saved = new Saved();
        EventBus.getDefault().register(saved);
        menu(ball, 1).performClick(); // a screenshot meanwhile hands the display back to the recording
        // No consent is answered for this screenshot, since the running projection serves it.
        // Checking the same display's surface afterwards shows the recording got its frames back.
        Launch.waitFor(() -> saved.shots == 1, Duration.ofMillis(100));
        EventBus.getDefault().unregister(saved);
        assertNotNull(display.getSurface());
        // The first item now stops the recording. The saved message and a timer back at 00:00 show
        // the recording ended and was kept.
        menu(ball, 0).performClick(); // stop
        Launch.waitFor(() -> Launch.texts(Launch.root(main)).contains("视频已保存，请到视频库查看"), Duration.ofMillis(100));
        assertEquals("00:00", text(tab.tvLupingTime));

        menu(ball, 2).performClick(); // video list
        // Idling runs the menu's posted start of the video list, which the main activity's shadow
        // then records.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ScreenVideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        menu(ball, 3).performClick(); // hide
        // Hiding closes only the menu: menuShowing turns false while the ball stays on screen.
        assertFalse(ReflectionHelpers.<Boolean>getField(ball, "menuShowing"));
        assertTrue(ball.isBallShowing());
    }

    @Test
    public void ballScreenshotSavesThePngScansItAndPreviewsItWithTheCaptureAnimationAndARecordingAfterItRecords() {
        FragmentActivity main = start();
        ScreenRecordFragment tab = tab(main);
        grant(Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        tab.mIvBall.performClick();
        empty(RecordPaths.SCREEN_SHOT_ROOT);
        Saved saved = new Saved();
        EventBus.getDefault().register(saved);

        // In a zone where it is afternoon now, the name shows the hour of a 24-hour clock.
        TimeZone zone = TimeZone.getDefault();
        // The offset makes the local hour 15 right now. Adding floorMod(27 - h, 24) - 12 to the
        // UTC hour h always gives 15 modulo 24. For h = 10 the offset is +5, giving 15; for h = 20
        // it is -5; for h = 3 it is -12, giving 15 on the day before. The restore in finally gives
        // later tests the machine's own zone.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(Math.floorMod(27 - ZonedDateTime.now(ZoneOffset.UTC).getHour(), 24) - 12)));
        try {
            menu(ball(tab), 1).performClick();
            // The first screenshot asks for consent, and answering it starts the capture service.
            consent(main);
            Launch.waitFor(() -> saved.shots == 1, Duration.ofMillis(100));
        } finally {
            TimeZone.setDefault(zone);
        }
        File[] shots = new File(RecordPaths.SCREEN_SHOT_ROOT).listFiles();
        assertEquals(1, shots.length);
        // The name is the date and then the 24-hour time, joined by hyphens. The hour may be 15 or
        // 16, in case the hour turns during the test.
        assertTrue(shots[0].getName(), shots[0].getName().matches("\\d{4}-\\d{2}-\\d{2}-1[56]-\\d{2}-\\d{2}\\.png"));
        assertNotNull(BitmapFactory.decodeFile(shots[0].getPath()));
        assertTrue(scanned(shots[0]));
        // Running the capture service also created its notification channel, whose id is the
        // service's NOTIFICATION_ID.
        assertNotNull(main.getSystemService(NotificationManager.class).getNotificationChannel(CaptureScreenService.NOTIFICATION_ID));

        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(PreviewPictureActivity.class.getName(), preview.getComponent().getClassName());
        // Robolectric only records the started intent, so the preview is built from it and set up.
        // Two seconds of looper time let its capture animation finish before the image is checked.
        PreviewPictureActivity activity = Robolectric.buildActivity(PreviewPictureActivity.class, preview).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, activity.previewImage.getVisibility());
        assertNotNull(activity.previewImage.getDrawable());

        // The next screenshot takes the same projection's display, without a new consent.
        menu(ball(tab), 1).performClick();
        // The count reaches 2 without any consent being answered, and the folder holds both files.
        Launch.waitFor(() -> saved.shots == 2, Duration.ofMillis(100));
        assertEquals(2, new File(RecordPaths.SCREEN_SHOT_ROOT).listFiles().length);

        // A recording after them: its consent starts the recorder, not a third screenshot.
        record(main, tab, tab.llShuping);
        // record() has already answered consent. A saved recording while the shot count stays 2
        // shows that this consent reached the recorder.
        tab.ivFinish.performClick();
        Launch.waitFor(() -> saved.records == 1, Duration.ofMillis(100));
        EventBus.getDefault().unregister(saved);
        assertEquals(2, saved.shots);
    }

    @Test
    public void sdIsFourFifthsOfTheScreenAt5MbpsHdTheWholeScreenAt10MbpsLandscapeSwapsTheSidesAndTheNameTellsTheSize() {
        FragmentActivity main = start();
        WifiPrefs.getInstance().putBoolean("isUnlockHD", true); // unlocked before
        WifiPrefs.getInstance().putBoolean(RecordPaths.VOICE_STATE, true);
        ScreenRecordFragment tab = tab(main);
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        empty(RecordPaths.SCREEN_LUPING_ROOT);
        Saved saved = new Saved();
        EventBus.getDefault().register(saved);
        // The expected sizes come from the screen size the app itself reads. For a 1080x1920
        // screen, SD is 864x1536 and landscape HD is 1920x1080.
        int w = AppLogger.ScreenUtils.getScreenWidth();
        int h = AppLogger.ScreenUtils.getScreenHeight();

        // HD is unlocked but not yet chosen, so the portrait button records at SD.
        VideoConfig sd = record(main, tab, tab.llShuping);
        assertEquals(List.of(w * 4 / 5, h * 4 / 5, 5_000_000), List.of(sd.width, sd.height, sd.bitrate));
        tab.ivFinish.performClick();
        Launch.waitFor(() -> saved.records == 1, Duration.ofMillis(100));
        File sdFile = new File(RecordPaths.SCREEN_LUPING_ROOT).listFiles()[0];
        // The name is yyyyMMdd_HHmmss, a hyphen, then width x height, for example
        // 20261216_010000-864x1536.mp4 in the example above.
        assertTrue(sdFile.getName(), sdFile.getName().matches("\\d{8}_\\d{6}-" + sd.width + "x" + sd.height + "\\.mp4"));
        assertEquals("yes", metadata(sdFile, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)); // voice on: the microphone's track

        // With HD unlocked, the tap selects HD without a dialog, and the voice tap turns the
        // microphone off for the next recording.
        tab.ivHd.performClick();
        tab.mIvVoice.performClick();
        VideoConfig hd = record(main, tab, tab.llHengping);
        assertEquals(List.of(h, w, 10_000_000), List.of(hd.width, hd.height, hd.bitrate));
        // This recording stops by broadcast instead of the finish button; setPackage limits the
        // broadcast to this app's receivers.
        main.sendBroadcast(new Intent(ScreenRecordFragment.ACTION_STOP).setPackage(main.getPackageName())); // the stop action
        Launch.waitFor(() -> saved.records == 2, Duration.ofMillis(100));
        EventBus.getDefault().unregister(saved);
        List<File> files = new ArrayList<>(Arrays.asList(new File(RecordPaths.SCREEN_LUPING_ROOT).listFiles()));
        // Removing the SD file leaves only the landscape recording, whose name must end with the
        // swapped size.
        files.remove(sdFile);
        assertEquals(1, files.size());
        assertTrue(files.get(0).getName(), files.get(0).getName().endsWith("-" + h + "x" + w + ".mp4"));
        // extractMetadata gives null for a key the file lacks, so null means no audio track now
        // that voice is off.
        assertNull(metadata(files.get(0), MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
    }

    @Test
    public void withoutAllFilesAccessTheRecordingWaitsInTheCacheAndSavingAsksForAccessThenMovesIt() {
        FragmentActivity main = start();
        ScreenRecordFragment tab = tab(main);
        // Notifications are granted both on the shadow and through PermissionHelper, while
        // all-files access is only revoked. grant() is not used because every call to it allows
        // the storage app-op.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        PermissionHelper.grantPermissions(Arrays.asList(Manifest.permission.POST_NOTIFICATIONS));
        PermissionHelper.revokePermissions(Arrays.asList(Manifest.permission.MANAGE_EXTERNAL_STORAGE));
        empty(RecordPaths.SCREEN_LUPING_ROOT);
        Saved saved = new Saved();
        EventBus.getDefault().register(saved);

        record(main, tab, tab.llShuping);
        // Without that access, the recorder's current file, mTempFile, lies in the app's cache
        // directory.
        File cached = ScreenRecordFragment.mTempFile;
        assertEquals(main.getCacheDir(), cached.getParentFile());
        tab.ivFinish.performClick();
        // Confirming the finish brings up the access dialog; both its cancel and allow buttons are
        // checked for contrast of at least 3.
        Launch.find(Launch.root(main), "确认").performClick();
        assertTrue(Launch.contrast((TextView) Launch.find(Launch.root(main), "取消")) >= 3);
        TextView allow = (TextView) Launch.find(Launch.root(main), "去授权");
        assertTrue(Launch.contrast(allow) >= 3);
        allow.performClick();
        grant(Manifest.permission.MANAGE_EXTERNAL_STORAGE); // in the system settings page
        // Pausing and resuming main plays the return from the settings page; after the resume the
        // test waits for the saved event.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        Launch.waitFor(() -> saved.records == 1, Duration.ofMillis(100));
        EventBus.getDefault().unregister(saved);
        // The cached file is gone and a file of the same name exists in the recordings folder, so
        // the recording was moved, not copied.
        assertFalse(cached.exists());
        assertTrue(new File(RecordPaths.SCREEN_LUPING_ROOT, cached.getName()).exists());
    }

    @Test
    public void theSavingSpinnerShowsAfterItsDelayAndStaysItsMinimumTime() {
        // A bare Activity is enough here, since only LoadingDialog's timing is checked.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppLogger.TaskScheduler.pending.set(0); // a fresh start: no task of an earlier test waits
        LoadingDialog.showLoading(activity, "正在保存...");
        // Nothing shows before DELAY ms of looper time; once that time has passed, the dialog must
        // be up.
        ShadowLooper.idleMainLooper(LoadingDialog.DELAY, TimeUnit.MILLISECONDS);
        assertTrue(LoadingDialog.dialog.isShowing());
        // dismissWhenReady keeps the dialog until it has shown for MIN_SHOWING ms. At half that
        // time it is still up; at the full time LoadingDialog has dropped it, and its field is
        // null.
        LoadingDialog.dismissWhenReady();
        ShadowLooper.idleMainLooper(LoadingDialog.MIN_SHOWING / 2, TimeUnit.MILLISECONDS);
        assertTrue(LoadingDialog.dialog.isShowing());
        ShadowLooper.idleMainLooper(LoadingDialog.MIN_SHOWING / 2, TimeUnit.MILLISECONDS);
        assertNull(LoadingDialog.dialog);
    }

    /** Counts the saved events the recorder posts. */
    public static class Saved {
        /**
         * Launch.waitFor reads these counts while the recorder's posts raise them.
         */
        public int records;
        public int shots;

        @Subscribe
        public void on(RecordSavedEvent event) {
            records++;
        }

        @Subscribe
        public void on(ScreenshotSavedEvent event) {
            shots++;
        }
    }

    /** The app's start, with its agreement agreed to on a first start, then the recorder tab. */
    private static FragmentActivity start() {
        // ButterKnife's debouncing listener clears this static flag on each click and turns it
        // back on in a posted runnable. If a test ends before that runnable runs, every later
        // click would be ignored, so each start sets the flag again.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true); // a test may end right after a click
        return (FragmentActivity) Launch.startAgreed();
    }

    private static ScreenRecordFragment tab(FragmentActivity main) {
        // The tab labelled tab_record is tapped, and idling lets the fragment transaction finish
        // before the fragments are searched.
        Launch.find(Launch.root(main), main.getString(com.zy.app.devappcollection.R.string.tab_record)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScreenRecordFragment) return (ScreenRecordFragment) f;
        }
        // An AssertionError makes a missing tab a clear test failure instead of a
        // NullPointerException further on.
        throw new AssertionError("no recorder tab");
    }

    /** The user has granted these permissions before (in the system and through the app's dialog). */
    private static void grant(String... permissions) {
        Context app = RuntimeEnvironment.getApplication();
        // Every call allows the all-files-access app-op, whatever is listed. Overlay permission is
        // set to whether SYSTEM_ALERT_WINDOW is listed, so a later call without it takes overlays
        // away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        ((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(Arrays.asList(permissions).contains(Manifest.permission.SYSTEM_ALERT_WINDOW));
        PermissionHelper.grantPermissions(Arrays.asList(permissions));
    }

    /** The user agrees to the screen capture; the capture service that the app starts runs in the foreground. */
    private static void consent(FragmentActivity main) {
        // Idling lets the app issue its pending start-for-result, the screen-capture request,
        // which must exist.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(request);
        // Answering RESULT_OK with an empty intent makes the app start CaptureScreenService.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(CaptureScreenService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records the service start, so the service is built here and given one
        // start command. Its shadow must then hold a foreground notification.
        CaptureScreenService capture = Robolectric.buildService(CaptureScreenService.class, service).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(capture).getLastForegroundNotification());
    }

    /** Starts a recording with this button; the configuration that the recorder got. */
    private static VideoConfig record(FragmentActivity main, ScreenRecordFragment tab, View button) {
        button.performClick();
        // Each recording button first shows a confirm dialog, and its tv_sure leads to the capture
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        consent(main);
        Launch.waitFor(() -> !"00:00".equals(text(tab.tvLupingTime)), Duration.ofMillis(100));
        // The config is read only after the timer moves, so it is the one used by the recording
        // now running, found in the fragment's mRecorder.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(tab, "mRecorder"), "video");
    }

    private static String metadata(File file, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(file.getPath());
        // Returns null for a key the file lacks, as the no-audio check relies on.
        return retriever.extractMetadata(key);
    }

    private static BallManager ball(ScreenRecordFragment tab) {
        return ReflectionHelpers.getField(tab, "mFloatballManager");
    }

    /** Item i of the ball's menu, which a tap on the ball opens. */
    private static View menu(BallManager ball, int i) {
        // The menu opens on a tap on the ball, so the ball is tapped only while menuShowing is
        // false.
        if (!ReflectionHelpers.<Boolean>getField(ball, "menuShowing")) ReflectionHelpers.<View>getField(ball, "ball").performClick();
        return ReflectionHelpers.<ViewGroup>getField(ball, "menu").getChildAt(i);
    }

    /** The app's folders outlive a test (their paths are read once). */
    private static void empty(String dir) {
        // listFiles gives null when the folder does not exist yet, which counts as already empty.
        File[] files = new File(dir).listFiles();
        if (files != null) for (File f : files) f.delete();
    }

    private static boolean scanned(File file) {
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // A file counts as scanned when any broadcast so far asked the media scanner to scan
            // exactly its path.
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && file.getPath().equals(i.getData().getPath())) return true;
        }
        return false;
    }

    private static String text(View view) {
        List<String> texts = Launch.texts(view);
        // Gives an empty string when the view has no text, so comparisons with 00:00 still work
        // before anything is shown.
        return texts.isEmpty() ? "" : texts.get(0);
    }
}
