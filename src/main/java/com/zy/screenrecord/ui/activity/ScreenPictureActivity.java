/*
 * Lists the PNG screenshots saved under the screenshot root in a four-column grid and lets the
 * user select and delete them. Files are read on a worker thread and handed to the main thread
 * through handler, which refills the pictures list and rebuilds the grid in updateUi. The text of
 * ivChoosePic doubles as the mode flag: "选择" means browse mode and "删除" means edit mode, and both
 * the back button and the back key leave edit mode before they leave the screen. Loading needs
 * all-files access; without it a permission hint is shown, and a ScreenshotSavedEvent on the
 * EventBus triggers a reload.
 */
package com.zy.screenrecord.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.by.zhangying.adhelper.config.DialogConfig;
import com.hjq.permissions.OnPermissionCallback;
import com.zy.screenrecord.R;
import com.zy.screenrecord.base.BaseActivity;
import com.zy.screenrecord.ui.adapter.AlbumManageAdapter;
import com.zy.screenrecord.ui.entity.Picture;

import app.util.RecordPaths;
import dialog2.ConfirmDialog;
import event.ScreenshotSavedEvent;
import app.permission.PermissionHelper;
import utils.TaskRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScreenPictureActivity extends BaseActivity {

    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.iv_empty)
    public ImageView ivEmpty;
    @BindView(R.id.iv_choose_pic)
    public TextView ivChoosePic;
    @BindView(R.id.iv_back)
    public ImageView ivBack;


    /**
     * Shared by the grid adapter and the click handlers; the list itself is changed only on the
     * main thread, in handler and in the delete task's onFinished.
     */
    public ArrayList<Picture> pictures = new ArrayList<>();


    /**
     * Replaced on each updateUi call; it stays null until the first load delivers a list.
     */
    public AlbumManageAdapter adapter;
    /**
     * Set in onDestroy and checked by loadPictures and handler, so a worker that finishes after
     * destruction cannot touch the views.
     */
    public boolean destroyed;
    /**
     * Created while the activity is constructed on the main thread, so messages are handled on the
     * main looper; what 1 carries a freshly loaded List<Picture>.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (!destroyed) {
                        pictures.clear();
                        // The contents are copied into pictures rather than replacing the field,
                        // so anything already holding pictures sees the new items.
                        pictures.addAll((List<Picture>) msg.obj);
                        updateUi();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @OnClick({R.id.iv_back, R.id.iv_choose_pic})
    public void onViewClicked(View view) {
        int id = view.getId();
        // For the back button, the inner if-else decides: in browse mode the screen closes; in
        // edit mode all checks are cleared and the grid leaves edit mode.
        if (id == R.id.iv_back) if (ivChoosePic.getText().toString().equals("选择")) {
            finish();
        } else {
            for (Picture picture : pictures) {
                picture.setCheck(false);
            }
            adapter.setEditMode(false);
            ivChoosePic.setText("选择");
        } else if (id == R.id.iv_choose_pic) {
            // With an empty list neither mode can be entered, and a toast says so.
            if (pictures.size() > 0) {
                if (ivChoosePic.getText().toString().equals("选择")) {
                    // Entering edit mode starts with every item unchecked, so no selection from an
                    // earlier round is reused.
                    for (Picture picture : pictures) {
                        picture.setCheck(false);
                    }
                    adapter.setEditMode(true);
                    ivChoosePic.setText("删除");
                } else {
                    // Checked items are gathered into their own list first, so the deletion loop
                    // iterates that list and pictures is updated afterwards on the main thread.
                    final ArrayList<Picture> checked = new ArrayList<>();
                    for (int i = 0; i < pictures.size(); i++) {
                        Picture picture = pictures.get(i);
                        if (picture.isCheck()) {
                            checked.add(picture);
                        }
                    }
                    // With nothing checked, no dialog opens and the screen stays in edit mode.
                    if (checked.size() > 0) {
                        // 显示弹窗，是否删除
                        new ConfirmDialog(this, "是否删除本次已选中的图片", "de", new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // File deletion runs off the main thread through TaskRunner; run
                                // returns nothing and onFinished applies the outcome to the UI.
                                TaskRunner.execute(new TaskRunner.Task<Void>() {
                                    @Override
                                    public Void run() {
                                        // A picture whose file stays on disk stays in the grid.
                                        for (Iterator<Picture> it = checked.iterator(); it.hasNext(); ) {
                                            File file = it.next().getFile();
                                            // A failed delete of a file that no longer exists
                                            // still counts as deleted, so that picture leaves the
                                            // grid.
                                            if (!file.delete() && file.exists()) {
                                                it.remove();
                                            }
                                        }
                                        return null;
                                    }

                                    @Override
                                    public void onFinished(Void aVoid) {
                                        // checked holds the same objects taken from pictures, so
                                        // removeAll matches them whether or not Picture overrides
                                        // equals. For example, with 5 pictures, 2 checked and 1
                                        // failing to delete, 4 remain.
                                        pictures.removeAll(checked);
                                        adapter.setEditMode(false);
                                        ivChoosePic.setText("选择");
                                    }
                                });
                            }

                            @Override
                            public void cancel() {
                            }
                        }).show();
                    } else {
                        Toast.makeText(this, "请选择要删除的图片", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(this, "暂无图片可以选择", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 获取展示图片控件的recyclerview， 需要显示本地已保存的截图
     */
    public final void loadPictures() {
        // The worker fills its own list, and the main thread swaps it into pictures. No load
        // starts once the activity is destroyed.
        if (!destroyed) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final ArrayList<Picture> loaded = new ArrayList<>();
                    File folder = new File(RecordPaths.SCREEN_SHOT_ROOT);//获取截图保存的根目录
                    // If the folder is missing, no message is sent, so pictures and the grid keep
                    // what they showed before.
                    if (folder.exists() && folder.isDirectory()) {//是否存在并为目录
                        File[] files = folder.listFiles();
                        if (files != null) {
                            for (int i = 0; i < files.length; i++) {
                                File file = files[i];
                                // The test is a case-sensitive suffix check on the whole path, so
                                // "a.png" is listed and "a.PNG" is not.
                                if (file.getPath().endsWith("png")) {
                                    Picture picture = new Picture();
                                    picture.setFile(file);
                                    picture.setCheck(false);//是否被选中
                                    loaded.add(picture);
                                }
                            }
                        }
                        if (handler != null) {
                            // Each load sends its own list, so when several loads overlap, the one
                            // delivered last decides what the grid shows.
                            handler.obtainMessage(1, loaded).sendToTarget();
                        }
                    }
                }
            }).start();
        }
    }

    public final void updateUi() {
        // The select button appears only when there is something to select; otherwise the
        // empty-state image takes its place.
        if (pictures.size() > 0) {
            ivChoosePic.setVisibility(View.VISIBLE);
            ivEmpty.setVisibility(View.GONE);
        } else {
            ivChoosePic.setVisibility(View.GONE);
            ivEmpty.setVisibility(View.VISIBLE);
        }
        // A new adapter and a four-column layout manager are attached on every load, and the
        // adapter is given the shared pictures list.
        adapter = new AlbumManageAdapter(this, pictures);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The item-checked callback does nothing; checked state is read from each Picture when the
        // delete button is pressed.
        adapter.setListener(new AlbumManageAdapter.OnItemCheckedListener() {
            @Override
            public void onItemChecked(int position, boolean b) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back button in onViewClicked: the key leaves the screen only in browse
        // mode; otherwise it clears checks and exits edit mode.
        if (ivChoosePic.getText().toString().equals("选择")) {
            super.onBackPressed();
        } else {
            for (Picture picture : pictures) {
                picture.setCheck(false);
            }
            adapter.setEditMode(false);
            ivChoosePic.setText("选择");
        }

    }

    /**
     * The view argument is unused; it lets the method serve as the View.OnClickListener method
     * reference set in initViews.
     */
    private void requestStoragePermission(View view) {
        // 申请存储权限
        if (PermissionHelper.isGrantedOnCurrent(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            // 已经存在了
            findViewById(R.id.tv_permission).setVisibility(View.GONE);
            loadPictures();
        } else {
            // 尝试申请权限
            PermissionHelper.newInstance(this).addPermissions( // 添加所有文件管理权限
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE
            ).requestWithDialog(
                    // 创建该对话框配置
                    new DialogConfig.Builder()
                            // 设置标题
                            .setTitle(R.string.permission_dialog_title, ContextCompat.getColor(this, R.color.permission_dialog_title))
                            // 设置内容
                            .setMessage("当前应用缺少读取存储权限（所有文件访问权限），用于读取保存截屏文件，实现展示截图片功能。\n请授予所需权限。", ContextCompat.getColor(this, R.color.permission_dialog_msg))
                            // 设置按钮
                            .setPositiveButton(R.string.permission_dialog_ok, ContextCompat.getColor(this, R.color.permission_dialog_ok))
                            .setNegativeButton(R.string.permission_dialog_cancel, ContextCompat.getColor(this, R.color.permission_dialog_cancel))
                            // 设置背景
                            .setBackground(R.drawable.permission_dialog_bg)
                            // 构建配置
                            .build(),
                    // 设置提示本字符串
                    "当前应用缺少读取存储权限（所有文件访问权限），用于读取保存截屏文件，实现展示截图片功能。\n请点击确定后，在应用详情页面打开所需权限。",
                    "",
                    new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // Only a grant of every requested permission hides the hint and starts
                            // loading; a partial grant leaves the screen unchanged.
                            if (all) {
                                findViewById(R.id.tv_permission).setVisibility(View.GONE);
                                loadPictures();
                            }
                        }
                    }
            );
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 反注册Bus
        EventBus.getDefault().unregister(this);
        destroyed = true;
        // This drops only messages already queued; a worker still running can post later, and
        // destroyed makes handler ignore that message.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gj_activity_screen_picture;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // 注册Bus
        EventBus.getDefault().register(this);
        // Loading starts at once only when access is already granted; otherwise the grid stays
        // empty until the hint is tapped and access is given.
        if (PermissionHelper.isAllGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            loadPictures();
        }
        findViewById(R.id.tv_permission).setVisibility(PermissionHelper.isAllGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)? View.GONE : View.VISIBLE);
        // Tapping the hint runs requestStoragePermission, which may show the permission dialog.
        findViewById(R.id.tv_permission).setOnClickListener(this::requestStoragePermission);
    }

    /**
     * Delivered on the main thread; every saved screenshot triggers a full reload of the folder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverBus(ScreenshotSavedEvent event) {
        // 重新加载
        loadPictures();
    }
}
