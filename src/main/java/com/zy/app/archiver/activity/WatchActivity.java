/*
 * Shows one archived image or video with its title and date, and lets the user rename, compress or
 * delete it. The caller passes the item as JSON; initArgs parses it into fileInfo, fileTitle and
 * filePath, which initView and loadContent then render, through Glide for category 1 and as a
 * sized video view otherwise. The editing flag routes the edit button, shade, back key and Enter
 * key to renameFile, which asks for confirmation, renames the file on disk and refreshes the
 * shared fields. Compress and delete run renameFile first, so any pending title edit is settled
 * before they act on the current path.
 */
package com.zy.app.archiver.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import listener.DialogClickListener;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.zy.app.archiver.R;
import com.zy.app.archiver.databinding.ArchiveActivityWatchBinding;
import com.zy.app.archiver.db.entity.FileInfo;
import com.zy.app.devappcollection.base.BaseActivity;

import app.archive.ui.SimpleDialog;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import app.permission.AppLogger;

import app.archiver.util.ArchiveTasks;
import app.archiver.util.MediaFiles;
import app.archiver.util.CommonUtils;

public class WatchActivity extends BaseActivity<ArchiveActivityWatchBinding> {
    /**
     * Request code given to startActivityForResult in start, so the opener can tell this screen's
     * result apart.
     */
    public static int REQUEST_CODE = 27211;
    /**
     * True from onRenameClick until endEditMode; while it is set, the edit button, shade, back
     * handling and Enter key commit or discard the title instead of toggling the menu or closing.
     */
    public AtomicBoolean editing = new AtomicBoolean(false);

    /**
     * fileTitle and filePath are copied from fileInfo in initArgs and replaced together after a
     * successful rename; renameFile compares the typed text with fileTitle and looks for fileTitle
     * inside the file name.
     */
    public String fileTitle;
    public String filePath;
    public FileInfo fileInfo;
    /**
     * Set only in the video branch of loadContent, to size the video view.
     */
    public int screenWidth, videoHeight;

    /**
     * Lets a caller continue once renameFile settles: onSuccess when no edit was pending, the edit
     * was discarded or the rename worked; onError with code -1 when the target name exists or
     * renameTo fails.
     */
    public interface ResultCallback {
        void onSuccess();
        void onError(int code, Throwable e);
    }

    private void onBackClick(View view) {
        onBackRequested(false);
    }

    /**
     * In edit mode this button confirms: an empty title shows a toast and keeps editing, otherwise
     * renameFile decides. Outside edit mode it toggles the menu and divider line, switching its
     * label between edit and cancel.
     */
    private void onEditClick(View view) {
        if (editing.get()) {
            String newTitle = binding.title.getText().toString();
            if (CommonUtils.isEmpty(newTitle)) {
                CommonUtils.showResToast(R.string.archive_manager_single_rename_empty);
                return;
            }
            renameFile(null);
        } else {
            if (binding.line.getVisibility() == View.VISIBLE) {
                binding.menu.setVisibility(View.GONE);
                binding.line.setVisibility(View.GONE);
                binding.edit.setText(R.string.archive_manager_single_edit);
            } else {
                binding.line.setVisibility(View.VISIBLE);
                binding.menu.setVisibility(View.VISIBLE);
                binding.edit.setText(R.string.archive_manager_single_cancel);
            }
        }
    }

    /**
     * The shade is visible only while editing, so a tap outside the title field commits or
     * discards the edit.
     */
    private void onShadeClick(View view) {
        renameFile(null);
    }

    /**
     * Enters edit mode once: the title becomes focusable, the keyboard opens and the whole name is
     * selected so typing replaces it.
     */
    private void onRenameClick(View view) {
        if (!editing.get()) {
            editing.set(true);
            binding.edit.setText(R.string.archive_manager_single_ok);
            binding.shade.setVisibility(View.VISIBLE);
            binding.rename.setTextColor(ContextCompat.getColor(this, R.color.archive_manager_menu_txt_check));
            binding.title.setFocusable(true);
            binding.title.setFocusableInTouchMode(true);
            binding.title.requestFocus();
            toggleKeyboard(true);
            binding.title.setSelection(0, binding.title.getText().length());
        }
    }

