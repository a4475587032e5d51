/*
 * Builds hex ids from the current time in milliseconds followed by 80 random bits from a shared
 * SecureRandom. Also provides a big-endian byte-to-long helper.
 */
package app.remote;

import android.os.Build;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.time.Instant;

public class IdGenerator {
    public static final SecureRandom random = new SecureRandom();

    public static long bytesToLong(byte[] bytes) {
        // Folds bytes big-endian: {0x01, 0x02} gives 0x0102 = 258. With more than 8 bytes, the
        // earliest bytes are shifted out of the long.
        long value = 0;
        for (int i = 0; i < bytes.length; i++) {
            // The & 0xFF stops sign extension; without it a byte of -1 would OR in all ones.
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    public static String generateId() {
        long epochMilli;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            epochMilli = Instant.now().toEpochMilli();
        } else {
            epochMilli = System.currentTimeMillis();
        }
        // Ten bytes give the 80 random bits below the timestamp.
        byte[] bytes = new byte[10];
        random.nextBytes(bytes);
        // timestamp in the high bits, 80 random bits below it
        return BigInteger.valueOf(epochMilli).shiftLeft(80).or(new BigInteger(1, bytes)).toString(16);
    }
}
