/*
 * Holds a video encoder's settings and builds the MediaFormat for an encoder fed from a surface.
 * ScreenRecorder creates the encoder by codecName and resizes the virtual display to width and
 * height. toString names the profile and level through CodecUtils.
 */
package recordconfig;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

public class VideoConfig {
    public final int width;
    public final int height;
    public final int bitrate;
    public final int framerate;
    public final int iframeInterval;
    public final String codecName;
    public final String mimeType;
    public final MediaCodecInfo.CodecProfileLevel codecProfileLevel;

    /**
     * @param codecProfileLevel may be null, the encoder then picks its own profile
     */
    public VideoConfig(int width, int height, int bitrate, int framerate, int iframeInterval,
                       String codecName, String mimeType, MediaCodecInfo.CodecProfileLevel codecProfileLevel) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.framerate = framerate;
        this.iframeInterval = iframeInterval;
        this.codecName = codecName;
        this.mimeType = mimeType;
        this.codecProfileLevel = codecProfileLevel;
    }

    public MediaFormat toFormat() {
        MediaFormat format = MediaFormat.createVideoFormat(mimeType, width, height);
        // COLOR_FormatSurface makes the encoder take frames from the input surface ScreenRecorder
        // creates and gives to the virtual display, instead of from byte buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // Unlike AudioConfig, the bitrate is passed unchanged, so it must already be in bit/s.
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, framerate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iframeInterval);
        // A profile or level of 0 counts as unset, so the profile is written only together with a
        // level. A lone profile parsed by CodecUtils.toProfileLevel keeps level 0 and is skipped
        // here.
        if (codecProfileLevel != null && codecProfileLevel.profile != 0 && codecProfileLevel.level != 0) {
            format.setInteger(MediaFormat.KEY_PROFILE, codecProfileLevel.profile);
            format.setInteger("level", codecProfileLevel.level);
        }
        return format;
    }

    @Override
    public String toString() {
        return "VideoConfig{" + width + "x" + height + ", bitrate=" + bitrate + ", framerate=" + framerate
                + ", iframeInterval=" + iframeInterval + ", codec=" + codecName + ", mime=" + mimeType
                + ", profileLevel=" + (codecProfileLevel == null ? "" : tools.CodecUtils.profileLevelToString(codecProfileLevel)) + '}';
    }
}
