/*
 * Lists, sorts, compresses and deletes on-device files of one category chosen by the int "type"
 * extra, shown through a ManagerAdapter in a linear list or a three-column grid. A refresh (pull,
 * autoRefresh, sort change or returning result) goes through requestScanWithDelay, which first
 * secures the manage-storage permission and then runs this activity's run() on a pooled thread.
 * run() queries MediaFiles and posts partial and final lists back through mainHandler, and
 * applyFileList closes the refresh and shows the empty state. The static scrollEnabled flag is
 * shared with the linear layout manager and the keyboard listener, which pads and nudges the list
 * while the adapter is editing.
 */
package com.zy.app.archiver.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.by.zhangying.adhelper.AdFacade;
import com.zy.app.archiver.R;
import com.zy.app.archiver.adapter.ManagerAdapter;
import com.zy.app.archiver.databinding.ArchiveActivityFileManagerBinding;
import com.zy.app.archiver.db.entity.FileInfo;
import com.zy.app.archiver.entity.FileBean;
import com.zy.app.archiver.enums.FileCategory;
import com.zy.app.archiver.enums.SortMethod;
import com.zy.app.archiver.view.popup.ListPopupBuilder;
import com.zy.app.archiver.view.popup.PopupMenuView;
import com.zy.app.devappcollection.base.BaseActivity;

import app.archive.ui.SimpleDialog;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.permission.AppLogger;
import app.permission.PermissionHelper;

import app.archiver.util.ArchiveTasks;
import app.archiver.util.CachedThreadPool;
import app.archiver.util.CommonUtils;
import app.archiver.util.MediaFiles;

import com.hjq.bar.OnTitleBarListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import listener.DialogClickListener;

/**
 * Implements Runnable so the activity itself is the scan task handed to CachedThreadPool; the
 * loading flag keeps the sort popup closed while a scan is in flight.
 */
public class FileManagerActivity extends BaseActivity<ArchiveActivityFileManagerBinding> implements Runnable {

    /**
     * Category codes carried in the "type" extra; they select the title, the layout manager, the
     * permission hint text and the FileCategory passed to the query.
     */
    public static final int TYPE_LATELY = -1;
    public static final int TYPE_AUDIO = 0;
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_DOCUMENT = 3;
    public static final int TYPE_OTHER = 4;

    /**
     * Static, so it is shared by every instance; initView resets it to true, and only the linear
     * layout manager consults it, so the grid keeps scrolling regardless.
     */
    public static boolean scrollEnabled = true;
    public int type;
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;
    public ManagerAdapter adapter;
    public Handler mainHandler;
    /**
     * Size array last reported by the adapter's edit-state callback; the keyboard listener reads
     * its second element to work out the bottom padding.
     */
    public int[] layoutSize;
    public Drawable arrowDown;
    public Drawable arrowUp;
    /**
     * Keyboard-listener state: lastHeight is the root height last seen and heightDelta is that
     * height minus the visible height measured at that moment.
     */
    public Integer heightDelta, lastHeight;
    /**
     * Set true when run() starts and false in applyFileList, so it spans from the start of the
     * query to the posting of the final list.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * pageIndex returns to 0 on refresh and rises on load-more, though load-more is switched off
     * in initView.
     */
    public int pageSize = 20, pageIndex = 0;
    /**
     * Position in the sort popup; the same index goes to SortMethod.getSort when scanning, so the
     * popup order must match that mapping.
     */
    public int sortIndex;

    /**
     * Starts the activity with the category code; any value that is not a TYPE_ constant gets an
     * empty title and the linear list.
     */
    public static void start(Fragment fragment, int type) {
        Intent intent = new Intent(fragment.getContext(), FileManagerActivity.class);
        // The "type" key must match the one read in initArgs.
        intent.putExtra("type", type);
        fragment.startActivity(intent);
    }

    public static boolean isScrollEnabled() {
        return scrollEnabled;
    }

