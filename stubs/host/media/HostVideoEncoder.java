/*
 * Stand-in for the phone's hardware encoders (host part Robolectric lacks): an encoder's input
 * surface takes the frames that a virtual display composes (HostVirtualDisplay hands them over)
 * as the codec's input, and the end of the input stream reaches the codec. The coding itself is
 * Robolectric's MediaCodec with the codec that HostEncoders registers.
 */
package host.media;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaCodec;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Implements(MediaCodec.class)
public class HostVideoEncoder extends ShadowMediaCodec {
    private static final Map<Surface, HostVideoEncoder> INPUTS = new ConcurrentHashMap<>();
    @RealObject
    private MediaCodec codec;
    private ImageReader input;
    int width;
    int height;
    private final long startNs = System.nanoTime();

    /** The encoder whose input surface this is, or null. */
    static HostVideoEncoder forSurface(Surface surface) {
        return INPUTS.get(surface);
    }

    @Implementation
    protected Surface createInputSurface() {
        MediaFormat format = codec.getInputFormat();
        width = format.getInteger(MediaFormat.KEY_WIDTH);
        height = format.getInteger(MediaFormat.KEY_HEIGHT);
        input = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1);
        INPUTS.put(input.getSurface(), this);
        return input.getSurface();
    }

    /** One composed frame as the codec's next input. */
    void onFrame(Bitmap frame) {
        try {
            int index = codec.dequeueInputBuffer(0);
            if (index < 0) return;
            ByteBuffer in = codec.getInputBuffer(index);
            frame.copyPixelsToBuffer(in);
            codec.queueInputBuffer(index, 0, in.position(), (System.nanoTime() - startNs) / 1000, 0);
        } catch (RuntimeException ignored) {
            // the codec stopped meanwhile
        }
    }

    @Implementation
    protected void signalEndOfInputStream() {
        for (int i = 0; i < 100; i++) {
            int index = codec.dequeueInputBuffer(10_000);
            if (index >= 0) {
                codec.queueInputBuffer(index, 0, 0, (System.nanoTime() - startNs) / 1000, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                return;
            }
        }
    }

    @Implementation
    protected void native_release() {
        if (input != null) {
            INPUTS.remove(input.getSurface());
            input.close();
            input = null;
        }
    }
}
