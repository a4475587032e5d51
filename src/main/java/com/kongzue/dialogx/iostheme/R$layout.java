/*
 * Holds int identifiers for layout resources, one static final constant per layout, so code can
 * refer to a layout by number. Values rise in declaration order but have gaps, so no id can be
 * found by adding an offset to another. Every field is a compile-time constant, so Java copies its
 * value into each class that reads it, and any change here needs those readers recompiled.
 */
package com.kongzue.dialogx.iostheme;

/**
 * Declares only static constants, so there is no state and nothing has to be created or called
 * before a field is read.
 */
public final class R$layout {
    /**
     * The abc_ run has no gaps from 2131492866 to 2131492893, twenty-eight consecutive ids in
     * declaration order.
     */
    public static final int abc_action_bar_title_item = 2131492866;
    public static final int abc_action_bar_up_container = 2131492867;
    public static final int abc_action_menu_item_layout = 2131492868;
    public static final int abc_action_menu_layout = 2131492869;
    public static final int abc_action_mode_bar = 2131492870;
    public static final int abc_action_mode_close_item_material = 2131492871;
    public static final int abc_activity_chooser_view = 2131492872;
    public static final int abc_activity_chooser_view_list_item = 2131492873;
    public static final int abc_alert_dialog_button_bar_material = 2131492874;
    public static final int abc_alert_dialog_material = 2131492875;
    public static final int abc_alert_dialog_title_material = 2131492876;
    public static final int abc_cascading_menu_item_layout = 2131492877;
    public static final int abc_dialog_title_material = 2131492878;
    public static final int abc_expanded_menu_layout = 2131492879;
    public static final int abc_list_menu_item_checkbox = 2131492880;
    public static final int abc_list_menu_item_icon = 2131492881;
    public static final int abc_list_menu_item_layout = 2131492882;
    public static final int abc_list_menu_item_radio = 2131492883;
    public static final int abc_popup_menu_header_item_layout = 2131492884;
    public static final int abc_popup_menu_item_layout = 2131492885;
    public static final int abc_screen_content_include = 2131492886;
    public static final int abc_screen_simple = 2131492887;
    public static final int abc_screen_simple_overlay_action_mode = 2131492888;
    public static final int abc_screen_toolbar = 2131492889;
    public static final int abc_search_dropdown_item_icons_2line = 2131492890;
    public static final int abc_search_view = 2131492891;
    public static final int abc_select_dialog_material = 2131492892;
    public static final int abc_tooltip = 2131492893;
    /**
     * After abc_tooltip at 2131492893 the next value is 2131492934, a jump of 41, so a field's
     * position in this class does not give its value.
     */
    public static final int custom_dialog = 2131492934;
    /**
     * The bottom-menu items form top, center and bottom pairs, each dark id one below its light
     * partner; for example, 2131493017 for bottom dark and 2131493018 for bottom light.
     */
    public static final int item_dialogx_ios_bottom_menu_bottom_dark = 2131493017;
    public static final int item_dialogx_ios_bottom_menu_bottom_light = 2131493018;
    public static final int item_dialogx_ios_bottom_menu_center_dark = 2131493019;
    public static final int item_dialogx_ios_bottom_menu_center_light = 2131493020;
    public static final int item_dialogx_ios_bottom_menu_top_dark = 2131493021;
    public static final int item_dialogx_ios_bottom_menu_top_light = 2131493022;
    /**
     * The popmenu items follow the same dark-then-light order, 2131493023 and 2131493024.
     */
    public static final int item_dialogx_ios_popmenu_dark = 2131493023;
    public static final int item_dialogx_ios_popmenu_light = 2131493024;
    public static final int item_dialogx_material_bottom_menu_normal_text = 2131493025;
    public static final int item_dialogx_material_context_menu_normal_text = 2131493026;
    /**
     * From here most base layouts are followed by a _dark layout one value higher; for example,
     * layout_dialogx_ios is 2131493037 and its dark form is 2131493038. The custom, empty, wait
     * and wait_ios layouts have no _dark entry.
     */
    public static final int layout_dialogx_bottom_ios = 2131493029;
    public static final int layout_dialogx_bottom_ios_dark = 2131493030;
    public static final int layout_dialogx_bottom_material = 2131493031;
    public static final int layout_dialogx_bottom_material_dark = 2131493032;
    public static final int layout_dialogx_custom = 2131493033;
    public static final int layout_dialogx_empty = 2131493034;
    public static final int layout_dialogx_fullscreen = 2131493035;
    public static final int layout_dialogx_fullscreen_dark = 2131493036;
    public static final int layout_dialogx_ios = 2131493037;
    public static final int layout_dialogx_ios_dark = 2131493038;
    public static final int layout_dialogx_material = 2131493039;
    public static final int layout_dialogx_material_dark = 2131493040;
    public static final int layout_dialogx_popmenu_ios = 2131493041;
    public static final int layout_dialogx_popmenu_ios_dark = 2131493042;
    public static final int layout_dialogx_popmenu_material = 2131493043;
    public static final int layout_dialogx_popmenu_material_dark = 2131493044;
    public static final int layout_dialogx_popnotification_ios = 2131493045;
    public static final int layout_dialogx_popnotification_ios_dark = 2131493046;
    public static final int layout_dialogx_popnotification_material = 2131493047;
    public static final int layout_dialogx_popnotification_material_dark = 2131493048;
    public static final int layout_dialogx_poptip_ios = 2131493049;
    public static final int layout_dialogx_poptip_ios_dark = 2131493050;
    public static final int layout_dialogx_poptip_material = 2131493051;
    public static final int layout_dialogx_poptip_material_dark = 2131493052;
    public static final int layout_dialogx_wait = 2131493053;
    public static final int layout_dialogx_wait_ios = 2131493054;
    /**
     * The notification ids skip values: 2131493113 is followed by 2131493120, and 2131493121 by
     * 2131493125.
     */
    public static final int notification_action = 2131493112;
    public static final int notification_action_tombstone = 2131493113;
    public static final int notification_template_custom_big = 2131493120;
    public static final int notification_template_icon_group = 2131493121;
    public static final int notification_template_part_chronometer = 2131493125;
    public static final int notification_template_part_time = 2131493126;
    /**
     * The largest id here, 2131493182, is below every value in R$mipmap and R$string, so ids from
     * these three classes do not overlap.
     */
    public static final int select_dialog_item_material = 2131493177;
    public static final int select_dialog_multichoice_material = 2131493178;
    public static final int select_dialog_singlechoice_material = 2131493179;
    public static final int support_simple_spinner_dropdown_item = 2131493182;
}
