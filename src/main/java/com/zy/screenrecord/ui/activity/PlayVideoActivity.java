/*
 * Plays one local video file in a player sized to a 16:9 box across the screen width, titled with
 * the file name, and shows an ad in frame_ad. The activity's pause, resume and destroy callbacks
 * are passed on to the player, and the back key goes to the player first.
 */
package com.zy.screenrecord.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.iplayer.base.BaseController;
import com.android.iplayer.controller.VideoController;
import com.android.iplayer.widget.VideoPlayer;
import com.by.zhangying.adhelper.AdFacade;
import com.zy.screenrecord.R;

import java.io.File;

import player.ControllerHelper;

public class PlayVideoActivity extends AppCompatActivity {

    public VideoPlayer videoPlayer;

    /**
     * The press reaches the activity only when videoPlayer.canExit() returns true; otherwise it goes no
     * further.
     */
    @Override
    public void onBackPressed() {
        if (videoPlayer.canExit()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gj_activity_play_video);
        ButterKnife.bind(this);
        // The launching intent must carry the path under the key "file"; without it filePath is
        // null and constructing the File throws.
        String filePath = getIntent().getStringExtra("file");
        File videoFile = new File(filePath);
        videoPlayer = findViewById(R.id.videoplayer);
        videoPlayer.setLoop(false);
        // Height is width × 9 / 16 in integer math; for example, a 1080-pixel-wide screen gives
        // 9720 / 16 = 607 pixels.
        videoPlayer.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels * 9 / 16;
        // The empty braces make an anonymous subclass of VideoController that adds no behaviour.
        final BaseController controller = new VideoController(this) {};
        videoPlayer.setController(controller);
        ControllerHelper.initWidgets(controller);
        controller.setTitle(videoFile.getName());
        videoPlayer.setDataSource(videoFile);
        videoPlayer.play();

        // 视频播放广告
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frame_ad);
        AdFacade.getInstance().createPage("screenrecord", "screenrecord_video_play").showInfoIndexed(this, frameLayout, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded so the player's state follows the activity's lifecycle,
        // and release in onDestroy frees it.
        videoPlayer.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onResume();
    }

    /**
     * Reached through the binding that ButterKnife.bind creates in onCreate, which wires iv_back
     * to this method.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
