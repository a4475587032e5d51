/*
 * Shows a refreshable list of files found by a background media query, sorted by a user-chosen
 * order, and lets the user select and delete them. Pull-to-refresh, sort changes, resume and
 * permission grants all funnel into checkPermissionAndScan, which runs this activity as a Runnable
 * on a shared thread pool. Query results are posted back to the main thread, and showFileList ends
 * the cycle by clearing the loading flag and stopping the refresh spinner. Edit mode is held by
 * the adapter, and the activity mirrors it in the header buttons, pull-to-refresh and list
 * scrolling.
 */
package com.zy.app.archiver.activity;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.by.zhangying.adhelper.AdFacade;
import com.zy.app.archiver.R;
import com.zy.app.archiver.adapter.ZIPManagerAdapter;
import com.zy.app.archiver.databinding.ArchiveFragmentUncompressBinding;
import com.zy.app.archiver.db.entity.FileInfo;
import com.zy.app.archiver.entity.FileBean;
import com.zy.app.archiver.enums.FileCategory;
import com.zy.app.archiver.enums.SortMethod;
import com.zy.app.archiver.view.popup.ListPopupBuilder;
import com.zy.app.archiver.view.popup.PopupMenuView;
import com.zy.app.devappcollection.base.BaseActivity;

import app.archive.ui.SimpleDialog;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.permission.PermissionHelper;

import listener.DialogClickListener;

