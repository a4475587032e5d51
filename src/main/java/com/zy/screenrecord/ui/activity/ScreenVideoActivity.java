/*
 * Shows the screen recordings found under the recording root and lets the user play, delete or
 * rename each one. A background thread walks the root recursively and keeps non-empty .mp4 files
 * that contain a video track. It hands that list to the main-thread handler, which replaces the
 * shown list and rebuilds the adapter. A scan runs at setup only if all-files storage access is
 * already granted. It runs again after the user grants access from the tip and after every
 * saved-recording event, so the activity registers with the event bus at setup and unregisters in
 * onDestroy.
 */
package com.zy.screenrecord.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.by.zhangying.adhelper.config.DialogConfig;
import com.hjq.permissions.OnPermissionCallback;
import com.zy.screenrecord.R;
import com.zy.screenrecord.base.BaseActivity;
import com.zy.screenrecord.ui.adapter.VideoManageAdapter;
import com.zy.screenrecord.ui.entity.Video;

import dialog2.ConfirmDialog;
import dialog2.InputDialog;

import event.RecordSavedEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.permission.PermissionHelper;

import app.util.RecordPaths;
import app.util.ScreenshotFiles;

/**
 * Lists the recorded .mp4 files under the recording root and lets the user play, delete or rename
 * them. The list is rebuilt whenever a RecordSavedEvent arrives.
 */
