/*
 * Carries one log line (time, level, tag, message) for the test client and is reused through a
 * pool of up to 30 instances: obtain() takes one or makes a new one, and recycle() clears it and
 * gives it back.
 */
package com.by.zhangying.adhelper.easytest.entity;

import androidx.core.util.Pools;

import com.by.zhangying.adhelper.easytest.entity.impl.IRecycle;

/** The data of a test-client message; pooled like ClientMessage. */
public class LogEntity implements IRecycle {
    private static final Pools.SynchronizedPool<LogEntity> POOL = new Pools.SynchronizedPool<>(30);
    private long time;
    private String lv;
    private String tag;
    private String msg;

    public static LogEntity obtain() {
        LogEntity e = POOL.acquire();
        return e == null ? new LogEntity() : e;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public void recycle() {
        time = 0;
        lv = null;
        tag = null;
        msg = null;
        // The object must not be used after this call, since the next obtain() may hand it out
        // again.
        POOL.release(this);
    }
}
