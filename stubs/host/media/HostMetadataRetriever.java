/*
 * Stand-in for the phone's media metadata reader on files that HostMuxer wrote (host part
 * Robolectric lacks): it reports their tracks and duration. Other sources go to Robolectric's own.
 */
package host.media;

import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;

@Implements(MediaMetadataRetriever.class)
public class HostMetadataRetriever extends ShadowMediaMetadataRetriever {
    private boolean hostFile;
    private boolean hasVideo;
    private boolean hasAudio;
    private long durationUs;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(path))) {
            if (!HostMuxer.MAGIC.equals(in.readUTF())) throw new IOException();
            int tracks = in.readInt();
            boolean[] video = new boolean[tracks];
            for (int i = 0; i < tracks; i++) {
                String mime = in.readUTF();
                video[i] = mime.startsWith("video/");
                hasVideo |= video[i];
                hasAudio |= mime.startsWith("audio/");
            }
            long first = -1;
            try {
                while (true) {
                    int track = in.readInt();
                    long pts = in.readLong();
                    in.readInt();
                    in.skipBytes(in.readInt());
                    if (video[track]) {
                        if (first < 0) first = pts;
                        durationUs = pts - first;
                    }
                }
            } catch (EOFException end) {
                hostFile = true;
            }
        } catch (IOException | RuntimeException e) {
            hostFile = false;
            super.setDataSource(path);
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
            default:
                return null;
        }
    }
}
