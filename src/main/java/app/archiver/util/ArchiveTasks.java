/*
 * Runs zip, rar and 7z tasks behind a usage gate. Each *WithDialog entry point first goes through
 * runWithFreeQuota, which may ask for a reward video. A nested SimpleCallback then shows a
 * compress or extract dialog, and its listener reads the user's choices from view tags and starts
 * a worker thread. The worker calls a create or extract method, which uses zip4j for zip files,
 * inserts a HistoryInfo row, triggers a media scan and posts a notify method to the UI thread. The
 * notify methods dismiss the shared LoadingDialog, take one credit from the USED_COUNT preference
 * when a callback is given, and report the path or an error code.
 */
package app.archiver.util;

import android.app.Activity;
import android.view.View;

import listener.DialogClickListener;

import com.by.zhangying.adhelper.AdFacade;
import app.util2.LoadingDialog;
import com.by.zhangying.adhelper.helper.RewardVideoHelper;
import com.zy.app.archiver.R;
import com.zy.app.archiver.db.HistoryInfoDB;
import com.zy.app.archiver.db.entity.FileInfo;
import com.zy.app.archiver.db.entity.HistoryInfo;
import com.zy.app.archiver.view.picker.file.FilePickerActivity;
import com.zy.app.devappcollection.base.BaseActivity;

import app.archive.ui.CompressDialog;
import app.archive.ui.SimpleDialog;
import app.archive.ui.UncompressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import config.AdConfig;
import app.util2.PrefsUtil;

public class ArchiveTasks {
    /**
     * Preference key holding the remaining credits: a finished reward video adds one, and each
     * success notification with a non-null callback subtracts one.
     */
    public static final String USED_COUNT = "au_used_count";
    /**
     * Synchronous: runs on the calling thread and throws ZipException from zip4j; in this class it
     * is reached from zipInfosInBackground on a worker thread.
     */
    public static void zipFileInfos(BaseActivity activity, String outName, String outPath,
                                    long subSize, String password,
                                    PathCallback callback, FileInfo[] files) throws ZipException {
        createZipFromInfos(activity, outName, outPath, subSize, password, callback, files);
    }

    /**
     * Synchronous like zipFileInfos; reached here from zipFilesInBackground.
     */
    public static void zipFiles(FilePickerActivity activity, String outName, String outPath,
                                long subSize, String password,
                                PathCallback callback, File[] files) throws ZipException {
        createZipFromFiles(activity, outName, outPath, subSize, password, callback, files);
    }

    /**
     * Unpacks a zip into outPath/newFileName on the calling thread; a wrong password or corrupt
     * archive surfaces to the caller as ZipException.
     */
    public static void extractZip(BaseActivity activity, String srcName, String outPath,
                                  String newFileName, String pwdOrNull, PathCallback callback) throws ZipException {
        extractZipArchive(activity, srcName, outPath,newFileName, pwdOrNull, callback);
    }

    /**
     * Unlike extractZip, the rar and 7z entry points declare no checked exception, so
     * extractInBackground has no catch around them.
     */
    public static void extractRar(BaseActivity activity, String srcName, String outPath,
                                  String newFileName, String pwdOrNull, PathCallback callback)  {
        extractRarArchive(activity, srcName, outPath,newFileName, pwdOrNull, callback);
    }

    public static void extract7z(BaseActivity activity, String srcName, String outPath,
                                  String newFileName, String pwdOrNull, PathCallback callback)  {
        extract7zArchive(activity, srcName, outPath,newFileName, pwdOrNull, callback);
    }

