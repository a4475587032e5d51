/*
 * Handler for MMKV logging: says whether logging is on, takes log records, and picks a recovery
 * strategy per mmapID after CRC or file-length errors.
 */
package mmkv.logging;

import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

public interface MmkvLogHandler {
    boolean isLogEnabled();
    void     log(MMKVLogLevel level, String file, int line, String method, String message);

    MMKVRecoverStrategic onCrcCheckFail(String mmapID);

    MMKVRecoverStrategic onFileLengthError(String mmapID);


}
