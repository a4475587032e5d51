/*
 * Holds integer resource IDs for the player's text. The IDs cover the core and render names and
 * the two lock-state labels. They also cover one message for each media event: ready, start,
 * pause, resume, seek, stop, reset, destroy, completion, and buffer start and end. The play-error
 * messages are split by cause: core, DNS, missing file, network, empty path, invalid path and
 * timeout. The last two are a notice for a non-Wi-Fi network and a prompt to grant the
 * floating-window permission.
 */
package com.android.iplayer;

/**
 * The class only holds static final int fields. Code reads a field as an ID and passes it to
 * Android's Resources or Context to get the text. Because the fields are compile-time constants,
 * Java copies each value into the code that uses it. Code compiled against one set of values
 * therefore keeps those numbers even if this class changes later.
 */
public final class R$string {
        /**  播放器内核名称
         */
        public static final int player_core_name = 0x7f1205c0;
        /**  播放器锁定状态false
         */
        public static final int player_locker_flase = 0x7f1205c1;
        /**  播放器锁定状态ture
         */
        public static final int player_locker_true = 0x7f1205c2;
        /**  当缓冲结束
         */
        public static final int player_media_buffer_end = 0x7f1205c3;
        /**  当缓冲开始
         */
        public static final int player_media_buffer_start = 0x7f1205c4;
        /**  当播放完成
         */
        public static final int player_media_completion = 0x7f1205c5;
        /**  播放器销毁
         */
        public static final int player_media_destroy = 0x7f1205c6;
        /**  当播放出错内核引起
         */
        public static final int player_media_error_core = 0x7f1205c7;
        /**  当播放出错DNS异常
         */
        public static final int player_media_error_dns = 0x7f1205c8;
        /**  当播放出错找不到文件
         */
        public static final int player_media_error_file_invalid = 0x7f1205c9;
        /**  当播放出错网络异常
         */
        public static final int player_media_error_net = 0x7f1205ca;
        /**  当播放出错播放路径为空
         */
        public static final int player_media_error_path_empty = 0x7f1205cb;
        /**  当播放出错播放路径无效
         */
        public static final int player_media_error_path_invalid = 0x7f1205cc;
        /**  当播放出错超时
         */
        public static final int player_media_error_timeout = 0x7f1205cd;
        /**  非Wifi提示信息
         */
        public static final int player_media_mobile = 0x7f1205ce;
        /**  播放器暂停
         */
        public static final int player_media_pause = 0x7f1205cf;
        /**  播放器播放错误
         */
        public static final int player_media_play_error = 0x7f1205d0;
        /**  媒体库已准备妥当
         */
        public static final int player_media_reday = 0x7f1205d1;
        /**  播放器重置
         @string/player_media_reset
         */
        public static final int player_media_reset = 0x7f1205d2;
        /**  播放器接着暂停播放
         */
        public static final int player_media_resume = 0x7f1205d3;
        /**  播放器调整播放进度
         */
        public static final int player_media_seek = 0x7f1205d4;
        /**  播放器开始播放
         */
        public static final int player_media_start = 0x7f1205d5;
        /**  播放器停止
         @string/player_media_stop
         */
        public static final int player_media_stop = 0x7f1205d6;
        /**  播放渲染名称
         */
        public static final int player_render_name = 0x7f1205d7;
        /**  提示打开悬窗权限
         @string/player_window_permission
         */
        public static final int player_window_permission = 0x7f1205dc;
}
