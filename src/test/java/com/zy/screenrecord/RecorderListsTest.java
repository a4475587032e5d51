/*
 * Robolectric tests of the recorder tab's picture gallery and video list. Each test writes files
 * straight into the recorder's folders, opens a list from the recorder tab, and checks what the
 * list shows and does. open() starts the app once per test and taps an entry. next() builds the
 * activity that tap started and keeps its controller so @After can tear it down. Before each test
 * the folders are emptied, all-files access is granted, and ButterKnife clicks are turned back on,
 * since folders and the click flag persist across tests.
 */
package com.zy.screenrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.zy.app.devappcollection.Launch;
import com.zy.screenrecord.ui.activity.PlayVideoActivity;
import com.zy.screenrecord.ui.activity.ScreenPictureActivity;
import com.zy.screenrecord.ui.activity.ScreenVideoActivity;
import com.zy.screenrecord.ui.activity.ShowActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Deflater;

import app.permission.PermissionHelper;
import app.util.RecordPaths;
import event.RecordSavedEvent;
import event.ScreenshotSavedEvent;

/** The recorder tab's picture gallery and video list, from the app's start, on the folders the recorder writes. */
@RunWith(RobolectricTestRunner.class)
public class RecorderListsTest {
    /**
     * Both paths come from RecordPaths, the folders the recorder writes, so the lists read
     * whatever the test puts there.
     */
    private final File shots = new File(RecordPaths.SCREEN_SHOT_ROOT);
    private final File records = new File(RecordPaths.SCREEN_LUPING_ROOT);

