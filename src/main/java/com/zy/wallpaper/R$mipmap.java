/*
 * Maps mipmap resource names to int IDs used by Android drawable lookups. Each is a compile-time
 * constant, so callers copy its value and must be recompiled after any change.
 */
package com.zy.wallpaper;

public final class R$mipmap {
    public static final int app_icon = 2131689472;
    /**
     * The three ico_dialogx_ entries take consecutive values, 2131689500 to 2131689502. Code
     * should still refer to each by name, because nothing here makes that adjacency a rule.
     */
    public static final int ico_dialogx_error = 2131689500;
    public static final int ico_dialogx_success = 2131689501;
    public static final int ico_dialogx_warning = 2131689502;
    public static final int img_dialogx_bottom_menu_ios_item_selection = 2131689503;
    public static final int img_dialogx_bottom_menu_material_item_multi_selection = 2131689504;
    public static final int img_dialogx_bottom_menu_material_item_non_multi_select = 2131689505;
    public static final int img_dialogx_bottom_menu_material_item_non_select = 2131689506;
    public static final int img_dialogx_bottom_menu_material_item_selection = 2131689507;
    public static final int img_drawable_down = 2131689508;
    public static final int img_progress_ios_dark = 2131689509;
    public static final int img_progress_ios_light = 2131689510;
    public static final int live_loading = 2131689511;
    public static final int live_loading_cancel = 2131689512;
}
