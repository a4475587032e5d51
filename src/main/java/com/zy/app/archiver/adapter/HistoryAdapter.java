/*
 * Binds archive-history records to list rows, each with an expandable action menu, multi-select,
 * inline rename and list ads. The adapter shares row state across callbacks: expandedPosition and
 * expandedBinding track the one open row, editingBinding, editingInfo and editingPosition track
 * the row being renamed, selectedItems holds the picked records, and insidesLoaded remembers which
 * records already had their entries read. convert resets every recycled row and then reapplies
 * that state. While a rename is in progress, clicking a row, its share or delete button, or
 * pressing Enter calls showRenameDialog, which either confirms the new name or leaves edit mode.
 * Expanding a row reads up to three entry names on a background thread and posts them back to the
 * row.
 */
package com.zy.app.archiver.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.by.zhangying.adhelper.AdFacade;
import com.zy.app.archiver.R;
import com.zy.app.archiver.databinding.ArchiveItemHistoryBinding;
import com.zy.app.archiver.db.HistoryInfoDB;
import com.zy.app.archiver.db.entity.HistoryInfo;
import com.zy.app.devappcollection.base.BaseActivity;
import com.zy.app.devappcollection.base.QuickAdapter;

import app.archive.ui.SimpleDialog;

import listener.DialogClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.archiver.util.CommonUtils;
import app.archiver.util.MediaFiles;

import net.lingala.zip4j.exception.ZipException;

import net.lingala.zip4j.ZipFile;

import config.AdConfig;

import net.lingala.zip4j.model.AbstractFileHeader;
import net.lingala.zip4j.model.FileHeader;

public class HistoryAdapter extends QuickAdapter<HistoryInfo, ArchiveItemHistoryBinding> {
    public BaseActivity activity;
    /**
     * Compared against 4 in convert, which swaps in the category and folder icons, and against 5
     * in loadInsides, which reads zip headers instead of listing a directory.
     */
    public int mode;
    public boolean selectMode;
    /**
     * Keyed by record id; a key being present is what marks a row as selected, and the map is
     * emptied when select mode is turned off.
     */
    public Map<Long, HistoryInfo> selectedItems = new HashMap<>();
    /**
     * -1 means no row is open. collapseExpanded uses expandedBinding without a null check, so this
     * field and expandedBinding must always be set together.
     */
    public int expandedPosition = -1;
    public ArchiveItemHistoryBinding expandedBinding;
    public ArchiveItemHistoryBinding editingBinding;
    /**
     * isEditing depends only on editingBinding; exitEditMode clears that field but leaves
     * editingInfo and editingPosition holding the last edited row.
     */
    public int editingPosition = -1;
    public HistoryInfo editingInfo = null;
    public EditStateListener editListener;
    /**
     * Set to true for a record id once loadInsides has posted its result; later expansions reuse
     * info.getInsides() instead of starting another thread.
     */
    public Map<Long, Boolean> insidesLoaded = new HashMap<>();

    public HistoryAdapter(List<HistoryInfo> data, BaseActivity activity) {
        super(data);
        this.activity = activity;
    }

    @Override
    public ArchiveItemHistoryBinding createBinding(Context context, @NonNull ViewGroup parent, boolean attachToParent) {
        return ArchiveItemHistoryBinding.inflate(LayoutInflater.from(context), parent, attachToParent);
    }

