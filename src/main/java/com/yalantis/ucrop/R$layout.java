/*
 * Maps names to fixed int identifiers, one public static final int per name, with no methods and
 * no mutable state; other code reads a field to get the number tied to that name. Each field is a
 * compile-time constant, so Java copies its value into every class that reads it, and a changed
 * number here only reaches callers once they are rebuilt as well.
 */
package com.yalantis.ucrop;

/**
 * The class is final and holds only static constants, so it is used by reading fields through the
 * class name rather than through instances or subclasses.
 */
public final class R$layout {
    /**
     * Values rise in the same order as the names are listed; two fields sharing one number could
     * not be told apart by code that compares these identifiers.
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
    /**
     * The numbers skip from 2131492876 to 2131492878 here, so no field in this class holds
     * 2131492877, and code should not assume neighbouring names differ by exactly one.
     */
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
     * A much larger jump occurs here, from 2131492893 to 2131493112, so look constants up by name
     * and never by stepping through a numeric range.
     */
    public static final int notification_action = 2131493112;
    public static final int notification_action_tombstone = 2131493113;
    public static final int notification_template_custom_big = 2131493120;
    public static final int notification_template_icon_group = 2131493121;
    public static final int notification_template_part_chronometer = 2131493125;
    public static final int notification_template_part_time = 2131493126;
    public static final int select_dialog_item_material = 2131493177;
    public static final int select_dialog_multichoice_material = 2131493178;
    public static final int select_dialog_singlechoice_material = 2131493179;
    public static final int support_simple_spinner_dropdown_item = 2131493182;
    /**
     * The seven ucrop_ entries take consecutive numbers, 2131493185 through 2131493191.
     */
    public static final int ucrop_activity_photobox = 2131493185;
    public static final int ucrop_aspect_ratio = 2131493186;
    public static final int ucrop_controls = 2131493187;
    public static final int ucrop_fragment_photobox = 2131493188;
    public static final int ucrop_layout_rotate_wheel = 2131493189;
    public static final int ucrop_layout_scale_wheel = 2131493190;
    public static final int ucrop_view = 2131493191;
}
