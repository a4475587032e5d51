/*
 * Gives the int ids of mipmap image resources: the launcher icon, the video player's control
 * icons, and the dialog status and selection icons. Each can be passed to calls such as
 * ImageView.setImageResource. The shared 0x7f0f prefix keeps these ids apart from layout ids, so
 * they cannot be swapped with them.
 */
package com.zy.app.archiver;

public final class R$mipmap {

    /**
     * app_icon is entry 0x0000 because its name sorts ahead of every other name here.
     */
    public static final int app_icon = 0x7f0f0000;

    public static final int ic_player_back = 0x7f0f0001;

    public static final int ic_player_battery_in = 0x7f0f0002;

    public static final int ic_player_brightness = 0x7f0f0003;

    public static final int ic_player_full_scrrent = 0x7f0f0004;

    public static final int ic_player_gesture_last = 0x7f0f0005;

    public static final int ic_player_gesture_next = 0x7f0f0006;

    public static final int ic_player_locker = 0x7f0f0007;

    /**
     * Toggle icons come in _false/_true pairs with adjacent ids: locker at 0x0008/0x0009 and mute
     * at 0x000d/0x000e. The state being shown decides which member of the pair to pass.
     */
    public static final int ic_player_locker_false = 0x7f0f0008;

    public static final int ic_player_locker_true = 0x7f0f0009;

    public static final int ic_player_menu = 0x7f0f000a;

    public static final int ic_player_menu_dlna = 0x7f0f000b;

    public static final int ic_player_menu_window = 0x7f0f000c;

    public static final int ic_player_mute_false = 0x7f0f000d;

    public static final int ic_player_mute_true = 0x7f0f000e;

    public static final int ic_player_pause = 0x7f0f000f;

    public static final int ic_player_play = 0x7f0f0010;

    public static final int ic_player_replay = 0x7f0f0011;

    public static final int ic_player_shadow_bottom = 0x7f0f0012;

    public static final int ic_player_shadow_top = 0x7f0f0013;

    public static final int ic_player_sound = 0x7f0f0014;

    public static final int ic_player_sound_off = 0x7f0f0015;

    public static final int ic_player_start = 0x7f0f0016;

    /**
     * The ic_player_window_ icons at 0x0017 to 0x001b are a separate set from the full-size play,
     * pause and replay icons at 0x000f to 0x0011. Each view needs the constant from its own set.
     */
    public static final int ic_player_window_close = 0x7f0f0017;

    public static final int ic_player_window_full = 0x7f0f0018;

    public static final int ic_player_window_pause = 0x7f0f0019;

    public static final int ic_player_window_play = 0x7f0f001a;

    public static final int ic_player_window_replay = 0x7f0f001b;

    public static final int ico_dialogx_error = 0x7f0f001c;

    public static final int ico_dialogx_success = 0x7f0f001d;

    public static final int ico_dialogx_warning = 0x7f0f001e;

    public static final int img_dialogx_bottom_menu_ios_item_selection = 0x7f0f001f;

    public static final int img_dialogx_bottom_menu_material_item_multi_selection = 0x7f0f0020;

    public static final int img_dialogx_bottom_menu_material_item_non_multi_select = 0x7f0f0021;

    public static final int img_dialogx_bottom_menu_material_item_non_select = 0x7f0f0022;

    public static final int img_dialogx_bottom_menu_material_item_selection = 0x7f0f0023;

    public static final int img_drawable_down = 0x7f0f0024;

    public static final int img_progress_ios_dark = 0x7f0f0025;

    public static final int img_progress_ios_light = 0x7f0f0026;

    /**
     * live_loading and live_loading_cancel end the table at 0x0027 and 0x0028.
     */
    public static final int live_loading = 0x7f0f0027;

    public static final int live_loading_cancel = 0x7f0f0028;
}
