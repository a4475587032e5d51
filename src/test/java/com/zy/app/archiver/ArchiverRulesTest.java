package com.zy.app.archiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zy.app.archiver.activity.FileManagerActivity;
import com.zy.app.archiver.db.entity.FileInfo;
import com.zy.app.archiver.entity.FileBean;
import com.zy.app.archiver.enums.FileCategory;
import com.zy.app.archiver.enums.SortMethod;
import com.zy.app.devappcollection.Host;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.archive.ui.CompressDialog;
import app.archive.ui.UncompressDialog;
import app.archiver.util.ArchiveTasks;
import app.archiver.util.MediaFiles;

/** The rules the archiver's jobs rest on: list order, categories, split size, passwords, names. */
@RunWith(RobolectricTestRunner.class)
public class ArchiverRulesTest {
    /**
     * Root of the emulated external storage; the tests place their files under its Download and
     * Documents folders.
     */
    private File storage;

    @Before
    public void setUp() {
        // Runs before the storage directory is read, because it registers the external storage
        // volume and the media provider that the queries and dialogs use.
        Host.install();
        storage = Environment.getExternalStorageDirectory();
    }

    @Test
    public void listsFollowTheChosenSortOrder() throws IOException {
        // The files are written out of name order with sizes 30, 10 and 20 bytes, so each of the
        // three sorts gives a different list.
        write(new File(storage, "Download/b.txt"), 30);
        write(new File(storage, "Download/a.txt"), 10);
        write(new File(storage, "Download/c.txt"), 20);
        assertEquals(List.of("a.txt", "b.txt", "c.txt"), names(FileCategory.Other, SortMethod.name));
        // Ascending size gives a (10), c (20), b (30), and descending gives the reverse.
        assertEquals(List.of("a.txt", "c.txt", "b.txt"), names(FileCategory.Other, SortMethod.size_asc));
        assertEquals(List.of("b.txt", "c.txt", "a.txt"), names(FileCategory.Other, SortMethod.size_desc));
    }

    @Test
    public void aPathsExtensionDecidesItsCategory() throws IOException {
        // main.c falls in none of the three categories checked below, so it must not appear in any
        // of the lists.
        for (String name : new String[]{"report.pdf", "plan.docx", "main.c", "song.mp3", "photo.png"}) {
            write(new File(storage, "Download/" + name), 5);
        }
        List<String> documents = names(FileCategory.Doc, SortMethod.name);
        assertEquals(List.of("plan.docx", "report.pdf"), documents);
        assertEquals(List.of("song.mp3"), names(FileCategory.Audio, SortMethod.name));
        assertEquals(List.of("photo.png"), names(FileCategory.Picture, SortMethod.name));
    }

    @Test
    public void splitSizeIsAtLeast64KiBAndSplitsTheZip() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CompressDialog dialog = new CompressDialog(activity, "big");
        List<Object> confirmed = new ArrayList<>();
        // Each accepted confirm records the size in bytes that the dialog put on the clicked
        // view's tag; a refused click adds nothing.
        dialog.setClickListener((view, which) -> confirmed.add(view.getTag(R.id.tag_sub_size)));
        dialog.unitIndex = 1; // KB
        ((TextView) dialog.findViewById(R.id.sub_size)).setText("10");
        // 10 KB is below the 64 KiB minimum, so the click is refused with a toast and confirmed
        // stays empty.
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(activity.getString(R.string.archive_compress_todo_sub_error_small), latestToast());
        ((TextView) dialog.findViewById(R.id.sub_size)).setText("64");
        // 64 KB is accepted and recorded as 64 × 1024 = 65536 bytes.
        dialog.findViewById(R.id.ok).performClick();
        dialog.unitIndex = 0; // B, past the int range
        ((TextView) dialog.findViewById(R.id.sub_size)).setText("3000000000");
        // 3000000000 B is more than Integer.MAX_VALUE (2147483647), so the size comes out exact
        // only if it is held as a long.
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(List.of(65536L, 3000000000L), confirmed);

