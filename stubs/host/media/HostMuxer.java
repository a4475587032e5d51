/*
 * Stand-in for the phone's MP4 muxer (host part Robolectric lacks): it writes the tracks' formats
 * as the encoders gave them (type, width, height, rotation) and then each sample with its track,
 * time and flags into the file, in a plain layout that HostMetadataRetriever reads back.
 */
package host.media;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

@Implements(MediaMuxer.class)
public class HostMuxer {
    static final String MAGIC = "HOSTMUX1";
    private DataOutputStream out;
    private final List<MediaFormat> formats = new ArrayList<>();
    private boolean started;

    @Implementation
    protected void __constructor__(String path, int format) throws IOException {
        // The file is opened here, and its layout is this stub's own rather than MP4.
        out = new DataOutputStream(new FileOutputStream(path));
    }

    @Implementation
    protected int addTrack(MediaFormat format) {
        if (started) throw new IllegalStateException("Muxer is not initialized.");
        formats.add(format);
        return formats.size() - 1;
    }

    @Implementation
    protected void start() throws IOException {
        if (formats.isEmpty()) throw new IllegalStateException("Muxer has no tracks");
        out.writeUTF(MAGIC);
        out.writeInt(formats.size());
        for (MediaFormat format : formats) {
            out.writeUTF(format.getString(MediaFormat.KEY_MIME));
            out.writeInt(format.getInteger(MediaFormat.KEY_WIDTH, 0));
            out.writeInt(format.getInteger(MediaFormat.KEY_HEIGHT, 0));
            out.writeInt(format.getInteger(MediaFormat.KEY_ROTATION, 0));
        }
        started = true;
    }

    @Implementation
    protected void writeSampleData(int trackIndex, ByteBuffer data, MediaCodec.BufferInfo info) throws IOException {
        if (!started) throw new IllegalStateException("Can't write, muxer is not started");
        byte[] bytes = new byte[info.size];
        // Unlike MediaMuxer, which rejects an unknown track, this stub writes any track index as
        // given.
        data.position(info.offset);
        data.get(bytes);
        out.writeInt(trackIndex);
        out.writeLong(info.presentationTimeUs);
        out.writeInt(info.flags);
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    @Implementation
    protected void stop() throws IOException {
        if (!started) throw new IllegalStateException("Can't stop due to wrong state.");
        started = false;
        out.close();
    }

    @Implementation
    protected void release() throws IOException {
        out.close();
    }
}