    // When no free uses are left, asks the user to watch a reward video before continuing
    public static void runWithFreeQuota(Activity activity, CharSequence from, SimpleCallback callback) {
        // Credits remaining; with no stored value the default 0 is read, so the first use already
        // meets the gate when AD_SHOW_ORDER is non-zero.
        int value = PrefsUtil.getInt(USED_COUNT, 0);
        // The gate applies only when AdConfig.AD_SHOW_ORDER is non-zero and no credit is left.
        // With the order at 0 the callback runs at once, and the count can fall below zero because
        // the notify methods still subtract. Example: count 0 → dialog → video done sets it to 1 →
        // a finished task brings it back to 0.
        if (AdConfig.AD_SHOW_ORDER != 0&&value<=0)
        {
            // The description text depends on whether AdConfig reports this placement disabled;
            // the dialog is shown in both cases.
            SimpleDialog dialog = new SimpleDialog(activity, from, activity.getString(R.string.archive_free_count_title),
                    activity.getString(AdConfig.isAdDisabled("archivecompress", "archive_un")?R.string.archive_free_count_desc:R.string.archive_free_count_desc_ad));
            dialog.setClickListener(new DialogClickListener() {
                @Override
                public void onClick(View v, int pos) {
                    // Position 0 is cancel and reports onError(0, ...); position 1 starts the
                    // reward video. Other positions do nothing and leave the dialog open.
                    switch (pos) {
                        case 0:
                            dialog.dismiss();
                            if(callback!=null) {
                                callback.onError(0, new Exception("clicked cancel"));
                            }
                            break;
                        case 1:
                            dialog.dismiss();
                            CommonUtils.showResToast(R.string.archive_free_count_loading);
                            // The video uses the same placement ids checked above; the task
                            // continues only from onDone, so a video that never completes leaves
                            // it unstarted.
                            AdFacade.getInstance().createPage("archivecompress", "archive_un").playVideo(activity, new RewardVideoHelper.SimpleCallback() {
                                @Override
                                public void onDone() {
                                    // Reads the count again instead of reusing value, so changes
                                    // made while the video played are kept, then adds the one
                                    // credit the task will consume.
                                    PrefsUtil.putInt(USED_COUNT,PrefsUtil.getInt(USED_COUNT,0)+1);
                                    if(callback!=null) {
                                        callback.onSuccess();
                                    }
                                }
                            });
                            break;
                    }
                }
            });
            dialog.show();
        } else {
            // No gate: the task proceeds directly on the caller's thread.
            if(callback!=null) {
                callback.onSuccess();
            }
        }
    }


    /**
     * Entry point for picker files: gate first, then FileCompressCallback shows the compress
     * dialog. files must hold at least one element because the default name comes from files[0].
     */
    public static void zipFilesWithDialog(final FilePickerActivity activity, final PathCallback callback, final File... files) {
        runWithFreeQuota(activity, "archive_unD", new FileCompressCallback(activity, files, callback));
    }

    /**
     * Second stage of zipFilesWithDialog; it holds the activity, files and result callback until
     * the user confirms the compress dialog.
     */
    public static class FileCompressCallback implements SimpleCallback {
        private final FilePickerActivity activity;
        private final File[] files;
        private final PathCallback callback;
        public FileCompressCallback(FilePickerActivity activity, File[] files, PathCallback callback) {
            this.activity = activity;
            this.files = files;
            this.callback = callback;
        }

        @Override
        public void onSuccess() {
            // The loading dialog covers dialog construction and is dismissed before the compress
            // dialog appears.
            LoadingDialog.getInstance().showDialog(activity, activity.getString(R.string.loading));
            // The default archive name is the first file's name without its last extension:
            // "report.v2.pdf" becomes "report.v2", "notes" stays as is, and ".profile" becomes an
            // empty string because the dot is at index 0.
            String outName = files[0].getName();
            if (outName.contains(".") ) {
                outName = outName.substring(0, outName.lastIndexOf("."));
            }
            CompressDialog dialog = new CompressDialog(activity,outName);
            dialog.setClickListener(new FileCompressDialogListener(this, dialog));
            LoadingDialog.getInstance().dismissDialog();
            dialog.show();
        }

        /**
         * runWithFreeQuota calls this when the user cancels the quota dialog; the flow ends here.
         */
        @Override
        public void onError(int code, Throwable t) {

        }

        /**
         * Handles the compress dialog buttons: position 1 reads the settings and starts
         * compression, position 0 only closes the dialog.
         */
        public static class FileCompressDialogListener implements DialogClickListener {
            private final FileCompressCallback owner;
            private final CompressDialog dialog;

