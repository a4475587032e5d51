/*
 * Shows a list of media or file entries read from a cursor. Each row can be a thumbnail grid cell
 * or a list card with a fold-out menu to rename, compress and delete. onItemBound builds a
 * FileInfo for each position, hides rows whose paths are in DeleteFileDB, and wires click
 * handlers. The state for select mode, the unfolded row and the inline rename lives in public
 * fields that the handlers share. setActivity must be called before the dialog, keyboard, viewer
 * and ad paths can run.
 */
package com.zy.app.archiver.adapter;

import android.content.Context;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import listener.DialogClickListener;

import com.by.zhangying.adhelper.AdFacade;
import com.bumptech.glide.Glide;
import com.zy.app.archiver.R;
import com.zy.app.archiver.activity.WatchActivity;
import com.zy.app.archiver.base.BaseCursorAdapter;
import com.zy.app.archiver.databinding.ArchiveItemManagerBinding;
import com.zy.app.archiver.db.DeleteFileDB;
import com.zy.app.archiver.db.entity.FileInfo;
import com.zy.app.archiver.entity.FileBean;
import com.zy.app.devappcollection.App;
import com.zy.app.devappcollection.base.BaseActivity;

import config.AdConfig;

import app.archive.ui.SimpleDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.archiver.util.ArchiveTasks;
import app.archiver.util.CommonUtils;
import app.archiver.util.FileTypes;
import app.archiver.util.MediaFiles;

/**
 * 文件管理列表适配器
 */
public class ManagerAdapter extends BaseCursorAdapter<ArchiveItemManagerBinding> {

    /**
     * When true, taps add or remove entries in selectedFiles instead of unfolding a card or
     * opening the viewer.
     */
    public boolean selectMode;
    /**
     * Selected entries keyed by the MediaStore _ID column, so a repeated tap on the same id
     * removes it instead of adding a duplicate.
     */
    public Map<Long, FileInfo> selectedFiles = new HashMap<>();
    /**
     * 1 or 2 renders grid thumbnails, -1 classifies each entry from its path, and any other value
     * uses the list card with the FileInfo's own category.
     */
    public int mediaType;
    /**
     * -1 means no card is unfolded; whenever it is 0 or more, unfoldedBinding is the row whose
     * menu is open.
     */
    public int unfoldedPosition = -1;
    public ArchiveItemManagerBinding unfoldedBinding;
    /**
     * A non-null editingBinding is the flag isEditing checks; editingInfo holds the entry whose
     * title is being edited.
     */
    public int editPosition = -1;
    public ArchiveItemManagerBinding editingBinding;
    public FileInfo editingInfo = null;
    public EditStateListener editListener;
    /**
     * Used for dialogs, the keyboard, the viewer launch, ads and string lookups; the ad block
     * skips ads while it is null.
     */
    public BaseActivity activity;
    public boolean adEnabled = true;
    /**
     * FileInfo per adapter position that replaces the cursor values after a rename; setData clears
     * it because positions then refer to a new list.
     */
    public Map<Integer, FileInfo> fileInfoCache = new HashMap<>();

    public ManagerAdapter(Context context) {
        super(context);
    }

    public boolean isEditing() {
        return editingBinding != null;
    }

