/*
 * Full-screen pager over a wallpaper list passed in through the Intent, opening at a given
 * position, with a button that applies the current page as wallpaper. Page changes update the
 * shared fields icon, position and locked, which the page tap handler, setWallpaper and
 * SetWallpaperCallback all read. The set button first needs the manage-storage permission, then
 * posts Handler message 0 to setWallpaper. setWallpaper applies the image at once, or for a locked
 * item shows an unlock dialog whose rewarded video unlocks it first. Throttled toasts report drags
 * past the first or last page.
 */
package com.zy.wallpaper.ui.activity;

import store.WallPaperStore;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.permission.PermissionHelper;

import butterknife.BindView;
import butterknife.OnClick;

import event.PagingScrollEvent;
import event.UnlockEvent;

import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.config.DialogConfig;
import com.by.zhangying.adhelper.helper.RewardVideoHelper;
import com.hjq.permissions.OnPermissionCallback;
import com.zy.wallpaper.R;
import com.zy.wallpaper.base.BaseActivity;
import com.zy.wallpaper.entity.WallPaper;
import com.zy.wallpaper.ui.adapter.ImagePagerAdapter;
import com.zy.wallpaper.view.FlexibleScrollViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.wallpaper.dialog.SlidePromptDialog;
import app.wallpaper.dialog.UnlockDialog;

