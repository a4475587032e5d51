/*
 * Holds integer resource IDs for the controller's two lock icons, one unlocked and one locked, and
 * for the floating window's close icon.
 */
package com.android.iplayer;

public final class R$mipmap {
        /**  控制器锁图标没锁
         @mipmap/ic_player_locker_false
         */
        public static final int ic_player_locker_false = 0x7f0f0008;
        /**  控制器锁图标锁住了
         @mipmap/ic_player_locker_true
         */
        public static final int ic_player_locker_true = 0x7f0f0009;
        /**  窗控制器关闭
         */
        public static final int ic_player_window_close = 0x7f0f0017;
}
