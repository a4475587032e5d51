/*
 * Stand-in for iPlayer's BaseController (com.android.iplayer, not served by Maven Central): the
 * layer over a VideoPlayer with the title and the play/pause control. Only what the app calls.
 */
package com.android.iplayer.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.iplayer.widget.VideoPlayer;

public abstract class BaseController extends FrameLayout {
    protected VideoPlayer player;
    private final TextView title;
    private TextView playPause;

    public BaseController(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void attachTo(VideoPlayer player) {
        this.player = player;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** Adds the play/pause control. */
    public void addDefaultWidgets() {
        if (playPause != null) return;
        playPause = new TextView(getContext());
        playPause.setTextColor(Color.WHITE);
        playPause.setText("播放");
        playPause.setOnClickListener(v -> {
            if (player == null) return;
            if (player.isPlaying()) player.onPause();
            else player.onResume();
            onStateChanged(player.isPlaying());
        });
        addView(playPause, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    public void onStateChanged(boolean playing) {
        if (playPause != null) playPause.setText(playing ? "暂停" : "播放");
    }
}
