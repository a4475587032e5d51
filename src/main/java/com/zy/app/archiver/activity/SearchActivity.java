/*
 * Searches device storage for files whose names match a typed keyword and lists them, as general
 * files when mode is 0 or as archives otherwise. Tapping the search button or the keyboard search
 * action calls search(), which checks the manage-storage permission, hides the keyboard and, when
 * the keyword changed, runs startScan, scan, a delayed main-thread post and runScan, which hands
 * this activity to a thread pool as a Runnable. run() queries by name and posts partial and final
 * results back through the main-looper handler into the active adapter. Adapter edit callbacks
 * reach onSelectionChanged, which freezes scrolling and input, while a global layout listener pads
 * the list when the keyboard covers the selected row.
 */
package com.zy.app.archiver.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zy.app.archiver.R;
import com.zy.app.archiver.adapter.ManagerAdapter;
import com.zy.app.archiver.adapter.ZIPManagerAdapter;
import com.zy.app.archiver.databinding.ArchiveActivitySearchBinding;
import com.zy.app.archiver.entity.FileBean;
import com.zy.app.archiver.enums.FileCategory;
import com.zy.app.archiver.enums.SortMethod;
import com.zy.app.devappcollection.base.BaseActivity;

import app.archiver.util.CachedThreadPool;
import app.archiver.util.CommonUtils;
import app.archiver.util.MediaFiles;
import app.permission.PermissionHelper;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Implements Runnable so run() can be submitted directly to the shared thread pool as the body of
 * one scan.
 */
public class SearchActivity extends BaseActivity<ArchiveActivitySearchBinding> implements Runnable{

    /**
     * Value 0 selects ManagerAdapter and file category 6; any other value selects
     * ZIPManagerAdapter and category 5.
     */
    public int mode;
    /**
     * Only the adapter matching mode is created and the other stays null, so every use below is
     * guarded by a mode check.
     */
    public ManagerAdapter fileAdapter;
    public ZIPManagerAdapter zipAdapter;
    public LinearLayoutManager layoutManager;

    /**
     * Ids from the adapter's edit callback; the viewport listener reads only element 1,
     * subtracting the keyboard-covered height from it to get the bottom padding.
     */
    public int[] selection;
    /**
     * Static, so the value is shared by every instance; the constructor resets it to true, and the
     * layout manager reads it for both axes.
     */
    public static boolean scrollable = true;
    public Handler handler;
    public String keyword;
    /**
     * Set true in run() on a pool thread and false in showResults on the main thread; while true,
     * search taps and keyboard search actions are ignored.
     */
    public AtomicBoolean scanning;
    /**
     * Cached window height; keyboardOffset is remeasured only when this value changes.
     */
    public Integer lastHeight;
    public Integer keyboardOffset;

