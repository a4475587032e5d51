/*
 * Drives the archiver tab end to end under Robolectric: each test writes real files into the
 * shadowed external storage, opens a screen from the tab, taps through its rows, dialogs and title
 * bar, then checks files on disk, the history database and the started intents. Compress and
 * extract actions first pass a free-use gate dialog. Background work is waited out with waitFor,
 * which advances the main looper's clock between polls while tests read each screen's adapter and
 * loading flag. The helpers at the end build zips with zip4j, read and write files, and reach the
 * main activity through home, which keeps it in the field main.
 */
package com.zy.app.archiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.iplayer.widget.VideoPlayer;
import com.zy.app.archiver.activity.FileManagerActivity;
import com.zy.app.archiver.activity.HistoryActivity;
import com.zy.app.archiver.activity.SearchActivity;
import com.zy.app.archiver.activity.UncompressActivity;
import com.zy.app.archiver.activity.WatchActivity;
import com.zy.app.archiver.view.picker.file.FilePickerActivity;
import com.zy.app.archiver.databinding.ArchiveActivityFileManagerBinding;
import com.zy.app.archiver.db.HistoryInfoDB;
import com.zy.app.archiver.db.entity.HistoryInfo;
import com.zy.app.archiver.fragment.ArchiverFragment;
import com.zy.app.devappcollection.Launch;
import com.zy.app.devappcollection.base.BaseActivity;
import com.zy.screenrecord.RecorderListsTest;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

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

import app.archiver.util.MediaFiles;
import app.permission.PermissionHelper;
import app.permission.SpStore;

/** The archiver's jobs as a person does them, from the main screen's archiver tab. */
@RunWith(RobolectricTestRunner.class)
public class ArchiverJobsTest {
    /**
     * Root of external storage for this test; every path the tests use lies under it.
     */
    private File storage;

    /**
     * Runs before each test so the agreement screen is skipped, storage access is granted and
     * database singletons start fresh.
     */
    @Before
    public void grantStorage() throws Exception {
        storage = Environment.getExternalStorageDirectory();
        SpStore.getInstance().putBoolean("sp_first_install_start", false); // the agreement was accepted
        PermissionHelper.grantAll(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ArchiveInit.clear(); // the databases' singletons outlive a test
    }

    @Test
    public void compressThreeAudioFilesWithAPassword() throws Exception {
        // The three files in Music are what the audio tile lists; it waits for three rows and the
        // end of loading before touching any.
        for (String name : new String[]{"a.mp3", "b.mp3", "c.mp3"}) write(new File(storage, "Music/" + name), name);
        FileManagerActivity list = (FileManagerActivity) openTile(R.id.audio);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> list.adapter.getItemCount() == 3 && !list.loading.get());

        com.hjq.bar.TitleBar bar = list.findViewById(R.id.title_bar);
        // Before select mode the title bar's right button reads the edit string; clicking it
        // enters select mode.
        assertEquals(list.getString(R.string.archive_manager_edit), bar.rightView.getText().toString());
        bar.rightView.performClick(); // select mode
        idle();
        // Each row's content layout toggles its selection; the compress button is then reached
        // through the view binding, read by reflection.
        for (int i = 0; i < 3; i++) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.content_layout).performClick();
        ((ArchiveActivityFileManagerBinding) binding(list)).compress.performClick();
        passFreeUseGate();

        // The compress dialog takes the name, the password switch and the password; the output
        // lands in Documents as the name plus .zip.
        Dialog compress = ShadowDialog.getLatestDialog();
        ((TextView) compress.findViewById(R.id.name)).setText("songs");
        ((CheckBox) compress.findViewById(R.id.psd_checkbox)).setChecked(true);
        ((TextView) compress.findViewById(R.id.psd)).setText("secret");
        compress.findViewById(R.id.ok).performClick();
        File zip = new File(storage, "Documents/songs.zip");
        // Success is read from the hint text holding the full zip path, then the newest zip entry
        // in history must be this file.
        waitFor(() -> shows(list, list.getString(R.string.archive_compress_todoing_hint_success, zip.getAbsolutePath())));