    @Override
    public void convert(VH helper, ArchiveItemHistoryBinding binding, HistoryInfo item, int position) {
        // Bindings are recycled, so every visibility, icon and elevation is reset here before the
        // row's own state is applied.
        binding.cardView.setVisibility(View.VISIBLE);
        if (mode == 4) {
            binding.categoryPic.setImageResource(CommonUtils.FileUtils.getCategoryIcon(4));
            binding.share.setImageResource(R.drawable.archive_ic_folder);
        }
        binding.fileName.setVisibility(View.GONE);
        binding.fileName.setText(item.getTitle());
        binding.fileNameTxt.setText(item.getTitle());
        binding.fileNameTxt.setVisibility(View.VISIBLE);
        binding.fileSize.setText(CommonUtils.FileUtils.formatSize(item.getSize()));
        binding.fileDate.setText(CommonUtils.DateFormatter.format(item.getCtime(), binding.getRoot().getContext().getString(R.string.archive_manager_item_date_format)));
        binding.cardView.setCardElevation(CommonUtils.DisplayUtils.dpToPx(3.0F));
        binding.line.setVisibility(View.GONE);
        binding.menu.setVisibility(View.GONE);
        hideInsides(binding);
        // Each listener captures the position at bind time; deleting a row calls
        // notifyDataSetChanged so that rows are rebound with fresh positions.
        binding.contentLayout.setOnClickListener(view -> onItemClick(item, binding, position, view));
        binding.share.setOnClickListener(view -> onShareClick(item, view));
        // Drops a just typed character that is not allowed in file names
        binding.fileName.setFilters(new InputFilter[]{new InputFilter() {
            // Returning null accepts the input unchanged; a returned sequence replaces it. Every
            // inserted character is checked and only the forbidden ones are dropped.
            public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
                if (src.length() < 1)
                    return null;
                String str = "?:\"*|/\\<>";
                String kept = CommonUtils.FileUtils.withoutChars(src, start, end, str);
                // A result shorter than the inserted range means a forbidden character was
                // dropped, so the toast is shown and the shorter text is inserted in its place.
                if (kept.length() < end - start) {
                    CommonUtils.showToast("文件名不能包含下列任何字符：?:\"*|/\\<>");
                    return kept;
                }
                return null;
            }
        }});
        binding.fileName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key release counts, and only while a rename is in progress.
                // Returning true consumes the event so the field gets no newline.
                if ((keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) && isEditing()) {
                    showRenameDialog();
                    return true;
                }
                return false;
            }
        });
        binding.edit.setOnClickListener(view -> startEdit(item, binding, position, view));
        binding.delete.setOnClickListener(view -> onDeleteClick(item, position, view));
        // The default arrow icon, kept for rows that are neither in select mode nor expanded.
        int fold = R.drawable.archive_ic_fold;
        if (selectMode) {
            // Selected rows get 1dp elevation and a checked icon; unselected rows get 3dp and an
            // empty one, the same values onItemClick applies when toggling.
            if (selectedItems.get(item.getId()) == null) {
                binding.cardView.setCardElevation(CommonUtils.DisplayUtils.dpToPx(3.0F));
                fold = R.drawable.archive_ic_file_select_normal;
            } else {
                binding.cardView.setCardElevation(CommonUtils.DisplayUtils.dpToPx(1.0F));
                fold = R.drawable.archive_ic_file_select_check;
            }
            binding.check.setImageResource(fold);
        } else {
            // When the open row is rebound, its new binding becomes expandedBinding so that
            // collapseExpanded acts on the view now on screen. Its entry names stay hidden because
            // hideInsides ran above.
            if (position == expandedPosition) {
                binding.line.setVisibility(View.VISIBLE);
                binding.menu.setVisibility(View.VISIBLE);
                binding.check.setImageResource(R.drawable.archive_ic_unfold);
                expandedPosition = position;
                expandedBinding = binding;
            } else {
                binding.line.setVisibility(View.GONE);
                binding.menu.setVisibility(View.GONE);
                binding.check.setImageResource(fold);
            }
        }
        binding.adContainer.setVisibility(View.GONE);
        // Long lists get ads at positions 0, 6 and 12, short lists only at the first item
        if (AdConfig.AD_SHOW_ORDER > 0 && activity != null) {
            // "Long" means more than six items. For example, seven items place ads at positions 0
            // and 6, and 13 or more add one at 12. setIsRecyclable(false) keeps an ad row's holder
            // from being reused for another row.
            if (dataList.size() > 6) {
                if (position <= 12 && position % 6 == 0) {
                    binding.adContainer.removeAllViews();
                    binding.adContainer.setVisibility(View.VISIBLE);
                    AdFacade.getInstance().createListLegacy(position, "archivecompress", "history_list").showInfoLinear(activity, binding.adContainer);
                    helper.setIsRecyclable(false);
                }
            } else {
                if (position == 0) {
                    binding.adContainer.removeAllViews();
                    binding.adContainer.setVisibility(View.VISIBLE);
                    AdFacade.getInstance().createListLegacy(position, "archivecompress", "history_list").showInfoLinear(activity, binding.adContainer);
                    helper.setIsRecyclable(false);
                }
            }
        }
    }

    /**
     * A pending rename takes priority and is resolved first. In select mode a click toggles the
     * selection; otherwise it closes the open row and, if a different row was clicked, opens that
     * one, so at most one row is open.
     */
    private void onItemClick(HistoryInfo info, ArchiveItemHistoryBinding binding, int position, View view) {
        if (isEditing()) {
            showRenameDialog();
            return;
        }
        if (selectMode) {
            if (selectedItems.get(info.getId()) == null) {
                selectedItems.put(info.getId(), info);
                binding.cardView.setCardElevation(CommonUtils.DisplayUtils.dpToPx(1.0F));
                binding.check.setImageResource(R.drawable.archive_ic_file_select_check);
            } else {
                selectedItems.remove(info.getId());
                binding.cardView.setCardElevation(CommonUtils.DisplayUtils.dpToPx(3.0F));
                binding.check.setImageResource(R.drawable.archive_ic_file_select_normal);
            }
        } else {
            if (position == expandedPosition) {
                collapseExpanded();
            } else {
                collapseExpanded();
                binding.line.setVisibility(View.VISIBLE);
                binding.menu.setVisibility(View.VISIBLE);
                binding.check.setImageResource(R.drawable.archive_ic_unfold);
                expandedPosition = position;
                expandedBinding = binding;
                // The first expansion of a record reads its entries off the main thread; later
                // expansions show the cached names at once.
                if (insidesLoaded.get(info.getId()) == null) {
                    new Thread(() -> loadInsides(info, position, binding)).start();
                } else {
                    showInsidesText(binding, info.getInsides());
                }
            }
        }
    }

    // Collects the names of up to three entries of the archive or folder
    private void loadInsides(HistoryInfo info, int position, ArchiveItemHistoryBinding binding) {
        CommonUtils.logError("load insides");
        List<String> insides = new ArrayList<>();
        // A ZipException leaves the header list null, so the record ends up with an empty list of
        // names and nothing is shown.
        if (mode == 5) {
            List<FileHeader> fileHeaders = null;
            try {
                fileHeaders = new ZipFile(info.getPath()).getFileHeaders();
                CommonUtils.logError("load insides all " + fileHeaders.size());
            } catch (ZipException ze) {
                ze.printStackTrace();
            }
            if (fileHeaders != null && fileHeaders.size() > 0) {
                int temp = Math.min(fileHeaders.size(), 3);
                for (int i = 0; i < temp; i++) {
                    AbstractFileHeader fileHeader = fileHeaders.get(i);
                    CommonUtils.logError("load insides " + fileHeader.getFileName());
                    insides.add(fileHeader.getFileName());
                }
            }
        } else {
            // Paths that are not directories, or whose listing fails, also give an empty list. The
            // first three names follow listFiles order, which is not sorted.
            File currentDir = new File(info.getPath());
            if (currentDir.isDirectory()) {
                File[] files = currentDir.listFiles();
                if (files != null && files.length > 0) {
                    CommonUtils.logError("load insides all " + files.length);
                    int temp = Math.min(files.length, 3);
                    for (int i = 0; i < temp; i++) {
                        CommonUtils.logError("load insides " + files[i].getName());
                        insides.add(files[i].getName());
                    }
                }
            }
        }
        // The names are stored on the record from the background thread before the UI work is
        // posted.
        info.setInsides(insides);
        CommonUtils.logError("load insides finish " + info.getId() + " inside " + info.getInsides().size());
        // The id is marked loaded on the main thread, and the names are shown only if the row is
        // still expanded when the posted work runs.
        binding.getRoot().post(() -> {
            insidesLoaded.put(info.getId(), true);
            if (position == expandedPosition) {
                showInsides(binding, info);
            }
        });
    }

    private void showInsides(ArchiveItemHistoryBinding binding, HistoryInfo info) {
        CommonUtils.logError("load insides to show");
        showInsidesText(binding, info.getInsides());
    }

    /**
     * Shows at most three names. The second and third get a separator above them, an empty list
     * leaves the section hidden, and rows are only made visible here, never hidden, so hideInsides
     * must run first.
     */
    public final void showInsidesText(ArchiveItemHistoryBinding binding, List<String> insides) {
        if (insides.size() > 0) {
            binding.insideLine.setVisibility(View.VISIBLE);
            binding.insideLayout.setVisibility(View.VISIBLE);
        }
        // The entry rows are filled through the row's own binding
        for (int i = 0; i < insides.size(); i++) {
            switch (i) {
                case 0:
                    binding.txt1.setVisibility(View.VISIBLE);
                    binding.txt1.setText(insides.get(i));
                    break;
                case 1:
                    binding.line1.setVisibility(View.VISIBLE);
                    binding.txt2.setVisibility(View.VISIBLE);
                    binding.txt2.setText(insides.get(i));
                    break;
                case 2:
                    binding.line2.setVisibility(View.VISIBLE);
                    binding.txt3.setVisibility(View.VISIBLE);
                    binding.txt3.setText(insides.get(i));
                    break;
            }
        }
    }

    /**
     * insideLine serves as the marker: if it is already hidden, nothing else in the section is
     * touched.
     */
    public final void hideInsides(ArchiveItemHistoryBinding binding) {
        if (binding.insideLine.getVisibility() == View.VISIBLE) {
            binding.insideLine.setVisibility(View.GONE);
            binding.insideLayout.setVisibility(View.GONE);
            binding.txt1.setVisibility(View.GONE);
            binding.line1.setVisibility(View.GONE);
            binding.txt2.setVisibility(View.GONE);
            binding.line2.setVisibility(View.GONE);
            binding.txt3.setVisibility(View.GONE);
        }
    }

    /**
     * Zip records are handed to the share helper and all other records to the open helper, both
     * with the stored path.
     */
    private void onShareClick(HistoryInfo info, View view) {
        if (isEditing()) {
            showRenameDialog();
            return;
        }
        if (info.getIsZip()) {
            CommonUtils.FileUtils.shareFile(activity, new File(info.getPath()));
        } else {
            CommonUtils.FileUtils.openFile(activity, new File(info.getPath()));
        }
    }

    /**
     * Ignored while another rename is in progress. It records the row, reports the name field's
     * screen location to the listener, swaps the label for the editable field, puts the cursor at
     * the end and raises the keyboard.
     */
    private void startEdit(HistoryInfo info, ArchiveItemHistoryBinding binding, int position, View view) {
        if (isEditing()) {
            return;
        }
        editingInfo = info;
        editingBinding = binding;
        editingPosition = position;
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
        CommonUtils.KeyboardUtils.toggleKeyboard(activity, binding.fileName, true);
    }

    /**
     * Reverses startEdit and tells the listener with a null location. Calling it when no rename is
     * in progress does nothing.
     */
    public final void exitEditMode() {
        if (editingBinding != null) {
            editingBinding.fileName.clearFocus();
            editingBinding.fileName.setFocusable(false);
            editingBinding.fileName.setFocusableInTouchMode(false);
            CommonUtils.KeyboardUtils.toggleKeyboard(activity, editingBinding.fileName, false);
            editingBinding.fileName.setVisibility(View.GONE);
            editingBinding.fileNameTxt.setVisibility(View.VISIBLE);
            editingBinding.edit.setImageResource(R.drawable.archive_ic_edit);
            if (editListener != null) {
                editListener.onEditStateChanged(false, null);
            }
            editingBinding = null;
        }
    }

    /**
     * When deletion succeeds, the entry at the captured position is removed, any open row is
     * forgotten and the whole list is rebound. Errors are ignored.
     */
    private void onDeleteClick(HistoryInfo info, int position, View view) {
        if (isEditing()) {
            showRenameDialog();
            return;
        }
        MediaFiles.showDeleteHistoryDialog(activity, info, true, new MediaFiles.DeleteCallback() {
            @Override
            public void onSuccess() {
                dataList.remove(position);
                expandedPosition = -1;
                notifyDataSetChanged();
            }

            @Override
            public void onError(int code, Throwable throwable) {

            }
        });
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public boolean isEditing() {
        return editingBinding != null;
    }

    /**
     * Hides the open row's menu and entry names through the stored binding, then marks no row as
     * open.
     */
    public void collapseExpanded() {
        if (expandedPosition >= 0) {
            hideInsides(expandedBinding);
            expandedBinding.line.setVisibility(View.GONE);
            expandedBinding.menu.setVisibility(View.GONE);
            expandedBinding.check.setImageResource(R.drawable.archive_ic_fold);
            expandedPosition = -1;
        }
    }

    /**
     * Empties the selection and rebinds every row so the check icons reset.
     */
    public void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public Map<Long, HistoryInfo> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Must only run while a rename is in progress, because editingBinding is read without a check.
     * An empty or unchanged name just leaves edit mode; otherwise a confirm dialog decides.
     */
    public void showRenameDialog() {
        String name = editingBinding.fileName.getText().toString();
        if (!CommonUtils.isEmpty(name) && !name.equals(editingInfo.getTitle())) {
            SimpleDialog dialog = new SimpleDialog(activity, new String[]{activity.getString(R.string.archive_manager_single_rename_title),
                    activity.getString(R.string.archive_manager_single_rename_desc),
                    activity.getString(R.string.archive_manager_single_rename_ok),
                    activity.getString(R.string.archive_manager_single_rename_cancel),
            });
            dialog.setClickListener(new DialogClickListener() {
                @Override
                public void onClick(View view, int position) {
                    switch (position) {
                        case 0:
                            // Button 0 discards the edit: the old title is written back into the
                            // fields of expandedBinding, and then edit mode ends.
                            dialog.dismiss();
                            expandedBinding.fileName.setText(editingInfo.getTitle());
                            expandedBinding.fileNameTxt.setText(editingInfo.getTitle());
                            exitEditMode();
                            break;
                        case 1:
                            File old = new File(editingInfo.getPath());
                            String oldName = old.getName();
                            // Only the title part of the file name is replaced, which keeps any
                            // prefix and suffix. For example, old name "report.zip", title
                            // "report" and new name "data" give index 0 and "data.zip". If the
                            // title is not in the file name, the new name is used as it stands.
                            int titleIndex = oldName.indexOf(editingInfo.getTitle());
                            File file = new File(old.getParent(), titleIndex < 0 ? name
                                    : oldName.substring(0, titleIndex) + name + oldName.substring(titleIndex + editingInfo.getTitle().length()));
                            // A name that is already taken only shows a toast; the dialog stays
                            // open so the user can cancel.
                            if (file.exists()) {
                                CommonUtils.showResToast(R.string.archive_manager_single_rename_repeat);
                            } else {
                                // After a successful move, the record, its database row and the
                                // media index are updated, and only then does the dialog close and
                                // edit mode end.
                                if (old.renameTo(file)) {
                                    editingInfo.setPath(file.getAbsolutePath());
                                    editingInfo.setTitle(name);
                                    HistoryInfoDB.getInstance().rename(editingInfo);
                                    MediaFiles.scanMediaFiles(activity, old, file);
                                    dialog.dismiss();
                                    CommonUtils.showResToast(R.string.archive_manager_single_rename_success);
                                    exitEditMode();
                                    // The list entry at editingPosition is updated and the list
                                    // rebound only when an edit listener is registered.
                                    if (editListener != null) {
                                        dataList.get(editingPosition).setPath(editingInfo.getPath());
                                        dataList.get(editingPosition).setTitle(editingInfo.getTitle());
                                        notifyDataSetChanged();
                                    }
                                } else {
                                    CommonUtils.showResToast(R.string.archive_manager_single_rename_error);
                                }
                            }
                            break;
                    }
                }
            });
            dialog.show();
        } else {
            exitEditMode();
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Entering select mode closes the open row. Leaving it drops all selections. Either way
        // every row is rebound with the new mode.
        if (selectMode) {
            collapseExpanded();
        } else {
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

    public void setEditListener(EditStateListener editListener) {
        this.editListener = editListener;
    }

    /**
     * Called with true and the name field's screen location when a rename starts, and with false
     * and null when it ends.
     */
    public interface EditStateListener {
        void onEditStateChanged(boolean isEditing, int[] location);
    }
}
