package com.by.zhangying.adhelper.helper;

import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.config.AdEventLog;

/** Once UMeng is up, sends on what was queued for it before. */
public class RecoverHelper {
    private static final RecoverHelper INSTANCE = new RecoverHelper();

    public static RecoverHelper getInstance() {
        return INSTANCE;
    }

    public void recover() {
        Object event;
        while ((event = UMengHelper.pendingQueue.poll()) != null) {
            AdEventLog.onEvent(AdFacade.getAppContext(), String.valueOf(event));
        }
    }
}
