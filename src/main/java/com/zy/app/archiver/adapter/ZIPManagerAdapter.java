/*
 * Binds rows of archive files, read from a MediaStore cursor, into cards that can expand to show
 * an edit, extract and delete menu, or be picked for multi-select in edit mode. Each row's
 * FileInfo is built from the cursor columns unless a renamed copy sits in fileCache for that
 * position. One row at a time can be expanded (expandedId, expandedPosition, expandedBinding) and
 * one file renamed inline (renamingFile, renamingBinding); while a rename is open, a tap on the
 * row, extract or delete commits it instead. EditStateListener is told when inline editing starts
 * and ends and after a delete. A list ad is placed in row 0 and, for longer lists, in rows 6 and
 * 12.
 */
package com.zy.app.archiver.adapter;

import android.app.Activity;
import android.content.Context;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import listener.DialogClickListener;

import com.by.zhangying.adhelper.AdFacade;
import com.zy.app.archiver.R;
import com.zy.app.archiver.base.BaseCursorAdapter;
import com.zy.app.archiver.databinding.ArchiveItemZipManagerBinding;
import com.zy.app.archiver.db.DeleteFileDB;
import com.zy.app.archiver.db.entity.FileInfo;
import com.zy.app.archiver.entity.FileBean;
import com.zy.app.devappcollection.base.BaseActivity;

import app.archive.ui.SimpleDialog;

import app.archiver.util.ArchiveTasks;
import app.archiver.util.MediaFiles;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import config.AdConfig;

import app.archiver.util.CommonUtils;

public class ZIPManagerAdapter extends BaseCursorAdapter<ArchiveItemZipManagerBinding> {

    /**
     * Needed for dialogs, toasts, the keyboard and ads; set it with setActivity before any binding
     * or click, since most paths call getActivity() without a null check.
     */
    public Activity activity;
    /**
     * Category stamped on every FileInfo built from the cursor; it selects the row icon and is
     * replaced on each updateData call.
     */
    public int category;
    public EditStateListener editListener;

    public boolean editMode;
    public ArchiveItemZipManagerBinding renamingBinding;
    public ArchiveItemZipManagerBinding expandedBinding;
    public Map<Long, FileInfo> selectedFiles = new HashMap<>();
    public FrameLayout adContainer;
    /**
     * Id of the expanded row, or -1 when none is; collapseExpanded only acts when this is 0 or
     * more.
     */
    public long expandedId = -1;
    public int expandedPosition = -1;
    /**
     * Non-null exactly while an inline rename is open; isRenaming() reads this field alone.
     */
    public FileInfo renamingFile = null;
    /**
     * Keyed by adapter position, not file id; it holds FileInfo objects updated by a rename so the
     * row keeps its new name until updateData clears the cache.
     */
    public Map<Integer, FileInfo> fileCache = new HashMap<>();

    public ZIPManagerAdapter(Context context) {
        super(context);
    }

    /**
     * Rebuilds the ad in the last container bound by onItemBound, reusing the position stored as
     * its tag; does nothing if no ad row has been bound yet.
     */
    public void reloadAd() {
        if (adContainer != null) {
            adContainer.removeAllViews();
            AdFacade.getInstance()
                    .createListLegacy((Integer) adContainer.getTag(), "archivecompress", "zip_file_manager_list")
                    .showInfoLinear(getActivity(), adContainer);
        }
    }


