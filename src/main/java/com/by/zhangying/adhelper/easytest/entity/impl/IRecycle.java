package com.by.zhangying.adhelper.easytest.entity.impl;

/** A pooled message part that goes back to its pool once sent. */
public interface IRecycle {
    void recycle();
}
