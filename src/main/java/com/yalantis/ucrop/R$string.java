/*
 * Maps names to fixed int constants, one per name, with no methods and no state. Each value is a
 * compile-time constant, so classes that read one embed the number itself and must be rebuilt if
 * it changes.
 */
package com.yalantis.ucrop;

public final class R$string {
    /**
     * Numbers grow with the list order but not always by one: abc_capital_on is 2131886110, then
     * abc_search_hint jumps to 2131886121.
     */
    public static final int abc_action_bar_home_description = 2131886103;
    public static final int abc_action_bar_up_description = 2131886104;
    public static final int abc_action_menu_overflow_description = 2131886105;
    public static final int abc_action_mode_done = 2131886106;
    public static final int abc_activity_chooser_view_see_all = 2131886107;
    public static final int abc_activitychooserview_choose_application = 2131886108;
    public static final int abc_capital_off = 2131886109;
    public static final int abc_capital_on = 2131886110;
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
     * This follows a large gap from 2131886129 to 2131887774, so the values form no continuous
     * range.
     */
    public static final int search_menu_title = 2131887774;
    public static final int status_bar_notification_info_overflow = 2131887803;
    /**
     * The five ucrop_ entries from here to the end run consecutively, 2131887828 through
     * 2131887832.
     */
    public static final int ucrop_error_input_data_is_absent = 2131887828;
    public static final int ucrop_label_edit_photo = 2131887829;
    public static final int ucrop_label_original = 2131887830;
    public static final int ucrop_menu_crop = 2131887831;
    public static final int ucrop_mutate_exception_hint = 2131887832;
}