    @Override
    public void onItemBound(VH holder, ArchiveItemZipManagerBinding binding, FileBean data, final int position) {
        CommonUtils.logError("position:" + position);
        FileInfo fileInfo;
        if (fileCache.containsKey(position) && fileCache.get(position) != null) {
            fileInfo = fileCache.get(position);
        } else {
            Long id = data.getLong(MediaStore.Files.FileColumns._ID);
            File file = new File(data.getString(MediaStore.Files.FileColumns.DATA));
            String path = file.getAbsolutePath();
            String title = file.getName();
            long size = data.getLong(MediaStore.Files.FileColumns.SIZE);
            long stamp = data.getLong(MediaStore.Files.FileColumns.DATE_MODIFIED) * 1000;
            // Only the last extension is cut, so "photos.tar.gz" becomes the title "photos.tar"; a
            // name with no dot is kept whole.
            if (title != null && title.contains(".")) {
                title = title.substring(0, title.lastIndexOf("."));
            }
            fileInfo = new FileInfo(id, path, title, category, stamp, size, 0L);
        }
        // Files listed in DeleteFileDB stay in the cursor but are hidden with zero height;
        // INVISIBLE doubles as the hidden flag, so a recycled row is restored to WRAP_CONTENT only
        // when its new file is not listed.
        if (DeleteFileDB.getInstance().container(fileInfo.getPath())) {
            if (binding.getRoot().getVisibility() == View.VISIBLE) {
                binding.getRoot().getLayoutParams().height = 0;
                binding.getRoot().setVisibility(View.INVISIBLE);
            }
            return;
        } else {
            if (binding.getRoot().getVisibility() == View.INVISIBLE) {
                binding.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.getRoot().setVisibility(View.VISIBLE);
            }
        }
        binding.categoryPic.setImageResource(ArchiveTasks.getFileIconRes(fileInfo.getCategory()));
        // The edit field stays hidden until startRename swaps it in; its text is reset here so a
        // recycled row never shows a stale name.
        binding.fileName.setVisibility(View.GONE);
        binding.fileName.setText(fileInfo.getTitle());
        binding.fileNameTxt.setText(fileInfo.getTitle());
        binding.fileNameTxt.setVisibility(View.VISIBLE);
        binding.fileSize.setText(CommonUtils.FileUtils.formatSize(fileInfo.getSize()));
        binding.fileDate.setText(CommonUtils.DateFormatter.format(fileInfo.getStamp(),
                binding.getRoot().getContext().getString(R.string.archive_manager_item_date_format)));
        binding.cardView.setCardElevation(CommonUtils.DisplayUtils.dpToPx(3));

        binding.line.setVisibility(View.GONE);
        binding.menu.setVisibility(View.GONE);
        //初始化点击事件
        binding.contentLayout.setOnClickListener(view -> onContentClick(fileInfo, binding, position, view));
        //初始化edittext
        binding.fileName.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Every character of the new input is checked. Returning the shortened text drops
                // the forbidden ones, and returning null accepts the input unchanged.
                if (source.length() < 1) {
                    return null;
                }
                String invalidateChars = "?:\"*|/\\<>";
                String kept = CommonUtils.FileUtils.withoutChars(source, start, end, invalidateChars);
                if (kept.length() < end - start) {
                    CommonUtils.showToast("文件名不能包含下列任何字符：?:\"*|/\\<>");
                    return kept;
                }
                return null;
            }
        }});
        binding.fileName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the key-up of Enter commits, so one press does not open two confirm
                // dialogs; other keys fall through to normal editing.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP && isRenaming()) {
                    confirmRename();
                    return true;
                }
                return false;
            }
        });
        binding.edit.setOnClickListener(view -> startRename(fileInfo, binding, view));
        binding.uncompress.setOnClickListener(view -> uncompressFile(fileInfo, view));
        binding.delete.setOnClickListener(view -> confirmDelete(fileInfo, view));
        //内容状态
        if (editMode) {//编辑模式，默认都不展开
            if (selectedFiles.get(fileInfo.getId()) == null) {//没有被选中
                binding.cardView.setCardElevation(CommonUtils.DisplayUtils.dpToPx(3));
                binding.check.setImageResource(R.drawable.archive_ic_file_select_normal);
            } else {//被选中
                binding.cardView.setCardElevation(CommonUtils.DisplayUtils.dpToPx(1));
                binding.check.setImageResource(R.drawable.archive_ic_file_select_check);
            }
        } else {//非编辑模式，记住展开的位置
            // When the expanded file comes back into view, its position and binding are recorded
            // again because the row may now use a different view holder.
            if (fileInfo.getId() == expandedId) {//这个位置展开了
                binding.line.setVisibility(View.VISIBLE);
                binding.menu.setVisibility(View.VISIBLE);
                binding.check.setImageResource(R.drawable.archive_ic_unfold);
                expandedId = fileInfo.getId();
                expandedPosition = position;
                expandedBinding = binding;
            } else {//这个位置没展开
                binding.line.setVisibility(View.GONE);
                binding.menu.setVisibility(View.GONE);
                binding.check.setImageResource(R.drawable.archive_ic_fold);
            }
        }
        binding.adContainer.setVisibility(View.GONE);
        // With more than 6 items, ads go in rows 0, 6 and 12 (position at most 12 and a multiple
        // of 6); with 6 or fewer, only row 0 gets one. Ad rows are marked not recyclable so the
        // loaded ad is not rebound to another file, and the last one becomes the container used by
        // reloadAd.
        if (AdConfig.AD_SHOW_ORDER > 0 && getActivity() != null) {
            if (getItemCount() > 6) {
                if (position <= 12 && position % 6 == 0) {
                    binding.adContainer.removeAllViews();
                    binding.adContainer.setVisibility(View.VISIBLE);
                    AdFacade.getInstance()
                            .createListLegacy(position, "archivecompress", "zip_file_manager_list")
                            .showInfoLinear(getActivity(), binding.adContainer);
                    holder.setIsRecyclable(false);
                    binding.adContainer.setTag(position);
                    adContainer = binding.adContainer;
                }
            } else {
                if (position == 0) {
                    binding.adContainer.removeAllViews();
                    binding.adContainer.setVisibility(View.VISIBLE);
                    AdFacade.getInstance()
                            .createListLegacy(position, "archivecompress", "zip_file_manager_list")
                            .showInfoLinear(getActivity(), binding.adContainer);
                    holder.setIsRecyclable(false);
                    binding.adContainer.setTag(position);
                    adContainer = binding.adContainer;
                }
            }
        }
    }


    @Override
    public ArchiveItemZipManagerBinding createBinding(Context context, @NonNull ViewGroup parent, boolean attachToParentWhenCreate) {
        ArchiveItemZipManagerBinding binding = ArchiveItemZipManagerBinding.inflate(LayoutInflater.from(context), parent, attachToParentWhenCreate);
        return binding;
    }

    /**
     * An open rename is committed first and the tap goes no further. Otherwise, in edit mode the
     * tap toggles the file's entry in selectedFiles; in normal mode it collapses the expanded row
     * and, if that was not this row, expands this one, so at most one row is open.
     */
    private void onContentClick(final FileInfo fileInfo, ArchiveItemZipManagerBinding binding, final int position, View view) {
        if (isRenaming()) {
            confirmRename();
            return;
        }

        if (editMode) {//编辑状态选择文件
            if (selectedFiles.get(fileInfo.getId()) == null) {//原先没有被选中，添加
                selectedFiles.put(fileInfo.getId(), fileInfo);
                binding.cardView.setCardElevation(CommonUtils.DisplayUtils.dpToPx(1));
                binding.check.setImageResource(R.drawable.archive_ic_file_select_check);
            } else {//原先被选中，移除
                selectedFiles.remove(fileInfo.getId());
                binding.cardView.setCardElevation(CommonUtils.DisplayUtils.dpToPx(3));
                binding.check.setImageResource(R.drawable.archive_ic_file_select_normal);
            }
        } else {//非编辑状态是展开、收起
            if (fileInfo.getId() == expandedId) {//这个位置展开了，要收起来
                collapseExpanded();
            } else {//这个位置没展开，要展开
                //先收起
                collapseExpanded();
                //展开这个
                binding.line.setVisibility(View.VISIBLE);
                binding.menu.setVisibility(View.VISIBLE);
                binding.check.setImageResource(R.drawable.archive_ic_unfold);
                expandedId = fileInfo.getId();
                expandedPosition = position;
                expandedBinding = binding;
            }
        }
    }

    /**
     * A second rename is ignored while one is open. The screen location of the edit field goes to
     * the listener before the field is shown, then the field gets focus with the caret after the
     * last character and the keyboard opens.
     */
    private void startRename(FileInfo fileInfo, ArchiveItemZipManagerBinding binding, View view) {
        if (isRenaming()) {
            return;
        }
        renamingFile = fileInfo;
        renamingBinding = binding;
        int[] location = new int[2];
        binding.fileName.getLocationOnScreen(location);
        if (editListener != null) {
            editListener.onEditStateChanged(true, location);
        }
        binding.edit.setImageResource(R.drawable.archive_ic_editing);

        binding.fileNameTxt.setVisibility(View.GONE);
        binding.fileName.setVisibility(View.VISIBLE);
        binding.fileName.setFocusable(true);
        binding.fileName.setFocusableInTouchMode(true);
        binding.fileName.requestFocus();
        binding.fileName.setSelection(binding.fileName.getText().length());
        CommonUtils.KeyboardUtils.toggleKeyboard(getActivity(), binding.fileName, true);
    }

    /**
     * Deletion runs through the shared delete dialog; on success the listener is asked to delete
     * and then refresh, in that order. An open rename is committed instead of deleting.
     */
    private void confirmDelete(final FileInfo fileInfo, View view) {
        if (isRenaming()) {
            confirmRename();
            return;
        }
        MediaFiles.showDeleteFileDialog(getActivity(), fileInfo, false, new MediaFiles.DeleteCallback() {
            @Override
            public void onSuccess() {
                if (editListener != null) {
                    editListener.delete();
                    editListener.refresh();
                }
            }

            @Override
            public void onError(int code, Throwable e) {
            }
        });
    }

    /**
     * The activity must be a BaseActivity here because of the cast. A successful extraction shows
     * the output path in a one-button dialog; a failure shows a toast with the exception message.
     */
    private void uncompressFile(FileInfo fileInfo, View view) {
        if (isRenaming()) {
            confirmRename();
            return;
        }
        ArchiveTasks.extractWithDialog((BaseActivity) getActivity(), fileInfo.getPath(), fileInfo.getTitle(), new ArchiveTasks.PathCallback() {
            @Override
            public void onSuccess(String path) {
                SimpleDialog simpleDialog = new SimpleDialog(getActivity(), null,
                        new String[]{getActivity().getString(R.string.archive_uncompress_todoing_hint_success_title),
                                getActivity().getString(R.string.archive_uncompress_todoing_hint_success, path)});
                simpleDialog.setClickListener((view1, which) -> simpleDialog.dismiss());
                simpleDialog.show();
            }

            @Override
            public void onError(int err, Throwable e) {
                CommonUtils.showResToast(R.string.archive_uncompress_todoing_hint_error, e.getMessage());
            }
        });
    }

    /**
     * Must only be called while a rename is open, since renamingBinding and renamingFile are read
     * without null checks.
     */
    public void confirmRename() {
        final String fileNewName = renamingBinding.fileName.getText().toString();
        // An empty or unchanged name ends editing without asking; the row shows the title again.
        if (CommonUtils.isEmpty(fileNewName) || fileNewName.equals(renamingFile.getTitle())) {
            renamingBinding.fileName.setText(renamingFile.getTitle());
            stopRenaming();
            return;
        }
        SimpleDialog sd = new SimpleDialog(getActivity(), new String[]{
                getActivity().getString(R.string.archive_manager_single_rename_title),
                getActivity().getString(R.string.archive_manager_single_rename_desc),
                getActivity().getString(R.string.archive_manager_single_rename_ok),
                getActivity().getString(R.string.archive_manager_single_rename_cancel)});
        sd.setClickListener(new DialogClickListener() {
            @Override
            public void onClick(View view, int which) {
                // Button 0 cancels and puts the old title back; button 1 performs the rename.
                switch (which) {
                    case 0:
                        sd.dismiss();
                        renamingBinding.fileName.setText(renamingFile.getTitle());
                        renamingBinding.fileNameTxt.setText(renamingFile.getTitle());
                        stopRenaming();
                        break;
                    case 1:
                        File file = new File(renamingFile.getPath());
                        // The part after the title is kept as the suffix: for "report.zip" with
                        // title "report" and new name "notes", the suffix is ".zip" and the target
                        // becomes "notes.zip" in the same folder.
                        File newFile = new File(file.getParent(), fileNewName + file.getName().substring(renamingFile.getTitle().length()));
                        // An existing target leaves the dialog open so the user can cancel or try
                        // a different name.
                        if (newFile.exists()) {//文件名重复
                            CommonUtils.showResToast(R.string.archive_manager_single_rename_repeat);
                            return;
                        }
                        if (file.renameTo(newFile)) {
                            // The media store is rescanned for both the old and new paths so the
                            // cursor matches the disk.
                            MediaFiles.scanMediaFiles(getActivity(), file, newFile);
                            sd.dismiss();
                            CommonUtils.showResToast(R.string.archive_manager_single_rename_success);
                            // The renamed FileInfo is cached under expandedPosition, and that same
                            // position is rebound below, so onItemBound takes the new name from
                            // the cache rather than the cursor.
                            fileCache.put(expandedPosition, renamingFile.update(newFile));
                            stopRenaming();//先设置newFile，再调用stopRenaming()，销毁了renamingFile
                            notifyItemChanged(expandedPosition);
                        } else {
                            CommonUtils.showResToast(R.string.archive_manager_single_rename_error);
                        }
                        break;
                }
            }
        });
        sd.show();
    }


    /**
     * Safe to call when no rename is open. Focus is removed before the keyboard is hidden, and the
     * renaming fields are cleared last so isRenaming() turns false only after the row is back in
     * display mode.
     */
    public final void stopRenaming() {
        if (renamingFile == null || renamingBinding == null) {
            return;
        }

        renamingBinding.fileName.clearFocus();
        renamingBinding.fileName.setFocusable(false);
        renamingBinding.fileName.setFocusableInTouchMode(false);

        CommonUtils.KeyboardUtils.toggleKeyboard(getActivity(), renamingBinding.fileName, false);

        // The shown title comes from expandedBinding's edit field, so this step reads the expanded
        // row's binding, not renamingBinding.
        expandedBinding.fileName.setVisibility(View.GONE);
        expandedBinding.fileNameTxt.setText(expandedBinding.fileName.getText());
        expandedBinding.fileNameTxt.setVisibility(View.VISIBLE);
        renamingBinding.edit.setImageResource(R.drawable.archive_ic_edit);

        if (editListener != null) {
            editListener.onEditStateChanged(false, null);
        }
        renamingFile = null;
        renamingBinding = null;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setEditListener(EditStateListener editListener) {
        this.editListener = editListener;
    }

    /**
     * Entering edit mode collapses the open row; leaving it drops every selection. All rows are
     * rebound so the check icons match the new mode.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (editMode) {
            collapseExpanded();
        } else {
            selectedFiles.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Only the expanded id is reset; expandedPosition and expandedBinding keep their last values
     * until another row is expanded.
     */
    public void collapseExpanded() {
        if (expandedId >= 0) {
            expandedBinding.line.setVisibility(View.GONE);
            expandedBinding.menu.setVisibility(View.GONE);
            expandedBinding.check.setImageResource(R.drawable.archive_ic_fold);
            expandedId = -1;
        }
    }

    /**
     * Returns the live map keyed by file id, so later taps change what the caller holds.
     */
    public Map<Long, FileInfo> getSelectedFiles() {
        return selectedFiles;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public boolean isRenaming() {
        return renamingFile != null;
    }

    /**
     * The cache and the selection are cleared before the new list is set, because cached entries
     * are keyed by positions in the old list and selections belong to the old files.
     */
    public void updateData(List<FileBean> data, int category) {
        fileCache.clear();
        this.category = category;
        selectedFiles.clear();
        setItems(data);
    }

    /**
     * Called with true and the edit field's screen location when a rename starts, with false and
     * null when it ends, and with delete then refresh after a successful delete.
     */
    public interface EditStateListener {
        void onEditStateChanged(boolean isEditing, int[] location);

        void delete();

        void refresh();
    }
}
