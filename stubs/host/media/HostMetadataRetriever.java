/*
 * Stand-in for the phone's media metadata reader on files that HostMuxer wrote (host part
 * Robolectric lacks): it reports their tracks, duration, video size and rotation, and gives their
 * first video frame. Other sources go to Robolectric's own. It also tells the phone's MediaPlayer
 * (Robolectric's, which plays only what it is told of) the duration that it reads from a file.
 */
package host.media;

import android.graphics.Bitmap;
import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

@Implements(MediaMetadataRetriever.class)
public class HostMetadataRetriever extends ShadowMediaMetadataRetriever {
    private boolean hostFile;
    private boolean hasVideo;
    private boolean hasAudio;
    private long durationUs;
    private int width;
    private int height;
    private int rotation;
    private byte[] firstFrame;

    /** The MediaPlayer plays a file for as long as this reader finds it lasts. */
    public static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try (MediaMetadataRetriever reader = new MediaMetadataRetriever()) {
                reader.setDataSource(ReflectionHelpers.<String>getField(source, "dataSource"));
                String duration = reader.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return duration == null ? null : new ShadowMediaPlayer.MediaInfo(Integer.parseInt(duration), 0);
            } catch (IOException | RuntimeException e) {
                return null;
            }
        });
    }

    @Implementation
    @Override
    protected void setDataSource(String path) {
        try (FileInputStream in = new FileInputStream(path)) {
            read(in);
        } catch (IOException | RuntimeException e) {
            hostFile = false;
            super.setDataSource(path);
        }
    }

    /** A source in memory, as an image loader hands over the file that it read. */
    @Implementation
    @Override
    protected void setDataSource(MediaDataSource source) {
        try {
            byte[] data = new byte[(int) source.getSize()];
            source.readAt(0, data, 0, data.length);
            read(new ByteArrayInputStream(data));
        } catch (IOException | RuntimeException e) {
            hostFile = false;
            super.setDataSource(source);
        }
    }

    /** A descriptor that the caller keeps: it is read from the offset on and left open. */
    @Implementation
    @Override
    protected void setDataSource(FileDescriptor fd, long offset, long length) {
        try {
            FileInputStream in = new FileInputStream(fd);
            in.getChannel().position(offset);
            read(in);
        } catch (IOException | RuntimeException e) {
            hostFile = false;
            super.setDataSource(fd, offset, length);
        }
    }

    private void read(InputStream file) throws IOException {
        DataInputStream in = new DataInputStream(file);
        if (!HostMuxer.MAGIC.equals(in.readUTF())) throw new IOException();
        int tracks = in.readInt();
        boolean[] video = new boolean[tracks];
        for (int i = 0; i < tracks; i++) {
            String mime = in.readUTF();
            int w = in.readInt();
            int h = in.readInt();
            int r = in.readInt();
            video[i] = mime.startsWith("video/");
            if (video[i] && !hasVideo) {
                width = w;
                height = h;
                rotation = r;
            }
            hasVideo |= video[i];
            hasAudio |= mime.startsWith("audio/");
        }
        long first = -1;
        try {
            while (true) {
                int track = in.readInt();
                long pts = in.readLong();
                in.readInt();
                int size = in.readInt();
                if (video[track] && first < 0) {
                    first = pts;
                    firstFrame = new byte[size];
                    in.readFully(firstFrame);
                } else {
                    in.skipBytes(size);
                }
                if (video[track]) durationUs = pts - first;
            }
        } catch (EOFException end) {
            hostFile = true;
        }
    }

    @Implementation
    @Override
    protected String extractMetadata(int keyCode) {
        if (!hostFile) return super.extractMetadata(keyCode);
        switch (keyCode) {
            case MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO:
                return hasVideo ? "yes" : null;
            case MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO:
                return hasAudio ? "yes" : null;
            case MediaMetadataRetriever.METADATA_KEY_DURATION:
                return String.valueOf(durationUs / 1000);
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
                return hasVideo ? String.valueOf(width) : null;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
                return hasVideo ? String.valueOf(height) : null;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION:
                return hasVideo ? String.valueOf(rotation) : null;
            default:
                return null;
        }
    }

    /** The first video frame, whatever the time asked: the encoder's sample is its deflated RGBA pixels. */
    @Implementation
    @Override
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        if (!hostFile) return super.getFrameAtTime(timeUs, option);
        if (firstFrame == null) return null;
        ByteBuffer pixels = ByteBuffer.allocate(width * height * 4);
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(firstFrame);
            inflater.inflate(pixels);
        } catch (DataFormatException e) {
            return null;
        } finally {
            inflater.end();
        }
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.copyPixelsFromBuffer(pixels.rewind());
        return frame;
    }
}
