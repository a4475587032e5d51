/*
 * Holds integer resource IDs for the open and close animations of a window.
 */
package com.android.iplayer;

public final class R$anim {
    /**  窗口开启效果动画
         */
    public static final int window_in = 0x7f010079;
    /**
         @anim/window_out
         窗口关闭效果动画
         */
    public static final int window_out = 0x7f01007a;
}
