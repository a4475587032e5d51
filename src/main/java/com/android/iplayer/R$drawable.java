/*
 * Holds the integer resource ID of the player's locked-layout background drawable.
 */
package com.android.iplayer;

public final class R$drawable {
        /**  播放窗加载过锁定布局背景
         */
        public static final int player_locker_bg = 0x7f080858;
}