    /**
     * Takes the FileInfo from the cache or builds it from cursor columns, then fills either the
     * grid cell or the list card. Every bound row gets fresh listeners that capture this info and
     * position.
     */
    @Override
    public void onItemBound(VH vh, ArchiveItemManagerBinding binding, FileBean bean, int position) {
        final FileInfo info;
        // A cached entry wins over the cursor, so a renamed file shows its new name even before
        // the cursor is reloaded.
        if (fileInfoCache.containsKey(position) && fileInfoCache.get(position) != null) {
            info = fileInfoCache.get(position);
        } else {
            Long id = bean.getLong(MediaStore.Files.FileColumns._ID);
            File file = new File(bean.getString(MediaStore.Files.FileColumns.DATA));
            String path = file.getAbsolutePath();
            String displayName = file.getName();
            long size = bean.getLong(MediaStore.Files.FileColumns.SIZE);
            // MediaStore stores DATE_MODIFIED in seconds; multiplying by 1000 gives the
            // milliseconds the date formatter receives.
            long stamp = bean.getLong(MediaStore.Files.FileColumns.DATE_MODIFIED) * 1000;
            // Only the text after the last dot is cut, so "a.tar.gz" gets the title "a.tar"; a
            // name with no dot keeps its full name as the title.
            if (displayName != null && displayName.contains(".")) {
                displayName = displayName.substring(0, displayName.lastIndexOf("."));
            }
            info = new FileInfo(id, path, displayName, mediaType, stamp, size, 0L);
        }
        // Paths already recorded as deleted collapse to zero height and turn invisible. The early
        // return leaves the row with no fresh listeners.
        if (DeleteFileDB.getInstance().container(info.getPath())) {
            if (binding.getRoot().getVisibility() == View.VISIBLE) {
                binding.getRoot().getLayoutParams().height = 0;
                binding.getRoot().setVisibility(View.INVISIBLE);
            }
            return;
        } else {
            // Recycled rows may still be collapsed from an earlier deleted entry; -2 is
            // WRAP_CONTENT, which restores their normal height.
            if (binding.getRoot().getVisibility() != View.VISIBLE) {
                binding.getRoot().getLayoutParams().height = -2;
                binding.getRoot().setVisibility(View.VISIBLE);
            }
        }
        // Both layouts are hidden first because a recycled view may have shown the other layout
        // before.
        binding.cardView.setVisibility(View.GONE);
        binding.gridLayout.setVisibility(View.GONE);
        if (mediaType == 1 || mediaType == 2) {
            binding.gridLayout.setVisibility(View.VISIBLE);
            int hMargins = CommonUtils.DisplayUtils.dpToPx(10);
            // Three cells share the screen width minus 10dp at a 3:4 aspect; for example with 30
            // px of margin on a 1080 px screen, each cell is 350 px wide and 466 px tall.
            int itemWidth = (App.getWidth() - hMargins) / 3;
            // 根据屏幕尺寸调整显示效果
            binding.fileThumbnails.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemWidth * 4 / 3));
            // 显示内容
            Glide.with(binding.getRoot().getContext())
                    .load(info.getPath())
                    .placeholder(mediaType == 1 ? R.drawable.archive_img_file_picture_normal :
                            R.drawable.archive_img_file_video_normal)
                    .error(mediaType == 1 ? R.drawable.archive_img_file_picture_normal :
                            R.drawable.archive_img_file_video_normal)
                    .into(binding.fileThumbnails);
            binding.gridLayout.setOnClickListener(view -> onGridItemClick(info, binding, view));