    /**
     * Returns the value it was given, so callers can set and test the flag in one expression.
     */
    public static boolean setScrollEnabled(boolean enabled) {
        FileManagerActivity.scrollEnabled = enabled;
        return enabled;
    }

    /**
     * The handler is bound to the main looper here, so scan callbacks from the pool thread can
     * always post UI work, even before initView runs.
     */
    public FileManagerActivity() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void initView() {
        super.initView();
        // Clears any false value left in the static flag by an earlier instance that was still in
        // edit mode.
        setScrollEnabled(true);
        adapter = new ManagerAdapter(this);
        adapter.setActivity(this);
        // The adapter reports edit-state changes (with a size array) and asks for refreshes
        // through this listener, which forwards them to onSelectionChanged and startRefreshing.
        adapter.setEditStateListener(new ManagerAdapter.EditStateListener() {
            @Override
            public void onEditStateChanged(boolean editing, int[] size) {
                onSelectionChanged(editing, size);
            }

            @Override
            public void refresh() {
                startRefreshing();
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Scrolling in both directions depends on the static flag, which lets edit mode freeze the
        // list and lets the keyboard listener unfreeze it briefly for a programmatic scroll.
        linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return isScrollEnabled();
            }

            @Override
            public boolean canScrollHorizontally() {
                return isScrollEnabled();
            }
        };
        gridLayoutManager = new GridLayoutManager(this, 3);

        // Needs type already read from the intent; the choice between the two prebuilt managers is
        // made once here.
        binding.recyclerView.setLayoutManager(getLayoutManager());

        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // While the adapter reports isEditing, this button and the right button, sort,
                // compress, delete and back all reopen the adapter's rename dialog instead of
                // doing their own action.
                if (adapter.isEditing()) {
                    adapter.showRenameDialog();
                } else {
                    handleBack();
                }
            }

            @Override
            public void onRightClick(View view) {
                if (adapter.isEditing()) {
                    adapter.showRenameDialog();
                } else {
                    // Entering select mode on an empty list only shows a toast; otherwise the
                    // right button toggles select mode on and off.
                    int total = adapter.getItemCount();
                    if (total == 0) {
                        CommonUtils.showResToast(R.string.archive_manager_hint_empty);
                        return;
                    }
                    setEditMode(!adapter.isSelectMode());
                }
            }

            @Override
            public void onTitleClick(View view) {
            }
        });

        // Both gestures end up in requestScan; refresh resets pageIndex to 0 before scanning, and
        // load-more advances it first.
        binding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                requestScan();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 0;
                requestScan();
            }
        });

        binding.sort.setOnClickListener(this::onSortClick);
        binding.smartRefresh.setEnableLoadMore(false);
        binding.compress.setOnClickListener(this::onCompressClick);
        binding.delete.setOnClickListener(this::onDeleteClick);

        // Listens on the decor view so every layout pass, including keyboard show and hide,
        // reaches KeyboardLayoutListener.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(getWindow().getDecorView()));
        // With the permission already granted the first scan starts by itself after 500 ms;
        // without it the permission banner stays visible and nothing scans until it is tapped.
        if (PermissionHelper.isAllGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            binding.smartRefresh.autoRefresh(500);
        }
        binding.tvPermission.setVisibility(PermissionHelper.isAllGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE) ? View.GONE : View.VISIBLE);
        binding.tvPermission.setOnClickListener(this::onPermissionClick);

    }

    private void onPermissionClick(View v) {
        String hint = "", secondaryHint = "";
        // Picks per-category text for the permission dialogs; TYPE_OTHER has no case, so both
        // hints keep their initial values for that category.
        switch (type) {
            case TYPE_AUDIO:
                hint =
                        getString(R.string.permission_file_multi, "扫描手机内的音频文件", "音频压缩功能");
                secondaryHint = getString(R.string.permission_file_multi_again, "扫描手机内的音频文件", "音频压缩功能");

                break;
            case TYPE_PICTURE:
                hint =
                        getString(R.string.permission_file_multi, "扫描手机内的图片文件", "图片压缩功能");
                secondaryHint = getString(R.string.permission_file_multi_again, "扫描手机内的图片文件", "图片压缩功能");

                break;
            case TYPE_VIDEO:
                hint =
                        getString(R.string.permission_file_multi, "扫描手机内的视频文件", "视频压缩功能");
                secondaryHint = getString(R.string.permission_file_multi_again, "扫描手机内的视频文件", "视频压缩功能");

                break;
            case TYPE_DOCUMENT:
                hint =
                        getString(R.string.permission_file_multi, "扫描手机内的文档文件", "文档压缩功能");
                secondaryHint = getString(R.string.permission_file_multi_again, "扫描手机内的文档文件", "文档压缩功能");

                break;
            case TYPE_LATELY:
                hint =
                        getString(R.string.permission_file_multi, "扫描查看手机历史压缩文件", "查看压缩记录功能");
                secondaryHint = getString(R.string.permission_file_multi_again, "扫描查看手机历史压缩文件", "查看压缩记录功能");

                break;
        }

        // On success the banner is hidden and a refresh is started; a failure leaves the banner in
        // place and does nothing more.
        CommonUtils.StoragePermission.requestManageStorage(this, hint, secondaryHint, new CommonUtils.StoragePermission.PermissionCallback() {

            @Override
            public void onSuccess() {
                binding.tvPermission.setVisibility(View.GONE);
                binding.smartRefresh.autoRefresh(500);
            }

            @Override
            public void onFailure(int code, Throwable throwable) {

            }
        });
    }

    /**
     * Scans immediately; this is the entry point used by the refresh and load-more gestures.
     */
    public final void requestScan() {
        requestScanWithDelay(0);
    }

    /**
     * Either asks for the storage permission and retries, or shows the scanning indicator and
     * posts the pool task after delay milliseconds.
     */
    public final void requestScanWithDelay(long delay) {
        // The same per-type hint selection as onPermissionClick, repeated here so a refresh
        // gesture without permission can still ask for it.
        if (!PermissionHelper.isAllGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            String hint = "", secondaryHint = "";
            switch (type) {
                case TYPE_AUDIO:
                    hint =
                            getString(R.string.permission_file_multi, "扫描手机内的音频文件", "音频压缩功能");
                    secondaryHint = getString(R.string.permission_file_multi_again, "扫描手机内的音频文件", "音频压缩功能");

                    break;
                case TYPE_PICTURE:
                    hint =
                            getString(R.string.permission_file_multi, "扫描手机内的图片文件", "图片压缩功能");
                    secondaryHint = getString(R.string.permission_file_multi_again, "扫描手机内的图片文件", "图片压缩功能");

                    break;
                case TYPE_VIDEO:
                    hint =
                            getString(R.string.permission_file_multi, "扫描手机内的视频文件", "视频压缩功能");
                    secondaryHint = getString(R.string.permission_file_multi_again, "扫描手机内的视频文件", "视频压缩功能");

                    break;
                case TYPE_DOCUMENT:
                    hint =
                            getString(R.string.permission_file_multi, "扫描手机内的文档文件", "文档压缩功能");
                    secondaryHint = getString(R.string.permission_file_multi_again, "扫描手机内的文档文件", "文档压缩功能");

                    break;
                case TYPE_LATELY:
                    hint =
                            getString(R.string.permission_file_multi, "扫描查看手机历史压缩文件", "查看压缩记录功能");
                    secondaryHint = getString(R.string.permission_file_multi_again, "扫描查看手机历史压缩文件", "查看压缩记录功能");

                    break;
            }

            CommonUtils.StoragePermission.requestManageStorage(this, hint, secondaryHint, new CommonUtils.StoragePermission.PermissionCallback() {

                @Override
                public void onSuccess() {
                    binding.tvPermission.setVisibility(View.GONE);
                    // Retries with the same delay once granted; the permission check then passes
                    // and the scan proceeds.
                    requestScanWithDelay(delay);
                }

                @Override
                public void onFailure(int code, Throwable throwable) {
                    // Ends the refresh animation as failed, so the pull indicator does not stay
                    // spinning when permission is refused.
                    binding.smartRefresh.finishRefresh(false);
                }
            });
            return;
        }
        // The empty view is hidden before each scan and shown again only by applyFileList when the
        // result is empty.
        binding.noFile.setVisibility(View.INVISIBLE);
        binding.scanning.setVisibility(View.VISIBLE);
        // The delay is waited out on the main thread, and only then is the scan handed to the
        // pool, so run() never executes on the UI thread.
        mainHandler.postDelayed(this::startScanThread, delay);

    }

    public void startRefreshing() {
        binding.smartRefresh.autoRefresh(500);
    }

    /**
     * Submits this activity; its run() method does the query.
     */
    private void startScanThread() {
        CachedThreadPool.getInstance().execute(this);
    }

    /**
     * Shows a screen ad sized from the screen width: for a width of 1080 px, the ad width is 810
     * and the height is 810 * 2 / 3 = 540; showScreenAd takes height before width.
     */
    public final void showDeleteAd() {
        int width = (int) (screenWidth * 0.75);
        int height = width * 2 / 3;
        AdFacade.getInstance().createPage("archivecompress", "file_del").showScreenAd(this, height, width);
    }

    private void onSortClick(View view) {
        if (adapter.isEditing()) {
            adapter.showRenameDialog();
        } else {
            showSortPopup();
        }
    }

    private void onCompressClick(View v) {
        if (adapter.isEditing()) {
            adapter.showRenameDialog();
        } else {
            compressSelected();
        }
    }

    private void onDeleteClick(View view) {
        if (adapter.isEditing()) {
            adapter.showRenameDialog();
        } else {
            deleteSelected();
        }
    }

    /**
     * Ignored while a scan is running, so the sort order cannot change between query start and
     * result.
     */
    public final void showSortPopup() {
        if (loading.get()) return;
        new ListPopupBuilder(this).setSelection(sortIndex)
                .setItems(
                        R.string.archive_sort_name,
                        R.string.archive_sort_size_asc,
                        R.string.archive_sort_size_desc,
                        R.string.archive_sort_time_asc,
                        R.string.archive_sort_time_desc
                ).setOnShowListener(this::onSortAscending)
                .setOnDismissListener(this::onSortDescending)
                .setOnItemSelectedListener(this::onSortItemSelected)
                .showAsDropDown(binding.sort);
    }

    /**
     * While the popup is open the sort label shows the down-arrow drawable (updateSortArrow with
     * false).
     */
    private void onSortAscending(PopupMenuView p) {
        updateSortArrow(binding.sort, false);
    }

    /**
     * On dismiss the label goes back to the up-arrow drawable that initData set.
     */
    private void onSortDescending(PopupMenuView p) {
        updateSortArrow(binding.sort, true);
    }

    /**
     * Reselecting the current entry does nothing; a new entry updates the label and index and,
     * with permission granted, rescans after 200 ms in the new order.
     */
    private void onSortItemSelected(PopupMenuView p, int position, Object item) {
        if (position != sortIndex) {
            binding.sort.setText((String) item);
            sortIndex = position;
            // Without permission only the index changes, and it takes effect on the next scan.
            if (PermissionHelper.isAllGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE))
                binding.smartRefresh.autoRefresh(200);
        }
    }

    /**
     * Toggles the adapter's select mode together with the right-hand title text and the bottom
     * action menu, so the three always agree.
     */
    public final void setEditMode(boolean edit) {
        if (edit) {
            adapter.setSelectMode(true);
            binding.titleBar.setRightTitle(R.string.archive_manager_edit_cancel);
            binding.menu.setVisibility(View.VISIBLE);
        } else {
            adapter.setSelectMode(false);
            binding.titleBar.setRightTitle(R.string.archive_manager_edit);
            binding.menu.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Sizes the placeholder view to the status-bar height so the content starts below it.
        binding.holder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight));
        binding.titleBar.setTitle(getTypeTitle(this.type));
        binding.titleBar.setRightTitle(R.string.archive_manager_edit);
        updateSortArrow(binding.sort, true);
        if (this.type == TYPE_LATELY) {
            binding.latelyHint.setVisibility(View.VISIBLE);
        }
        // Initial empty-state text; applyFileList overwrites it with the current category name
        // when a scan returns nothing.
        binding.noFileHint.setText(getString(R.string.archive_import_list_empty, CommonUtils.FileUtils.getCategoryName(5)));
    }

    @Override
    public void initArgs() {
        super.initArgs();
        // Defaults to -1, which is TYPE_LATELY when the extra is missing.
        type = getIntent().getIntExtra("type", -1);
    }

    /**
     * Sets the arrow drawable at the end of the sort label; true selects the up triangle and false
     * the down triangle.
     */
    public final void updateSortArrow(TextView sort, boolean descending) {
        if (descending) {
            // Each drawable is loaded once and kept; setCompoundDrawables draws using the
            // drawable's own bounds, so they are set to 6 dp square when the drawable is first
            // loaded.
            if (arrowUp == null) {
                arrowUp = ContextCompat.getDrawable(this, R.drawable.archive_ic_up_trangle);
                arrowUp.setBounds(0,
                        0,
                        CommonUtils.DisplayUtils.dpToPx(6.0F),
                        CommonUtils.DisplayUtils.dpToPx(6.0F));
            }
        } else {
            if (arrowDown == null) {
                arrowDown = ContextCompat.getDrawable(this, R.drawable.archive_ic_down_trangle);
                arrowDown.setBounds(0,
                        0,
                        CommonUtils.DisplayUtils.dpToPx(6.0F),
                        CommonUtils.DisplayUtils.dpToPx(6.0F));
            }
        }
        sort.setCompoundDrawables(null, null, descending ? arrowUp : arrowDown, null);
        sort.setCompoundDrawablePadding(CommonUtils.DisplayUtils.dpToPx(5.0F));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rescans only when WatchActivity reports RESULT_OK for its own request code; other
        // results are ignored.
        if (requestCode == WatchActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            binding.smartRefresh.autoRefresh(500);
        }
    }

    /**
     * Back follows the same rule as the title bar's left button: rename dialog while editing, else
     * leave select mode, else finish.
     */
    @Override
    public void onBackPressed() {
        if (adapter.isEditing()) {
            adapter.showRenameDialog();
        } else {
            handleBack();
        }
    }

    /**
     * Compresses the files selected in the adapter; with none selected it only shows a toast.
     */
    public final void compressSelected() {
        int size = adapter.getSelectedFiles().size();
        if (size == 0) {
            CommonUtils.showResToast(R.string.archive_manager_compress_hint_empty);
            return;
        }
        // On success a dialog shows the path returned by the callback and select mode is left; on
        // error a toast shows the throwable's message. The selected map's values are passed as a
        // FileInfo array.
        ArchiveTasks.zipInfosWithDialog(FileManagerActivity.this, new ArchiveTasks.PathCallback() {
            @Override
            public void onSuccess(String v) {
                SimpleDialog dialog = new SimpleDialog(FileManagerActivity.this,
                        null,
                        new String[]{
                                getString(R.string.archive_compress_todoing_hint_success_title),
                                getString(R.string.archive_compress_todoing_hint_success, v)
                        });
                dialog.setClickListener(new DialogClickListener() {
                    @Override
                    public void onClick(View rootView, int viewId) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                setEditMode(false);
            }

            @Override
            public void onError(int code, Throwable throwable) {
                CommonUtils.showResToast(R.string.archive_compress_todoing_hint_error, throwable.getMessage());
            }
        }, adapter.getSelectedFiles().values().toArray(new FileInfo[adapter.getSelectedFiles().size()]));
    }

    /**
     * Deletes the selected files through a confirmation dialog; it uses the same empty-selection
     * toast as compress.
     */
    public final void deleteSelected() {
        int size = adapter.getSelectedFiles().size();
        if (size == 0) {
            CommonUtils.showResToast(R.string.archive_manager_compress_hint_empty);
            return;
        }

        MediaFiles.showDeleteFilesDialog(FileManagerActivity.this, adapter.getSelectedFiles(), -1, true,
                new MediaFiles.DeleteCallback() {
                    @Override
                    public void onSuccess() {
                        setEditMode(false);
                        showDeleteAd();
                        // After a successful delete the list leaves select mode, shows the ad and
                        // rescans; an error leaves everything as it was.
                        binding.smartRefresh.autoRefresh(500);
                    }

                    @Override
                    public void onError(int code, Throwable throwable) {

                    }
                });
    }

    /**
     * First press leaves select mode; only a press outside select mode finishes the activity.
     */
    public final void handleBack() {
        if (adapter.isSelectMode()) {
            setEditMode(false);
            return;
        }
        finish();
    }

    /**
     * Runs on a pool thread; the adapter and views are touched only inside runnables posted to
     * mainHandler.
     */
    @Override
    public void run() {
        // Cleared only by applyFileList; a query that never calls onComplete leaves the sort popup
        // blocked.
        loading.set(true);
        MediaFiles.queryAllFiles(this, FileCategory.getCategory(type),
                SortMethod.getSort(sortIndex),
                new MediaFiles.QueryCallback() {
                    @Override
                    public void onPartialResult(List<FileBean> data) {
                        // Partial results refresh the adapter but leave the refresh state and the
                        // loading flag alone; only onComplete ends the scan.
                        mainHandler.post(() -> applyPartial(data));
                    }

                    @Override
                    public void onComplete(List<FileBean> data) {
                        mainHandler.post(() -> applyComplete(data));
                    }

                    private void applyPartial(List<FileBean> data) {
                        adapter.setData(data, type);
                    }

                    private void applyComplete(List<FileBean> data) {
                        // The final list always marks no more data and reports empty when the list
                        // has no entries.
                        applyFileList(data, true, data.isEmpty());
                    }
                });
    }

    /**
     * Ends a scan on the main thread: clears loading, hides the scanning view, finishes the
     * refresh after 100 ms and hands the list to the adapter.
     */
    public final void applyFileList(List<FileBean> data, boolean noMoreData, boolean isEmpty) {
        loading.set(false);
        binding.scanning.setVisibility(View.INVISIBLE);
        binding.smartRefresh.finishRefresh(100, noMoreData, isEmpty);
        adapter.setData(data, type);
        // The empty state shows the category name for the current type, replacing the text set in
        // initData; "other" (4) would read as the folder code, so it shows as files.
        if (isEmpty) {
            binding.noFileHint.setText(getString(
                    R.string.archive_import_list_empty,
                    CommonUtils.FileUtils.getCategoryName(type == TYPE_OTHER ? -1 : type)));
            binding.noFile.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the adapter when editing starts or stops; editing freezes scrolling and
     * pull-to-refresh and changes the right title, and the size array is stored for the keyboard
     * listener.
     */
    public void onSelectionChanged(boolean editable, int[] size) {
        layoutSize = size;
        if (editable) {
            setScrollEnabled(false);
            binding.smartRefresh.setEnableRefresh(false);
            binding.titleBar.setRightTitle(R.string.archive_manager_edit_ok);

        } else {
            setScrollEnabled(true);
            binding.smartRefresh.setEnableRefresh(true);
            binding.titleBar.setRightTitle(R.string.archive_manager_edit);

        }
    }


    /**
     * Any code outside the six constants yields an empty title.
     */
    public final String getTypeTitle(int type) {
        switch (type) {
            case TYPE_LATELY:
                return getString(R.string.archive_compress_type_lately);
            case TYPE_AUDIO:
                return getString(R.string.archive_compress_type_audio);
            case TYPE_PICTURE:
                return getString(R.string.archive_compress_type_picture);
            case TYPE_VIDEO:
                return getString(R.string.archive_compress_type_video);
            case TYPE_DOCUMENT:
                return getString(R.string.archive_compress_type_document);
            case TYPE_OTHER:
                return getString(R.string.archive_compress_type_other);
            default:
                return "";
        }
    }

    public final RecyclerView.LayoutManager getLayoutManager() {
        // Reads type, so initArgs must run before this is called from initView. Pictures and
        // videos get a three-column grid; every other type gets the linear list.
        switch (type) {
            case TYPE_PICTURE:
            case TYPE_VIDEO:
                return gridLayoutManager;
            default:
                return linearLayoutManager;
        }
    }

    /**
     * Keeps the item being edited visible when the keyboard covers the bottom of the window, by
     * adding bottom padding to the list and scrolling it up.
     */
    public class KeyboardLayoutListener extends KeyboardHeightListener {

        public KeyboardLayoutListener(View rootView) {
            super(rootView);
        }

        /**
         * Example: root 2000, visible 2000 gives heightDelta 0; the keyboard brings visible to
         * 1200, so newHeight is 1200 and the shrink is 800; with layoutSize[1] = 1500 the padding
         * is 700, which is applied and scrolled.
         */
        @Override
        public void onKeyboardHeightChanged(int displayHeight, int height) {
            // Recalibrates only when the root height changes (or on first call), so a keyboard
            // that shrinks only the visible frame leaves heightDelta fixed.
            if (lastHeight == null || !Objects.equals(lastHeight, height)) {
                lastHeight = height;
                heightDelta = lastHeight - displayHeight;
            }
            // Equal heights mean the visible frame is back to its calibrated size, so any padding
            // from an earlier keyboard is removed.
            int newHeight = displayHeight + heightDelta;
            if (newHeight == height) {
                binding.recyclerView.setPadding(0, 0, 0, 0);
                return;
            }
            // While editing, pad the list by the part of the item hidden under the shrunken visible area
            if (!isScrollEnabled()) {
                // Runs only while scrolling is frozen by edit mode; layoutSize was stored when
                // edit mode began.
                int padding = layoutSize[1] - (height - newHeight);
                AppLogger.log("llllll", "onLayoutChange() called with: "
                        + padding);
                if (padding > 0) {
                    binding.recyclerView.setPadding(0, 0, 0, padding);
                    // Padding of 1000 px or more is applied without scrolling; a smaller one is
                    // scrolled by, with the flag briefly set true because the linear manager
                    // otherwise refuses to scroll.
                    if (padding < 1000) {
                        setScrollEnabled(true);
                        binding.recyclerView.scrollBy(0, padding);
                        setScrollEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Turns each global layout pass into a visible-height and root-height pair for a subclass to
     * act on.
     */
    public abstract class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public View rootView;
        public int previousVisibleHeight = -1;

        public KeyboardHeightListener(View rootView) {
            this.rootView = rootView;
        }

        public void onGlobalLayout() {
            // 获取当前可见区域的高度
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            // Adds the status-bar height back to the visible frame so that, with no keyboard, it
            // can match the root view's height.
            int visibleHeight = rect.bottom - rect.top + statusBarHeight;

            int height = rootView.getHeight();

            onKeyboardHeightChanged(visibleHeight, height);

        }

        /**
         * Called on every layout pass, not just when the keyboard changes, so implementations must
         * tolerate repeated equal values.
         */
        public abstract void onKeyboardHeightChanged(int visibleHeight, int height);

    }

}
