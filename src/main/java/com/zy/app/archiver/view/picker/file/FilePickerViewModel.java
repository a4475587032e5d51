/*
 * Holds the picker state that FilePickerActivity's adapter reads: files is the current listing,
 * picked is the selection kept across folders, and filter is the name filter. Each action changes
 * this state and then calls activity.showFiles to redraw.
 */
package com.zy.app.archiver.view.picker.file;

import android.os.Environment;
import android.view.View;

import com.zy.app.archiver.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.archive.ui.SimpleDialog;
import app.archiver.util.ArchiveTasks;
import app.archiver.util.CommonUtils;

/**
 * The picker's state and the actions of its header and footer: the listed folder (never above the
 * storage root), the name filter and the picked files, which the confirm button compresses.
 */
public class FilePickerViewModel {
    public final FilePickerActivity activity;
    public final FilePickerUiParams uiParams = new FilePickerUiParams();
    /**
     * A LinkedHashSet keeps pick order for the archive, ignores repeat picks, and keeps picks when
     * the user moves between folders.
     */
    public final Set<File> picked = new LinkedHashSet<>();
    public final List<File> files = new ArrayList<>();
    public String filter = "";

    public FilePickerViewModel(FilePickerActivity activity) {
        this.activity = activity;
    }

    /** Lists a folder: sub-folders first, then files, each by name; a filter keeps matching names. */
    public void open(File folder) {
        // Set before listing so the header updates even when the folder is empty or unreadable.
        uiParams.setCurrentFile(folder);
        files.clear();
        // listFiles returns null when the folder cannot be read or is not a directory; that case
        // is treated as an empty folder.
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                // A case-insensitive substring match; the empty filter matches every name.
                if (child.getName().toLowerCase(Locale.ROOT).contains(filter.toLowerCase(Locale.ROOT))) files.add(child);
            }
        }
        // The first key is false for folders, and false sorts before true, so folders come first.
        // Names then compare with String order, which is case-sensitive: "B" sorts before "a".
        files.sort(Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(File::getName));
        activity.showFiles();
    }

    public void onItemClick(File file) {
        if (file.isDirectory()) {
            open(file);
        } else if (!picked.remove(file)) {
            picked.add(file);
        }
        activity.showFiles();
    }

    public void onBackClick() {
        activity.finish();
    }

    public void onPathBackClick() {
        File current = uiParams.getCurrentFile();
        // Going up stops at the storage root.
        if (!current.equals(Environment.getExternalStorageDirectory())) open(current.getParentFile());
    }

    /** Picks every file of the listed folder, or, when all are picked already, drops them. */
    public void onExtraClick(View view) {
        List<File> shown = new ArrayList<>();
        for (File file : files) if (file.isFile()) shown.add(file);
        // For example, with three files shown and two picked, the third is added; with all three
        // picked, all are removed. If no files are shown, containsAll is true and nothing changes.
        if (picked.containsAll(shown)) picked.removeAll(shown);
        else picked.addAll(shown);
        activity.showFiles();
    }

    public void onConfirmClick() {
        // An empty selection shows a hint and starts no compress task.
        if (picked.isEmpty()) {
            CommonUtils.showResToast(R.string.archive_manager_compress_hint_empty);
            return;
        }
        ArchiveTasks.zipFilesWithDialog(activity, new ArchiveTasks.PathCallback() {
            @Override
            public void onSuccess(String path) {
                SimpleDialog dialog = new SimpleDialog(activity, new String[]{
                        activity.getString(R.string.archive_compress_todoing_hint_success_title),
                        activity.getString(R.string.archive_compress_todoing_hint_success, path)});
                dialog.setClickListener((v, which) -> dialog.dismiss());
                dialog.show();
                // The selection is cleared after success, and the folder is relisted so a new
                // archive written here shows up.
                picked.clear();
                open(uiParams.getCurrentFile());
            }

            @Override
            public void onError(int code, Throwable t) {
                CommonUtils.showResToast(R.string.archive_compress_todoing_hint_error, t.getMessage());
            }
        }, picked.toArray(new File[0]));
    }
}
