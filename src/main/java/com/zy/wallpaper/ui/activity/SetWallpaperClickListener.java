/*
 * Unlock-dialog listener for the set-wallpaper button. Tapping the dialog's action plays the
 * rewarded video for the set-wallpaper slot and passes a SetWallpaperCallback, which unlocks and
 * applies this paper when the video is done.
 */
package com.zy.wallpaper.ui.activity;

import com.by.zhangying.adhelper.AdFacade;
import com.zy.wallpaper.entity.WallPaper;

import app.wallpaper.dialog.UnlockDialog;

public class SetWallpaperClickListener implements UnlockDialog.UnlockListener {

    public final WallpaperActivity activity;
    public final WallPaper paper;

    public SetWallpaperClickListener(WallpaperActivity activity, WallPaper paper) {
        this.activity = activity;
        this.paper = paper;
    }

    @Override
    public void onClick() {
        AdFacade.getInstance().createPage("wallpaper",
                        "video_set_wallpaper")
                .playVideo(activity, new SetWallpaperCallback(this));
    }

}
