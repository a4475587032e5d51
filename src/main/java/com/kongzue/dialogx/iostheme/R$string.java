/*
 * Holds int identifiers for string resources, one static final constant per string, so text can be
 * looked up by number. Like the layout and image ids, these are compile-time constants, so reading
 * classes keep copies of the values and must be recompiled if any value changes.
 */
package com.kongzue.dialogx.iostheme;

public final class R$string {
    /**
     * The abc_ group is consecutive from 2131886103 to 2131886129: twenty-seven ids in declaration
     * order.
     */
    public static final int abc_action_bar_home_description = 2131886103;
    public static final int abc_action_bar_up_description = 2131886104;
    public static final int abc_action_menu_overflow_description = 2131886105;
    public static final int abc_action_mode_done = 2131886106;
    public static final int abc_activity_chooser_view_see_all = 2131886107;
    public static final int abc_activitychooserview_choose_application = 2131886108;
    public static final int abc_capital_off = 2131886109;
    public static final int abc_capital_on = 2131886110;
    public static final int abc_menu_alt_shortcut_label = 2131886111;
    public static final int abc_menu_ctrl_shortcut_label = 2131886112;
    public static final int abc_menu_delete_shortcut_label = 2131886113;
    public static final int abc_menu_enter_shortcut_label = 2131886114;
    public static final int abc_menu_function_shortcut_label = 2131886115;
    public static final int abc_menu_meta_shortcut_label = 2131886116;
    public static final int abc_menu_shift_shortcut_label = 2131886117;
    public static final int abc_menu_space_shortcut_label = 2131886118;
    public static final int abc_menu_sym_shortcut_label = 2131886119;
    public static final int abc_prepend_shortcut_label = 2131886120;
    public static final int abc_search_hint = 2131886121;
    public static final int abc_searchview_description_clear = 2131886122;
    public static final int abc_searchview_description_query = 2131886123;
    public static final int abc_searchview_description_search = 2131886124;
    public static final int abc_searchview_description_submit = 2131886125;
    public static final int abc_searchview_description_voice = 2131886126;
    public static final int abc_shareactionprovider_share_with = 2131886127;
    public static final int abc_shareactionprovider_share_with_application = 2131886128;
    public static final int abc_toolbar_collapse_description = 2131886129;
    /**
     * The last two ids, 2131887774 and 2131887803, lie far past the abc_ run, so they cannot be
     * reached by counting on from it. Each must be referenced by its own field.
     */
    public static final int search_menu_title = 2131887774;
    public static final int status_bar_notification_info_overflow = 2131887803;
}
