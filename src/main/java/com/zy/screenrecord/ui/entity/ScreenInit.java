/*
 * Keeps one captured screen Bitmap in a single shared instance. getInstance takes the class lock
 * only while it sees no instance, then checks again inside so that a thread that waited on the
 * lock reuses the object already made.
 */
package com.zy.screenrecord.ui.entity;

import android.graphics.Bitmap;

public class ScreenInit {
    //图片
    private Bitmap mScreenCaptureBitmap;
    // 单例模式
    private static ScreenInit instance;

    public static ScreenInit getInstance() {
        if (instance == null) {
            //同步锁
            synchronized (ScreenInit.class) {
                if (instance == null) {
                    instance = new ScreenInit();
                }
            }
        }
        return instance;
    }

    public Bitmap getScreenCaptureBitmap() {
        return mScreenCaptureBitmap;
    }

    public void setScreenCaptureBitmap(Bitmap mScreenCaptureBitmap) {
        this.mScreenCaptureBitmap = mScreenCaptureBitmap;
    }

    private ScreenInit() {}
}
