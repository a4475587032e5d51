/*
 * Shows a paged, sortable list of history records from HistoryInfoDB, filtered by the type extra,
 * with a select mode for deleting entries. Refresh and load-more set page and go through
 * checkPermissionAndLoad. Once storage management access is granted, it runs the activity itself
 * as a Runnable on a thread pool. run queries the database and posts the result to the main-thread
 * handler, which calls updateList to replace or extend historyList. The adapter reports its edit
 * state through onSelectionChanged, and a global layout listener pads and nudges the list while
 * the keyboard covers part of it.
 */
package com.zy.app.archiver.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zy.app.archiver.R;
import com.zy.app.archiver.adapter.HistoryAdapter;
import com.zy.app.archiver.databinding.ArchiveActivityHistoryBinding;
import com.zy.app.archiver.db.HistoryInfoDB;
import com.zy.app.archiver.db.entity.HistoryInfo;
import com.zy.app.archiver.view.popup.ListPopupBuilder;
import com.zy.app.archiver.view.popup.PopupMenuView;
import com.zy.app.devappcollection.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.permission.PermissionHelper;

import app.archiver.util.CachedThreadPool;
import app.archiver.util.CommonUtils;
import app.archiver.util.MediaFiles;

import com.hjq.bar.OnTitleBarListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class HistoryActivity extends BaseActivity<ArchiveActivityHistoryBinding> implements Runnable {

    /**
     * Static, so every instance of this class shares it. initListener resets it to true, and the
     * layout manager reads it for both scroll directions.
     */
    public static boolean scrollEnabled = true;
    public HistoryAdapter adapter;
    /**
     * type comes from the launch intent. 0 selects adapter mode 5 and the query flag true; any
     * other value selects mode 4 and false; only 1 switches the title texts. sortType is the index
     * of the chosen sort menu item, and the default 4 is the last item. selectedIndexes holds the
     * array last passed to onSelectionChanged.
     */
    public int type, sortType = 4, selectedIndexes[];
    /**
     * page is zero-based. Page 0 replaces the list, and later pages append at most pageSize rows
     * each.
     */
    public int page = 0, pageSize = 20;
    public List<HistoryInfo> historyList = new ArrayList<>();
    /**
     * Set true when a query is dispatched and false when updateList runs on the main thread.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);
    public LinearLayoutManager layoutManager;
    public Drawable upArrow, downArrow;
    /**
     * Both stay null until the first layout callback. ScrollPaddingListener stores the last window
     * height in lastVisibleHeight and derives keyboardHeight from it.
     */
    public Integer lastVisibleHeight, keyboardHeight;

    @Override
    public void initArgs() {
        super.initArgs();
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initView() {
        super.initView();
        // The holder spans the full width (-1 is MATCH_PARENT) and is exactly as tall as the
        // status bar.
        binding.holder.setLayoutParams(new LinearLayout.LayoutParams(-1, statusBarHeight));
        binding.titleBar.setRightTitle(R.string.archive_history_edit);
        if (type == 1) {
            binding.titleBar.setTitle(R.string.archive_history_uncompress);
            binding.noFileHint.setText(R.string.archive_history_list_empty_uncompress);
        }
        updateSortArrow(binding.sort, true);
    }

    /**
     * Each arrow is loaded once and cached at 6dp square. setBounds is required because
     * setCompoundDrawables draws with the drawable's current bounds rather than its intrinsic
     * size.
     */
    public final void updateSortArrow(TextView sort, boolean isUp) {
        if (isUp) {
            if (upArrow == null) {
                upArrow = ContextCompat.getDrawable(this, R.drawable.archive_ic_up_trangle);
                upArrow.setBounds(0, 0, CommonUtils.DisplayUtils.dpToPx(6f), CommonUtils.DisplayUtils.dpToPx(6f));
            }
        } else {
            if (downArrow == null) {
                downArrow = ContextCompat.getDrawable(this, R.drawable.archive_ic_down_trangle);
                downArrow.setBounds(0, 0, CommonUtils.DisplayUtils.dpToPx(6f), CommonUtils.DisplayUtils.dpToPx(6f));
            }
        }
        sort.setCompoundDrawables(null, null, isUp ? upArrow : downArrow, null);
        sort.setCompoundDrawablePadding(CommonUtils.DisplayUtils.dpToPx(5f));
    }

    @Override
    public void initListener() {
        super.initListener();

        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // While the adapter is editing, each navigation or menu action only reopens the
                // rename dialog. Editing must therefore end before the screen can be left or the
                // mode changed; the same guard appears in the delete, sort and back handlers.
                if (adapter.isEditing()) {
                    adapter.showRenameDialog();
                    return;
                }
                HistoryActivity.this.exitEditOrFinish();
            }

            @Override
            public void onRightClick(View view) {
                if (adapter.isEditing()) {
                    adapter.showRenameDialog();
                    return;
                }
                // Toggles select mode on and off.
                HistoryActivity.this.setEditMode(!adapter.isSelectMode());
            }

            @Override
            public void onTitleClick(View view) {
            }
        });

        binding.sort.setOnClickListener(this::onSortClick);

        adapter = new HistoryAdapter(historyList, this);
        adapter.setMode(type == 0 ? 5 : 4);
        adapter.setEditListener(this::onSelectionChanged);
        binding.recyclerView.setAdapter(adapter);
        scrollEnabled = true;
        // Both directions defer to the static flag. RecyclerView.scrollBy does nothing when the
        // layout manager reports it cannot scroll, which is why ScrollPaddingListener briefly sets
        // the flag back to true.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return scrollEnabled;
            }

            @Override
            public boolean canScrollVertically() {
                return scrollEnabled;
            }
        };
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from the first page, while load more increments page before
                // loading. run reads page when it executes on the pool thread.
                HistoryActivity.this.page = 0;
                HistoryActivity.this.checkPermissionAndLoad();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                HistoryActivity.this.page++;
                HistoryActivity.this.checkPermissionAndLoad();
            }
        });

        binding.delete.setOnClickListener(this::onDeleteClick);
        // Registered on the decor view so that every layout pass, including keyboard show and
        // hide, reaches ScrollPaddingListener.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ScrollPaddingListener(getWindow().getDecorView()));

        // Auto-refreshes only when access is already granted. Otherwise the permission hint stays
        // visible, and tapping it requests access.
        if (PermissionHelper.isAllGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            binding.smartRefresh.autoRefresh(500);
        }
        binding.tvPermission.setVisibility(PermissionHelper.isAllGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE) ? View.GONE : View.VISIBLE);
        binding.tvPermission.setOnClickListener(this::onPermissionClick);

    }

    private void onPermissionClick(View view) {
        // The two strings fill the first and the repeated permission prompt, with format arguments
        // picked by type. After a grant, the delayed autoRefresh triggers onRefresh, which loads
        // page 0.
        CommonUtils.StoragePermission.requestManageStorage(
                this,
                getString(R.string.permission_file_multi, type == 1 ? "扫描查看手机历史解压文件" : "扫描查看手机历史压缩文件", type == 1 ? "查看解压记录功能" : "查看压缩记录功能"),
                getString(R.string.permission_file_multi_again, type != 1 ? "扫描查看手机历史压缩文件" : "扫描查看手机历史解压文件", type != 1 ? "查看压缩记录功能" : "查看解压记录功能"),
                new CommonUtils.StoragePermission.PermissionCallback() {
                    @Override
                    public void onSuccess() {
                        binding.tvPermission.setVisibility(View.GONE);
                        binding.smartRefresh.autoRefresh(500);
                    }

                    @Override
                    public void onFailure(int resId, Throwable t) {
                    }
                }
        );
    }

    private void onDeleteClick(View view) {
        if (adapter.isEditing()) {
            adapter.showRenameDialog();
            return;
        }
        deleteSelected();
    }

    private void onSortClick(View view) {
        if (adapter.isEditing()) {
            adapter.showRenameDialog();
            return;
        }
        showSortMenu();
    }

    @Override
    public void onBackPressed() {
        if (adapter.isEditing()) {
            adapter.showRenameDialog();
            return;
        }
        exitEditOrFinish();
    }

    public final void showSortMenu() {
        // setSelection highlights the current sortType. Showing the menu flips the arrow down, and
        // dismissing it flips the arrow back up.
        new ListPopupBuilder(this)
                .setSelection(sortType)
                .setItems(
                        R.string.archive_sort_name,
                        R.string.archive_sort_size_asc,
                        R.string.archive_sort_size_desc,
                        R.string.archive_sort_time_asc,
                        R.string.archive_sort_time_desc

                )
                .setOnShowListener(this::onSortDownSelected)
                .setOnDismissListener(this::onSortUpSelected)
                .setOnItemSelectedListener(this::onSortItemSelected)
                .showAsDropDown(binding.sort);
    }

    private void onSortDownSelected(PopupMenuView popupItemListener) {
        updateSortArrow(binding.sort, false);
    }

    private void onSortUpSelected(PopupMenuView popupItemListener) {
        updateSortArrow(binding.sort, true);
    }

    private void onSortItemSelected(PopupMenuView popupItemListener, int i, Object o) {
        // Choosing the current item does nothing. A new choice takes the label from the item
        // object and stores the index. It refreshes only when access is granted, so the new order
        // applies from page 0.
        if (i != sortType) {
            binding.sort.setText((String) o);
            sortType = i;
            if (PermissionHelper.isAllGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                binding.smartRefresh.autoRefresh(200);
            }
        }
    }

    public class ScrollPaddingListener extends WindowHeightListener {

        public ScrollPaddingListener(View rootView) {
            super(rootView);
        }

        @Override
        public void onVisibleHeightChanged(int visibleHeight, int windowHeight) {
            // lastVisibleHeight holds the window height. keyboardHeight is recomputed only on the
            // first call or when the window height changes, as windowHeight minus the visible
            // height at that moment. Example: window 2000 and visible 2000 on the first layout
            // give keyboardHeight 0. A later visible height of 1200 in the same window gives
            // visibleContentBottom 1200, so the padding branch runs.
            if (lastVisibleHeight == null || !Objects.equals(lastVisibleHeight, windowHeight)) {
                // 窗口高度变化说明软键盘状态变化了
                lastVisibleHeight = windowHeight;
                keyboardHeight = lastVisibleHeight - visibleHeight;
            }
            int visibleContentBottom = visibleHeight + keyboardHeight;

            // With keyboardHeight 0, this holds whenever the visible height equals the window
            // height again.
            if (visibleContentBottom == windowHeight) {
                // 软键盘关闭，还原内边距
                binding.recyclerView.setPadding(0, 0, 0, 0);
                return;
            }
            // The flag is true whenever the adapter last reported editable false, and in that case
            // the padding is left as it is.
            if (scrollEnabled) {
                return;
            }
            // 根据选中条目的位置计算列表底部内边距，使选中条目可以滑出被遮挡的区域
            int paddingBottom = selectedIndexes[1] - (windowHeight - visibleContentBottom);
            if (paddingBottom > 0) {
                binding.recyclerView.setPadding(0, 0, 0, paddingBottom);
                // Padding below the constant of 1000 also scrolls the list by the same amount, so
                // 700 pads and scrolls by 700 while 1200 only pads. The flag is set to true only
                // around scrollBy, which would otherwise be ignored.
                if (paddingBottom < 该点落在条目底部了_滑动一点内容出来) {
                    scrollEnabled = true;
                    binding.recyclerView.scrollBy(0, paddingBottom);
                    scrollEnabled = false;
                }
            }
        }
    }

    private final static int 该点落在条目底部了_滑动一点内容出来 = 1000;

    public abstract class WindowHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public int lastHeight = -1;
        public View rootView;

        public WindowHeightListener(View rootView) {
            this.rootView = rootView;
        }

        @Override
        public void onGlobalLayout() {
            // The visible height is the visible display frame's height plus the status bar height,
            // measured against the root view's full height. The callback runs on every global
            // layout pass, not only when a height changes.
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int windowHeight = rootView.getHeight();
            onVisibleHeightChanged(rect.bottom - rect.top + statusBarHeight, windowHeight);
        }

        public abstract void onVisibleHeightChanged(int visibleHeight, int windowHeight);
    }

    /**
     * The first back or left-title press leaves select mode, and only a press outside select mode
     * finishes the activity.
     */
    public final void exitEditOrFinish() {
        if (adapter.isSelectMode()) {
            setEditMode(false);
            return;
        }
        finish();
    }

    public final void deleteSelected() {
        // An empty selection shows a hint toast and skips the dialog.
        if (adapter.getSelectedItems().size() == 0) {
            CommonUtils.showResToast(R.string.archive_history_hint_empty);
            return;
        }
        // Mode 5 or 4 matches the adapter mode. On success, select mode ends and the list reloads
        // from page 0 after 500 ms.
        MediaFiles.showDeleteHistoriesDialog(this, adapter.getSelectedItems(), type == 0 ? 5 : 4, true, new MediaFiles.DeleteCallback() {
            @Override
            public void onSuccess() {
                setEditMode(false);
                binding.smartRefresh.autoRefresh(500);
            }

            @Override
            public void onError(int resultCode, Throwable throwable) {

            }
        });
    }

    public final void setEditMode(boolean select) {
        if (select) {
            adapter.setSelectMode(true);
            binding.titleBar.setRightTitle(R.string.archive_history_edit_cancel);
            binding.menu.setVisibility(View.VISIBLE);
        } else {
            adapter.setSelectMode(false);
            binding.titleBar.setRightTitle(R.string.archive_history_edit);
            binding.menu.setVisibility(View.GONE);
        }

    }

    /**
     * The adapter calls this with its edit state. Editable true freezes scrolling and both refresh
     * gestures and relabels the right title; false restores them. The array is kept for
     * ScrollPaddingListener.
     */
    public void onSelectionChanged(boolean editable, int[] selectedIndex) {
        selectedIndexes = selectedIndex;
        if (editable) {
            scrollEnabled = false;
            binding.smartRefresh.setEnableRefresh(false);
            binding.smartRefresh.setEnableLoadMore(false);
            binding.titleBar.setRightTitle(R.string.archive_manager_edit_ok);
        } else {
            scrollEnabled = true;
            binding.smartRefresh.setEnableRefresh(true);
            binding.smartRefresh.setEnableLoadMore(true);
            binding.titleBar.setRightTitle(R.string.archive_manager_edit);
        }
    }

    @Override
    public void run() {
        // Runs on a pool thread and reads type, sortType and page as they stand when it executes.
        List<HistoryInfo> list = HistoryInfoDB.getInstance().findHistoryInfoByTypeAndSortWithPages(type == 0, sortType, page, pageSize);
        Message message = new Message();
        message.what = 1;
        message.arg1 = 1;
        // arg1 is always 1, and arg2 is 1 for an empty page. The 500 ms delay means updateList,
        // and with it the end of the refresh animation, comes at least that long after the query.
        message.arg2 = list.size() == 0 ? 1 : 0;
        message.obj = list;
        handler.sendMessageDelayed(message, 500);
    }

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1: {
                    // The raw List cast works because obj is always the list built in run.
                    updateList((List) msg.obj, msg.arg1 == 1, msg.arg2 == 1);
                    break;
                }
            }
        }
    };

    public final void checkPermissionAndLoad() {
        // Without access, the request is shown and loading waits. Success hides the hint and calls
        // this method again to re-check access. Failure only ends the refresh animation.
        if (!PermissionHelper.isAllGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            CommonUtils.StoragePermission.requestManageStorage(
                    this,
                    getString(R.string.permission_file_multi, type == 1 ? "扫描查看手机历史解压文件" : "扫描查看手机历史压缩文件", type == 1 ? "查看解压记录功能" : "查看压缩记录功能"),
                    getString(R.string.permission_file_multi_again, type != 1 ? "扫描查看手机历史压缩文件" : "扫描查看手机历史解压文件", type != 1 ? "查看压缩记录功能" : "查看解压记录功能"),
                    new CommonUtils.StoragePermission.PermissionCallback() {
                        @Override
                        public void onSuccess() {
                            binding.tvPermission.setVisibility(View.GONE);
                            checkPermissionAndLoad();
                        }

                        @Override
                        public void onFailure(int resId, Throwable t) {
                            binding.smartRefresh.finishRefresh();
                        }
                    }
            );
            return;
        }
        // Hides the empty-state view while loading, and only the page 0 path of updateList sets it
        // again.
        loading.set(true);
        binding.noFile.setVisibility(View.INVISIBLE);
        CachedThreadPool.getInstance().execute(this);
    }

    public final void updateList(List<HistoryInfo> list, boolean success, boolean empty) {
        loading.set(false);
        // Page 0 replaces the list and clears the selection, while other pages append and notify
        // the adapter. In both cases fewer rows than pageSize marks no more data: 13 rows with
        // pageSize 20 stops further load more.
        if (page == 0) {
            historyList.clear();
            historyList.addAll(list);
            adapter.clearSelection();
            binding.smartRefresh.finishRefresh(100, true, list.size() < pageSize);
            if (historyList.size() == 0) {
                binding.noFile.setVisibility(View.VISIBLE);
            } else {
                binding.noFile.setVisibility(View.GONE);
            }
        } else {
            historyList.addAll(list);
            adapter.notifyDataSetChanged();
            binding.smartRefresh.finishLoadMore(100, true, list.size() < pageSize);
        }
    }

    /**
     * Starts the screen with the type extra that initArgs reads; 1 shows the uncompress texts.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, HistoryActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
