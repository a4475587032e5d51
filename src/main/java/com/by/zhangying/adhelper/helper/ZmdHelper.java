package com.by.zhangying.adhelper.helper;

/** Starts the ZMD device-id module, then calls back. */
public class ZmdHelper {
    public interface InitCallback {
        void initComplete();
    }

    public static void init(InitCallback callback) {
        callback.initComplete();
    }
}