        // 200 KiB of random bytes does not shrink when deflated, so the archive has to span
        // several parts.
        File big = write(new File(storage, "Download/big.bin"), 200 * 1024);
        FileManagerActivity screen = Robolectric.buildActivity(FileManagerActivity.class).setup().get();
        ArchiveTasks.createZipFromInfos(screen, "big", storage + "/Documents", 1000, "", null,
                new FileInfo(big.getAbsolutePath(), "big", 4, 0L, big.length()));
        assertTrue(new File(storage, "Documents/big.z01").exists());
        assertTrue(new File(storage, "Documents/big.z02").exists());
        // zip4j reads the final .zip part and reports the archive as split.
        assertTrue(new ZipFile(new File(storage, "Documents/big.zip")).isSplitArchive());
    }

    @Test
    public void aWrongPasswordFailsTheExtraction() throws Exception {
        File src = write(new File(storage, "Download/secret.txt"), 100);
        File zip = new File(storage, "Download/secret.zip");
        ZipParameters parameters = new ZipParameters();
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(EncryptionMethod.AES);
        // The archive is built with zip4j directly and encrypted with AES under one password; the
        // extraction below is given a different one.
        new ZipFile(zip, "right".toCharArray()).addFile(src, parameters);
        FileManagerActivity screen = Robolectric.buildActivity(FileManagerActivity.class).setup().get();
        List<Throwable> errors = new ArrayList<>();
        // A success adds null to errors, which makes the check below fail instead of passing
        // silently.
        ArchiveTasks.ExtractCallback.ExtractDialogListener.extractInBackground(zip.getAbsolutePath(), screen,
                storage + "/Documents", "secret", "wrong", new ArchiveTasks.PathCallback() {
                    @Override
                    public void onSuccess(String path) {
                        errors.add(null);
                    }

                    @Override
                    public void onError(int code, Throwable t) {
                        assertEquals(-1, code);
                        errors.add(t);
                    }
                });
        // The callback is delivered on the main looper, and errors stays empty until the looper
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ZipException.Type.WRONG_PASSWORD, ((ZipException) errors.get(0)).getType());
        // A failed extraction must leave no extracted file behind.
        assertFalse(new File(storage, "Documents/secret/secret.txt").exists());
    }

    @Test
    public void aNameThatExistsIsRefused() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Takes the name taken.zip in Documents, where the compress dialog is expected to look for
        // clashes.
        write(new File(storage, "Documents/taken.zip"), 10);
        CompressDialog compress = new CompressDialog(activity, "taken");
        List<Integer> clicks = new ArrayList<>();
        compress.setClickListener((view, which) -> clicks.add(which));
        // The refusal has to come before the listener is called, which the empty clicks list
        // confirms at the end.
        compress.findViewById(R.id.ok).performClick();
        assertEquals(activity.getString(R.string.archive_compress_todo_name_error_repeat), latestToast());

        File zip = new File(storage, "Download/pack.zip");
        new ZipFile(zip).addFile(write(new File(storage, "Download/in.txt"), 10));
        // An existing folder named pack is the clash for extracting pack.zip under the name pack.
        new File(storage, "Documents/pack").mkdirs();
        UncompressDialog extract = new UncompressDialog(activity, zip.getAbsolutePath(), "pack");
        extract.setClickListener((view, which) -> clicks.add(which));
        extract.findViewById(R.id.ok).performClick();
        assertEquals(activity.getString(R.string.archive_uncompress_todo_folder_error_repeat), latestToast());
        assertEquals(Collections.emptyList(), clicks);
    }

    @Test
    public void aPastedNameLosesEachForbiddenCharacter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView name = new CompressDialog(activity, "x").findViewById(R.id.name);
        // setText sends the text through the field's input filters, which must drop the slash.
        name.setText("my/songs");
        assertEquals("mysongs", name.getText().toString());
    }

    private List<String> names(FileCategory category, SortMethod sort) {
        List<String> names = new ArrayList<>();
        // names is read as soon as the query returns, so the result depends on onComplete having
        // run by then; partial results are ignored.
        MediaFiles.queryAllFiles(org.robolectric.RuntimeEnvironment.getApplication(), category, sort, new MediaFiles.QueryCallback() {
            @Override
            public void onPartialResult(List<FileBean> files) {
            }

            @Override
            public void onComplete(List<FileBean> files) {
                // Each row's path comes from the MediaStore DATA column, and only its last part is
                // compared.
                for (FileBean file : files) names.add(new File(file.getString(android.provider.MediaStore.Files.FileColumns.DATA)).getName());
            }
        });
        return names;
    }

    private static String latestToast() {
        // A toast is posted to the main looper, so idling it for 100 ms lets the toast show before
        // its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ShadowToast.getTextOfLatestToast();
    }

    private static File write(File file, int size) throws IOException {
        // Folders such as Download or Documents may not exist yet on a fresh storage.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] bytes = new byte[size];
            // Seeding with the size gives the same content on every run for a given size.
            new java.util.Random(size).nextBytes(bytes);
            out.write(bytes);
        }
        return file;
    }
}
