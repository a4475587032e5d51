/*
 * Lists the device's encoders for a mime type, either on the calling thread or on a worker thread
 * whose result is posted to the main looper. Also maps between codec constants and their field
 * names by reflection. toProfileLevel turns names into a CodecProfileLevel for the recorder's
 * configuration. profileLevelToString and colorFormatToString go the other way for the log. Both
 * directions scan the public static fields of the Android classes, so an unknown name gives null
 * and an unknown value gives the prefix followed by the number.
 */
package tools;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Encoder look-ups and the names of the codec constants, for the recorder's configuration and log.
 */
public class CodecUtils {

    public interface Callback {
        void onResult(MediaCodecInfo[] codecInfos);
    }

    /**
     * Lists the encoders off the main thread and hands them to the callback on the main thread.
     */
    public static void loadEncoders(String mimeType, Callback callback) {
        // The handler is bound to the main looper, not to the calling thread, so the callback runs
        // on the main thread wherever loadEncoders is called from.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            MediaCodecInfo[] infos = getEncoders(mimeType);
            main.post(() -> callback.onResult(infos));
        }, "codec-list").start();
    }

    /**
     * The encoders that take this mime type, in the order the codec list gives them.
     */
    public static MediaCodecInfo[] getEncoders(String mimeType) {
        List<MediaCodecInfo> result = new ArrayList<>();
        // ALL_CODECS also lists codecs the regular list leaves out. Decoders are skipped at once.
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) continue;
            for (String type : info.getSupportedTypes()) {
                // Mime types are compared without case, and the break adds each encoder at most
                // once even if it lists the type twice.
                if (type.equalsIgnoreCase(mimeType)) {
                    result.add(info);
                    break;
                }
            }
        }
        return result.toArray(new MediaCodecInfo[0]);
    }

    public static String[] getAacProfiles() {
        return new String[]{"AACObjectLC", "AACObjectMain", "AACObjectHE", "AACObjectHE_PS", "AACObjectLD", "AACObjectELD"};
    }

    /**
     * "AVCProfileHigh-AVCLevel31" or a lone profile such as "AACObjectLC"; null for unknown names.
     */
    public static MediaCodecInfo.CodecProfileLevel toProfileLevel(String str) {
        if (str == null) return null;
        String[] parts = str.split("-");
        // The part before the dash must name a public static field of CodecProfileLevel, e.g.
        // "AVCProfileHigh". Any other name returns null.
        Integer profile = constant(MediaCodecInfo.CodecProfileLevel.class, parts[0]);
        if (profile == null) return null;
        MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
        level.profile = profile;
        // A second part is looked up the same way, and an unknown one makes the whole result null
        // rather than a profile without a level. Parts after the second are ignored.
        if (parts.length > 1) {
            Integer l = constant(MediaCodecInfo.CodecProfileLevel.class, parts[1]);
            if (l == null) return null;
            level.level = l;
        }
        return level;
    }

    public static String profileLevelToString(MediaCodecInfo.CodecProfileLevel level) {
        // Both halves are searched with AVC prefixes, so a value with no matching AVC constant
        // prints as the prefix followed by the raw number.
        return name(MediaCodecInfo.CodecProfileLevel.class, "AVCProfile", level.profile)
                + "-" + name(MediaCodecInfo.CodecProfileLevel.class, "AVCLevel", level.level);
    }

    public static String colorFormatToString(int colorFormat) {
        return name(MediaCodecInfo.CodecCapabilities.class, "COLOR_", colorFormat);
    }

    private static Integer constant(Class<?> cls, String name) {
        try {
            Field field = cls.getField(name);
            // Only static fields count, so a non-static field of that name also gives null.
            return Modifier.isStatic(field.getModifiers()) ? field.getInt(null) : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static String name(Class<?> cls, String prefix, int value) {
        // getFields lists public fields, inherited ones included, in no fixed order. If two
        // matching constants share a value, either name may come back.
        for (Field field : cls.getFields()) {
            try {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class
                        && field.getName().startsWith(prefix) && field.getInt(null) == value) {
                    return field.getName();
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        // With no matching field the number is still shown, e.g. an unnamed colour format prints
        // as "COLOR_" followed by its value.
        return prefix + value;
    }
}
