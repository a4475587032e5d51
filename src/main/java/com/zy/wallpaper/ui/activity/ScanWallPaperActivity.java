/*
 * Shows a two-column grid of wallpapers for one category given by the imageKind extra, loading
 * pages of 10 from WallpaperRepository, which answers through onGetPaperSuccess or onGetPaperFail.
 * Each successful page becomes WallPaper objects appended to paperList, a few of them locked at
 * random, and the whole list is then saved to WallPaperStore through the handler. Tapping an
 * unlocked item opens WallpaperActivity with the full list. Tapping a locked one shows
 * UnlockDialog and plays a reward video; when it ends, the item is marked unlocked in the store
 * and in PaperIdStore and then opened. The unlock event also comes back through EventBus to
 * onUnlock.
 */
package com.zy.wallpaper.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import store.WallPaperStore;

import app.wallpaper.dialog.UnlockDialog;

import event.UnlockEvent;

import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.helper.RewardVideoHelper;
import com.zy.wallpaper.R;
import com.zy.wallpaper.base.BaseActivity;
import com.zy.wallpaper.entity.ImageKind;
import com.zy.wallpaper.entity.WallPaper;
import com.zy.wallpaper.entity.getWallpaper;
import com.zy.wallpaper.ui.adapter.MoreAdapter;

import paperlist.PaperListView;

import util.ActivityHelper;
import com.by.zhangying.adhelper.helper.ConfigHelper;
import app.permission.AppLogger;
import util.PaperIdStore;
import util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wallpaper.WallpaperRepository;

public class ScanWallPaperActivity extends BaseActivity implements PaperListView {

