// Stand-in for Tencent MMKV's recovery choice after a failed file check (com.tencent:mmkv is native, see MMKV.java).
package com.tencent.mmkv;

public enum MMKVRecoverStrategic {
    OnErrorDiscard, OnErrorRecover
}
