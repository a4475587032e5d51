package com.zy.app.archiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.app.archiver.activity.FileManagerActivity;
import com.zy.app.archiver.databinding.ArchiveActivityFileManagerBinding;
import com.zy.app.archiver.db.HistoryInfoDB;
import com.zy.app.archiver.db.entity.HistoryInfo;
import com.zy.app.archiver.fragment.ArchiverFragment;
import com.zy.app.devappcollection.Launch;
import com.zy.app.devappcollection.base.BaseActivity;

import net.lingala.zip4j.ZipFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.permission.PermissionHelper;
import app.permission.SpStore;

/** The archiver's jobs as a person does them, from the main screen's archiver tab. */
@RunWith(RobolectricTestRunner.class)
public class ArchiverJobsTest {
    private File storage;

    @Before
    public void grantStorage() throws Exception {
        storage = Environment.getExternalStorageDirectory();
        SpStore.getInstance().putBoolean("sp_first_install_start", false); // the agreement was accepted
        PermissionHelper.grantAll(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Test
    public void compressThreeAudioFilesWithAPassword() throws Exception {
        for (String name : new String[]{"a.mp3", "b.mp3", "c.mp3"}) write(new File(storage, "Music/" + name), name);
        FileManagerActivity list = (FileManagerActivity) openTile(R.id.audio);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> list.adapter.getItemCount() == 3 && !list.loading.get());

        ((com.hjq.bar.TitleBar) list.findViewById(R.id.title_bar)).rightView.performClick(); // select mode
        idle();
        for (int i = 0; i < 3; i++) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.content_layout).performClick();
        ((ArchiveActivityFileManagerBinding) binding(list)).compress.performClick();
        passFreeUseGate();

        Dialog compress = ShadowDialog.getLatestDialog();
        ((TextView) compress.findViewById(R.id.name)).setText("songs");
        ((android.widget.CheckBox) compress.findViewById(R.id.psd_checkbox)).setChecked(true);
        ((TextView) compress.findViewById(R.id.psd)).setText("secret");
        compress.findViewById(R.id.ok).performClick();
        File zip = new File(storage, "Documents/songs.zip");
        waitFor(() -> shows(list, list.getString(R.string.archive_compress_todoing_hint_success, zip.getAbsolutePath())));

        assertEquals(zip.getAbsolutePath(), history(true).get(0).getPath());
        ZipFile archive = new ZipFile(zip);
        assertTrue(archive.isEncrypted());
        assertEquals(3, archive.getFileHeaders().size());
    }

    // ---- helpers ----

    /** The screen's view binding, as the activity holds it. */
    private static Object binding(Activity activity) throws ReflectiveOperationException {
        Field field = BaseActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        return field.get(activity);
    }

    private static boolean shows(Activity top, String text) {
        return Launch.texts(Launch.root(top)).contains(text);
    }

    private static List<HistoryInfo> history(boolean zips) {
        return HistoryInfoDB.getInstance().findHistoryInfoByTypeAndSortWithPages(zips, 4, 0, 20);
    }

    private Activity openTile(int tile) {
        Activity main = Launch.start();
        ViewGroup bar = main.findViewById(com.zy.app.devappcollection.R.id.main_table_main);
        for (int i = 0; i < bar.getChildCount(); i++) {
            TextView tab = (TextView) bar.getChildAt(i);
            if (tab.getText().toString().equals(main.getString(com.zy.app.devappcollection.R.string.tab_archiver))) tab.performClick();
        }
        idle();
        ArchiverFragment home = null;
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ArchiverFragment) home = (ArchiverFragment) f;
        }
        assertNotNull(home);
        home.getView().findViewById(tile).performClick();
        return Launch.follow(main);
    }

    /** No free use is left at first: the gate asks for a reward video, which the ad stand-in plays. */
    private void passFreeUseGate() {
        idle();
        Dialog gate = ShadowDialog.getLatestDialog();
        gate.findViewById(R.id.ok).performClick();
        idle();
    }

    private static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write((text + " content").getBytes());
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
