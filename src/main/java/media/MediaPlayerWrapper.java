/*
 * Adapts Android's MediaPlayer to videoplayer.AbstractPlayer. The constructor creates one
 * MediaPlayer and registers this object for all seven of its callbacks, each of which forwards to
 * the inherited eventListener with this wrapper as the source. Commands pass straight to player
 * behind a null check, so once release has cleared the field every command does nothing and the
 * getters return 0 or false. bufferedPercent caches the latest buffering percentage for getBuffer.
 */
package media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;

import com.by.zhangying.adhelper.AdFacade;

import java.io.IOException;

public class MediaPlayerWrapper extends videoplayer.AbstractPlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnInfoListener, MediaPlayer.OnErrorListener {

    public MediaPlayer player;
    public int bufferedPercent;

    /**
     * Listeners are registered before any data source is set, so events from the first
     * prepareAsync already reach eventListener.
     */
    public MediaPlayerWrapper(Context context) {
        super(context);
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnInfoListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
    }

    @Override
    public void setAssetDataSource(AssetFileDescriptor afd) throws IOException, IllegalArgumentException, IllegalStateException {
        // Errors are printed and then rethrown, so callers still see the failure; with no player
        // the call does nothing.
        if (player != null){
            try {
                player.setDataSource(afd);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                throw throwable;
            }
        }
    }

    @SuppressLint({"WrongConstant", "NewApi"})
    @Override
    public void seekToPosition(long pos, boolean fromUser) throws IllegalStateException {
        if (player != null) {
            // From API 26 a seek mode is used: user seeks land on the next sync frame at or after
            // pos, other seeks on the previous one; older versions seek by int milliseconds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                player.seekTo(pos,fromUser ? MediaPlayer.SEEK_NEXT_SYNC : MediaPlayer.SEEK_PREVIOUS_SYNC);
            } else {
                player.seekTo((int) pos);
            }
        }
    }

    @Override
    public void release() {
        // Clears bufferedPercent, then detaches every listener, the surface and the display before
        // dropping the field, so the old player sends no further events and later calls skip it.
        // The release itself runs on a new thread so the caller does not wait for it, any error
        // there is only printed, and super.release runs last.
        bufferedPercent = 0;
        if (player != null) {
            final MediaPlayer toRelease = player;
            toRelease.setOnErrorListener(null);
            toRelease.setOnCompletionListener(null);
            toRelease.setOnInfoListener(null);
            toRelease.setOnBufferingUpdateListener(null);
            toRelease.setOnPreparedListener(null);
            toRelease.setOnSeekCompleteListener(null);
            toRelease.setOnVideoSizeChangedListener(null);
            toRelease.setSurface(null);
            toRelease.setDisplay(null);
            player = null;
            new Thread() {
                @Override
                public void run() {
                    try {
                        toRelease.release();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }.start();
        }
        super.release();
    }

    @Override
    public int getBuffer() {
        return bufferedPercent;
    }

    @Override
    public long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    @Override
    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferedPercent = percent;
        if (this.eventListener != null) {
            eventListener.onBufferingUpdate(this, percent);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (this.eventListener != null) {
            eventListener.onCompletion(this);
        }
    }

    /**
     * Without a listener the error counts as handled by returning true, so MediaPlayer does not go
     * on to call onCompletion.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (this.eventListener != null) {
            return eventListener.onError(this, what, extra);
        }
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (this.eventListener != null) {
            return eventListener.onInfo(this, what, extra);
        }
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (this.eventListener != null) {
            eventListener.onPrepared(this);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (this.eventListener != null) {
            eventListener.onSeekComplete(this);
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // Only width and height are passed on; the last two arguments are always 0 here.
        if (this.eventListener != null) {
            eventListener.onVideoSizeChanged(this, width, height, 0, 0);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        if (player != null) {
            player.prepareAsync();
        }
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        if (player != null) {
            // Unlike seekToPosition, this uses no seek mode and casts to int milliseconds on every
            // API level.
            player.seekTo((int) msec);
        }
    }

    @Override
    public void setDataSource(String path)
            throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        if (player != null){
            try {
                // The path is parsed into a Uri and passed along with a Context; errors are
                // printed and rethrown as in setAssetDataSource.
                Uri uri = Uri.parse(path);
                // Falls back to the application context from AdFacade when this player has
                // no context.
                player.setDataSource(getContext() == null ? AdFacade.getAppContext() : getContext(), uri);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                throw throwable;
            }
        }
    }

    @Override
    public void setLooping(boolean looping) {
        if (player != null) {
            player.setLooping(looping);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (player != null) {
            player.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public void start() {
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void setVolumeLevel(float volume) {
    }

    @Override
    public void setRatio(long num, long denom) {
    }

    @Override
    public void setSpeed(float speed) {
    }


}