import util.ActivityHelper;
import com.by.zhangying.adhelper.helper.ConfigHelper;
import util.PaperIdStore;
import app.util2.PreferenceHelper;
import util.WallpaperUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class WallpaperActivity extends BaseActivity {

    @BindView(R.id.imagePager)
    public FlexibleScrollViewPager mImagePagerView;
    /** 底部标记 */
    public boolean atLastPage;
    /**
     * Starts true and is recomputed in onPageSelected, while atLastPage is also set in initView
     * from the start position.
     */
    public boolean atFirstPage = true;
    /** 底部页往后挪动标记 */
    public boolean pageScrollingForward = false;
    /** 顶部页往回挪动标记 */
    public boolean pageScrollingBack = true;
    /**
     * Lets the first edge toast bypass the 800 ms throttle and is cleared by any edge toast.
     */
    public boolean firstToastPending = true;
    /**
     * Swallows exactly one start-edge report: the first drag at page 0 with zero offset.
     */
    public boolean skipFirstEdge = true;
    /**
     * Time of the last edge toast in milliseconds. Edge toasts within 800 ms of it are dropped
     * unless firstToastPending is still true.
     */
    public long lastToastTime = System.currentTimeMillis();
    public int key;
    public long id;
    /**
     * Index of the current page in paperList, set from the "pos" extra and then by onPageSelected.
     */
    public int position;
    public String icon;
    /**
     * Lock state of the current page. It decides whether a tap or the set button goes through the
     * unlock dialog.
     */
    public boolean locked;
    public ImagePagerAdapter pagerAdapter;
    /**
     * Field initializers run in declaration order, so this copies position's default of 0.
     */
    public int startPosition = position;

    public ArrayList<WallPaper> paperList;
    public String activityName;
    /**
     * One slot per paper, sized in initParams and shared with ImagePagerAdapter.
     */
    public Bitmap[] bitmaps;
    public WallPaperStore paperManager;

    @Override
    public int getLayoutId() {
        return R.layout.gj_activity_wallpaper;
    }

    @Override
    public void initParams(Bundle params) {
        super.initParams(params);
        ActivityHelper.addActivity(this);
        paperManager = WallPaperStore.getInstance(this);

        Intent intent = getIntent();
        id = intent.getLongExtra("id", -1);
        key = intent.getIntExtra("flg", 0);
        icon = intent.getStringExtra("icon");
        locked = intent.getBooleanExtra("lock", false);
        position = intent.getIntExtra("pos", 0);
        //判断数据来源
        activityName = intent.getStringExtra("activityName");

        Bundle bundle = intent.getBundleExtra("bundle");
        paperList = bundle.getParcelableArrayList("wallPaperList");
        // Sized once from the list length. Afterwards the list is changed only in place with set,
        // so both lengths stay equal.
        bitmaps = new Bitmap[paperList.size()];

        // Paired with the guarded unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        super.initView();
        showFirstStartDialog();

        pagerAdapter = new ImagePagerAdapter(this, paperList, bitmaps);

        pagerAdapter.setPageClickListener(new ImagePagerAdapter.OnPageClickListener() {
            @Override
            public void onPageClick(int i) {
                // A page tap acts only when the current page is locked. Its dialog plays the same
                // rewarded video slot as the set button.
                if (locked) {
                    new UnlockDialog(WallpaperActivity.this, ConfigHelper.getConfig("wallpaper", "video_set_wallpaper"), "set_wallpaper", new UnlockDialog.UnlockListener() {
                        @Override
                        public void onClick() {
                            AdFacade.getInstance().createPage("wallpaper", "video_set_wallpaper")
                                    .playVideo(WallpaperActivity.this, new RewardVideoHelper.SimpleCallback() {
                                        @Override
                                        public void onDone() {
                                            // Unlocks page i's icon, then puts into slot i the
                                            // first stored entry whose icon equals the current
                                            // icon and records that entry's id as unlocked.
                                            paperManager.unlock(paperList.get(i).getIcon());
                                            for (WallPaper paper : WallPaperStore.getInstance(WallpaperActivity.this).getAll()) {
                                                if (paper.getIcon().equals(icon)) {
                                                    paperList.set(i, paper);
                                                    PaperIdStore.addUnlockedId(paperList.get(i).getId());
                                                    break;
                                                }
                                            }
                                            locked = false;
                                            // Unlike SetWallpaperCallback, this path updates the
                                            // lock state and icon but does not apply the
                                            // wallpaper.
                                            EventBus.getDefault().post(new UnlockEvent(icon, activityName, 1, i));
                                            pagerAdapter.hideLockIcon(i);
                                        }
                                    });
                        }
                    }).show();
                }
            }
        });

        //条目滑动监听
        mImagePagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Both flags are true only while the user is dragging, so edge toasts come from
                // drags and not from settling or programmatic scrolls.
                pageScrollingBack = state == ViewPager.SCROLL_STATE_DRAGGING;
                pageScrollingForward = state == ViewPager.SCROLL_STATE_DRAGGING;
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A zero pixel offset while dragging on the first page means the drag is pulling
                // past the start. Example: a toast at t=1000 suppresses a drag at t=1500, but a
                // drag at t=1900 toasts again because 900 > 800.
                if (atFirstPage && pageScrollingBack && positionOffsetPixels == 0) {
                    if (position == 0 && skipFirstEdge) {
                        skipFirstEdge = false;
                    } else if (System.currentTimeMillis() - lastToastTime > 800 || firstToastPending) {
                        Toast.makeText(WallpaperActivity.this, "前面没有啦", Toast.LENGTH_SHORT).show();
                        lastToastTime = System.currentTimeMillis();
                        firstToastPending = false;
                    }
                }

                if (atLastPage && pageScrollingForward && positionOffsetPixels == 0) {
                    // Same throttle as the start edge, written as an early return.
                    if (System.currentTimeMillis() - lastToastTime <= 800 && !firstToastPending) {
                        return;
                    }
                    Toast.makeText(WallpaperActivity.this, "后面没有啦", Toast.LENGTH_SHORT).show();
                    lastToastTime = System.currentTimeMillis();
                    firstToastPending = false;
                }
            }
            @Override
            public void onPageSelected(int position) {
                // Keeps the shared current-page fields in step with the pager, since setWallpaper
                // and the tap handler read them rather than asking the pager.
                icon = paperList.get(position).getIcon();
                WallpaperActivity.this.position = position;
                locked = paperList.get(position).getLock();
                atLastPage = position == paperList.size() - 1;
                atFirstPage = position == 0;
            }
        });

        // 条目设置显示图片
        mImagePagerView.setAdapter(pagerAdapter);
        atLastPage = position == paperList.size() - 1;
        mImagePagerView.setCurrentItem(position);
        // Keeps up to three pages on each side of the current one alive.
        mImagePagerView.setOffscreenPageLimit(3);
    }

    /**
     * Built during construction, so it uses that thread's Looper. Only message 0 does anything,
     * and it calls setWallpaper.
     */
    public Handler handler = new Handler(this::handleMessage);

    private boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            setWallpaper();
        }
        // Returning false also runs Handler's own handleMessage, which is empty because Handler is
        // not subclassed here.
        return false;
    }

    @OnClick({R.id.iv_close, R.id.iv_set})
    public void onViewClicked(View view) {
        // This local shadows the field id.
        int id = view.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.iv_set) {
            requestStoragePermission();
        }
    }

    public void requestStoragePermission() {
        // If the permission is already held, the handler message is sent at once. Otherwise a
        // styled explanation dialog requests it first.
        if (PermissionHelper.isAllGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            handler.sendEmptyMessage(0);
        } else {
            PermissionHelper.newInstance(this).addPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    .requestWithDialog(new DialogConfig.Builder()
                                    .setTitle(R.string.permission_dialog_title, ContextCompat.getColor(this, R.color.permission_dialog_title))
                                    .setMessage(getString(R.string.permission_file_wallpaper_hint), ContextCompat.getColor(this, R.color.permission_dialog_msg))
                                    .setPositiveButton(R.string.permission_dialog_ok, ContextCompat.getColor(this, R.color.permission_dialog_ok))
                                    .setNegativeButton(R.string.permission_dialog_cancel, ContextCompat.getColor(this, R.color.permission_dialog_cancel))
                                    .setBackground(R.drawable.permission_dialog_bg).build(),
                            getString(R.string.permission_file_wallpaper_hint_noshow), "", new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // Proceeds only when every requested permission was granted. A
                                    // partial grant does nothing, and no denial callback is
                                    // supplied.
                                    if (all) {
                                        handler.sendEmptyMessage(0);
                                    }
                                }
                            });
        }
    }

    public final void setWallpaper() {
        // Uses the current page from the shared fields. Locked items go through the unlock dialog
        // and SetWallpaperCallback, and all others are applied immediately.
        WallPaper paper = paperList.get(position);
        if (locked) {
            SetWallpaperClickListener clickListener = new SetWallpaperClickListener(this, paper);
            new UnlockDialog(this, ConfigHelper.getConfig("wallpaper",
                    "video_set_wallpaper"), "set_wallpaper", clickListener).show();
        } else {
            WallpaperUtils.setAsWallpaper(this, paper.getIcon());
        }
    }

    public final void showFirstStartDialog() {
        // Shows the swipe hint once, because the flag defaults to true and is written false right
        // after the dialog is shown.
        if (PreferenceHelper.getDefaultInstance().getBoolean("FIRST_START_SET_PAPER", true)) {
            SlidePromptDialog dialog = new SlidePromptDialog(this, null);
            dialog.show();
            PreferenceHelper.getDefaultInstance().putBoolean("FIRST_START_SET_PAPER", false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, matching the register call in initParams.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsPagingScroll(PagingScrollEvent event) {
    }

}
