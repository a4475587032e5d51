/*
 * Holds an audio encoder's settings as final fields and turns them into the MediaFormat that
 * ScreenRecorder configures its audio encoder with. ScreenRecorder also creates the encoder by
 * codecName and opens the microphone with sampleRate and channelCount, so capture and encoder
 * share these values.
 */
package recordconfig;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

public class AudioConfig {
    public final String codecName;
    public final String mimeType;
    public final int bitRate;
    public final int sampleRate;
    public final int channelCount;
    public final int aacProfile;

    /**
     * @param bitRate in kbit/s, as the fragment computes it from the encoder's range
     */
    public AudioConfig(String codecName, String mimeType, int bitRate, int sampleRate, int channelCount, int aacProfile) {
        this.codecName = codecName;
        this.mimeType = mimeType;
        this.bitRate = bitRate;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.aacProfile = aacProfile;
    }

    public MediaFormat toFormat() {
        MediaFormat format = MediaFormat.createAudioFormat(mimeType, sampleRate, channelCount);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, aacProfile);
        // MediaFormat takes bit/s, so the stored kbit/s value is scaled here, e.g. 128 becomes
        // 128000.
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate * 1000);
        return format;
    }

    @Override
    public String toString() {
        // Prints bitRate as stored, in kbit/s, not the scaled value sent to the encoder.
        return "AudioConfig{codec=" + codecName + ", mime=" + mimeType + ", bitRate=" + bitRate
                + ", sampleRate=" + sampleRate + ", channels=" + channelCount + ", profile=" + aacProfile + '}';
    }
}
