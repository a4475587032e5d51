/*
 * Carries one ad record (time, type, tid, count, err) for the test client; obtain() takes it from
 * a pool of up to 30 recycled instances and recycle() returns it there.
 */
package com.by.zhangying.adhelper.easytest.entity;

import androidx.core.util.Pools;

import com.by.zhangying.adhelper.easytest.entity.impl.IRecycle;

/** The data of a test-client message; pooled like ClientMessage. */
public class AdEntity implements IRecycle {
    private static final Pools.SynchronizedPool<AdEntity> POOL = new Pools.SynchronizedPool<>(30);
    private long time;
    private int type;
    private String tid;
    private int count;
    private String err;

    public static AdEntity obtain() {
        AdEntity e = POOL.acquire();
        return e == null ? new AdEntity() : e;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setErr(String err) {
        this.err = err;
    }

    @Override
    public void recycle() {
        time = 0;
        type = 0;
        tid = null;
        count = 0;
        err = null;
        // The fields are reset first so a later obtain() gets a blank object; releasing an
        // instance that is already in the pool throws IllegalStateException, and when 30 instances
        // are already waiting this one is dropped.
        POOL.release(this);
    }
}
