/*
 * Carries one network record (time, id, t, err) for the test client; obtain() reuses a pooled
 * instance when one is free and creates one otherwise, and recycle() resets every field before
 * returning it to the pool of 30.
 */
package com.by.zhangying.adhelper.easytest.entity;

import androidx.core.util.Pools;

import com.by.zhangying.adhelper.easytest.entity.impl.IRecycle;

/** The data of a test-client message; pooled like ClientMessage. */
public class NetEntity implements IRecycle {
    private static final Pools.SynchronizedPool<NetEntity> POOL = new Pools.SynchronizedPool<>(30);
    private long time;
    private String id;
    private long t;
    private String err;

    public static NetEntity obtain() {
        NetEntity e = POOL.acquire();
        return e == null ? new NetEntity() : e;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setT(long t) {
        this.t = t;
    }

    public void setErr(String err) {
        this.err = err;
    }

    @Override
    public void recycle() {
        time = 0;
        id = null;
        t = 0;
        err = null;
        // Recycling the same object a second time throws IllegalStateException from the pool.
        POOL.release(this);
    }
}