import app.archiver.util.CachedThreadPool;
import app.archiver.util.CommonUtils;
import app.archiver.util.MediaFiles;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UncompressActivity extends BaseActivity<ArchiveFragmentUncompressBinding> implements Runnable {
    /**
     * Loaded lazily by updateSortArrow on first use and then reused.
     */
    public Drawable upArrow, downArrow;
    /**
     * Last selection reported by the adapter; it is stored here and not read again in this
     * activity.
     */
    public int[] selectedIds;
    public ZIPManagerAdapter adapter;
    /**
     * Passed to FileCategory.getCategory for each query and to the adapter with every data update.
     */
    public int category = 5;
    /**
     * Index of the chosen sort menu entry, in setItems order; 0 is the first entry (the name
     * sort), which also matches the initial popup selection.
     */
    public int sortType = 0;
    /**
     * Static, so the value is shared by every instance of this activity; the layout manager reads
     * it on each scroll check.
     */
    public static boolean scrollEnabled = true;
    /**
     * True from the start of run until showFileList; it blocks the sort menu and the automatic
     * rescan in onResume.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);
    public LinearLayoutManager layoutManager;
    /**
     * Bound to the main looper so query callbacks coming from the worker thread can touch views.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void initView() {
        super.initView();
        adapter = new ZIPManagerAdapter(this);
        adapter.setActivity(this);
        // Reset here because the static flag may still be false from an earlier instance that was
        // left in edit mode.
        scrollEnabled = true;
        adapter.setEditListener(new ZIPManagerAdapter.EditStateListener() {
            @Override
            public void onEditStateChanged(boolean isEditing, int[] selectedIds) {
                onSelectionChanged(isEditing, selectedIds);
            }

            @Override
            public void delete() {
                showAd();
            }

            @Override
            public void refresh() {
                refreshList();
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Scrolling can be switched off without swapping the layout manager, because each scroll
        // query reads the shared flag at that moment.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return scrollEnabled;
            }

            @Override
            public boolean canScrollHorizontally() {
                return scrollEnabled;
            }
        };
        binding.recyclerView.setLayoutManager(this.layoutManager);
        binding.history.setOnClickListener(this::onHistoryClick);
        binding.searchStr.setOnClickListener(this::onSearchClick);
        binding.dateSort.setOnClickListener(this::onDateSortClick);
        binding.edit.setOnClickListener(this::onEditClick);
        binding.delete.setOnClickListener(this::onDeleteClick);
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setEnableLoadMore(false);
        // Every automatic or manual refresh comes through this listener and starts a permission
        // check followed by a scan.
        binding.smartRefresh.setOnRefreshListener(this::onRefreshRequested);

        // The permission banner is shown only while all-files access is missing; tapping it asks
        // for access.
        boolean granted = PermissionHelper.isAllGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        binding.tvPermission.setVisibility(granted ? View.GONE : View.VISIBLE);
        binding.tvPermission.setOnClickListener(this::onPermissionClick);
    }

    @Override
    public void initData() {
        super.initData();
        // Adds the status bar height to the top padding so the header sits below the status bar.
        binding.holder.setPadding(binding.holder.getPaddingLeft(), (int) (binding.holder.getPaddingTop() + statusBarHeight),
                binding.holder.getPaddingRight(), binding.holder.getPaddingBottom());
        updateSortArrow(binding.dateSort, true);
        // INVISIBLE keeps the button's space at first, but leaving edit mode later uses GONE.
        binding.delete.setVisibility(View.INVISIBLE);
        Glide.with(this)
                .load(R.drawable.archive_gif_loading)
                .into(binding.scanning);
    }

    /**
     * Sets the arrow on the sort label; setCompoundDrawables uses the bounds set here, so each
     * arrow gets a 6 dp square once, when it is first loaded.
     */
    public final void updateSortArrow(TextView textView, boolean isUp) {
        if (isUp) {
            if (upArrow == null) {
                upArrow = ContextCompat.getDrawable(this, R.drawable.archive_ic_up_trangle);
                upArrow.setBounds(0, 0, CommonUtils.DisplayUtils.dpToPx(6.0F), CommonUtils.DisplayUtils.dpToPx(6.0F));
            }
        } else {
            if (downArrow == null) {
                downArrow = ContextCompat.getDrawable(this, R.drawable.archive_ic_down_trangle);
                downArrow.setBounds(0, 0, CommonUtils.DisplayUtils.dpToPx(6.0F), CommonUtils.DisplayUtils.dpToPx(6.0F));
            }
        }
        binding.dateSort.setCompoundDrawables(null, null, isUp ? upArrow : downArrow, null);
        binding.dateSort.setCompoundDrawablePadding(CommonUtils.DisplayUtils.dpToPx(5.0F));
    }

    /**
     * Does nothing but show a hint when nothing is selected; otherwise asks for confirmation
     * before deleting the selected files from storage.
     */
    public final void confirmDelete() {
        if (adapter.getSelectedFiles().size() == 0) {
            CommonUtils.showResToast(R.string.archive_manager_compress_hint_empty);
            return;
        }
        adapter.getSelectedFiles().values();
        SimpleDialog dialog = new SimpleDialog(this, null,
                new String[]{getString(R.string.archive_manager_delete_title, CommonUtils.FileUtils.getCategoryName(-1)),
                        getString(R.string.archive_manager_delete_desc) + "(" + getString(R.string.archive_manager_delete_source) + ")",
                        null, null
                }
        );
        dialog.setClickListener(new DialogClickListener() {
            @Override
            public void onClick(View button, int index) {
                // Index 1 deletes and index 0 only closes the dialog.
                switch (index) {
                    case 1:
                        dialog.dismiss();
                        boolean allDeleted = true;
                        for (FileInfo info : adapter.getSelectedFiles().values()) {
                            File file = new File(info.getPath());
                            // A deleted file is passed to a media scan. A path that no longer
                            // exists counts as deleted. Only a file that still exists and fails to
                            // delete clears allDeleted.
                            if (file.exists() && file.delete()) {
                                MediaFiles.scanMediaFiles(UncompressActivity.this, file);
                            } else if (file.exists()) {
                                allDeleted = false;
                            }
                        }
                        // The success toast appears only when nothing failed, but the ad, leaving
                        // edit mode and the rescan happen either way.
                        if (allDeleted) {
                            CommonUtils.showResToast(R.string.archive_manager_delete_success);
                        }
                        showAd();
                        setEditMode(false);
                        checkPermissionAndScan();
                        break;
                    case 0:
                        dialog.dismiss();
                        break;
                }
            }
        });
        dialog.show();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    private void onHistoryClick(View v) {
        HistoryActivity.launch(this, 1);
    }
    private void onSearchClick(View v) {
        // While a rename is in progress, a header tap commits the rename and is consumed instead
        // of doing its usual action; the same guard appears in the sort, edit and delete handlers.
        if (adapter.isRenaming()) {
            adapter.confirmRename();
            return;
        }
        SearchActivity.startFromContext(this, 1);
    }
    private void onDateSortClick(View v) {
        if (adapter.isRenaming()) {
            adapter.confirmRename();
            return;
        }
        showSortMenu();
    }

    private void onEditClick(View v) {
        if (adapter.isRenaming()) {
            adapter.confirmRename();
            return;
        }
        // Edit mode cannot be entered on an empty list; a hint toast is shown instead.
        if (adapter.getItemCount() == 0) {
            CommonUtils.showResToast(com.zy.app.archiver.R.string.archive_uncompress_list_empty);
            return;
        }
        setEditMode(!adapter.isEditMode());
    }

    private void onDeleteClick(View v) {
        if (adapter.isRenaming()) {
            adapter.confirmRename();
            return;
        }

        // 确认删除对话框
        confirmDelete();
    }
    private void onRefreshRequested(RefreshLayout layout) {
        checkPermissionAndScan();
    }
    /**
     * On success the banner is hidden and a refresh starts, which in turn triggers a scan.
     */
    private void onPermissionClick(View v) {
        CommonUtils.StoragePermission.requestManageStorageMulti(this, new CommonUtils.StoragePermission.PermissionCallback() {
            @Override
            public void onSuccess() {
                binding.tvPermission.setVisibility(View.GONE);
                binding.smartRefresh.autoRefresh();
            }

            @Override
            public void onFailure(int errorCode, Throwable t) {
            }
        });
    }
    /**
     * The arrow points down while the sort popup is open and back up when it is dismissed.
     */
    private void onSortDownSelected(PopupMenuView popup) {
        updateSortArrow(binding.dateSort, false);
    }
    private void onSortUpSelected(PopupMenuView popup) {
        updateSortArrow(binding.dateSort, true);
    }
    /**
     * Picking the entry that is already active does nothing. A new entry updates the label and
     * index, and triggers a refresh only if storage access is granted.
     */
    private void onSortItemSelected(PopupMenuView popup, int index, Object text) {
        if (index != sortType) {
            binding.dateSort.setText((String) text);
            this.sortType = index;
            boolean granted = PermissionHelper.isAllGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            if (granted) {
                binding.smartRefresh.autoRefresh();
            }
        }
    }
    public final void showSortMenu() {
        // The menu will not open while a scan is running, so sortType cannot change partway
        // through a query.
        if (loading.get()) return;
        new ListPopupBuilder(this)
                .setSelection(sortType)
                .setItems(R.string.archive_sort_name, R.string.archive_sort_size_asc, R.string.archive_sort_size_desc, R.string.archive_sort_time_asc, R.string.archive_sort_time_desc)
                .setOnShowListener(this::onSortDownSelected)
                .setOnDismissListener(this::onSortUpSelected)
                .setOnItemSelectedListener(this::onSortItemSelected)
                .showAsDropDown(binding.dateSort);
    }

    /**
     * Called on the main thread once the query completes; besides filling the list it is the only
     * place that clears loading.
     */
    public final void showFileList(List<FileBean> files, boolean success, boolean isEmpty) {
        loading.set(false);
        binding.scanning.setVisibility(View.INVISIBLE);
        // Finishes the refresh after 100 ms, passing the success flag and whether the list is
        // empty.
        binding.smartRefresh.finishRefresh(100, success, isEmpty);
        adapter.updateData(files, category);
        // The empty-state view is only shown here; it is hidden again at the start of the next
        // scan in checkPermissionAndScan.
        if (isEmpty) {
            binding.noFile.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on a pool thread, so all view changes from the query are posted back to the main
     * thread.
     */
    @Override
    public void run() {
        loading.set(true);
        MediaFiles.queryAllFiles(this, FileCategory.getCategory(category), SortMethod.getSort(sortType), new MediaFiles.QueryCallback() {
            @Override
            public void onPartialResult(List<FileBean> files) {
                // Partial batches only refresh the adapter and leave loading and the spinner alone
                // until onComplete.
                mainHandler.post(()->showPartial(files));
            }
            private void showPartial( List<FileBean> files) {
                adapter.updateData(files, category);
            }
            @Override
            public void onComplete(List<FileBean> files) {
                mainHandler.post(()->showComplete(files));
            }
            private void showComplete(List<FileBean> files) {
                showFileList(files, true, files.isEmpty());
            }
        });
    }

    /**
     * When access is missing it asks for it and calls itself again on success; a denial just stops
     * the refresh spinner. With access, it shows the loading animation and starts a background
     * scan.
     */
    public final void checkPermissionAndScan() {
        boolean granted = PermissionHelper.isAllGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        if (!granted) {
            CommonUtils.StoragePermission.requestManageStorageMulti(this, new CommonUtils.StoragePermission.PermissionCallback() {
                @Override
                public void onSuccess() {
                    binding.tvPermission.setVisibility(View.GONE);
                    checkPermissionAndScan();
                }
                @Override
                public void onFailure(int errorCode, Throwable t) {
                    binding.smartRefresh.finishRefresh(false);
                }
            });
            return;
        }
        // Clears the empty-state view left from an earlier empty result before the new scan.
        binding.noFile.setVisibility(View.INVISIBLE);
        binding.scanning.setVisibility(View.VISIBLE);
        CachedThreadPool.getInstance().execute(this);
    }
    @Override
    public void onBackPressed() {
        // Back first leaves edit mode and only closes the screen when not editing.
        if (adapter.isEditMode()) {
            setEditMode(false);
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        boolean granted = PermissionHelper.isAllGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Rescans on resume only when access is granted, no scan is running and the list is empty,
        // so a filled list is not reloaded each time the screen returns.
        if (granted && !loading.get() && adapter.getItemCount() == 0) {
            binding.tvPermission.setVisibility(View.GONE);
            binding.smartRefresh.autoRefresh(500);
        }
        adapter.reloadAd();
    }

    /**
     * 刷新列表
     */
    public void refreshList() {
        // Starts the refresh after 500 ms; the refresh listener then runs the permission check and
        // scan.
        binding.smartRefresh.autoRefresh(500);
    }

    /**
     * 显示删除广告
     */
    public final void showAd() {
        // Both sizes come from the screen width: a width of 1080 gives 810, and the call receives
        // 540 and 810.
        int bannerHeight = (int) (screenWidth * 0.75);
        AdFacade.getInstance()
                .createPage("archivecompress", "file_del")
                .showScreenAd(this, bannerHeight * 2 / 3, bannerHeight);
    }
    /**
     * Changes the adapter state and the header buttons; scroll and pull-to-refresh are handled in
     * onSelectionChanged.
     */
    public final void setEditMode(boolean isEditing) {
        if (isEditing) {
            adapter.setEditMode(true);
            binding.edit.setText(getString(R.string.archive_manager_edit_cancel));
            binding.delete.setVisibility(View.VISIBLE);
        } else {
            adapter.setEditMode(false);
            binding.edit.setText(getString(R.string.archive_manager_edit));
            // GONE, unlike the INVISIBLE set in initData, so the button leaves no gap once editing
            // ends.
            binding.delete.setVisibility(View.GONE);
        }
    }
    /**
     * Called by the adapter whenever its edit state or selection changes.
     */
    public void onSelectionChanged(boolean isEditing, int[] selectedIds) {
        this.selectedIds = selectedIds;
        if (isEditing) {
            // While editing, scrolling and pull-to-refresh are both off, so the list cannot move
            // or reload under the current selection.
            scrollEnabled = false;
            binding.smartRefresh.setEnableRefresh(false);
            binding.edit.setText(getString(R.string.archive_manager_edit_ok));
        } else {
            scrollEnabled = true;
            binding.smartRefresh.setEnableRefresh(true);
            binding.edit.setText(getString(R.string.archive_manager_edit));
        }
    }
}