public class ScreenVideoActivity extends BaseActivity {

    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.iv_empty)
    public ImageView ivEmpty;
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    /**
     * The adapter and every action listener share this list, and the positions they report index
     * straight into it, including the inserted type-1 entries. Each scan result refills it in
     * place; it is never reassigned.
     */
    public List<Video> videos = new ArrayList<>();
    public VideoManageAdapter adapter;
    /**
     * The handler is created during activity construction, so it runs on the main thread. Message
     * 1 carries the list that scanVideos built off the main thread, and this is the only place
     * that list is copied into videos, which keeps every list change on the UI thread.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                videos.clear();
                videos.addAll((List<Video>) msg.obj);
                setupAdapter();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.gj_activity_screen_video;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        EventBus.getDefault().register(this);

        // Without access, no scan runs and the list stays empty until the user taps the permission
        // tip.
        if (PermissionHelper.isAllGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            scanVideosAsync();
        }

        // Show/hide the permission tip based on current state.
        findViewById(R.id.tv_permission).setVisibility(
                PermissionHelper.isAllGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE) ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_permission).setOnClickListener(this::requestStoragePermission);
    }

    private void requestStoragePermission(View v) {
        // Access may already be on, for example if it was granted in system settings after setup;
        // the tip is then hidden and a scan starts without any dialog.
        if (PermissionHelper.isGrantedOnCurrent(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            findViewById(R.id.tv_permission).setVisibility(View.GONE);
            scanVideosAsync();
            return;
        }

        // Only when the callback reports every requested permission as granted does the tip hide
        // and a scan start; a partial grant or a refusal leaves the tip showing.
        PermissionHelper.newInstance(this)
                .addPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .requestWithDialog(new DialogConfig.Builder()
                        .setTitle(R.string.permission_dialog_title, ContextCompat.getColor(this, R.color.permission_dialog_title))
                        .setMessage("当前应用缺少读取存储权限（所有文件访问权限），用于读取保存录屏文件，实现展示录屏视频功能。\n请授予所需权限。",
                                ContextCompat.getColor(this, R.color.permission_dialog_msg))
                        .setPositiveButton(R.string.permission_dialog_ok, ContextCompat.getColor(this, R.color.permission_dialog_ok))
                        .setNegativeButton(R.string.permission_dialog_cancel,
                                ContextCompat.getColor(this, R.color.permission_dialog_cancel))
                        .setBackground(R.drawable.permission_dialog_bg)
                        .build(),
                        "当前应用缺少读取存储权限（所有文件访问权限），用于读取保存录屏文件，实现展示录屏视频功能。\n请点击确定后，在应用详情页面打开所需权限。",
                        "",
                        new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    findViewById(R.id.tv_permission).setVisibility(View.GONE);
                                    scanVideosAsync();
                                }
                            }
                        });
    }

    private void scanVideos() {
        // The root is created if missing so that it can be listed; a new, empty root posts an
        // empty result, which shows the empty image.
        File file = new File(RecordPaths.SCREEN_LUPING_ROOT);
        if (!file.exists()) {
            file.mkdirs();
        }
        File fileRoot[] = file.listFiles();
        List<Video> found = new ArrayList<>();
        if (fileRoot != null) {
            for (int i = 0; i < fileRoot.length; i++) {
                collectVideos(fileRoot[i], found);
            }
        } else {
            // If the root still cannot be listed, nothing is posted and the shown list stays as it
            // was.
            return;
        }
        if (handler != null) {
            // This thread never touches found again after posting, so the handler can copy from
            // it.
            handler.obtainMessage(1, found).sendToTarget();
        }
    }

    /**
     * Recurses into anything that lists as a directory. A file is kept only if it is non-empty,
     * ends in ".mp4" (case-sensitive) and has a video track. Nothing listable that is also not a
     * file is skipped. The videos found are added to out.
     */
    public final void collectVideos(File file, List<Video> out) {
        // listFiles gives null for anything that is not a listable directory, and that null is
        // what separates files from directories here; an empty directory gives an empty array and
        // adds nothing.
        File[] files = file.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                collectVideos(files[i], out);
            }
        } else if (file.isFile()) {
            // The cheap checks run first, so isValidVideo, which opens the file, runs only for
            // non-empty .mp4 names; clip.MP4, for example, fails the case-sensitive suffix test.
            if (file.length() > 0 && file.getName().endsWith(".mp4") && isValidVideo(file)) {
                Video video = new Video();
                video.setCheck(false);
                video.setFile(file);
                out.add(video);
            }
        }
    }

    /**
     * Must run on the main thread. Each size check sees the list already grown by the earlier
     * insert: 5 videos get one type-1 entry at index 1 (size 6); 6 videos become 7 and then get a
     * second at index 4 (size 8); 10 videos go to 11, then 12, then get a third at index 7 (size
     * 13). An empty list gets none.
     */
    public final void setupAdapter() {
        // Insert type-1 items at fixed positions in the list
        if (videos.size() >= 1) {
            videos.add(1, new Video().setType(1));
        }
        if (videos.size() > 6) {
            videos.add(4, new Video().setType(1));
        }
        if (videos.size() > 11) {
            videos.add(7, new Video().setType(1));
        }

        if (videos.size() > 0) {
            ivEmpty.setVisibility(View.INVISIBLE);
        } else {
            ivEmpty.setVisibility(View.VISIBLE);
        }
        // A new adapter and layout manager are set for every scan result, so the listener below is
        // attached again each time.
        adapter = new VideoManageAdapter(this, videos);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setListener(new VideoManageAdapter.OnVideoActionListener() {
            @Override
            public void onItemPlay(int position) {
                Video video = videos.get(position);
                if (video != null) {
                    // A file removed since the scan is skipped silently.
                    if (video.getFile() == null || !video.getFile().exists()) {
                        return;
                    }
                    String file = video.getFile().getAbsolutePath();
                    Intent intent = new Intent(ScreenVideoActivity.this, PlayVideoActivity.class);
                    intent.putExtra("file", file);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemDelete(int position) {
                ConfirmDialog dialog = new ConfirmDialog(ScreenVideoActivity.this,
                        "是否删除选中的视频", "sv", new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // position is the value captured when the dialog opened, and it is read
                        // only on confirm.
                        Video video = videos.get(position);
                        if (video != null) {
                            File file = video.getFile();
                            // A file that is already gone is still dropped from the list; a failed
                            // delete leaves the list untouched.
                            if (file.exists() && !file.delete()) {
                                return;
                            }
                            videos.remove(position);
                            // If no entry with a file is left, the whole list is cleared so the
                            // empty image shows instead of entries without a file.
                            if (!hasRealVideo()) {
                                videos.clear();
                            }
                            adapter.notifyDataSetChanged();
                            if (videos.size() <= 0) {
                                ivEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.show();
            }

            @Override
            public void onItemEdit(int position) {
                Video video = videos.get(position);
                if (video != null) {
                    File sourceFile = video.getFile();
                    InputDialog dialog = new InputDialog(ScreenVideoActivity.this, new InputDialog.InputListener() {
                        @Override
                        public void onSubmit(InputDialog dialog, String content) {
                            // The new file stays in the same folder and always gets .mp4 appended:
                            // input b for /rec/a.mp4 targets /rec/b.mp4. An existing target shows
                            // a warning and keeps the dialog open, and so does a failed rename.
                            File file = new File(sourceFile.getParent() + File.separator + content + ".mp4");
                            if (file.exists()) {
                                Toast.makeText(ScreenVideoActivity.this, "文件名重复！", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (ScreenshotFiles.renameFile(sourceFile, file)) {
                                Toast.makeText(ScreenVideoActivity.this, "文件重命名成功", Toast.LENGTH_SHORT).show();
                                video.setFile(file);
                                dialog.dismiss();
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    private boolean hasRealVideo() {
        for (Video v : videos) {
            if (v != null && v.getFile() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when the retriever's has-video flag is "yes"; audio-only or unreadable
     * files, and any exception, give false. It runs on the scan thread, and the retriever is
     * released in every case, with any release error ignored.
     */
    public final boolean isValidVideo(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            return "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO));
        } catch (Exception e) {
            return false;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignore) {
            }
        }
    }

    public final void scanVideosAsync() {
        // Each call starts its own thread; overlapping scans each post a result, and the last one
        // to arrive is what the list shows.
        new Thread(this::scanVideos).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * Delivered on the main thread. The scan collects into its own list, which replaces the shown
     * list on the main thread when the scan finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverBus(RecordSavedEvent event) {
        scanVideosAsync();
    }
}
