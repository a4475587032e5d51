/*
 * Holds int identifiers for image resources, one static final constant each; the eleven values are
 * consecutive from 2131689500 to 2131689510.
 */
package com.kongzue.dialogx.iostheme;

public final class R$mipmap {
    /**
     * As compile-time constants these values are copied into every class that reads them, so
     * changing one requires recompiling those classes.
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
}
