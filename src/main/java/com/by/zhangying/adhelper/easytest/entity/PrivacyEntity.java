/*
 * Carries one privacy record (time, type, err) for the test client, pooled like the other
 * entities: obtain() takes an instance from a pool of up to 30 or creates one, and recycle()
 * resets it and gives it back.
 */
package com.by.zhangying.adhelper.easytest.entity;

import androidx.core.util.Pools;

import com.by.zhangying.adhelper.easytest.entity.impl.IRecycle;

/** The data of a test-client message; pooled like ClientMessage. */
public class PrivacyEntity implements IRecycle {
    private static final Pools.SynchronizedPool<PrivacyEntity> POOL = new Pools.SynchronizedPool<>(30);
    private long time;
    private int type;
    private String err;

    /**
     * An empty pool yields a new object, so obtain() never returns null.
     */
    public static PrivacyEntity obtain() {
        PrivacyEntity e = POOL.acquire();
        return e == null ? new PrivacyEntity() : e;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setErr(String err) {
        this.err = err;
    }

    @Override
    public void recycle() {
        time = 0;
        type = 0;
        err = null;
        POOL.release(this);
    }
}
