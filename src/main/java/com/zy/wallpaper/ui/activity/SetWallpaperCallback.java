/*
 * Runs once a rewarded video finishes after the set-wallpaper button was tapped on a locked
 * wallpaper. It unlocks the paper in the store, swaps the store's entry into the activity's list,
 * clears the lock state and lock icon, posts an UnlockEvent, then applies the image. It reads and
 * writes all activity state through the SetWallpaperClickListener that created it.
 */
package com.zy.wallpaper.ui.activity;

import store.WallPaperStore;

import event.UnlockEvent;

import com.by.zhangying.adhelper.helper.RewardVideoHelper;
import com.zy.wallpaper.entity.WallPaper;

import org.greenrobot.eventbus.EventBus;

import util.PaperIdStore;
import util.WallpaperUtils;

import java.util.List;

public class SetWallpaperCallback implements RewardVideoHelper.SimpleCallback {
    public final SetWallpaperClickListener clickListener;

    public SetWallpaperCallback(SetWallpaperClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDone() {
        clickListener.activity.paperManager.unlock(clickListener.paper.getIcon());

        // Reloads every stored wallpaper so the entry put into the pager list carries the store's
        // state after the unlock. The loop has no break, so each match writes the same slot at
        // position.
        List<WallPaper> wallPapersFromDb = WallPaperStore.getInstance(clickListener.activity).getAll();
        for (WallPaper paper : wallPapersFromDb) {
            if (paper.getIcon().equals(clickListener.activity.icon)) {
                clickListener.activity.paperList.set(clickListener.activity.position, paper);
                PaperIdStore.addUnlockedId(clickListener.activity.paperList.get(clickListener.activity.position).getId());
            }
        }
        // Clearing locked here makes a later tap on the set button apply the wallpaper directly
        // instead of reopening the unlock dialog.
        clickListener.activity.locked = false;
        clickListener.activity.pagerAdapter.hideLockIcon(clickListener.activity.position);

        EventBus.getDefault().post(new UnlockEvent
                (clickListener.activity.icon, clickListener.activity.activityName, 1, clickListener.activity.position));
        // Applying the wallpaper comes last, after every piece of unlock state is updated.
        WallpaperUtils.setAsWallpaper(clickListener.activity, clickListener.paper.getIcon());
    }
}