            public FileCompressDialogListener(FileCompressCallback owner, CompressDialog dialog) {
                this.owner = owner;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v, int pos) {
                switch (pos) {
                    case 1:
                        // The compress dialog stores its inputs as tags on the clicked view.
                        // tag_type must hold an Integer and tag_sub_size a Long, or the cast or
                        // unboxing throws on the UI thread. A sub size above 0 later selects split
                        // output.
                        String outName = (String) v.getTag(R.id.tag_name);
                        String outPath = (String) v.getTag(R.id.tag_out_path);
                        int ziptype = (Integer) v.getTag(R.id.tag_type);
                        long subSize = (Long) v.getTag(R.id.tag_sub_size);
                        String password = (String) v.getTag(R.id.tag_psd);
                        // The input dialog closes before the progress dialog opens; the progress
                        // dialog stays up until a notify method dismisses it.
                        dialog.dismiss();
                        LoadingDialog.getInstance().showDialog(owner.activity, owner.activity.getString(R.string.archive_compress_todoing));
                        // Owner fields are copied to locals so the worker lambda captures plain
                        // references.
                        FilePickerActivity activity = owner.activity;
                        PathCallback callback2 = owner.callback;
                        File[] files2 = owner.files;
                        // zip4j work runs on a new thread to keep it off the UI thread; results
                        // come back through runOnUiThread.
                        new Thread(() -> zipFilesInBackground(activity, outName, outPath, subSize, password,
                                callback2, files2)).start();
                        break;
                    case 0:
                        dialog.dismiss();
                        break;
                }
            }

            /**
             * Only ZipException is caught here; it is logged with its type and forwarded as code
             * -1 on the UI thread. createZipFromFiles reports success itself.
             */
            public static void zipFilesInBackground(FilePickerActivity activity, String outName, String outPath,
                                             long subSize, String password,
                                             PathCallback callback, File[] files) {
                try {
                    zipFiles(activity, outName, outPath, subSize, password, callback, files);
                } catch (ZipException e) {
                    e.printStackTrace();
                    CommonUtils.logError("ZipException:" + e.getType().name() + " msg:" + e.getMessage());
                    activity.runOnUiThread(() -> notifyZipError(callback, e));
                }
                // Logged after both success and a caught ZipException.
                CommonUtils.logError("end");
            }

            /**
             * Dismisses the progress dialog first, so it closes even with a null callback; no
             * credit is subtracted on failure.
             */
            public static void notifyZipError(PathCallback callback, ZipException e) {
                LoadingDialog.getInstance().dismissDialog();
                if(callback!=null) {
                    callback.onError(-1,e);
                }
            }
        }
    }

    /**
     * Entry point for extracting srcPath; the same gate and placement name as compression apply.
     */
    public static void extractWithDialog(final BaseActivity activity, final String srcPath, final String outPath,
                                         final PathCallback callback) {
        runWithFreeQuota(activity, "archive_unD", new ExtractCallback(activity, srcPath, outPath, callback));
    }

    /**
     * Second stage of extractWithDialog; it keeps the source path, the preset output path and the
     * result callback for the uncompress dialog.
     */
    public static class ExtractCallback implements SimpleCallback {
        private final BaseActivity activity;
        private final String skcPath;
        private final String outPath;
        private final PathCallback callback;
        public ExtractCallback(BaseActivity activity, String skcPath, String outPath, PathCallback callback) {
            this.activity = activity;
            this.skcPath = skcPath;
            this.outPath = outPath;
            this.callback = callback;
        }

        @Override
        public void onSuccess() {
            LoadingDialog.getInstance().showDialog(activity, activity.getString(R.string.loading));
            UncompressDialog dialog = new UncompressDialog(activity, skcPath, outPath);
            dialog.setClickListener(new ExtractDialogListener(this, dialog));
            LoadingDialog.getInstance().dismissDialog();
            dialog.show();
        }

        /**
         * Reached when the quota dialog is cancelled; nothing further happens.
         */
        @Override
        public void onError(int code, Throwable t) {

        }

        /**
         * Handles the uncompress dialog buttons: position 1 starts extraction, position 0 only
         * closes the dialog.
         */
        public static class ExtractDialogListener implements DialogClickListener {

            private final ExtractCallback owner;
            private final UncompressDialog dialog;

            public ExtractDialogListener(ExtractCallback extractCallback, UncompressDialog dialog) {
                this.owner = extractCallback;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v, int pos) {
                switch (pos) {
                    case 1:
                        // Arguments are passed on by position. The dialog's tag_out_path becomes
                        // the extraction directory, the owner's outPath fills the new-file-name
                        // slot, and the tag_psd value is passed as the password. Example:
                        // tag_out_path "/sdcard/out" with owner outPath "docs" makes extractZip
                        // write to /sdcard/out/docs.
                        String outPath = (String) v.getTag(R.id.tag_out_path);
                        String name = (String) v.getTag(R.id.tag_psd);
                        dialog.dismiss();
                        LoadingDialog.getInstance().showDialog(owner.activity, owner.activity.getString(R.string.archive_uncompress_todoing));

                        String srcPath = owner.skcPath;
                        BaseActivity activity = owner.activity;
                        String outPath2 = owner.outPath;
                        PathCallback callback = owner.callback;
                        // Extraction runs on its own thread, like compression.
                        new Thread(() -> {
                            extractInBackground(srcPath, activity, outPath, outPath2, name, callback);
                        }).start();
                        break;
                    case 0:
                        dialog.dismiss();
                        break;
                }
            }

