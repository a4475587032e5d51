/*
 * start runs record on a new thread. That thread creates the encoders, the microphone and the
 * muxer, points the virtual display at the video encoder's surface, then loops feeding audio and
 * draining each encoder until every stream ends. stop sets a volatile flag, which the loop turns
 * into end-of-stream signals, and waits for that thread. Samples reach the muxer only after every
 * track has reported its format; earlier ones are copied and queued. restoreDisplay shares the
 * recorder's lock with record, so the two never change the display's surface at the same time.
 */
package tools;

import android.hardware.display.VirtualDisplay;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import recordconfig.AudioConfig;
import recordconfig.VideoConfig;

/**
 * Records the virtual display into an MP4 file: the display draws into the input surface of an
 * AVC encoder, the microphone (only with an audio config) feeds an AAC encoder, and both encoded
 * streams go into one MediaMuxer. All work runs on the recorder's own thread.
 */
public class ScreenRecorder {
    private static final String TAG = "ScreenRecorder";
    /**
     * Each dequeue waits at most 10 ms, so a loop pass stays short and the quit flag is checked
     * often.
     */
    private static final long TIMEOUT_US = 10_000;

    private final VideoConfig video;
    private final AudioConfig audio;
    private final VirtualDisplay display;
    private final String dstPath;
    private Callback callback;
    private Thread worker;
    /**
     * Volatile because stop writes it from the caller's thread while the recorder thread reads it
     * on every pass.
     */
    private volatile boolean quit;
    /** The encoder's input surface while the display draws into it, else null. */
    private Surface inputSurface;

    /**
     * The muxer, its started flag, the tracks and the pending samples are used only from the
     * recorder thread.
     */
    private MediaMuxer muxer;
    private boolean muxerStarted;
    private final List<Track> tracks = new ArrayList<>();
    /**
     * Samples that arrive before the muxer starts, each stored as track, copied buffer and copied
     * info.
     */
    private final List<Object[]> pending = new ArrayList<>();

    /**
     * All three methods are called on the recorder thread, not the caller's. onStop comes once,
     * with null on success.
     */
    public interface Callback {
        void onStop(Throwable error);

        void onStart();

        void onRecording(long presentationTimeUs);
    }

    public ScreenRecorder(VideoConfig video, AudioConfig audio, VirtualDisplay display, String dstPath) {
        this.video = video;
        this.audio = audio;
        this.display = display;
        this.dstPath = dstPath;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        // The thread is kept so that stop can join it.
        worker = new Thread(this::record, TAG);
        worker.start();
    }

