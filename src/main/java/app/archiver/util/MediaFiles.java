/*
 * Finds files on shared storage through MediaStore, and deletes files or history records after the
 * user confirms a dialog. A query is assembled from contentUri, selection and sortOrder;
 * queryFiles runs it, and collectFiles walks the cursor, rechecks each path on disk, applies the
 * name filter in Java and streams snapshots to a QueryCallback before one final onComplete. The
 * path helpers swap the storage root for a localized label and back. Each delete dialog removes
 * database rows when fromDatabase is set, removes disk files only when the confirming view carries
 * tag "1", rescans removed paths and reports through DeleteCallback.
 */
package app.archiver.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import listener.DialogClickListener;

import com.zy.app.archiver.R;
import com.zy.app.archiver.db.DeleteFileDB;
import com.zy.app.archiver.db.FileInfoDB;
import com.zy.app.archiver.db.HistoryInfoDB;
import com.zy.app.archiver.db.entity.FileInfo;
import com.zy.app.archiver.db.entity.HistoryInfo;
import com.zy.app.archiver.entity.FileBean;
import com.zy.app.archiver.enums.FileCategory;
import com.zy.app.archiver.enums.SortMethod;
import com.zy.app.devappcollection.App;

import app.archive.ui.SimpleDialog;
import app.permission.AppLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MediaFiles {
    /**
     * The file-path column: the document and zip selections compare it with LIKE patterns, and
     * collectFiles reads paths from it.
     */
    public static String column = MediaStore.Files.FileColumns.DATA;

    /**
     * MIME strings for rar, zip and 7z archives.
     */
    public static final String RAR_MIME_TYPE = "application/x-rar-compressed";//rar
    public static final String ZIP_MIME_TYPE = "application/x-zip-compressed";//zip
    public static final String SZ_MIME_TYPE = "application/x-7z-compressed";//7z

    /**
     * The extensions are written as one alternation; SQLite has no REGEXP, so each ".*\\.ext"
     * piece becomes its own "LIKE '%.ext'" test, joined by OR. Adding an extension means one more
     * "|.*\\.ext" piece before the closing quote.
     */
    public static String documentSelection() {
        // With column as _data, the result reads "_data LIKE '%.doc' OR _data LIKE '%.docx' OR ...
        // OR _data LIKE '%.xmt'". The first replace rewrites the opening test, the second turns
        // each separator into a closing quote plus a new OR test, and the final "'" closes the
        // last pattern. Both replace calls match literal text, not regex. SQLite's LIKE ignores
        // ASCII case by default, so "A.PDF" also matches.
        return (column + " REGEXP '.*\\.doc" +
                "|.*\\.docx" +
                "|.*\\.docm" +
                "|.*\\.dotx" +
                "|.*\\.dotm" +
                "|.*\\.dot" +
                "|.*\\.rtf" +
                "|.*\\.odt" +
                "|.*\\.wpd" +
                "|.*\\.pdf" +
                "|.*\\.ppt" +
                "|.*\\.pptx" +
                "|.*\\.pptm" +
                "|.*\\.ppsx" +
                "|.*\\.pps" +
                "|.*\\.ppsm" +
                "|.*\\.potx" +
                "|.*\\.pot" +
                "|.*\\.potm" +
                "|.*\\.odp" +
                "|.*\\.xl" +
                "|.*\\.xlsx" +
                "|.*\\.xlsm" +
                "|.*\\.xlsb" +
                "|.*\\.xlam" +
                "|.*\\.xltx" +
                "|.*\\.xltm" +
                "|.*\\.xls" +
                "|.*\\.xla" +
                "|.*\\.xlt" +
                "|.*\\.xlm" +
                "|.*\\.xlw" +
                "|.*\\.ods" +

                "|.*\\.md" +
                "|.*\\.markdown" +
                "|.*\\.text" +
                "|.*\\.txt" +
                "|.*\\.mmd" +
                "|.*\\.mdwn" +
                "|.*\\.mdown" +
                "|.*\\.xmind" +
                "|.*\\.xmt" +


                "'").replace(" REGEXP '.*\\.", " LIKE '%.").replace("|.*\\.", "' OR " + column + " LIKE '%.");
    }

    /**
     * Every category's selection starts with this size test, so rows the provider records as zero
     * bytes never reach collectFiles. The trailing space keeps it apart from the AND that follows.
     */
    public static String nonEmptySelection() {
        return MediaStore.Files.FileColumns.SIZE + ">0 ";
    }

    /**
     * Ignores nameFilters and always yields a true condition; name filtering happens later, in
     * collectFiles, on each file name.
     */
    public static String alwaysTrueSelection(String[] nameFilters) {
        return " 1=1 ";
    }

    /**
     * Builds the WHERE text for a category. Zip, for example, yields "_size>0  AND (_data LIKE
     * '%.zip' ) AND ( 1=1 )". Audio, Picture and any category not listed get only the size test
     * and rely on the type-specific Uris from contentUri. A null category throws from the switch.
     */
    public static String selection(FileCategory category, String... nameFilters) {
        switch (category) {
            case Doc:
                // The OR chain is wrapped in parentheses so that all its tests stay bound under
                // the leading AND.
                return nonEmptySelection() + " AND (" + documentSelection() + ")";
            case Other:
                // Other matches only names ending in .txt, written against the _data column
                // directly.
                return nonEmptySelection() + " AND _data LIKE '%.txt'";
            case Zip:
                return nonEmptySelection() + " AND (" + zipSelection() + ")" + " AND (" + alwaysTrueSelection(nameFilters) + ")";
            case All:
                return nonEmptySelection() + " AND (" + alwaysTrueSelection(nameFilters) + ")";
            case Video:
                return nonEmptySelection() +
                        " AND (" +
                        MediaStore.Files.FileColumns.DURATION +
                        ">0)";
        }
        return nonEmptySelection();
    }

    public static String zipSelection() {
        return column + " LIKE '%.zip' ";
    }

    /**
     * Maps each SortMethod to an ORDER BY clause. A value not listed returns null, which
     * ContentResolver.query treats as the provider's default order.
     */
    public static String sortOrder(SortMethod sort) {
        switch (sort) {
            case name:
                return MediaStore.Files.FileColumns.DISPLAY_NAME + " ASC";
            case date_asc:
                return MediaStore.Files.FileColumns.DATE_MODIFIED + " ASC";
            case date_desc:
                return MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";
            case size_asc:
                return MediaStore.Files.FileColumns.SIZE + " ASC";
            case size_desc:
                return MediaStore.Files.FileColumns.SIZE + " DESC";
        }
        return null;
    }

    /**
     * Video, Audio and Picture query their own MediaStore collections on the "external" volume,
     * while Doc, Other, Zip and All share the general Files collection. Any other category leaves
     * null, which queryFiles logs and answers with a null cursor.
     */
    public static Uri contentUri(FileCategory category) {
        Uri resolveUri = null;
        switch (category) {
            case Video:
                resolveUri = MediaStore.Video.Media.getContentUri("external");
                break;
            case Audio:
                resolveUri = MediaStore.Audio.Media.getContentUri("external");
                break;
            case Picture:
                resolveUri = MediaStore.Images.Media.getContentUri("external");
                break;
            case Doc:
            case Other:
            case Zip:
            case All:
                resolveUri = MediaStore.Files.getContentUri("external");
                break;
        }
        return resolveUri;
    }

    //获取名称，如果为根目录设置自定义名称
    public static String displayName(File file) {
        Context context = App.getContext();
        // Only the exact storage root gets the label; any other path shows its last name segment.
        if (Environment.getExternalStorageDirectory().getAbsolutePath().equals(file.getAbsolutePath())) {
            return context.getString(R.string.archive_path_txt);
        } else {
            return file.getName();
        }
    }

    public static String toDisplayPath(String filePath) {
        Context context = App.getContext();
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Replaces every occurrence of the root path, not only a leading one: with a root of
        // /storage/emulated/0, "/storage/emulated/0/Download/a.zip" becomes the label followed by
        // "/Download/a.zip".
        return filePath.replace(rootPath, context.getString(R.string.archive_path_txt));
    }

    public static String fromDisplayPath(String filePath) {
        Context context = App.getContext();
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String oldPath = context.getString(R.string.archive_path_txt);
        // Reverses toDisplayPath by replacing every occurrence of the label, so a round trip is
        // exact only when the label text appears nowhere but the prefix.
        return filePath.replace(oldPath, rootPath);
    }

    /**
     * Returns the raw cursor, or null when contentUri has no Uri for the category; the provider
     * may also return null. The caller owns the cursor and must close it, as collectFiles does.
     * nameFilters only reach alwaysTrueSelection, so they do not narrow the SQL.
     */
    public static Cursor queryFiles(Context context, FileCategory category, SortMethod sort, String... nameFilters) {
        Uri uri = contentUri(category);
        String selections = selection(category, nameFilters);
        String sortOrder = sortOrder(sort);
        String[] projection = new String[]{};
        Cursor cursor = null;
        if (uri != null) {
            // Video alone adds DURATION to the projection; collectFiles reads only the id, path,
            // display name, size and modified date from either set.
            if (category == FileCategory.Video) {
                projection = new String[]{
                        MediaStore.Files.FileColumns._ID,
                        MediaStore.Files.FileColumns.DATA,
                        MediaStore.Files.FileColumns.SIZE,
                        MediaStore.Files.FileColumns.DATE_MODIFIED,
                        MediaStore.Files.FileColumns.MIME_TYPE,
                        MediaStore.Files.FileColumns.TITLE,
                        MediaStore.Files.FileColumns.DISPLAY_NAME,
                        MediaStore.Files.FileColumns.DURATION};
            } else {
                projection = new String[]{
                        MediaStore.Files.FileColumns._ID,
                        MediaStore.Files.FileColumns.DATA,
                        MediaStore.Files.FileColumns.SIZE,
                        MediaStore.Files.FileColumns.DATE_MODIFIED,
                        MediaStore.Files.FileColumns.MIME_TYPE,
                        MediaStore.Files.FileColumns.TITLE,
                        MediaStore.Files.FileColumns.DISPLAY_NAME};
            }

            CommonUtils.logError("fileCategoryHelper query / uri = " + uri +
                    " selections = " + selections + " sortOrder = " + sortOrder);
            cursor = context.getContentResolver()
                    .query(uri, projection, selections , null, sortOrder);

        } else {
            CommonUtils.logError("invalid uri, category:" + category.name());
        }
        return cursor;
    }

    /**
     * Wraps key as the single name filter; collectFiles keeps files whose name contains it
     * case-sensitively, so "Zip" does not match "a.zip".
     */
    public static void queryFilesByName(Context context, FileCategory category, SortMethod sort, String key,QueryCallback callback) {
        collectFiles(context, category, sort, new String[]{key},callback);
    }

    /**
     * Passes null filters, so collectFiles keeps every row that passes its disk checks.
     */
    public static void queryAllFiles(Context context, FileCategory category, SortMethod sort, QueryCallback callback) {
        collectFiles(context, category, sort, null,callback);
    }
    /**
     * Runs the query and walks the cursor on the calling thread, and every callback fires on that
     * thread; callback must not be null. A row is kept only if AppLogger.isValidPath accepts its
     * path, the file exists as a regular file with nonzero length, and, when filters are given,
     * its name contains nameFilters[0]; later filters are unused. onComplete runs even without a
     * cursor, then with an empty list. The Range suppression covers getColumnIndex, which can
     * return -1; every column read here is in both projections.
     */
    @SuppressLint("Range")
    public static void collectFiles(Context context, FileCategory category, SortMethod sort, String[] nameFilters, QueryCallback callback) {
        List<FileBean> infos = new ArrayList<>();
        Cursor cursor = queryFiles(context, category, sort, nameFilters);

        if (cursor != null && cursor.moveToFirst()) {
            int index = 0;
            do {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                // Inside a do-while, continue jumps to the moveToNext condition, so a skipped row
                // still advances the cursor.
                if (!AppLogger.isValidPath(path)) {
                    continue;
                }
                File itemFile = new File(path);

                if (!itemFile.exists() ||
                        !itemFile.isFile() ||
                        itemFile.length() <= 0) {
                    continue;
                }
                if (nameFilters != null && nameFilters.length > 0) {
                    if (!itemFile.getName().contains(nameFilters[0])) {
                        continue;
                    }
                }
                FileBean item = new FileBean(
                        cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)),
                        path,
                        cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)),
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)),
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)));
                infos.add(item);
                // index counts kept rows and is tested before it increments, so snapshots go out
                // after the 1st, 11th, 21st and so on kept file. Each snapshot is a copy, so the
                // receiver can hold it while infos keeps growing.
                if (index ++ % 10 == 0) {
                    callback.onPartialResult(new ArrayList<>(infos));
                }
            }
            while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        // onComplete receives infos itself, not a copy, after the cursor is closed.
        callback.onComplete(infos);
    }

    /**
     * Starts one asynchronous media-scanner request per path. A null MIME type leaves type
     * detection to the scanner, completion is only logged, and an empty argument list does
     * nothing.
     */
    public static void scanMediaFiles(Context context,File ... files) {
        for (File file : files) {
            MediaScannerConnection.scanFile(context,new String[]{file.getAbsolutePath()},null,new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    CommonUtils.logError("ExternalStorage Scanned " + path + " " +uri);
                }
            });
        }
    }

    /**
     * Acts only on an existing directory; a plain file passed in directly is left alone, so
     * callers delete files themselves. Children go first because File.delete fails on a non-empty
     * directory. Delete results are ignored, so a child that cannot be removed leaves its parents
     * in place with no error. A directory that cannot be listed is treated as empty.
     */
    public static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.exists() && fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            for (File child : children != null ? children : new File[0]) {
                if (child.isFile()) {
                    child.delete();
                } else if (child.isDirectory()) {
                    deleteRecursively(child);
                }
            }
             fileOrDirectory.delete();
        }
    }

    /**
     * The text array holds the title naming the category, the description, two nulls and the
     * archive_manager_delete_source text. which 0 is cancel and 1 is confirm; other values do
     * nothing.
     */
    public static void showDeleteFileDialog(Activity activity, FileInfo fileInfo, boolean fromDatabase, DeleteCallback callback) {
        SimpleDialog dialog = new SimpleDialog(
                activity,
                null,
                new String[]{
                    activity.getString(
                            R.string.archive_manager_delete_title,
                            CommonUtils.FileUtils.getCategoryName(fileInfo.getCategory())
                    ),
                    activity.getString(R.string.archive_manager_delete_desc),
                    null,
                    null,
                    activity.getString(R.string.archive_manager_delete_source)
                }
        );
        dialog.setClickListener(new DialogClickListener() {
            @Override
            public void onClick(View view, int which) {
                switch (which) {
                    case 0: {//取消
                        dialog.dismiss();
                        if (callback != null) {
                            // Cancel reaches the caller as onError with code 0.
                            callback.onError(0,new Exception("clicked cancal"));
                        }
                    } break;
                    case 1: {//确定
                        if (fromDatabase) {//从db删除
                            FileInfoDB.getInstance().deleteByKey(fileInfo.getId());
                        }
                        // The title is cleared on every confirm, whether or not anything is
                        // deleted from disk.
                        fileInfo.setTitle("");
                        //只有当选择从disk删除时才删除disk文件。
                        if (view.getTag() != null && view.getTag().equals("1")) {
                            // Reached only when the clicked view carries the tag "1"; after a
                            // successful delete the path is rescanned.
                            File file = new File(fileInfo.getPath());
                            if (file.exists()) {
                                if (file.delete()) {
                                    MediaFiles.scanMediaFiles(activity,file);
                                }
                            }
                        } else {
                            // Without the disk option the file stays, and its path is passed to
                            // DeleteFileDB.deleteFile instead.
                            DeleteFileDB.getInstance().deleteFile(fileInfo.getPath());
                        }
                        dialog.dismiss();
                        CommonUtils.showResToast(R.string.archive_manager_delete_success);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Same dialog and click handling as showDeleteFileDialog, but for a HistoryInfo. It is titled
     * as an archive (code 5) when getIsZip is true and as a folder (code 4) otherwise. It also
     * removes directories, has no DeleteFileDB branch and clears no title.
     */
    public static void showDeleteHistoryDialog(Activity activity, HistoryInfo historyInfo, boolean fromDatabase, DeleteCallback callback) {
        SimpleDialog dialog = new SimpleDialog(
                activity,
                null,
                new String[]{
                    activity.getString(
                            R.string.archive_manager_delete_title,
                            CommonUtils.FileUtils.getCategoryName(historyInfo.getIsZip() ? 5 : 4)
                    ),
                    activity.getString(R.string.archive_manager_delete_desc),
                    null,
                    null,
                    activity.getString(R.string.archive_manager_delete_source)
                }
        );
        dialog.setClickListener(new DialogClickListener() {
            @Override
            public void onClick(View view, int which) {
                switch (which) {
                    case 0: {//取消
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onError(0,new Exception("clicked cancal"));
                        }
                    } break;
                    case 1: {//确定
                        if (fromDatabase) {//从db删除
                            HistoryInfoDB.getInstance().deleteByKey(historyInfo.getId());
                        }
                        //只有当选择从disk删除时才删除disk文件。
                        if (view.getTag() != null && view.getTag().equals("1")) {
                            File file = new File(historyInfo.getPath());
                            if (file.exists()) {
                                if (file.isFile()) {
                                    if (file.delete()) {
                                        MediaFiles.scanMediaFiles(activity,file);
                                    }
                                } else {
                                    // Directories go through deleteRecursively, and the directory
                                    // path is rescanned even if parts of it were not removed.
                                    deleteRecursively(file);
                                    MediaFiles.scanMediaFiles(activity,file);
                                }
                            }
                        }
                        dialog.dismiss();
                        CommonUtils.showResToast(R.string.archive_manager_delete_success);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Batch form for FileInfo entries. The map keys are database ids, removed in one
     * deleteByKeyInTx call, and category only picks the title name. With the disk option each path
     * goes through File.delete alone, so a non-empty directory stays. Unlike the single-file
     * dialog, no title is cleared and DeleteFileDB is not called.
     */
    public static void showDeleteFilesDialog(Activity activity, Map<Long,FileInfo> fileInfos, int category, boolean fromDatabase, DeleteCallback callback) {
        SimpleDialog dialog = new SimpleDialog(
                activity,
                null,
                new String[]{
                        activity.getString(
                                R.string.archive_manager_delete_title,
                                CommonUtils.FileUtils.getCategoryName(category)
                        ),
                        activity.getString(R.string.archive_manager_delete_desc),
                        null,
                        null,
                        activity.getString(R.string.archive_manager_delete_source)
                }
        );
        dialog.setClickListener(new DialogClickListener() {
            @Override
            public void onClick(View view, int which) {
                switch (which) {
                    case 0: {//取消
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onError(0,new Exception("clicked cancal"));
                        }
                    } break;
                    case 1: {//确定
                        if (fromDatabase) {//从db删除
                            FileInfoDB.getInstance().deleteByKeyInTx(fileInfos.keySet().toArray(new Long[fileInfos.size()]));
                        }
                        //只有当选择从disk删除时才删除disk文件。
                        if (view.getTag() != null && view.getTag().equals("1")) {
                            for (FileInfo fileInfo : fileInfos.values()) {
                                File file = new File(fileInfo.getPath());
                                if (file.exists()) {
                                    if (file.delete()) {
                                        MediaFiles.scanMediaFiles(activity,file);
                                    }
                                }
                            }
                        }
                        dialog.dismiss();
                        CommonUtils.showResToast(R.string.archive_manager_delete_success);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Batch form for HistoryInfo entries, keyed by database id and removed together through
     * deleteByKeyInTx. With the disk option, files are deleted singly and directories through
     * deleteRecursively, each followed by a rescan.
     */
    public static void showDeleteHistoriesDialog(Activity activity, Map<Long,HistoryInfo> historyInfos, int category, boolean fromDatabase, DeleteCallback callback) {
        SimpleDialog dialog = new SimpleDialog(
                activity,
                null,
                new String[]{
                        activity.getString(
                                R.string.archive_manager_delete_title,
                                CommonUtils.FileUtils.getCategoryName(category)
                        ),
                        activity.getString(R.string.archive_manager_delete_desc),
                        null,
                        null,
                        activity.getString(R.string.archive_manager_delete_source)
                }
        );
        dialog.setClickListener(new DialogClickListener() {
            @Override
            public void onClick(View view, int which) {
                switch (which) {
                    case 0: {//取消
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onError(0,new Exception("clicked cancal"));
                        }
                    } break;
                    case 1: {//确定
                        if (fromDatabase) {//从db删除
                            HistoryInfoDB.getInstance().deleteByKeyInTx(historyInfos.keySet().toArray(new Long[historyInfos.size()]));
                        }
                        //只有当选择从disk删除时才删除disk文件。
                        if (view.getTag() != null && view.getTag().equals("1")) {
                            for (HistoryInfo historyInfo : historyInfos.values()) {
                                File file = new File(historyInfo.getPath());
                                if (file.exists()) {
                                    if (file.isFile()) {
                                        if (file.delete()) {
                                            MediaFiles.scanMediaFiles(activity,file);
                                        }
                                    } else {
                                        deleteRecursively(file);
                                        MediaFiles.scanMediaFiles(activity,file);
                                    }
                                }
                            }
                        }
                        dialog.dismiss();
                        CommonUtils.showResToast(R.string.archive_manager_delete_success);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Results of collectFiles: onPartialResult gets growing snapshot copies and onComplete the
     * final list, both on the collecting thread.
     */
    public interface QueryCallback {
        void onPartialResult(List<FileBean> fileInfos);
        void onComplete(List<FileBean> fileInfos);
    }
    /**
     * Outcome of the delete dialogs: onSuccess after confirm, onError with code 0 after cancel.
     */
    public interface DeleteCallback {
        void onSuccess();
        void onError(int code,Throwable t);
    }
}
