/*
 * Holds integer view IDs for the player's controller, lock control and icon, render surface and
 * floating-window views, so code can find these views by ID.
 */
package com.android.iplayer;

public final class R$id {
        /**  控制器布局
         */
        public static final int controller_root = 0x7f09012b;
        /**  控制器锁ID
         */
        public static final int controller_locker = 0x7f090125;
        /**  控制器锁Icon ｜ ID
         */
        public static final int controller_locker_ic = 0x7f090126;
        /**  控制器 | ID
         */
        public static final int player_controller = 0x7f0903bf;
        /**  渲染层ID
         */
        public static final int player_surface = 0x7f0903c2;
        /**  添加子窗口控制器ID
         */
        public static final int player_window = 0x7f0903c3;
        /**  窗口控制器关闭ID
         */
        public static final int player_window_close = 0x7f0903c4;
        /**
         * Like every constant here, these are static final ints, so Java copies their values into
         * any code that reads them when it compiles.
         */
        public static final int player_window_container = 0x7f0903c5;
        public static final int player_window_group = 0x7f0903c6;
}