    /**
     * Ends the streams and waits (at most a few seconds) until the file is finished, so the caller
     * can copy or scan it right away.
     */
    public void stop() {
        quit = true;
        Thread t = worker;
        // When stop runs on the recorder thread itself, for example from a callback, it only sets
        // the flag. Joining would just wait out the timeout, because the loop cannot end while its
        // own thread waits.
        if (t != null && t != Thread.currentThread()) {
            try {
                // 3000 ms leaves room for the up-to-one-second drain after quit plus the releases.
                // If it runs out, stop returns while the file may still be being finished.
                t.join(3000);
            } catch (InterruptedException ignored) {
                // Restores the interrupt status so the caller can still see it.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Points the display back at the encoder, at the video's size and with the density that
     * ScreenRecordFragment makes it with, after a screenshot has taken it over (a projection has
     * one display). Does nothing before the recording starts or after it ends.
     */
    public synchronized void restoreDisplay() {
        // inputSurface is non-null only between record attaching the display and its finally
        // block.
        if (inputSurface == null) return;
        display.resize(video.width, video.height, 1);
        display.setSurface(inputSurface);
    }

    private static class Track {
        final MediaCodec codec;
        final boolean isVideo;
        /**
         * The muxer's track index, -1 until the encoder reports its output format.
         */
        int index = -1;
        /**
         * Set when the encoder emits end of stream; drain is then no longer called for this track.
         */
        boolean ended;

        Track(MediaCodec codec, boolean isVideo) {
            this.codec = codec;
            this.isVideo = isVideo;
        }
    }

    private void record() {
        Throwable error = null;
        MediaCodec videoEncoder = null;
        MediaCodec audioEncoder = null;
        AudioRecord mic = null;
        Surface surface = null;
        try {
            videoEncoder = MediaCodec.createByCodecName(video.codecName);
            // MediaCodec requires configure before createInputSurface and the surface before
            // start.
            videoEncoder.configure(video.toFormat(), null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            surface = videoEncoder.createInputSurface();
            videoEncoder.start();
            // The video track is added first, so it is also drained first on each pass.
            tracks.add(new Track(videoEncoder, true));
            if (audio != null) {
                audioEncoder = MediaCodec.createByCodecName(audio.codecName);
                audioEncoder.configure(audio.toFormat(), null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                audioEncoder.start();
                tracks.add(new Track(audioEncoder, false));
                // Exactly 2 channels records stereo; any other count records mono.
                int channels = audio.channelCount == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
                int minSize = AudioRecord.getMinBufferSize(audio.sampleRate, channels, AudioFormat.ENCODING_PCM_16BIT);
                mic = new AudioRecord(MediaRecorder.AudioSource.MIC, audio.sampleRate, channels,
                        AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, 4096) * 2);
                mic.startRecording();
            }
            // Created after the encoders, so a failure above leaves muxer null and the finally
            // block skips it.
            muxer = new MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Publishes the surface and attaches it under restoreDisplay's lock, so restoreDisplay
            // never sees a surface the display is not yet given.
            synchronized (this) {
                inputSurface = surface;
                display.setSurface(surface);
            }
            // Called once frames can reach the encoder.
            if (callback != null) callback.onStart();

            // Audio timestamps count from here in microseconds.
            long startNs = System.nanoTime();
            long endAt = 0;
            while (true) {
                // The first pass after quit sets a deadline one second ahead and ends the video
                // stream. endAt then stays non-zero, so this runs only once.
                if (quit && endAt == 0) {
                    endAt = System.currentTimeMillis() + 1000;
                    videoEncoder.signalEndOfInputStream();
                }
                // After quit, feedAudio queues an empty end-of-stream buffer instead of reading
                // the microphone.
                if (mic != null) feedAudio(audioEncoder, mic, startNs, endAt != 0);
                boolean allEnded = true;
                for (Track track : tracks) {
                    if (!track.ended) drain(track);
                    // allEnded stays true only when every track has seen its end-of-stream buffer.
                    allEnded &= track.ended;
                }
                // An encoder that never reports the end of its stream is cut off after a second.
                if (allEnded || (endAt != 0 && System.currentTimeMillis() > endAt)) break;
            }
        } catch (Throwable e) {
            // Any Throwable ends the recording and is passed on to onStop after the cleanup.
            Log.e(TAG, "recording failed", e);
            error = e;
        } finally {
            // The display is detached before the encoders are released, so it stops drawing into a
            // surface that is about to go away; restoreDisplay then finds null.
            synchronized (this) {
                inputSurface = null;
                display.setSurface(null);
            }
            if (mic != null) {
                // stop can throw on a recorder in the wrong state; release runs regardless.
                try {
                    mic.stop();
                } catch (Throwable ignored) {
                }
                mic.release();
            }
            // Each encoder is stopped and released on its own, so a failing stop on one still lets
            // both be released.
            for (MediaCodec codec : new MediaCodec[]{videoEncoder, audioEncoder}) {
                if (codec == null) continue;
                try {
                    codec.stop();
                } catch (Throwable ignored) {
                }
                codec.release();
            }
            if (surface != null) surface.release();
            if (muxer != null) {
                try {
                    // A muxer that never started cannot be stopped. That case, or a failing stop,
                    // becomes the error only if nothing failed earlier, so the first error is the
                    // one reported.
                    if (muxerStarted) muxer.stop();
                    else if (error == null) error = new IllegalStateException("no frame was recorded");
                } catch (Throwable e) {
                    if (error == null) error = e;
                }
                muxer.release();
            }
        }
        // Runs after every resource is released.
        if (callback != null) callback.onStop(error);
    }

    private void feedAudio(MediaCodec encoder, AudioRecord mic, long startNs, boolean end) {
        // With no free input buffer within 10 ms, audio is skipped for this pass and read on the
        // next.
        int index = encoder.dequeueInputBuffer(TIMEOUT_US);
        if (index < 0) return;
        ByteBuffer buffer = encoder.getInputBuffer(index);
        buffer.clear();
        // The read fills at most the buffer's remaining space. A negative error code is queued as
        // an empty buffer through the Math.max below.
        int read = end ? 0 : mic.read(buffer, buffer.remaining());
        // Taken after the read returns, in microseconds since startNs; e.g. 2.5 s after the start
        // gives 2500000.
        long pts = (System.nanoTime() - startNs) / 1000;
        encoder.queueInputBuffer(index, 0, Math.max(read, 0), pts, end ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
    }

    private void drain(Track track) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            int index = track.codec.dequeueOutputBuffer(info, TIMEOUT_US);
            // The encoder reports its output format before its first output buffer. That format
            // becomes the muxer track, and the muxer may start if all tracks now have one.
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                track.index = muxer.addTrack(track.codec.getOutputFormat());
                startMuxerWhenReady();
            } else if (index < 0) {
                return;
            } else {
                ByteBuffer data = track.codec.getOutputBuffer(index);
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // The codec config already went to the muxer with the output format.
                    info.size = 0;
                }
                if (info.size > 0 && data != null) {
                    write(track, data, info);
                }
                // Given back only after write has either copied the bytes or handed them to the
                // muxer.
                track.codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    track.ended = true;
                    return;
                }
            }
        }
    }

    private void write(Track track, ByteBuffer data, MediaCodec.BufferInfo info) {
        // Narrows the buffer to this sample's bytes, from offset to offset plus size.
        data.position(info.offset);
        data.limit(info.offset + info.size);
        if (!muxerStarted) {
            // Kept until every track has its format and the muxer can start.
            ByteBuffer copy = ByteBuffer.allocate(info.size);
            // A copy is needed because the encoder reuses its buffer once it is released. The copy
            // starts at 0, hence offset 0 in copyInfo.
            copy.put(data).flip();
            MediaCodec.BufferInfo copyInfo = new MediaCodec.BufferInfo();
            copyInfo.set(0, info.size, info.presentationTimeUs, info.flags);
            pending.add(new Object[]{track, copy, copyInfo});
            return;
        }
        // Needs the muxer started and the track's index set, both true once startMuxerWhenReady
        // has run.
        muxer.writeSampleData(track.index, data, info);
        // Only video samples report progress, so the reported time is the video's.
        if (track.isVideo && callback != null) callback.onRecording(info.presentationTimeUs);
    }

    private void startMuxerWhenReady() {
        // Returns while any track still lacks a format, because MediaMuxer accepts no addTrack
        // after start. With audio, the muxer therefore waits for both encoders.
        for (Track track : tracks) {
            if (track.index < 0) return;
        }
        muxer.start();
        muxerStarted = true;
        for (Object[] sample : pending) {
            // Queued samples are written in arrival order. muxerStarted is already true, so write
            // sends them straight to the muxer instead of queueing them again.
            write((Track) sample[0], (ByteBuffer) sample[1], (MediaCodec.BufferInfo) sample[2]);
        }
        pending.clear();
    }
}