            /**
             * Picks the extractor from the lower-cased ending of srcPath, so "Photos.ZIP" goes to
             * extractZip. Any other ending reports code -2 on the UI thread.
             */
            public static void extractInBackground(String srcPath, BaseActivity activity, String outPath, String outPath2, String name, PathCallback callback) {
                if (srcPath.toLowerCase().endsWith(".zip")) {
                    try {
                        extractZip(activity, srcPath, outPath, outPath2, name, callback);
                    } catch (ZipException e) {
                        e.printStackTrace();
                        CommonUtils.logError("ZipException:" + e.getType().name() + " msg:" + e.getMessage());
                        activity.runOnUiThread(() -> notifyZipError(callback, e));
                    }
                } else if (srcPath.toLowerCase().endsWith(".rar")) {
                    extractRar(activity, srcPath, outPath, outPath2, name, callback);
                } else if (srcPath.toLowerCase().endsWith(".7z")) {
                    extract7z(activity, srcPath, outPath, outPath2, name, callback);
                } else {
                    activity.runOnUiThread(() -> notifyUnsupportedType(callback));
                }
                CommonUtils.logError("end");
            }

            /**
             * Code -2 marks an unsupported extension. It is distinct from -1 for zip4j failures
             * and from 0 for a cancelled quota dialog.
             */
            public static void notifyUnsupportedType(PathCallback callback) {
                LoadingDialog.getInstance().dismissDialog();
                if(callback!=null) {
                    callback.onError(-2,new Exception("文件类型不支持"));
                }
            }

            /**
             * Same handling as the compress-side notifyZipError: dismiss the progress dialog, then
             * report code -1 with the exception.
             */
            public static void notifyZipError(PathCallback callback, ZipException e) {
                LoadingDialog.getInstance().dismissDialog();
                if(callback!=null) {
                    callback.onError(-1,e);
                }
            }
        }
    }

    /**
     * Entry point for FileInfo records; infos must be non-empty because infos[0] supplies the
     * default name.
     */
    public static void zipInfosWithDialog(BaseActivity activity, PathCallback callback, FileInfo... infos) {
        runWithFreeQuota(activity, "archive_unD", new InfoCompressCallback(activity, infos, callback));
    }

    /**
     * Counterpart of FileCompressCallback for FileInfo records, which are later turned into File
     * objects by their path.
     */
    public static class InfoCompressCallback implements SimpleCallback{
        private final BaseActivity activity;
        private final FileInfo[] infos;
        private final PathCallback callback;
        public InfoCompressCallback(BaseActivity activity, FileInfo[] infos, PathCallback callback) {
            this.activity = activity;
            this.infos = infos;
            this.callback = callback;
        }

        @Override
        public void onSuccess() {
            LoadingDialog.getInstance().showDialog(activity, activity.getString(R.string.loading));
            // Unlike the File flow, the title is used unchanged as the default name, with no
            // extension stripped.
            CompressDialog dialog = new CompressDialog(activity, infos[0].getTitle());
            dialog.setClickListener(new InfoCompressDialogListener(this, dialog));
            LoadingDialog.getInstance().dismissDialog();
            dialog.show();
        }

        @Override
        public void onError(int code, Throwable t) {

        }

        /**
         * Reads the same tags as FileCompressDialogListener, with the same type requirements, and
         * hands the FileInfo array to the worker.
         */
        public static class InfoCompressDialogListener implements DialogClickListener {
            private final InfoCompressCallback owner;
            private final CompressDialog dialog;

