/*
 * Maps mipmap resource names to int ids under package 0x7f and type byte 0x0e+1, which is 0x0f.
 * The low 16 bits run in alphabetical name order from 0 for app_icon to 0x28 (40) for
 * live_loading_cancel. All fields except app_icon are compile-time constants that javac inlines
 * into the code that reads them. app_icon is a blank final assigned in the static block, so it is
 * read at runtime when the class initializes.
 */
package com.zy.screenrecord;

public final class R$mipmap {
    /**
     * This is a blank final and not a constant, so callers read it through the field. It cannot
     * serve as a switch case label or an annotation value.
     */
    public static final int app_icon;
    /**
     * The ic_player_ run fills entries 1 to 0x1b (27) without gaps, in name order. For example,
     * ic_player_locker is 7, and its _false and _true variants are 8 and 9.
     */
    public static final int ic_player_back = 0x7f0f0001;
    public static final int ic_player_battery_in = 0x7f0f0002;
    public static final int ic_player_brightness = 0x7f0f0003;
    public static final int ic_player_full_scrrent = 0x7f0f0004;
    public static final int ic_player_gesture_last = 0x7f0f0005;
    public static final int ic_player_gesture_next = 0x7f0f0006;
    public static final int ic_player_locker = 0x7f0f0007;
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
    public static final int ic_player_window_close = 0x7f0f0017;
    public static final int ic_player_window_full = 0x7f0f0018;
    public static final int ic_player_window_pause = 0x7f0f0019;
    public static final int ic_player_window_play = 0x7f0f001a;
    public static final int ic_player_window_replay = 0x7f0f001b;
    /**
     * The dialogx icons start at entry 0x1c (28) and go straight on to the img_ entries.
     */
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
     * Worked decode: 0x7f0f0027 splits into package 0x7f, type 0x0f and entry 39.
     */
    public static final int live_loading = 0x7f0f0027;
    public static final int live_loading_cancel = 0x7f0f0028;

    static {
        // This runs once at class initialization and sets app_icon to entry 0 of the mipmap type.
        // The field must be assigned exactly once, so removing or repeating this line fails
        // compilation.
        app_icon = 0x7f0f0000;
    }
}