    /** Empty folders, all-files access given, ButterKnife's clicks enabled (a test may end right after one). */
    @Before
    public void emptyFolders() throws Exception {
        for (File dir : new File[]{shots, records}) {
            File[] files = dir.listFiles();
            // Only the folders' files are removed; mkdirs then makes sure the folders exist for
            // write() and video().
            if (files != null) for (File f : files) f.delete();
            dir.mkdirs();
        }
        // With access granted, the gallery hides its permission notice, as checked below.
        PermissionHelper.grantAll(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // The static flag is set by plain reflection, because ButterKnife clears it on a click and
        // restores it only from a posted runnable.
        java.lang.reflect.Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    @Test
    public void galleryShowsScreenshotsOpensOneAndDeletesTheSelected() throws Exception {
        write(new File(shots, "2026-12-16-01-00-00.png"));
        write(new File(shots, "2026-12-16-01-00-01.png"));
        // Only the .png files are pictures, so the text file is not counted and the gallery holds
        // two items.
        write(new File(shots, "notes.txt"));
        ScreenPictureActivity gallery = open(R.id.iv_picture, ScreenPictureActivity.class);
        // The adapter only appears once loading ends, so the wait covers both its creation and its
        // count.
        Launch.waitFor(() -> gallery.adapter != null && gallery.adapter.getItemCount() == 2, Duration.ZERO);
        assertEquals(View.GONE, gallery.findViewById(R.id.tv_permission).getVisibility());

        // Tapping row 0 opens ShowActivity for the first picture in the gallery's own order,
        // compared by absolute path.
        item(gallery.recycler, 0).findViewById(R.id.rl).performClick();
        ShowActivity show = next(gallery, ShowActivity.class);
        assertEquals(gallery.pictures.get(0).getFile().getAbsolutePath(), show.imagePath);

        gallery.ivChoosePic.performClick(); // select mode
        idle();
        // In select mode the same button reads 删除, and tapping it again deletes the selection.
        assertEquals("删除", gallery.ivChoosePic.getText().toString());
        // The file is taken from the model before the tap, so its deletion can still be checked
        // after the list reloads.
        File picked = gallery.pictures.get(1).getFile();
        item(gallery.recycler, 1).findViewById(R.id.rl).performClick();
        gallery.ivChoosePic.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // The button returning to 选择 marks the end of the delete, after which one picture remains.
        Launch.waitFor(() -> "选择".contentEquals(gallery.ivChoosePic.getText()), Duration.ZERO);
        assertFalse(picked.exists());
        assertEquals(1, gallery.adapter.getItemCount());
    }

    @Test
    public void videoListPlaysRenamesAndDeletesRecordings() throws Exception {
        String path = new File(records, "20261216_010000-720x1280.mp4").getAbsolutePath();
        video(new File(path));
        write(new File(records, "broken.mp4")); // not a video: left out
        ScreenVideoActivity list = open(R.id.iv_video, ScreenVideoActivity.class);
        Launch.waitFor(() -> list.adapter != null, Duration.ZERO);
        assertEquals(2, list.adapter.getItemCount()); // the recording and an ad row after it

        // The play button of row 0 starts PlayVideoActivity, whose player must be on the
        // recording's path and playing after idling.
        item(list.recycler, 0).findViewById(R.id.ll_play).performClick();
        PlayVideoActivity play = next(list, PlayVideoActivity.class);
        idle();
        assertEquals(path, play.videoPlayer.getDataSource());
        assertTrue(play.videoPlayer.isPlaying());
        assertEquals(Color.BLACK, ((ColorDrawable) play.videoPlayer.getBackground()).getColor()); // under the white title and controls

        item(list.recycler, 0).findViewById(R.id.ll_edit).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(R.id.et_title)).setText("trip");
        // The new title becomes the file name with .mp4 kept, so trip gives trip.mp4 in the same
        // folder; a toast and the row show the result.
        rename.findViewById(R.id.tv_sure).performClick();
        idle();
        File renamed = new File(records, "trip.mp4");
        assertTrue(renamed.exists());
        assertEquals("文件重命名成功", ShadowToast.getTextOfLatestToast());
        assertEquals("trip.mp4", ((TextView) item(list.recycler, 0).findViewById(R.id.tv_artist)).getText().toString());

        item(list.recycler, 0).findViewById(R.id.ll_delete).performClick();
        // Confirming the delete removes the file, and the ad row goes with it, leaving zero items
        // and the empty image visible.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        idle();
        assertFalse(renamed.exists());
        assertEquals(0, list.adapter.getItemCount());
        assertEquals(View.VISIBLE, list.ivEmpty.getVisibility());
    }

    @Test
    public void savedEventsOfTheRecorderReloadTheLists() throws Exception {
        // The gallery opens on empty folders. A file then appears, and a ScreenshotSavedEvent
        // makes the gallery reload to one item.
        ScreenPictureActivity gallery = open(R.id.iv_picture, ScreenPictureActivity.class);
        Launch.waitFor(() -> gallery.adapter != null, Duration.ZERO);
        write(new File(shots, "2026-12-16-01-00-02.png"));
        EventBus.getDefault().post(new ScreenshotSavedEvent());
        Launch.waitFor(() -> gallery.adapter.getItemCount() == 1, Duration.ZERO);

        // The second open() reuses the main screen already started in this test. The video list
        // must reload on RecordSavedEvent to the recording plus its ad row.
        ScreenVideoActivity list = open(R.id.iv_video, ScreenVideoActivity.class);
        Launch.waitFor(() -> list.adapter != null, Duration.ZERO);
        video(new File(records, "20261216_010001-720x1280.mp4"));
        EventBus.getDefault().post(new RecordSavedEvent());
        Launch.waitFor(() -> list.adapter.getItemCount() == 2, Duration.ZERO);
    }

    /**
     * JUnit makes a new instance for each test, so this is null at each test's start and open()
     * starts the main screen once per test.
     */
    private Activity main;

    /** The main screen's recorder tab, then the screen its entry (gallery or video list) opens. */
    private <T extends Activity> T open(int entry, Class<T> screen) {
        if (main == null) {
            main = Launch.startAgreed();
            Launch.find(Launch.root(main), main.getString(R.string.tab_record)).performClick();
            idle();
        }
        main.findViewById(entry).performClick();
        return next(main, screen);
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** The screen that the one on top started. */
    private <T extends Activity> T next(Activity top, Class<T> screen) {
        // Idling first lets the tap's startActivity be recorded before it is read.
        idle();
        Intent intent = shadowOf(top).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through create, start, resume and becoming visible before the
        // test touches it.
        ActivityController<T> opened = Robolectric.buildActivity(screen, intent).setup();
        screens.add(opened);
        return opened.get();
    }

    /** Closes the lists, so that they no longer hear the events of later tests. */
    @After
    public void closeScreens() {
        // Each controller is run through pause, stop and destroy, in lifecycle order.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
    }

    private static View item(RecyclerView list, int position) {
        idle();
        // Rows are only bound once the RecyclerView is measured and laid out, here at an exact
        // 1080x1920. Without that, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A recording as the recorder's muxer writes it: one video track, an all-zero frame (deflated, as the encoder gives it) at 0 s and 1 s. */
    public static void video(File file) throws IOException {
        MediaMuxer muxer = new MediaMuxer(file.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        muxer.addTrack(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 720, 1280));
        muxer.start();
        Deflater deflater = new Deflater();
        // The input is 4 zero bytes for each of the 720 x 1280 pixels, 3,686,400 in all. Zeros
        // deflate to a small fraction of that, so one deflate call fits in the 65536-byte buffer,
        // and size is the compressed length.
        deflater.setInput(new byte[720 * 1280 * 4]);
        deflater.finish();
        ByteBuffer frame = ByteBuffer.allocate(65536);
        int size = deflater.deflate(frame);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // The same frame is written twice to track 0, the only track, at 0 and 1,000,000
        // microseconds, one second apart.
        for (long us : new long[]{0, 1_000_000}) {
            info.set(0, size, us, 0);
            muxer.writeSampleData(0, frame, info);
        }
        // stop() finishes the MP4 so the list can read it as a video.
        muxer.stop();
    }

    private static void write(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // One byte is enough for the file to exist, though it is neither a picture nor a
            // video.
            out.write(1);
        }
    }

    private static void idle() {
        // Runs every task queued on the main looper at the current fake time, without moving the
        // clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