        assertEquals(zip.getAbsolutePath(), history(true).get(0).getPath());
        ZipFile archive = new ZipFile(zip);
        // zip4j reopens the result: encrypted, with one header per selected file.
        assertTrue(archive.isEncrypted());
        assertEquals(3, archive.getFileHeaders().size());
    }


    @Test
    public void zipListExtractsAnEncryptedZipThenRenamesAndDeletesIt() throws Exception {
        // A zip made with password pw holding two text files; its sources are removed, so only the
        // zip stays in Download.
        File zip = zipOf(new File(storage, "Download/photos.zip"), "pw", "one.txt", "two.txt");
        UncompressActivity list = (UncompressActivity) openTile(R.id.uncompress);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> list.adapter.getItemCount() == 1 && !list.loading.get());

        // Row 0 is the only zip; clicking its content opens the menu holding the extract button.
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.content_layout).performClick(); // unfold the row's menu
        row.findViewById(R.id.uncompress).performClick();
        passFreeUseGate();
        Dialog extract = ShadowDialog.getLatestDialog();
        // The password field shows because the zip is encrypted.
        assertEquals(View.VISIBLE, extract.findViewById(R.id.psd_layout).getVisibility());
        ((TextView) extract.findViewById(R.id.psd)).setText("pw");
        new File(storage, "Documents/out").mkdirs();
        extract.findViewById(R.id.folder_select).performClick(); // 更改: pick Documents/out
        idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        // Position 0 picks the first directory the chooser lists, and btnConfirm accepts it.
        ListView dirs = chooser.findViewById(net.rdrei.android.dirchooser.R.id.directoryList);
        dirs.performItemClick(null, 0, 0);
        chooser.findViewById(net.rdrei.android.dirchooser.R.id.btnConfirm).performClick();
        idle();
        File folder = new File(storage, "Documents/out/photos");
        // The target is the picked folder plus the zip's base name, shown through
        // MediaFiles.toDisplayPath.
        assertEquals(MediaFiles.toDisplayPath(folder.getAbsolutePath()), ((TextView) extract.findViewById(R.id.folder)).getText().toString());
        extract.findViewById(R.id.ok).performClick();
        waitFor(() -> shows(list, list.getString(R.string.archive_uncompress_todoing_hint_success, folder.getAbsolutePath())));
        // write stored each name plus " content", so the extracted one.txt reads "one.txt
        // content"; the newest extract entry in history is the folder.
        assertEquals("one.txt content", read(new File(folder, "one.txt")));
        assertEquals(folder.getAbsolutePath(), history(false).get(0).getPath());
        // Dismissing the latest dialog returns to the list for the rename steps.
        ShadowDialog.getLatestDialog().dismiss();

        // The row's edit button opens its name field; the list's header edit button ends editing.
        row.findViewById(R.id.edit).performClick();
        ((TextView) row.findViewById(R.id.file_name)).setText(""); // an empty name keeps the file and its title
        list.findViewById(R.id.edit).performClick();
        assertEquals("photos", ((TextView) row.findViewById(R.id.file_name_txt)).getText().toString());
        row.findViewById(R.id.edit).performClick();
        ((TextView) row.findViewById(R.id.file_name)).setText("p");
        list.findViewById(R.id.edit).performClick();
        // A real new name asks for confirmation, and ok renames the file on disk to p.zip.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(new File(zip.getParentFile(), "p.zip").exists());
        row.findViewById(R.id.edit).performClick();
        ((TextView) row.findViewById(R.id.file_name)).setText("holiday"); // "p" is also in ".zip"
        list.findViewById(R.id.edit).performClick(); // any header button settles the rename
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        File renamed = new File(zip.getParentFile(), "holiday.zip");
        assertTrue(renamed.exists());

        // After ok in the delete dialog the file is gone and the list reloads to zero rows.
        row.findViewById(R.id.delete).performClick();
        Dialog delete = ShadowDialog.getLatestDialog();
        ((CheckBox) delete.findViewById(R.id.checkbox)).setChecked(true); // delete the file itself
        delete.findViewById(R.id.ok).performClick();
        assertFalse(renamed.exists());
        waitFor(() -> list.adapter.getItemCount() == 0 && !list.loading.get());
    }

    @Test
    public void archiverTabOpensEachScreen() {
        ArchiverFragment home = home();
        // The six tiles all open FileManagerActivity with type i - 1: lately -1, audio 0, picture
        // 1, video 2, document 3, other 4; the default -2 makes a missing extra fail.
        int[] tiles = {R.id.lately, R.id.audio, R.id.picture, R.id.video, R.id.document, R.id.other};
        for (int i = 0; i < tiles.length; i++) {
            home.getView().findViewById(tiles[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each loop turn sees only
            // its own tile's start.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(FileManagerActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(i - 1, started.getIntExtra("type", -2));
        }
        // The other four links each start their own screen, checked in the same order.
        int[] links = {R.id.search, R.id.uncompress, R.id.history, R.id.file_picker};
        Class<?>[] screens = {SearchActivity.class, UncompressActivity.class, HistoryActivity.class, FilePickerActivity.class};
        for (int i = 0; i < links.length; i++) {
            home.getView().findViewById(links[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void previewRenamesAPictureThenDeletesIt() throws Exception {
        // A file named .png holding only text bytes; the picture tile lists it.
        File picture = new File(storage, "Pictures/cat.png");
        write(picture, "png");
        FileManagerActivity list = (FileManagerActivity) openTile(R.id.picture);
        waitFor(() -> list.adapter.getItemCount() == 1 && !list.loading.get());
        ((RecyclerView) list.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.grid_layout).performClick();
        // Clicking the grid cell opens WatchActivity, which shows the picture view.
        WatchActivity watch = (WatchActivity) Launch.follow(list);
        assertEquals(View.VISIBLE, watch.findViewById(R.id.img).getVisibility());

        watch.findViewById(R.id.edit).performClick(); // opens the menu
        // Rename edits the title field, the edit button finishes, and ok in the confirm dialog
        // renames on disk keeping the .png extension.
        watch.findViewById(R.id.rename).performClick();
        ((TextView) watch.findViewById(R.id.title)).setText("kitten");
        watch.findViewById(R.id.edit).performClick(); // done
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        File renamed = new File(picture.getParentFile(), "kitten.png");
        assertTrue(renamed.exists());

        watch.findViewById(R.id.delete).performClick();
        Dialog delete = ShadowDialog.getLatestDialog();
        ((CheckBox) delete.findViewById(R.id.checkbox)).setChecked(true);
        delete.findViewById(R.id.ok).performClick();
        assertFalse(renamed.exists());
        // Deleting from the preview ends WatchActivity with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(watch).getResultCode());
        assertTrue(watch.isFinishing());

        File video = new File(storage, "DCIM/clip.mp4");
        video.getParentFile().mkdirs();
        RecorderListsTest.video(video); // as the app's recorder writes it
        FileManagerActivity videos = (FileManagerActivity) openTile(R.id.video);
        waitFor(() -> videos.adapter.getItemCount() == 1 && !videos.loading.get());
        ((RecyclerView) videos.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.grid_layout).performClick();
        WatchActivity player = (WatchActivity) Launch.follow(videos);
        VideoPlayer track = player.findViewById(R.id.video_track);
        assertEquals(View.VISIBLE, track.getVisibility());
        // The video tile opens the player on the file's absolute path.
        assertEquals(video.getAbsolutePath(), track.getDataSource());
    }

    @Test
    public void searchFindsFilesAndZipsByName() throws Exception {
        write(new File(storage, "Download/report.txt"), "r");
        write(new File(storage, "Download/notes.txt"), "n");
        zipOf(new File(storage, "Download/report.zip"), null, "a.txt");
        SearchActivity files = (SearchActivity) openTile(R.id.search);
        // "report" matches report.txt and report.zip but not notes.txt, so the file search has two
        // rows.
        search(files, "report");
        assertEquals(2, files.fileAdapter.getItemCount());

        UncompressActivity zips = (UncompressActivity) openTile(R.id.uncompress);
        // The uncompress screen's search field opens a SearchActivity that fills its zip adapter;
        // "rep" finds only report.zip.
        zips.findViewById(R.id.search_str).performClick();
        SearchActivity zipSearch = (SearchActivity) Launch.follow(zips);
        search(zipSearch, "rep");
        assertEquals(1, zipSearch.zipAdapter.getItemCount());
    }

    @Test
    public void historyListsExpandsSharesAndDeletes() throws Exception {
        File zip = zipOf(new File(storage, "Documents/four.zip"), null, "1.txt", "2.txt", "3.txt", "4.txt");
        // A history row made by hand: the zip's path, title four, a zip flag of true and the zip's
        // size.
        HistoryInfoDB.getInstance().insert(new HistoryInfo(zip.getAbsolutePath(), "four", true, zip.length()));
        HistoryActivity history = (HistoryActivity) openTile(R.id.history);
        waitFor(() -> history.adapter.getItemCount() == 1 && !history.loading.get());
        View row = ((RecyclerView) history.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(history.getString(R.string.archive_history_edit), ((com.hjq.bar.TitleBar) history.findViewById(R.id.title_bar)).rightView.getText().toString());
        // The row shows the archive icon, checked by the resource it was created from.
        assertEquals(R.drawable.archive_ic_file_archive, shadowOf(((ImageView) row.findViewById(R.id.category_pic)).getDrawable()).getCreatedFromResId());

        row.findViewById(R.id.content_layout).performClick();
        // Expanding lists the zip's entries; the third line reads 3.txt.
        waitFor(() -> row.findViewById(R.id.txt3).getVisibility() == View.VISIBLE);
        assertEquals("3.txt", ((TextView) row.findViewById(R.id.txt3)).getText().toString());

        row.findViewById(R.id.share).performClick();
        // Share starts a chooser wrapping ACTION_SEND with the file as its stream.
        Intent chooser = shadowOf(history).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        row.findViewById(R.id.delete).performClick();
        // Confirming the delete clears the row from history.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(history(true).isEmpty());
        assertTrue(zip.exists()); // the zip itself stays unless "delete source" is ticked

        File folder = new File(storage, "Documents/four");
        write(new File(folder, "a.txt"), "a");
        // A folder entry, flag false, standing for an extract; it is reached through the
        // uncompress screen's history link.
        HistoryInfoDB.getInstance().insert(new HistoryInfo(folder.getAbsolutePath(), "four", false, 9L));
        UncompressActivity zips = (UncompressActivity) openTile(R.id.uncompress);
        zips.findViewById(R.id.history).performClick();
        HistoryActivity extracted = (HistoryActivity) Launch.follow(zips);
        waitFor(() -> extracted.adapter.getItemCount() == 1 && !extracted.loading.get());
        View folderRow = ((RecyclerView) extracted.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView;
        folderRow.findViewById(R.id.content_layout).performClick();
        // Expanding a folder row lists its files, here only a.txt.
        waitFor(() -> "a.txt".equals(((TextView) folderRow.findViewById(R.id.txt1)).getText().toString()));
        folderRow.findViewById(R.id.share).performClick(); // opens the folder
        Intent open = shadowOf(extracted).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(open.getData());
    }

    @Test
    public void pickerCompressesPickedFiles() throws Exception {
        write(new File(storage, "Download/x.txt"), "x");
        write(new File(storage, "Download/y.txt"), "y");
        FilePickerActivity picker = (FilePickerActivity) openTile(R.id.file_picker);
        idle();
        // The view model is told to enter Download directly; the title must then read Download.
        picker.viewModel.onItemClick(new File(storage, "Download"));
        idle();
        assertEquals("Download", picker.binding.pickerTitle.getText().toString());
        RecyclerView rows = picker.binding.pickerRecycler;
        for (int i = 0; i < 2; i++) {
            // Each of the first two rows is clicked to pick it, idling so the selection lands.
            rows.findViewHolderForAdapterPosition(i).itemView.performClick();
            idle();
        }
        picker.binding.pickerConfirm.performClick();
        passFreeUseGate();
        Dialog compress = ShadowDialog.getLatestDialog();
        // The name proposed is x, and the zip goes to Documents/x.zip holding both picked files.
        assertEquals("x", ((TextView) compress.findViewById(R.id.name)).getText().toString());
        compress.findViewById(R.id.ok).performClick();
        File zip = new File(storage, "Documents/x.zip");
        waitFor(() -> shows(picker, picker.getString(R.string.archive_compress_todoing_hint_success, zip.getAbsolutePath())));
        assertEquals(2, new ZipFile(zip).getFileHeaders().size());
    }

    // ---- helpers ----

    private static void search(SearchActivity screen, String text) throws InterruptedException {
        ((TextView) screen.findViewById(R.id.search_str)).setText(text);
        // Clicking search starts a scan; it waits until the scanning flag is off and the scanning
        // indicator is hidden.
        screen.findViewById(R.id.search).performClick();
        waitFor(() -> !screen.scanning.get() && screen.findViewById(R.id.scanning).getVisibility() != View.VISIBLE);
    }

    private static File zipOf(File zip, String password, String... names) throws IOException {
        // Sources are written to a src folder beside the zip and deleted afterwards, so only the
        // zip remains; with a password the entries use AES, without one they are plain.
        File dir = new File(zip.getParentFile(), "src");
        List<File> files = new java.util.ArrayList<>();
        for (String name : names) {
            File file = new File(dir, name);
            write(file, name);
            files.add(file);
        }
        ZipParameters parameters = new ZipParameters();
        if (password != null) {
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(EncryptionMethod.AES);
        }
        new ZipFile(zip, password == null ? null : password.toCharArray()).addFiles(files, parameters);
        for (File file : files) file.delete();
        dir.delete();
        return zip;
    }

    private static String read(File file) throws IOException {
        // Decoded with the default charset, the same one write encodes with.
        return new String(java.nio.file.Files.readAllBytes(file.toPath()));
    }

    /** The screen's view binding, as the activity holds it. */
    private static Object binding(Activity activity) throws ReflectiveOperationException {
        // BaseActivity keeps the binding in a private field, so it is read by reflection.
        Field field = BaseActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        return field.get(activity);
    }

    private static boolean shows(Activity top, String text) {
        // True once Launch.texts of the screen's root contains the given string.
        return Launch.texts(Launch.root(top)).contains(text);
    }

    private static List<HistoryInfo> history(boolean zips) {
        // Zip history when zips is true, extract history otherwise; the tests look only at the
        // first entry or at emptiness.
        return HistoryInfoDB.getInstance().findHistoryInfoByTypeAndSortWithPages(zips, 4, 0, 20);
    }

    /**
     * Set by home and read by tests for the intents the main screen starts.
     */
    private Activity main;

    /**
     * Every call launches the app again and clicks the tab whose text is the archiver tab's
     * string; after idling, the ArchiverFragment is picked from the fragments.
     */
    private ArchiverFragment home() {
        main = Launch.start();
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
        return home;
    }

    private Activity openTile(int tile) {
        // The tile's click starts a screen from main, and Launch.follow returns it.
        home().getView().findViewById(tile).performClick();
        return Launch.follow(main);
    }

    /** No free use is left at first: the gate asks for a reward video, which the ad stand-in plays. */
    private void passFreeUseGate() {
        // Idling first lets the gate dialog show; after ok, idling again lets the next dialog
        // appear.
        idle();
        Dialog gate = ShadowDialog.getLatestDialog();
        gate.findViewById(R.id.ok).performClick();
        idle();
    }

    private static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each file holds its text plus " content", which read and the zip tests rely on.
            out.write((text + " content").getBytes());
        }
    }

    private static void idle() {
        // Advances the looper's clock by 600 ms, running delayed posts due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of a 50 ms sleep plus 600 ms of looper time: about 5 seconds real and
        // 60 seconds of clock.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