    public RecyclerView recyclerView;
    public MoreAdapter adapter;
    public ArrayList<WallPaper> paperList = new ArrayList<>();
    /**
     * Next page to request. Each request passes the current value and then increments it, and
     * onGetPaperFail steps it back so the failed page is asked for again.
     */
    public int page = 1;
    /**
     * Icon and lock state of the last tapped item; the reward video callback reads selectedIcon
     * when the video ends.
     */
    public String selectedIcon;
    public boolean selectedLock;
    /**
     * Counts successful page loads. 0 means no page has arrived yet, and from the second load on
     * the grid scrolls down to show the new items.
     */
    public int loadCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.gj_activity_scan_wallpapers;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.addActivity(this);
        init();
    }


    /**
     * Built without a Looper argument, so it handles messages on the thread that creates the
     * activity, here the main thread. Each message carries the accumulated paperList and saves all
     * of it to the store.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            List<WallPaper> papers = (List<WallPaper>) msg.obj;
            WallPaperStore.getInstance(ScanWallPaperActivity.this).saveAll(papers);
        }
    };

    public void init() {

        super.initView();

        // Defaults to 0 when the extra is missing; ImageKind.getName maps 0 to null, and 0 still
        // goes to the repository as the category string "0".
        int imageKind = getIntent().getIntExtra("imageKind", 0);

        recyclerView = findViewById(R.id.wallPagersRcv);
        LinearLayout ll_more = findViewById(R.id.ll_more);
        ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // page++ sends the current page and then advances it: after init has requested
                // page 1, the first tap requests page 2.
                WallpaperRepository.getInstance().loadPapers(imageKind + "", page++, 10, false, ScanWallPaperActivity.this);
            }
        });
        TextView tv_title = findViewById(R.id.toolbar_title);


        tv_title.setText(ImageKind.getName(imageKind));
        adapter = new MoreAdapter(this, paperList);
        // Requests the first page. The results are appended later to the same paperList that the
        // adapter was built on, so notifyDataSetChanged is enough to refresh the grid.
        WallpaperRepository.getInstance().loadPapers(imageKind + "", page++, 10, false, this);
        GridLayoutManager layoutManager = new GridLayoutManager(ScanWallPaperActivity.this, 2);
        recyclerView.setLayoutManager(layoutManager);
        final String activityName = ScanWallPaperActivity.class.getSimpleName();
        adapter.setClickListener(new MoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                final WallPaper paper = paperList.get(position);
                selectedIcon = paper.getIcon();
                selectedLock = paper.getLock();
                if (selectedLock) {
                    // Locked path: confirming the dialog starts the reward video instead of
                    // opening the wallpaper.
                    new UnlockDialog(ScanWallPaperActivity.this, ConfigHelper.getConfig("wallpaper", "video_more_wallpaper"), "unlock", () -> playUnlockVideo(position, paper, imageKind, activityName)
                    ).show();
                } else {
                    Intent intent = new Intent(ScanWallPaperActivity.this, WallpaperActivity.class);
                    intent.putExtra("id", paper.getId());
                    intent.putExtra("icon", selectedIcon);
                    intent.putExtra("flg", imageKind);
                    intent.putExtra("lock", selectedLock);
                    intent.putExtra("pos", position);
                    intent.putExtra("activityName", activityName);
                    Bundle bundle = new Bundle();
                    // The full list goes as Parcelable WallPaper objects, and pos marks the tapped
                    // item within it.
                    bundle.putParcelableArrayList("wallPaperList", paperList);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
            }

            // Plays the reward video, then unlocks the wallpaper and opens it
            private void playUnlockVideo(final int position, final WallPaper paper, final int flag, final String activityName) {
                AdFacade.getInstance().createPage("wallpaper", "video_more_wallpaper").playVideo(ScanWallPaperActivity.this, new RewardVideoHelper.SimpleCallback() {
                    @Override
                    public void onDone() {
                        // Runs when the video ends. It unlocks the icon in the store and then
                        // reloads the stored entries, so the list slot receives the stored object.
                        WallPaperStore.getInstance(ScanWallPaperActivity.this).unlock(selectedIcon);
                        List<WallPaper> wallPapers = WallPaperStore.getInstance(ScanWallPaperActivity.this).getAll();
                        // Only the first stored paper whose icon matches replaces the slot and has
                        // its id saved in PaperIdStore, which onGetPaperSuccess reads to keep that
                        // item unlocked on later loads.
                        for (WallPaper p : wallPapers) {
                            if (p.getIcon().equals(selectedIcon)) {
                                paperList.set(position, p);
                                PaperIdStore.addUnlockedId(p.getId());
                                break;
                            }
                        }
                        // Cleared before the intent is built, so the opened wallpaper is passed as
                        // unlocked.
                        selectedLock = false;
                        adapter.setPapers(paperList);//重新设置列表集合
                        adapter.notifyItemChanged(position);//通知指定Item刷新
                        Intent intent = new Intent(ScanWallPaperActivity.this, WallpaperActivity.class);
                        intent.putExtra("id", paper.getId());
                        intent.putExtra("icon", selectedIcon);
                        intent.putExtra("flg", flag);
                        intent.putExtra("lock", selectedLock);
                        intent.putExtra("pos", position);
                        intent.putExtra("activityName", activityName);
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("wallPaperList", paperList);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        // Status 1 with this activity's name makes onUnlock, which this same
                        // registered activity receives, refresh the item at the same position
                        // again.
                        EventBus.getDefault().post(new UnlockEvent(selectedIcon, activityName, 1, position));
                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setItemViewCacheSize(5);


        this.findViewById(R.id.toolbar_onBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanWallPaperActivity.this.finish();
            }
        });
        // Registered after the views and adapter exist, because onUnlock uses them; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetPaperSuccess(List<getWallpaper.DataBean> list) {

        // A null or empty page means the category has no more items. The toast is skipped if the
        // activity is already destroyed, since the callback can arrive after that.
        if (list == null || list.size() == 0) {
            if (!isDestroyed()){
                ToastUtil.show(this, "已经没有更多壁纸啦");
            }
            return;
        }

        // Only pages of at least 10 items get locked entries, at the indexes that
        // ActivityHelper.randomIndexes returns for the range 0 to size minus 1 with count argument
        // 3; a shorter page is shown fully unlocked.
        if (list.size() >= 10) {
            List<Integer> rend = Arrays.asList(ActivityHelper.randomIndexes(0, list.size() - 1, 3));

            List<String> uWallPaperList = PaperIdStore.getUnlockedIds();

            for (int i = 0; i < list.size(); i++) {
                getWallpaper.DataBean dataBean = list.get(i);
                WallPaper wallPaper = new WallPaper();
                // The id is the type text followed by the id, parsed as a long: type "5" and id
                // "123" give 5123. A value that is not numeric throws NumberFormatException.
                wallPaper.setId(Long.valueOf(dataBean.getType() + dataBean.getId()));
                wallPaper.setType(Integer.parseInt(dataBean.getType()));
                wallPaper.setIcon(dataBean.getIcon());
                if (rend.contains(i)) {
                    wallPaper.setLock(true);
                    // A chosen item is unlocked again when its id is in PaperIdStore, so videos
                    // already watched still count when the list is loaded again.
                    if (uWallPaperList != null && uWallPaperList.size() != 0) {
                        for (int j = 0; j < uWallPaperList.size(); j++) {
                            if (wallPaper.getId().equals(Long.parseLong(uWallPaperList.get(j)))) {
                                wallPaper.setLock(false);
                            }
                        }
                    }
                } else {
                    wallPaper.setLock(false);
                }
                paperList.add(wallPaper);
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                getWallpaper.DataBean dataBean = list.get(i);
                WallPaper wallPaper = new WallPaper();
                wallPaper.setId(Long.valueOf(dataBean.getType() + dataBean.getId()));
                wallPaper.setType(Integer.parseInt(dataBean.getType()));
                wallPaper.setIcon(dataBean.getIcon());
                wallPaper.setLock(false);
                paperList.add(wallPaper);
            }
        }
        // Sends the whole accumulated list, not only this page, so every save includes all items
        // loaded so far.
        handler.sendMessage(handler.obtainMessage(0, paperList));
        adapter.notifyDataSetChanged();
        // The toast appears only on the second successful load: loadCount goes from 1 to 2 here
        // and then to 3 below. From that load on, every load scrolls the grid down 300 pixels.
        if (loadCount == 1) {
            ToastUtil.show(this, "请向上滚动屏幕查看更多");
            loadCount++;
        }
        if (loadCount != 0) {
            recyclerView.smoothScrollBy(0 , 300);
        }
        loadCount++;
    }

    @Override
    public void onGetPaperFail(int errCode, String errMsg) {
        // Undoes the increment made when the request was sent, so the next tap asks for the same
        // page.
        page--;
        ToastUtil.show(this, errMsg);
    }


    /**
     * Runs on the main thread because it touches the adapter. Every event unlocks its icon in the
     * store, but the grid is updated only for status 1 events tagged with this activity's name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnlock(UnlockEvent me) {
        AppLogger.log("debug", "onUnlock");
        WallPaperStore.getInstance(this).unlock(me.getIcon());
        List<WallPaper> wallPapers;
        if (me.getStatus() == 1) {
            if (me.getActivityName().equals(ScanWallPaperActivity.class.getSimpleName())) {
                wallPapers = WallPaperStore.getInstance(this).getAll();
                // The loop does not stop at a match: if several stored papers share the icon, the
                // last of them ends up in the slot.
                for (WallPaper w : wallPapers) {
                    if (w.getIcon().equals(me.getIcon())) {
                        paperList.set(me.getPosition(), w);
                    }
                }
                adapter.setPapers(paperList);
                adapter.notifyItemChanged(me.getPosition());
            }
        }
    }
}
