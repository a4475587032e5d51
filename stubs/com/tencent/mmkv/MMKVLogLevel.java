// Stand-in for Tencent MMKV's log level type (com.tencent:mmkv is native, see MMKV.java).
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
