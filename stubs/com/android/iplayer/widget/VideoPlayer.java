/*
 * Stand-in for the iPlayer library's VideoPlayer (com.android.iplayer), which no registry serves:
 * a view that plays one file through the platform MediaPlayer on its own surface, with the
 * members the app calls.
 */
package com.android.iplayer.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;

import com.android.iplayer.base.BaseController;

import java.io.File;

public class VideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView surface;
    private MediaPlayer player;
    private String dataSource;
    private boolean prepared;
    private BaseController controller;
    private boolean loop;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /** Lays the controller over the picture. */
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

    public String getDataSource() {
        return dataSource;
    }

    /** Starts playing the data source from its beginning once it is prepared. */
    public void play() {
        release();
        player = new MediaPlayer();
        player.setLooping(loop);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            if (controller != null) controller.onStateChanged(true);
        });
        try {
            player.setDataSource(dataSource);
            android.view.Surface shown = surface.getHolder().getSurface(); // none yet under Robolectric
            if (shown != null && shown.isValid()) player.setDisplay(surface.getHolder());
            player.prepareAsync();
        } catch (Exception e) {
            Log.e("VideoPlayer", "cannot play " + dataSource, e);
        }
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    /** The stand-in has no full-screen or window mode to leave first, so back may always exit. */
    public boolean canExit() {
        return true;
    }

    public void onPause() {
        if (isPlaying()) player.pause();
    }

    public void onResume() {
        if (prepared && !player.isPlaying()) player.start();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
            prepared = false;
        }
    }

    /** Pauses with the host's pause, resumes with its resume and releases with its destruction. */
    public LifecycleObserver getObserver() {
        return (LifecycleEventObserver) (source, event) -> {
            if (player == null || !prepared) return;
            if (event == Lifecycle.Event.ON_PAUSE && player.isPlaying()) player.pause();
            else if (event == Lifecycle.Event.ON_RESUME) player.start();
            else if (event == Lifecycle.Event.ON_DESTROY) release();
        };
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) player.setDisplay(null);
    }
}
