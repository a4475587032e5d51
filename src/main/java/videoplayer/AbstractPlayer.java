/*
 * Declares the contract that each player engine implements: data sources, asynchronous
 * preparation, playback controls, seeking, the output surface, volume, ratio and speed. Subclasses
 * report engine events through the protected eventListener, which covers buffering, prepared, seek
 * completion, size changes, info, errors and completion. The context given to the constructor is
 * held until release, and release drops both the context and the listener references. From then on
 * getContext returns null and eventListener is null.
 */
package videoplayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.view.Surface;

import java.io.IOException;

/**
 * A media player engine that a video view drives; it reports the engine's events to the
 * eventListener.
 */
public abstract class AbstractPlayer {
    private Context context;
    /**
     * Subclasses fire events through this field, so it must be checked for null. It is null until
     * assigned and again after release.
     */
    protected EventListener eventListener;

    public interface EventListener {
        void onBufferingUpdate(AbstractPlayer player, int percent);

        void onCompletion(AbstractPlayer player);

        boolean onError(AbstractPlayer player, int what, int extra);

        boolean onInfo(AbstractPlayer player, int what, int extra);

        void onPrepared(AbstractPlayer player);

        void onSeekComplete(AbstractPlayer player);

        void onVideoSizeChanged(AbstractPlayer player, int width, int height, int sarNum, int sarDen);
    }

    public AbstractPlayer(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Drops only the listener and context references and frees no engine resource.
     */
    public void release() {
        eventListener = null;
        context = null;
    }

    public abstract void setAssetDataSource(AssetFileDescriptor afd) throws IOException, IllegalArgumentException, IllegalStateException;

    public abstract void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    public abstract void seekToPosition(long pos, boolean fromUser) throws IllegalStateException;

    public abstract void seekTo(long msec) throws IllegalStateException;

    public abstract int getBuffer();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract boolean isPlaying();

    public abstract void prepareAsync() throws IllegalStateException;

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    public abstract void setLooping(boolean looping);

    public abstract void setSurface(Surface surface);

    public abstract void setVolume(float leftVolume, float rightVolume);

    public abstract void setVolumeLevel(float volume);

    public abstract void setRatio(long num, long denom);

    public abstract void setSpeed(float speed);
}