            public InfoCompressDialogListener(InfoCompressCallback infoCompressCallback, CompressDialog dialog) {
                this.owner = infoCompressCallback;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v, int pos) {
                switch (pos) {
                    case 1:
                        String outName = (String) v.getTag(R.id.tag_name);
                        String outPath = (String) v.getTag(R.id.tag_out_path);
                        int ziptype = (Integer) v.getTag(R.id.tag_type);
                        long subSize = (Long) v.getTag(R.id.tag_sub_size);
                        String password = (String) v.getTag(R.id.tag_psd);
                        dialog.dismiss();
                        LoadingDialog.getInstance().showDialog(owner.activity, owner.activity.getString(R.string.archive_compress_todoing));
                        BaseActivity activity = owner.activity;
                        PathCallback callback2 = owner.callback;
                        FileInfo[] files2 = owner.infos;
                        new Thread(() -> zipInfosInBackground(activity, outName, outPath, subSize, password,
                                callback2, files2)).start();
                        break;
                    case 0:
                        dialog.dismiss();
                        break;
                }
            }

            /**
             * ZipException handling matches zipFilesInBackground; createZipFromInfos reports
             * success itself.
             */
            public static void zipInfosInBackground(BaseActivity activity, String outName, String outPath,
                                                     long subSize, String password,
                                                     final PathCallback callback, FileInfo[] files) {
                try {
                    zipFileInfos(activity, outName, outPath, subSize, password, callback, files);
                } catch (ZipException e) {
                    e.printStackTrace();
                    CommonUtils.logError("ZipException:" + e.getType().name() + " msg:" + e.getMessage());
                    activity.runOnUiThread(() -> notifyZipError(callback, e));
                }
                CommonUtils.logError("end");
            }

            public static void notifyZipError(PathCallback callback, ZipException e) {
                LoadingDialog.getInstance().dismissDialog();
                if(callback!=null) {
                    callback.onError(-1,e);
                }
            }
        }
    }

    // Records the result in the history and notifies the callback; no extraction is done here
    public static void extract7zArchive(BaseActivity activity, String srcName, String outPath,
                                        String newFileName, String pwdOrNull, PathCallback callback) {
        // The target is outPath + separator + newFileName; for example, "/sdcard/out" and "docs"
        // give /sdcard/out/docs. The false flag is what the extract methods pass, while the zip
        // creators pass true.
        HistoryInfoDB.getInstance().insert(new HistoryInfo(outPath+File.separator+newFileName, newFileName, false, CommonUtils.FileUtils.getSize(new File(outPath+File.separator+newFileName))));
        MediaFiles.scanMediaFiles(activity, new File(outPath+File.separator+newFileName));
        // Posted to the UI thread because the notify method dismisses the loading dialog.
        activity.runOnUiThread(() -> notifyExtract7zDone(callback, outPath, newFileName));
    }

    // Records the result in the history and notifies the callback; no extraction is done here
    public static void extractRarArchive(BaseActivity activity, String srcName, String outPath,
                                       String newFileName, String pwdOrNull, PathCallback callback)  {
        // Same history row and media scan as extract7zArchive, for the outPath/newFileName target.
        HistoryInfoDB.getInstance().insert(new HistoryInfo(outPath+File.separator+newFileName, newFileName, false, CommonUtils.FileUtils.getSize(new File(outPath+File.separator+newFileName))));
        MediaFiles.scanMediaFiles(activity, new File(outPath+File.separator+newFileName));
        activity.runOnUiThread(() -> notifyExtractRarDone(callback, outPath, newFileName));
    }

    /**
     * Runs on the worker thread: opens srcName with zip4j, extracts everything, then records,
     * scans and notifies. A ZipException from opening or extracting skips all three of those
     * steps.
     */
    public static void extractZipArchive(BaseActivity activity, String srcName, String outPath,
                                       String newFileName, String pwdOrNull, PathCallback callback) throws ZipException {
        ZipFile zipArchive;
        // When CommonUtils.isEmpty reports the password empty, the archive is opened without one;
        // otherwise its characters are handed to zip4j.
        if (CommonUtils.isEmpty(pwdOrNull)) {
            zipArchive = new ZipFile(srcName);
        } else
            zipArchive = new ZipFile(srcName, pwdOrNull.toCharArray());
        // Everything is extracted into the directory outPath/newFileName, which is also the path
        // later reported to the callback.
        zipArchive.extractAll(outPath+File.separator+newFileName);
        HistoryInfoDB.getInstance().insert(new HistoryInfo(outPath+File.separator+newFileName, newFileName, false, CommonUtils.FileUtils.getSize(new File(outPath+File.separator+newFileName))));
        MediaFiles.scanMediaFiles(activity, new File(outPath+File.separator+newFileName));
        activity.runOnUiThread(() -> notifyExtractZipDone(callback, outPath, newFileName));
    }

