/*
 * Stand-in for the phone's codec list (host part Robolectric lacks): one AVC and one AAC encoder.
 * Their coding is a plain deflate of the input, done by Robolectric's MediaCodec.
 */
package host.media;

import android.content.res.Resources;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.DisplayMetrics;

import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.nio.ByteBuffer;
import java.util.zip.Deflater;

public final class HostEncoders {
    public static final String AVC = "host.encoder.avc";
    public static final String AAC = "host.encoder.aac";

    private HostEncoders() {
    }

    public static void install() {
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        // Each input buffer holds one screen-sized RGBA frame, 4 bytes a pixel, each side at least
        // 64: a 1080 by 2400 screen gives 10,368,000 bytes.
        int frame = 4 * Math.max(screen.widthPixels, 64) * Math.max(screen.heightPixels, 64);
        MediaCodecInfo.CodecProfileLevel high = new MediaCodecInfo.CodecProfileLevel();
        high.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        high.level = MediaCodecInfo.CodecProfileLevel.AVCLevel52;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(AVC).setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 4096, 4096))
                        .setIsEncoder(true)
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[]{high})
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface})
                        .build())
                .build());
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(AAC).setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 2))
                        .setIsEncoder(true)
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
                        .build())
                .build());
        // Output room is the frame plus 1024 bytes, since deflate can make incompressible input
        // slightly larger, where a real AVC encoder's output is far smaller than the raw frame.
        ShadowMediaCodec.addEncoder(AVC, new ShadowMediaCodec.CodecConfig(frame, frame + 1024, HostEncoders::deflate));
        ShadowMediaCodec.addEncoder(AAC, new ShadowMediaCodec.CodecConfig(16384, 17408, HostEncoders::deflate));
    }

    private static void deflate(ByteBuffer in, ByteBuffer out) {
        byte[] data = new byte[in.remaining()];
        in.get(data);
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        deflater.setInput(data);
        deflater.finish();
        byte[] chunk = new byte[8192];
        while (!deflater.finished() && out.hasRemaining()) {
            int n = deflater.deflate(chunk, 0, Math.min(chunk.length, out.remaining()));
            out.put(chunk, 0, n);
        }
        deflater.end();
    }
}