    /**
     * compressFile runs only from onSuccess, so a name clash or failed rename leaves the file
     * uncompressed.
     */
    private void onCompressClick(View view) {
        renameFile(new ResultCallback() {
            @Override
            public void onSuccess() {
                compressFile();
            }
            @Override
            public void onError(int code, Throwable e) {

            }
        });
    }

    /**
     * Same order as compress: the edit is settled first and deleteFile acts on the possibly
     * renamed path.
     */
    private void onDeleteClick(View view) {
        renameFile(new ResultCallback() {
            @Override
            public void onSuccess() {
                deleteFile();
            }
            @Override
            public void onError(int code, Throwable e) {

            }
        });
    }

    /**
     * The FileInfo travels as a JSON string under "file_info", the key initArgs reads back.
     */
    public static void start(Activity activity, FileInfo item) {
        Intent intent = new Intent(activity, WatchActivity.class);
        intent.putExtra("file_info", JSON.toJSONString(item));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.back.setOnClickListener(this::onBackClick);
        binding.shade.setOnClickListener(this::onShadeClick);

        // Without a parsed item only back and shade respond; the file actions are never wired up.
        if (fileInfo == null) return;

        binding.edit.setOnClickListener(this::onEditClick);
        binding.rename.setOnClickListener(this::onRenameClick);
        binding.compress.setOnClickListener(this::onCompressClick);
        binding.delete.setOnClickListener(this::onDeleteClick);
        binding.title.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // An empty source is a deletion, so the edit is accepted unchanged.
                        if (source.length() < 1) return null;
                        String invalid = "?:\"*|/\\<>";
                        // Every inserted character is checked; the listed characters are dropped
                        // and the rest is kept.
                        String kept = CommonUtils.FileUtils.withoutChars(source, start, end, invalid);
                        // When any character was dropped the toast lists the forbidden set and the
                        // shortened text is inserted instead; typing "a/b" inserts "ab". Returning
                        // null keeps the input as typed.
                        if (kept.length() < end - start) {
                            CommonUtils.showToast("文件名不能包含下列任何字符：" + invalid);
                            return kept;
                        }
                        return null;
                    }
                }
        });

        binding.title.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on key release while editing commits the rename; returning true consumes
                // the event so the title field does not handle Enter itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP && editing.get()) {//修改回车键功能
                    renameFile(new ResultCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(int code, Throwable e) {
                        }
                    });
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Spacer as wide as its parent (-1) and as tall as the status bar.
        binding.holder.setLayoutParams(new LinearLayout.LayoutParams(-1, statusBarHeight));
        // If the item is missing or its file was removed since the list was loaded, the screen
        // closes with RESULT_CANCELED before anything is rendered.
        if (fileInfo == null || !new File(fileInfo.getPath()).exists()) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            AppLogger.v("请先刷新列表！");
            return;
        }
        loadContent();
    }

    public final void loadContent() {
        binding.title.setText(fileTitle);
        binding.date.setText(CommonUtils.DateFormatter.format(fileInfo.getStamp(), "y年M月d日"));
        // Category 1 is shown as an image; every other category goes through the video branch.
        if (fileInfo.getCategory() == 1) {
            binding.img.setVisibility(View.VISIBLE);
            Glide.with(this).load(filePath).into(binding.img);
        } else {
            binding.videoTrack.setVisibility(View.VISIBLE);
            // The retriever is released in finally whatever happens while reading, and errors from
            // release itself are ignored.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            int width, height, rotation;
            try {
                retriever.setDataSource(filePath);
                width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                rotation = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            CommonUtils.logError("vw:" + width + " vh:" + height + " vr:" + rotation);
            // swap width and height for videos rotated by 90 or 270 degrees
            if (rotation % 180 == 90) {
                // A 1920x1080 video with rotation 90 becomes 1080 wide and 1920 high, which is how
                // it is displayed.
                int tempH = width;
                width = height;
                height = tempH;
            }

            screenWidth = ScreenUtils.getScreenWidth();
            // Largest height allowed: screen height minus 30dp, two action bar heights and the
            // status bar.
            videoHeight = screenHeight - CommonUtils.DisplayUtils.dpToPx(30.0F) - CommonUtils.DisplayUtils.getActionBarHeight(this) * 2 - statusBarHeight;//定义最大高度
            // Height that keeps the aspect ratio at full screen width, in integer pixels: a
            // 1280x720 video on a 1080-pixel-wide screen gives 720 * 1080 / 1280 = 607. It is
            // capped at the maximum height above.
            videoHeight = Math.min(videoHeight, height * screenWidth / width);
            // The video view spans the screen width at the computed height and is centred in its
            // parent.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, videoHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.videoTrack.setLayoutParams(params);
            // The video view's observer is registered with this activity's lifecycle before
            // playback starts.
            getLifecycle().addObserver(binding.videoTrack.getObserver());
            binding.videoTrack.setDataSource(filePath);
            binding.videoTrack.play();
        }
    }

    public final void compressFile() {
        // Zips fileInfo behind a progress dialog; on success a dialog shows the zip path and any
        // of its buttons dismisses it, on error a toast shows the message.
        ArchiveTasks.zipInfosWithDialog(
                this,
                new ArchiveTasks.PathCallback() {
                    @Override
                    public void onSuccess(String zipPath) {
                        SimpleDialog simpleDialog = new SimpleDialog(
                                WatchActivity.this,
                                new String[]{
                                        getString(R.string.archive_compress_todoing_hint_success_title),
                                        getString(R.string.archive_compress_todoing_hint_success, zipPath)
                                }
                        );
                        simpleDialog.setClickListener(new DialogClickListener() {
                            @Override
                            public void onClick(View view, int i) {
                                simpleDialog.dismiss();
                            }
                        });
                        simpleDialog.show();
                        // Simulating an edit tap closes the open menu, since editing is off at
                        // this point and onEditClick takes its toggle branch.
                        if (binding.line.getVisibility() == View.VISIBLE) binding.edit.callOnClick();
                    }
                    @Override
                    public void onError(int code, Throwable e) {
                        CommonUtils.showResToast(R.string.archive_compress_todoing_hint_error, e.getMessage());
                    }
                },
                fileInfo
        );
    }

    public final void deleteFile() {
        // Asks for confirmation through MediaFiles before removing the file.
        MediaFiles.showDeleteFileDialog(this, fileInfo, true, new MediaFiles.DeleteCallback() {
            @Override
            public void onSuccess() {
                // The file no longer exists, so the screen is closed and the list reloads.
                setResult(Activity.RESULT_OK);
                onBackRequested(true);
            }

            @Override
            public void onError(int code, Throwable e) {

            }
        });
    }

    @Override
    public void initArgs() {
        super.initArgs();
        // The three fields are filled here, before initView and initListener read them.
        fileInfo = JSON.parseObject(getIntent().getStringExtra("file_info"), FileInfo.class);
        fileTitle = fileInfo.getTitle();
        filePath = fileInfo.getPath();
    }

    public final void onBackRequested(boolean delExecuted) {
        // While editing, back settles the title first and leaves the screen open; only outside
        // edit mode does it finish.
        if (editing.get()) {
            renameFile(null);
        } else {
            finish();
        }
    }

    /**
     * Reverses onRenameClick: focus, keyboard, shade and rename colour are reset, then editing is
     * cleared before the edit tap so onEditClick toggles the menu instead of confirming again.
     */
    public final void endEditMode() {
        binding.title.clearFocus();
        binding.title.setFocusable(false);
        binding.title.setFocusableInTouchMode(false);
        toggleKeyboard(false);
        binding.shade.setVisibility(View.INVISIBLE);
        binding.rename.setTextColor(ContextCompat.getColor(this, R.color.archive_manager_menu_txt));
        editing.set(false);
        binding.edit.callOnClick();
    }

    public final void renameFile(ResultCallback callback) {
        if (editing.get()) {
            String newTitle = binding.title.getText().toString();
            // Empty or unchanged text restores the old title and ends editing without a dialog,
            // counting as success.
            if (CommonUtils.isEmpty(newTitle) || newTitle.equals(fileTitle)) {//保持文件名不变
                binding.title.setText(fileTitle);
                endEditMode();
                if (callback != null) callback.onSuccess();
                return;
            }
            // The four strings are title, description, confirm and cancel labels; in the listener
            // index 0 discards and index 1 renames.
            SimpleDialog simpleDialog = new SimpleDialog(
                    this,
                    null,
                    new String[]{
                            getString(R.string.archive_manager_single_rename_title),
                            getString(R.string.archive_manager_single_rename_desc),
                            getString(R.string.archive_manager_single_rename_ok),
                            getString(R.string.archive_manager_single_rename_cancel)
                    }
            );
            simpleDialog.setClickListener(new DialogClickListener() {
                @Override
                public void onClick(View view, int i) {
                    switch (i) {
                        case 0://取消
                            simpleDialog.dismiss();
                            binding.title.setText(fileTitle);
                            endEditMode();
                            if (callback != null) callback.onSuccess();
                            break;
                        case 1://改名
                            simpleDialog.dismiss();
                            File file = new File(filePath);
                            String name = file.getName();
                            // Only the first occurrence of the title in the file name is replaced,
                            // keeping the rest: name "trip.mp4", title "trip" and new title
                            // "beach" give "beach.mp4". If the title is not found the name is kept
                            // as it is.
                            int at = name.indexOf(fileTitle);
                            File newFile = new File(file.getParent(), at < 0 ? name : name.substring(0, at) + newTitle + name.substring(at + fileTitle.length()));
                            // The dialog is already closed but edit mode stays on, so the user can
                            // type another name.
                            if (newFile.exists()) {
                                CommonUtils.showResToast(R.string.archive_manager_single_rename_repeat);
                                if (callback != null) callback.onError(-1, new Exception(getString(R.string.archive_manager_single_rename_repeat)));
                                break;
                            }
                            // On success the item, both cached fields and the title are updated
                            // before the media scan of old and new paths, so loadContent and the
                            // video view use the new path.
                            if (file.renameTo(newFile)) {
                                fileInfo.setPath(newFile.getAbsolutePath());
                                fileTitle = newTitle;
                                filePath = newFile.getAbsolutePath();
                                fileInfo.setTitle(newTitle);
                                binding.title.setText(fileTitle);
                                MediaFiles.scanMediaFiles(WatchActivity.this, file, newFile);
                                binding.videoTrack.setDataSource(filePath);
                                CommonUtils.showResToast(R.string.archive_manager_single_rename_success);
                                endEditMode();
                                loadContent();
                                if (callback != null) callback.onSuccess();
                                // RESULT_OK tells the opener its list is out of date.
                                setResult(Activity.RESULT_OK);
                            } else {
                                CommonUtils.showResToast(R.string.archive_manager_single_rename_error);
                                if (callback != null) callback.onError(-1, new Exception(getString(R.string.archive_manager_single_rename_error)));
                            }
                            break;
                    }
                }
            });
            simpleDialog.show();
            return;
        }
        // With no edit pending the callback proceeds at once, so compress and delete start
        // immediately.
        if (callback != null) callback.onSuccess();
    }

    public final void toggleKeyboard(boolean shouldShow) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (shouldShow) {
                // Showing toggles the soft input; hiding happens only when the input method is
                // active, using the title field's window token.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            } else if (imm.isActive()) {
                imm.hideSoftInputFromWindow(binding.title.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The video view decides whether back may leave; when canExit is false the press does
        // nothing here, and the default back handling is never called.
        if (binding.videoTrack.canExit()) {
            onBackRequested(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only category 2 releases the video view; category 1 shows an image and never starts
        // playback.
        if (fileInfo != null && fileInfo.getCategory() == 2) {
            binding.videoTrack.release();
        }
    }
}
