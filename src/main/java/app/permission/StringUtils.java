package app.permission;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class StringUtils {
    /**
     * Encodes a value with a key for a request header: the value's UTF-8 bytes XORed with the
     * key's, in Base64. A null value is encoded as "".
     */
    public static String encode(String key, String value) {
        byte[] data = (value == null ? "" : value).getBytes(StandardCharsets.UTF_8);
        byte[] k = (key == null || key.isEmpty() ? " " : key).getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < data.length; i++) {
            data[i] ^= k[i % k.length];
        }
        return Base64.encodeToString(data, Base64.DEFAULT);
    }
}