            // Selection is read from selectedFiles by id, so the shade and check survive recycling
            // and rebinding.
            if (isSelectMode()) { // 选择模式
                binding.gridCheck.setVisibility(View.VISIBLE);
                if (getSelectedFiles().get(info.getId()) == null) {
                    binding.fileShade.setVisibility(View.INVISIBLE);
                    binding.gridCheck.setImageResource(R.drawable.archive_ic_file_select_normal);
                } else {
                    binding.fileShade.setVisibility(View.VISIBLE);
                    binding.gridCheck.setImageResource(R.drawable.archive_ic_file_select_check);
                }
            } else {
                binding.fileShade.setVisibility(View.GONE);
                binding.gridCheck.setVisibility(View.GONE);
            }
            // Grid cells stop here, so they get no list card, rename or menu handlers, and no ad
            // slot.
            return;
        } else if (mediaType == -1) { // 所有文件显示类型图标
            // Checks run in order, so a directory is category 4 even if its name ends like an
            // image; APK and unknown extensions both become -1.
            File file = new File(info.getPath());
            if (file.isDirectory()) {
                info.setCategory(4);
            } else if (FileTypes.isApk(info.getPath())) {
                info.setCategory(-1);
            } else if (FileTypes.isImage(info.getPath())) {
                info.setCategory(1);
            } else if (FileTypes.isVideo(info.getPath())) {
                info.setCategory(2);
            } else {
                // The extension is the text after the last dot. Wrapping it in dots forces a
                // whole-token match, so "txt" matches ".txt." but "oc" does not match inside
                // ".doc.".
                String type = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
                if (".doc.docx.docm.dotx.dotm.dot.rtf.odt.wpd.pdf.ppt.pptx.pptm.ppsx.pps.ppsm.potx.pot.potm.odp.xl.xlsx.xlsm.xlsb.xlam.xltx.xltm.xls.xla.xlt.xlm.xlw.ods.md.markdown.text.txt.mmd.mdwn.mdown.xmind.xmt.".contains("." + type + ".")) {
                    info.setCategory(3);
                } else if (".zip.rar.7z.".contains("." + type + ".")) {
                    info.setCategory(5);
                } else {
                    info.setCategory(-1);
                }
            }
        }
        // 显示内容
        binding.cardView.setVisibility(View.VISIBLE);
        // Images and videos load their own content as the icon, with the category icon as both
        // placeholder and error image.
        if (info.getCategory() == 1 || info.getCategory() == 2) {
            Glide.with(binding.categoryPic)
                    .load(info.getPath())
                    .error(CommonUtils.FileUtils.getCategoryIcon(info.getCategory()))
                    .placeholder(CommonUtils.FileUtils.getCategoryIcon(info.getCategory()))
                    .into(binding.categoryPic);
        } else if (info.getCategory() == 4) {
            // A category-4 entry whose path is now a regular file falls back to the -1 icon
            // instead of the folder icon.
            boolean isFile = new File(info.getPath()).isFile();
            binding.categoryPic.setImageResource(
                    CommonUtils.FileUtils.getCategoryIcon(
                            isFile ? -1 : 4)
            );
        } else {
            binding.categoryPic.setImageResource(CommonUtils.FileUtils.getCategoryIcon(info.getCategory()));
        }
        // The editable field stays hidden and the plain text view shows the title until startEdit
        // swaps the two.
        binding.fileName.setVisibility(View.GONE);
        binding.fileName.setText(info.getTitle());
        binding.fileNameTxt.setText(info.getTitle());
        binding.fileNameTxt.setVisibility(View.VISIBLE);
        binding.fileSize.setText(CommonUtils.FileUtils.formatSize(info.getSize()));
        binding.fileDate.setText(CommonUtils.DateFormatter.format(info.getStamp(), binding.getRoot().getContext().getString(R.string.archive_manager_item_date_format)));
        binding.cardView.setCardElevation(CommonUtils.DisplayUtils.dpToPx(3));
        binding.line.setVisibility(View.GONE);
        binding.menu.setVisibility(View.GONE);
        // The click handler keeps the position from this bind, which onListItemClick compares with
        // unfoldedPosition.
        binding.contentLayout.setOnClickListener(view -> onListItemClick(info, binding, position, view));
        //过滤文件名中的非法字符
        binding.fileName.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // An empty source is a deletion, which is always accepted.
                if (source.length() < 1) {
                    return null;
                } else {
                    // Every character of the inserted text is checked; invalid ones are dropped
                    // and a toast lists the forbidden characters. Returning null accepts the
                    // input unchanged, so typing "a?" leaves "a".
                    String invalid = "?:\"*|/\\<>";
                    String kept = CommonUtils.FileUtils.withoutChars(source, start, end, invalid);
                    if (kept.length() < end - start) {
                        CommonUtils.showToast("文件名不能包含下列任何字符：" + invalid);
                        return kept;
                    }
                    return null;
                }
            }
        }});
        // Enter on key-up during an edit opens the rename confirmation; returning true consumes
        // the event so no newline or second action follows.
        binding.fileName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {//回车键事件
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    if (isEditing()) {
                        showRenameDialog();
                        return true;
                    }
                }
                return false;
            }
        });
        binding.edit.setOnClickListener(view -> startEdit(info, binding, position, view));
        binding.compress.setOnClickListener(view -> compressFile(info, view));
        binding.delete.setOnClickListener(view -> deleteFile(info, view));

        // Selected cards drop to 1dp elevation and unselected ones use 3dp, matching what
        // onListItemClick sets on a tap.
        if (isSelectMode()) {
            // 多选模式下显示选中状态
            if (getSelectedFiles().get(info.getId()) == null) {
                binding.cardView.setCardElevation(CommonUtils.DisplayUtils.dpToPx(3));
                binding.check.setImageResource(R.drawable.archive_ic_file_select_normal);
            } else {
                binding.cardView.setCardElevation(CommonUtils.DisplayUtils.dpToPx(1));
                binding.check.setImageResource(R.drawable.archive_ic_file_select_check);
            }
        } else {
            // 根据折叠状态更新view
            if (position == unfoldedPosition) {
                binding.line.setVisibility(View.VISIBLE);
                binding.menu.setVisibility(View.VISIBLE);
                binding.check.setImageResource(R.drawable.archive_ic_unfold);
                // The binding is stored again because a recycled view may now hold the unfolded
                // position, and collapseItem must reach the current view.
                unfoldedPosition = position;
                unfoldedBinding = binding;
            } else {
                binding.line.setVisibility(View.GONE);
                binding.menu.setVisibility(View.GONE);
                binding.check.setImageResource(R.drawable.archive_ic_fold);
            }
        }
        // The ad container is hidden on every bind so a recycled view does not keep an old ad.
        binding.adContainer.setVisibility(View.GONE);
        if (AdConfig.AD_SHOW_ORDER > 0
                && adEnabled
                && activity != null) {
            // Lists with more than 6 items get ads at positions 0, 6 and 12; shorter lists get one
            // ad at position 0. Ad rows are marked non-recyclable so the loaded ad is not rebound
            // to another position.
            if (getItemCount() > 6) {
                if (position <= 12) {
                    if (position % 6 == 0) {
                        binding.adContainer.removeAllViews();
                        binding.adContainer.setVisibility(View.VISIBLE);
                        AdFacade.getInstance().createListLegacy(position, "archivecompress", "file_manager_list")
                                .showInfoLinear(activity, binding.adContainer);
                        vh.setIsRecyclable(false);
                    }
                }
            } else {
                if (position == 0) {
                    binding.adContainer.removeAllViews();
                    binding.adContainer.setVisibility(View.VISIBLE);
                    AdFacade.getInstance().createListLegacy(position, "archivecompress", "file_manager_list")
                            .showInfoLinear(activity, binding.adContainer);
                    vh.setIsRecyclable(false);
                }
            }
        }
    }

    /**
     * An open rename takes priority over selection, and selection takes priority over folding, so
     * a tap during an edit only asks to confirm the rename.
     */
    private void onListItemClick(FileInfo info, ArchiveItemManagerBinding binding, int position, View view) {
        if (isEditing()) { // 正在编辑文件名
            showRenameDialog();
            return;
        }
        if (isSelectMode()) { // 多选
            if (getSelectedFiles().get(info.getId()) == null) {
                // 不在已选中存档中
                getSelectedFiles().put(info.getId(), info);
                binding.cardView.setCardElevation(CommonUtils.DisplayUtils.dpToPx(1));
                binding.check.setImageResource(R.drawable.archive_ic_file_select_check);
            } else {
                // 在已选中存档中
                getSelectedFiles().remove(info.getId());
                binding.cardView.setCardElevation(CommonUtils.DisplayUtils.dpToPx(3));
                binding.check.setImageResource(R.drawable.archive_ic_file_select_normal);
            }
        } else {
            if (position == unfoldedPosition) { // 收起已展开的选项
                collapseItem();
            } else { // 收起当前展开的选项，并展开该选项
                // The current card is collapsed first, so at most one card has its menu open.
                collapseItem();
                binding.line.setVisibility(View.VISIBLE);
                binding.menu.setVisibility(View.VISIBLE);
                binding.check.setImageResource(R.drawable.archive_ic_unfold);
                unfoldedPosition = position;
                unfoldedBinding = binding;
            }
        }
    }

    /**
     * Outside select mode a grid tap opens the entry in WatchActivity, passing the stored
     * activity.
     */
    private void onGridItemClick(FileInfo info, ArchiveItemManagerBinding binding, View view) {
        if (isSelectMode()) { // 多选
            if (getSelectedFiles().get(info.getId()) == null) {
                // 不在已选中存档中
                getSelectedFiles().put(info.getId(), info);

                binding.fileShade.setVisibility(View.VISIBLE);
                binding.gridCheck.setImageResource(R.drawable.archive_ic_file_select_check);
            } else {
                // 在已选中存档中
                getSelectedFiles().remove(info.getId());
                binding.fileShade.setVisibility(View.INVISIBLE);
                binding.gridCheck.setImageResource(R.drawable.archive_ic_file_select_normal);
            }
        } else {
            WatchActivity.start(activity, info);
        }
    }

    /**
     * Only one rename can run at a time; a second edit tap while editing is ignored. The field's
     * screen location goes to the listener, and the field receives focus with the cursor at the
     * end before the keyboard opens.
     */
    private void startEdit(FileInfo info, ArchiveItemManagerBinding binding, int position, View view) {
        if (isEditing()) return;
        editingInfo = info;
        editingBinding = binding;
        editPosition = position;
        final int[] location = new int[2];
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
        CommonUtils.KeyboardUtils.toggleKeyboard(activity, binding.fileName, true);
    }

    /**
     * Requires editingBinding and editingInfo to be set. An empty or unchanged name ends the edit
     * without a dialog. Otherwise the dialog decides between restoring the old title and renaming
     * the file on disk.
     */
    public void showRenameDialog() {
        String newName = editingBinding.fileName.getText().toString();
        if (CommonUtils.isEmpty(newName)
                || newName.equals(editingInfo.getTitle())) {
            resetEditState();
            return;
        }
        SimpleDialog dialog = new SimpleDialog(activity, null, new String[]{
                activity.getString(R.string.archive_manager_single_rename_title),
                activity.getString(R.string.archive_manager_single_rename_desc),
                activity.getString(R.string.archive_manager_single_rename_ok),
                activity.getString(R.string.archive_manager_single_rename_cancel)
        });
        dialog.setClickListener(new DialogClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Position 0 restores the old title and ends the edit; position 1 tries the rename
                // and closes the dialog only if it succeeds.
                switch (position) {
                    case 0: {
                        dialog.dismiss();
                        unfoldedBinding.fileName.setText(editingInfo.getTitle());
                        unfoldedBinding.fileNameTxt.setText(editingInfo.getTitle());
                        resetEditState();
                        break;
                    }
                    case 1: {
                        final File original = new File(editingInfo.getPath());
                        // The new title replaces the old one at the start of the full file name,
                        // so the extension is kept; for example title "photo" in "photo.jpg"
                        // renamed to "holiday" gives "holiday.jpg".
                        File newFile = new File(original.getParent(), newName + original.getName().substring(editingInfo.getTitle().length()));
                        // If a file with the target name exists, only a toast is shown and the
                        // dialog stays open, so the user can still choose.
                        if (newFile.exists()) {
                            CommonUtils.showResToast(R.string.archive_manager_single_rename_repeat);
                        } else {
                            // After a successful rename, both old and new paths are scanned so
                            // MediaStore drops the old entry. The updated info is cached for the
                            // position, and notifyItemChanged rebinds that row from the cache. A
                            // failed rename only shows a toast.
                            if (original.renameTo(newFile)) {
                                MediaFiles.scanMediaFiles(getBaseActivity(), original, newFile);
                                dialog.dismiss();
                                CommonUtils.showResToast(R.string.archive_manager_single_rename_success);
                                fileInfoCache.put(
                                        unfoldedPosition,
                                        editingInfo.update(newFile));
                                resetEditState();
                                notifyItemChanged(unfoldedPosition);
                            } else {
                                CommonUtils.showResToast(R.string.archive_manager_single_rename_error);
                            }
                        }
                        break;
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * A pending rename is confirmed before compressing. The task runs with the given info; success
     * shows the zip path in a dialog, and failure shows the exception message in a toast.
     */
    private void compressFile(FileInfo info, View view) {
        if (isEditing()) {
            showRenameDialog();
            return;
        }
        ArchiveTasks.zipInfosWithDialog(activity, new ArchiveTasks.PathCallback() {
            @Override
            public void onSuccess(String zipPath) {
                SimpleDialog dialog = new SimpleDialog(getBaseActivity(), new String[]{
                        getBaseActivity().getString(R.string.archive_compress_todoing_hint_success_title),
                        getBaseActivity().getString(R.string.archive_compress_todoing_hint_success, zipPath)
                });
                dialog.setClickListener(new DialogClickListener() {
                    @Override
                    public void onClick(View v, int position) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

            @Override
            public void onError(int taskid, Throwable t) {
                CommonUtils.showResToast(R.string.archive_compress_todoing_hint_error, t.getMessage());
            }
        }, info);

    }

    /**
     * A pending rename is confirmed first. After a successful delete, the listener is asked to
     * refresh before the full-screen ad is shown; errors are ignored.
     */
    private void deleteFile(FileInfo info, View view) {
        if (isEditing()) {
            showRenameDialog();
            return;
        }
        MediaFiles.showDeleteFileDialog(activity, info, true, new MediaFiles.DeleteCallback() {
            @Override
            public void onSuccess() {
                if (editListener != null) {
                    editListener.refresh();
                }
                // The full-screen ad is sized from 75% of the screen width at a 2:3 ratio; for
                // example a 1080 px wide screen gives 540 x 810.
                final int base = (int) (activity.screenWidth * 0.75);
                int width = base * 2 / 3;
                int height = base;
                AdFacade.getInstance().createPage("archivecompress", "file_del")
                        .showScreenAd(activity, width, height);
            }

            @Override
            public void onError(int taskid, Throwable t) {

            }
        });
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setEditStateListener(EditStateListener editListener) {
        this.editListener = editListener;
    }

    /**
     * Entering select mode closes any unfolded menu. Leaving it empties the selection. Both end
     * with a full rebind so every row redraws its check or fold icon.
     */
    public void setSelectMode(boolean mode) {
        this.selectMode = mode;
        if (selectMode) {
            collapseItem();
        } else {
            getSelectedFiles().clear();
        }
        notifyDataSetChanged();
    }

    public boolean isSelectMode() {
        return this.selectMode;
    }

    /**
     * The cache and selection are cleared before setItems, and mediaType is set first, so the
     * rebinds it triggers use the new type and cursor data.
     */
    public void setData(List<FileBean> data, int type) {
        fileInfoCache.clear();
        this.mediaType = type;
        getSelectedFiles().clear();
        setItems(data);
    }

    /**
     * Only rows bound after this call skip ads; views that already hold an ad keep it until they
     * are rebound.
     */
    public void disableAd() {
        this.adEnabled = false;
    }

    /**
     * Updates the stored row's views directly without a rebind, so unfoldedBinding must be set
     * whenever unfoldedPosition is 0 or more.
     */
    public void collapseItem() {
        if (unfoldedPosition >= 0) {
            unfoldedBinding.line.setVisibility(View.GONE);
            unfoldedBinding.menu.setVisibility(View.GONE);
            unfoldedBinding.check.setImageResource(R.drawable.archive_ic_fold);
            unfoldedPosition = -1;
        }
    }

    /**
     * Puts editingInfo's title back in the field, drops focus and hides the keyboard. It then
     * copies that text into the plain view and tells the listener the edit ended. Clearing
     * editingBinding makes isEditing false, and the method does nothing when no edit is open.
     */
    public final void resetEditState() {
        if (editingBinding != null) {
            editingBinding.fileName.setText(editingInfo.getTitle());
            editingBinding.fileName.clearFocus();
            editingBinding.fileName.setFocusable(false);
            editingBinding.fileName.setFocusableInTouchMode(false);
            CommonUtils.KeyboardUtils.toggleKeyboard(activity, editingBinding.fileName, false);
            editingBinding.fileName.setVisibility(View.GONE);
            editingBinding.fileNameTxt.setText(editingBinding.fileName.getText());
            editingBinding.fileNameTxt.setVisibility(View.VISIBLE);
            editingBinding.edit.setImageResource(R.drawable.archive_ic_edit);
            if (editListener != null) {
                editListener.onEditStateChanged(false, null);
            }
            editingBinding = null;
        }
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    /**
     * Returns the live map, not a copy, so callers that act on the selection see each toggle as it
     * happens.
     */
    public Map<Long, FileInfo> getSelectedFiles() {
        return selectedFiles;
    }

    @Override
    public ArchiveItemManagerBinding createBinding(Context context, @NonNull ViewGroup parent, boolean attachToParent) {
        return ArchiveItemManagerBinding.inflate(LayoutInflater.from(context), parent, attachToParent);
    }

    /**
     * Reports a rename starting, with the field's screen location, or ending with null; refresh is
     * called after a successful delete.
     */
    public interface EditStateListener {
        public void onEditStateChanged(boolean isEditing, int[] location);

        public void refresh();
    }
}
