/*
 * Holds integer resource IDs for the player's base video, controller and floating-window layouts.
 */
package com.android.iplayer;

public final class R$layout {
        public static final int player_base_video = 0x7f0c0108;
        /**  视频控制层
         */
        public static final int player_video_controller = 0x7f0c0112;
        /**  视频小窗布局
         */
        public static final int player_window_float = 0x7f0c0113;
}