    /**
     * Builds outPath/outName.zip from FileInfo records on the worker thread. The steps are: output
     * file, parameters, split or plain add, then history, media scan and UI notification.
     */
    public static void createZipFromInfos(BaseActivity activity, String outName,String outPath,
                                          long size, String password,
                                          PathCallback callback, FileInfo... files) throws ZipException {
        // The .zip suffix is always appended, so outName "photos" in "/sdcard/out" yields
        // /sdcard/out/photos.zip; missing parent directories are created first so zip4j can write
        // there.
        File out = new File(outPath, outName + ".zip");
        if(!out.getParentFile().exists()) {
            out.getParentFile().mkdirs();
        }
        ZipFile zipArchive;
        // Default parameters mean no encryption; the password branch turns on AES with a 256-bit
        // key and gives the ZipFile the password.
        ZipParameters ZipParameters = new ZipParameters();
        if (CommonUtils.isEmpty(password)) {
            zipArchive = new ZipFile(out);
        }else{
            ZipParameters.setEncryptFiles(true);
            ZipParameters.setEncryptionMethod(EncryptionMethod.AES);
            ZipParameters.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_256);
            zipArchive=new ZipFile(out,password.toCharArray());
        }
        // A positive size requests a split archive with size as the part length in bytes; 0 or
        // less writes one archive.
        if (size > 0) {
            //分卷压缩
            if (size < (1024 * 64)) {
                // The part length is raised to 65536 bytes, zip4j's smallest split length. A
                // request of 10000 becomes 65536, while 5242880 stays unchanged.
                size = 1024 * 64;
            }
            int length = files.length;
            List<File> mFiles = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                // Each record becomes a File from its path; createSplitZipFile takes the whole
                // list at once.
                mFiles.add(new File(files[i].getPath()));
            }
            zipArchive.createSplitZipFile( mFiles, ZipParameters, true, size);

        } else {
            // A single record is added by path with addFile; several go through addFiles in one
            // call.
            if (files.length == 1) {
                zipArchive.addFile(files[0].getPath(), ZipParameters);
            } else {
                int length = files.length;
                List<File> mFiles = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    mFiles.add(new File(files[i].getPath()));
                }
                zipArchive.addFiles(mFiles, ZipParameters);
            }
        }
        // History stores the absolute path, the chosen name, true for a created archive and the
        // length of the .zip file. For split output, that length covers only the file named
        // outName.zip.
        HistoryInfoDB.getInstance().insert(new HistoryInfo(out.getAbsolutePath(), outName, true, out.length()));
        MediaFiles.scanMediaFiles(activity, out);
        // The callback later receives out's absolute path.
        activity.runOnUiThread(() -> notifyZipInfosDone(callback, out));
    }

    /**
     * Same steps as createZipFromInfos, except the File objects are used directly and a single
     * file is added by its absolute path.
     */
    public static void createZipFromFiles(FilePickerActivity activity, String outName,String outPath, long size,
                                          String password,
                                          PathCallback callback, File... files) throws ZipException {
        File out = new File(outPath, outName + ".zip");
        if(!out.getParentFile().exists()) {
            out.getParentFile().mkdirs();
        }
        ZipFile zipArchive;
        ZipParameters ZipParameters = new ZipParameters();
        if (CommonUtils.isEmpty(password)) {
            zipArchive = new ZipFile(out);
        } else {
            ZipParameters.setEncryptFiles(true);
            ZipParameters.setEncryptionMethod(EncryptionMethod.AES);
            ZipParameters.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_256);
            zipArchive = new ZipFile(out, password.toCharArray());
        }
        if (size > 0) {
            //分卷压缩
            if (size < (1024 * 64)) {
                size = 1024 * 64;
            }
            int length = files.length;
            List<File> mFiles = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                mFiles.add(files[i]);
            }
            zipArchive.createSplitZipFile(mFiles, ZipParameters, true, size);

        } else {
            if (files.length == 1) {
                zipArchive.addFile(files[0].getAbsolutePath(), ZipParameters);
            } else {
                int length = files.length;
                List<File> mFiles = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    mFiles.add(files[i]);
                }
                zipArchive.addFiles(mFiles, ZipParameters);
            }
        }
        HistoryInfoDB.getInstance().insert(new HistoryInfo(out.getAbsolutePath(), outName, true, out.length()));
        MediaFiles.scanMediaFiles(activity, out);
        activity.runOnUiThread(() -> notifyZipFilesDone(callback, out));
    }

    /**
     * Runs on the UI thread after picker files were zipped. The credit is subtracted only when a
     * callback is present, just before the callback receives the absolute path.
     */
    public static void notifyZipFilesDone(PathCallback callback, File out) {
        LoadingDialog.getInstance().dismissDialog();
        if(callback!=null) {
            PrefsUtil.putInt(USED_COUNT,PrefsUtil.getInt(USED_COUNT,0)-1);
            callback.onSuccess(out.getAbsolutePath());
        }
    }

    /**
     * Same bookkeeping as notifyZipFilesDone, for archives built from FileInfo records.
     */
    public static void notifyZipInfosDone(PathCallback callback, File out) {
        LoadingDialog.getInstance().dismissDialog();
        if(callback!=null) {
            PrefsUtil.putInt(USED_COUNT,PrefsUtil.getInt(USED_COUNT,0)-1);
            callback.onSuccess(out.getAbsolutePath());
        }
    }

    /**
     * Reports outPath/newFileName, the directory extractZipArchive wrote into.
     */
    public static void notifyExtractZipDone(PathCallback callback, String outPath, String newFileName) {
        LoadingDialog.getInstance().dismissDialog();
        if(callback!=null) {
            PrefsUtil.putInt(USED_COUNT,PrefsUtil.getInt(USED_COUNT,0)-1);
            callback.onSuccess(outPath + File.separator + newFileName);
        }
    }

    /**
     * Same dismiss, credit and report steps as notifyExtractZipDone.
     */
    public static void notifyExtractRarDone(PathCallback callback, String outPath, String newFileName) {
        LoadingDialog.getInstance().dismissDialog();
        if(callback!=null) {
            PrefsUtil.putInt(USED_COUNT,PrefsUtil.getInt(USED_COUNT,0)-1);
            callback.onSuccess(outPath + File.separator + newFileName);
        }
    }

    /**
     * Same dismiss, credit and report steps as notifyExtractZipDone.
     */
    public static void notifyExtract7zDone(PathCallback callback, String outPath, String newFileName) {
        LoadingDialog.getInstance().dismissDialog();
        if(callback!=null) {
            PrefsUtil.putInt(USED_COUNT,PrefsUtil.getInt(USED_COUNT,0)-1);
            callback.onSuccess(outPath + File.separator + newFileName);
        }
    }

    /**
     * Maps a split-size position to a {number, unit} pair for display; for example, position 2
     * gives {"100", "MB"}. Positions outside 0-4 leave the number null but still set "MB".
     */
    public static String[] getSplitSizeLabels(int position) {
        String[] strings = new String[2];
        switch (position) {
            case 0:
                strings[0] = "0";
                break;
            case 1:
                strings[0] = "5";
                break;
            case 2:
                strings[0] = "100";
                break;
            case 3:
                strings[0] = "500";
                break;
            case 4:
                strings[0] = "4095";
                break;
        }
        strings[1] = "MB";
        return strings;
    }

    /**
     * Maps a file type code to its icon: 0 audio, 1 picture, 2 video, 3 document, 4 folder, 5
     * archive, and any other code the generic icon.
     */
    public static int getFileIconRes(int fileType) {
        switch (fileType) {
            case 0:
                return R.drawable.archive_ic_file_audio;
            case 3:
                return R.drawable.archive_ic_file_document;
            case 4:
                return R.drawable.archive_ic_file_folder;
            case 1:
                return R.drawable.archive_ic_file_picture;
            case 2:
                return R.drawable.archive_ic_file_vidio;
            case 5:
                return R.drawable.archive_ic_file_archive;
            default:
                return R.drawable.archive_ic_file_other;
        }

    }

    /**
     * Result channel for tasks: onSuccess gets the archive's absolute path or the extraction
     * directory. onError codes used here are -1 for ZipException and -2 for an unsupported
     * extension.
     */
    public interface PathCallback {
        void onSuccess(String path);
        void onError(int code, Throwable t);
    }

    /**
     * Used by the quota gate: onSuccess lets the task proceed, and onError(0, ...) signals that
     * the user cancelled.
     */
    public interface SimpleCallback {
        void onSuccess();
        void onError(int code, Throwable t);
    }
}