    /**
     * The keyword starts empty, and search() rejects empty input, so the first accepted search
     * always differs from it and starts a scan.
     */
    public SearchActivity(){
        super();
        keyword = "";
        scrollable = true;
        scanning = new AtomicBoolean(false);
        // Bound to the main looper so results posted from the pool thread touch views on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void initData() {
        super.initData();
        // initListener branches on mode, so this must run before it; a missing extra gives 0, the
        // file search.
        mode = getIntent().getIntExtra("type",0);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.back.setOnClickListener(this::onBackClick);
        binding.search.setOnClickListener(this::onSearchClick);
        binding.searchStr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Mirrors onSearchClick: while an item is being edited or renamed, the action
                // confirms that edit instead of searching, and the false return leaves the event
                // unconsumed.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    if(scanning.get()){
                        return false;
                    }
                    if(mode == 0){
                        if(fileAdapter.isEditing()){
                            fileAdapter.showRenameDialog();
                            return false;
                        }
                    }else{
                        if(zipAdapter.isRenaming()){
                            zipAdapter.confirmRename();
                            return false;
                        }
                    }
                    search();
                    return true;
                }
                return false;
            }
        });
        // Both adapters report edit-state changes to onSelectionChanged and refresh requests to
        // startRefreshing.
        if(mode == 0){
            fileAdapter = new ManagerAdapter(this);
            fileAdapter.setActivity(this);
            fileAdapter.disableAd();
            fileAdapter.setEditStateListener(new ManagerAdapter.EditStateListener(){
                @Override
                public void onEditStateChanged(boolean editing,int[] ids) {
                    onSelectionChanged(editing,ids);
                }
                @Override
                public void refresh() {
                    startRefreshing();
                }
            });
            binding.recyclerView.setAdapter(fileAdapter);
        }else{
            binding.smartRefresh.setEnableLoadMore(false);
            zipAdapter = new ZIPManagerAdapter(this);
            zipAdapter.setActivity(this);
            zipAdapter.setEditListener(new ZIPManagerAdapter.EditStateListener(){
                @Override
                public void onEditStateChanged(boolean editing,int[] ids) {
                    onSelectionChanged(editing,ids);
                }
                @Override
                public void refresh() {
                    startRefreshing();
                }

                @Override
                public void delete(){

                }
            });
            binding.recyclerView.setAdapter(zipAdapter);
        }
        // Scrolling obeys the static flag, so it is frozen while an item is edited.
        layoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollHorizontally() {
                return scrollable;
            }

            @Override
            public boolean canScrollVertically() {
                return scrollable;
            }
        };
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.smartRefresh.setEnableLoadMore(false);
        // Pull-to-refresh rescans with the current keyword and no delay.
        binding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                startScan();
            }
        });

        getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewportListener(getWindow().getDecorView()){

                    @Override
                    public void onViewportChanged(int viewportHeight, int windowHeight) {
                        // The offset is the gap between window and visible height, measured when a
                        // window height is first seen. Example: window 2000 and viewport 1950 give
                        // offset 50.
                        if(lastHeight == null || !Objects.equals(lastHeight,windowHeight)){
                            lastHeight = windowHeight;
                            keyboardOffset = lastHeight - viewportHeight;
                        }
                        int adjustedViewportHeight = viewportHeight + keyboardOffset;
                        // Continuing the example, an open keyboard giving viewport 1200 yields
                        // adjusted 1250, which differs from 2000, while a closed keyboard gives
                        // back 2000 and clears the padding.
                        if(adjustedViewportHeight == windowHeight){
                            binding.recyclerView.setPadding(0,0,0,0);
                        }else if(!scrollable){
                            // Here the covered height is 2000 - 1250 = 750, so a selection[1] of
                            // 900 gives 150 pixels of padding.
                            int paddingBottom  = selection[1] - (windowHeight - adjustedViewportHeight);
                            if(paddingBottom>0){
                                binding.recyclerView.setPadding(0,0,0,paddingBottom);
                                // Padding of 1000 or more is still applied, but the list is not
                                // scrolled.
                                if(paddingBottom < 1000){
                                    // RecyclerView ignores scrollBy while the layout manager
                                    // refuses scrolling, so the flag is lifted only for this call.
                                    scrollable = true;
                                    binding.recyclerView.scrollBy(0,paddingBottom);
                                    scrollable = false;
                                }
                            }
                        }
                    }
                });
        // The permission hint stays visible until MANAGE_EXTERNAL_STORAGE is granted.
        binding.tvPermission.setVisibility(PermissionHelper.isAllGranted(this,Manifest.permission.MANAGE_EXTERNAL_STORAGE)?View.GONE:View.VISIBLE);
        binding.tvPermission.setOnClickListener(this::onPermissionClick);
    }

    @Override
    public void initView() {
        super.initView();
        // The holder acts as a spacer exactly as tall as the status bar.
        binding.holder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,statusBarHeight));

        setBackView(binding.back);

        binding.searchStr.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(this, R.drawable.archive_ic_search), // 左侧图标
                null, // 上方图标
                null, // 右侧图标
                null  // 下方图标
        );
        binding.searchStr.setCompoundDrawablePadding(CommonUtils.DisplayUtils.dpToPx(5.0F));
    }

    /**
     * Ends a scan on the main thread: it clears the scanning flag, makes the text field editable
     * again and closes the refresh after 100 ms, with the empty flag passed as no more data. It
     * shows the empty notice only for an empty result, and scan() hides it again.
     */
    public final void showResults(List<FileBean> list, boolean refresh, boolean isEmpty) {
        scanning.set(false);
        binding.searchStr.setFocusable(true);
        binding.searchStr.setFocusableInTouchMode(true);
        binding.scanning.setVisibility(View.INVISIBLE);
        binding.smartRefresh.finishRefresh(100,refresh,isEmpty);
        if(mode == 0){
            fileAdapter.setData(list,-1);
        }else{
            zipAdapter.updateData(list,5);
        }
        if(isEmpty)binding.noFile.setVisibility(View.VISIBLE);
    }

    public final void startScan(){
        scan(0);
    }

    /**
     * The time argument is the delay in milliseconds before the query is queued. Without
     * permission it requests access and, on success, retries with the same delay; on failure it
     * closes the refresh as failed so the spinner stops.
     */
    public final void scan(long time){
        if(!PermissionHelper.isAllGranted(this,Manifest.permission.MANAGE_EXTERNAL_STORAGE)){
            CommonUtils.StoragePermission.requestManageStorage(
                    SearchActivity.this,
                    getString(R.string.permission_file_multi, "扫描手机内的文件", "选择文件压缩功能"),
                    getString(R.string.permission_file_multi_again, "扫描手机内的文件", "选择文件压缩功能"),
                    new CommonUtils.StoragePermission.PermissionCallback() {
                        @Override
                        public void onSuccess() {
                            binding.tvPermission.setVisibility(View.GONE);
                            scan(time);
                        }

                        @Override
                        public void onFailure(int code, Throwable error) {
                            binding.smartRefresh.finishRefresh(false);
                        }
                    });
            return;
        }
        // The field cannot take focus during a scan, so the keyword cannot be edited while the
        // query uses it.
        binding.searchStr.setFocusable(false);
        binding.searchStr.setFocusableInTouchMode(false);
        binding.noFile.setVisibility(View.INVISIBLE);
        binding.scanning.setVisibility(View.VISIBLE);
        handler.postDelayed(() -> runScan(),time);
    }

    private void runScan(){
        CachedThreadPool.getInstance().execute(this);
    }

    /**
     * The mode travels as the "type" extra read back in initData.
     */
    public static void startFromContext(Context context, int mode){
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type",mode);
        context.startActivity(intent);
    }

    public static void startFromFragment(Fragment fragment, int mode){
        Intent intent = new Intent(fragment.getContext(), SearchActivity.class);
        intent.putExtra("type",mode);
        fragment.startActivity(intent);
    }

    private void onBackClick(View v){
        finish();
    }

    /**
     * The refresh fires after 500 ms and reaches startScan through the refresh listener.
     */
    public void startRefreshing(){
        binding.smartRefresh.autoRefresh(500);
    }

    /**
     * After a granted request it calls itself again to read the field. An empty field only shows a
     * toast, and repeating the current keyword hides the keyboard without rescanning;
     * pull-to-refresh rescans the same term.
     */
    public final void search(){
        if(!PermissionHelper.isAllGranted(this,Manifest.permission.MANAGE_EXTERNAL_STORAGE)){
            CommonUtils.StoragePermission.requestManageStorage(SearchActivity.this,
                    getString(R.string.permission_file_multi,"扫描手机内的文件","选择文件压缩功能"),
                    getString(R.string.permission_file_multi_again,"扫描手机内的文件","选择文件压缩功能"),
                    new CommonUtils.StoragePermission.PermissionCallback() {
                        @Override
                        public void onSuccess() {
                            binding.tvPermission.setVisibility(View.GONE);
                            search();
                        }

                        @Override
                        public void onFailure(int code, Throwable error) {

                        }
                    });
            return;
        }
        String key = binding.searchStr.getText().toString();
        if(CommonUtils.isEmpty(key)){
            CommonUtils.showResToast(R.string.archive_search_hint_empty);
            return;
        }
        binding.searchStr.clearFocus();
        CommonUtils.KeyboardUtils.toggleKeyboard(this,binding.searchStr,false);

        if(!keyword.equals(key)){
            keyword = key;
            startScan();
        }
    }

    /**
     * Runs on a pool thread. Partial and final results are posted through the handler, because the
     * adapters and views must only be touched on the main thread.
     */
    @Override
    public  void run(){
        scanning.set(true);
        CommonUtils.logError("run()");
        if(mode == 0){
            MediaFiles.queryFilesByName(this, FileCategory.getCategory(6), SortMethod.getSort(0), keyword, new MediaFiles.QueryCallback() {
                @Override
                public void onPartialResult(List<FileBean> partialResult) {
                    handler.post((()->appendResults(partialResult)));
                }

                @Override
                public void onComplete(List<FileBean> finalResult) {
                    handler.post(()->completeResults(finalResult));
                }
            });
        }else{
            // In archive mode the query runs only while permission is held, and nothing is posted
            // otherwise.
            if(PermissionHelper.isAllGranted(this,Manifest.permission.MANAGE_EXTERNAL_STORAGE)){
                MediaFiles.queryFilesByName(this, FileCategory.getCategory(5), SortMethod.getSort(0), keyword, new MediaFiles.QueryCallback() {
                    @Override
                    public void onPartialResult(List<FileBean> partialResult) {
                        handler.post((()->appendZipResults(partialResult)));
                    }

                    @Override
                    public void onComplete(List<FileBean> finalResult) {
                        handler.post(()-> completeResults(finalResult));
                    }
                });
            }
        }

    }

    /**
     * Each partial list goes to the adapter as it arrives, before the final list replaces it
     * through showResults.
     */
    private void appendResults(List<FileBean> partialResult){
        fileAdapter.setData(partialResult,-1);
    }

    private void appendZipResults(List<FileBean> partialResult){
        zipAdapter.updateData(partialResult,5);
    }

    /**
     * The final list always closes the refresh as successful, and an empty list raises the empty
     * notice.
     */
    private void completeResults(List<FileBean> finalResult){
        showResults(finalResult,true,finalResult.isEmpty());
    }

    /**
     * Editing freezes scrolling, pull-to-refresh and the text field, and relabels the button as a
     * confirm action; leaving editing restores all three and the search label. The ids are stored
     * for the viewport listener.
     */
    public void onSelectionChanged(boolean showControls,int[] ids) {
        selection = ids;
        if(showControls){
            scrollable = false;
            binding.smartRefresh.setEnableRefresh(false);
            binding.searchStr.setFocusable(false);
            binding.searchStr.setFocusableInTouchMode(false);
            binding.search.setText(R.string.archive_manager_edit_ok);
        }else{
            scrollable = true;
            binding.smartRefresh.setEnableRefresh(true);
            binding.searchStr.setFocusable(true);
            binding.searchStr.setFocusableInTouchMode(true);
            binding.search.setText(R.string.archive_search_btn);
        }

    }

    /**
     * Ignored during a scan; during an edit or rename the tap confirms it instead of searching.
     */
    private void onSearchClick(View v){
        if(scanning.get()){
            return;
        }
        if(mode == 0){
            if(fileAdapter.isEditing()){
                fileAdapter.showRenameDialog();
                return;
            }
        }else{
            if(zipAdapter.isRenaming()){
                zipAdapter.confirmRename();
                return;
            }
        }
        search();
    }

    // 每次布局时回调可见区域高度（含状态栏）与根布局高度
    public abstract class ViewportListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * The decor view whose visible frame and height are measured on every layout pass.
         */
        public View rootView;
        public int previousRootHeight = -1;

        public ViewportListener(View rootView) {
            this.rootView = rootView;
        }

        @Override
        public void onGlobalLayout() {
            // The visible frame excludes areas covered by system windows such as the keyboard.
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);

            // The status bar height is added to the visible frame height, making it comparable
            // with the full root height.
            int viewportHeight = (rect.bottom - rect.top) + statusBarHeight;
            int heightDiff = rootView.getHeight();

            // Despite its name, heightDiff holds the full root height and is passed on as
            // windowHeight.
            onViewportChanged(viewportHeight, heightDiff);
        }

        public abstract void onViewportChanged(int newViewportHeight, int windowHeight);
    }

    /**
     * Wording names files or archives depending on mode. Success only hides the hint; it does not
     * start a scan.
     */
    private void onPermissionClick(View v) {
        String message1 = getString(R.string.permission_file_multi, mode==0?"扫描手机内的文件":"扫描手机内的压缩文件", mode==0?"选择文件压缩功能":"选择文件解压功能");
        String message2 = getString(R.string.permission_file_multi_again, mode==0?"扫描手机内的文件":"扫描手机内的压缩文件", mode==0?"选择文件压缩功能":"选择文件解压功能");
        CommonUtils.StoragePermission.requestManageStorage(this, message1, message2, new CommonUtils.StoragePermission.PermissionCallback() {
            @Override
            public void onSuccess() {
                // 权限获取成功，隐藏权限提示
                binding.tvPermission.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int permissionCode, Throwable throwable) {
                // 权限获取失败或遇到其他错误
            }
        });
    }
}
