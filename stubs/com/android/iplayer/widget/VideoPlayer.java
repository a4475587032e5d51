/*
 * Stand-in for iPlayer's VideoPlayer (com.android.iplayer, not served by Maven Central): a view
 * that plays one file through the platform MediaPlayer, with a controller on top. Only the members
 * the app calls.
 */
package com.android.iplayer.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.android.iplayer.base.BaseController;

import java.io.File;

public class VideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView surfaceView;
    private MediaPlayer mediaPlayer;
    private BaseController controller;
    private String dataSource;
    private boolean loop;
    private boolean prepared;
    private boolean playWhenReady;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setController(BaseController controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        controller.attachTo(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDataSource(File file) {
        dataSource = file.getAbsolutePath();
    }

    public void setDataSource(String path) {
        dataSource = path;
    }

    /** Prepares the source and plays it once it is ready. */
    public void prepareAsync() {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(loop);
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            playWhenReady = true;
            mp.start();
            if (controller != null) controller.onStateChanged(true);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (controller != null) controller.onStateChanged(false);
        });
        try {
            mediaPlayer.setDataSource(dataSource);
            if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
                mediaPlayer.setDisplay(surfaceView.getHolder());
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            release();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    /** Whether a back press may leave the screen; a plain player has nothing to close first. */
    public boolean isBackPressed() {
        return true;
    }

    public void onPause() {
        if (isPlaying()) mediaPlayer.pause();
    }

    public void onResume() {
        if (mediaPlayer != null && prepared && playWhenReady && !mediaPlayer.isPlaying()) mediaPlayer.start();
    }

    public void onDestroy() {
        release();
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) mediaPlayer.setDisplay(null);
    }
}
