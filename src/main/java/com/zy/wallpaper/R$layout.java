/*
 * Maps each layout resource name to the int ID that Android layout calls such as
 * Activity.setContentView or LayoutInflater.inflate accept. The class holds no state and no
 * methods: every member is a public static final int with a literal value, so each is a
 * compile-time constant that the Java compiler copies into every class that reads it. A changed
 * value therefore reaches callers only after they are recompiled. A value that no entry in the
 * app's resource table carries makes Resources lookups throw Resources.NotFoundException. In this
 * class each value is larger than the one above it, but the steps vary, so no ID should be
 * computed from another.
 */
package com.zy.wallpaper;

public final class R$layout {
    /**
     * a5_dialog_progress1 holds the lowest value here, 2131492864, and a5_r_item_banner the next,
     * 2131492865. Names sort character by character, and '5' comes before 'b', so both precede
     * every abc_ name.
     */
    public static final int a5_dialog_progress1 = 2131492864;
    public static final int a5_r_item_banner = 2131492865;
    /**
     * The abc_ entries run one apart from 2131492866 to 2131492893. That contiguity is a property
     * of the current values, not a rule callers may rely on, so code should read the field rather
     * than step from a neighbouring number.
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
     * The four activity_splash_ entries take adjacent values 2131492900 to 2131492903 and differ
     * only in their suffix. Which of them a lookup returns depends solely on the field the caller
     * reads; nothing in this class chooses between them.
     */
    public static final int activity_draw_video_full_screen = 2131492894;
    public static final int activity_feedback = 2131492895;
    public static final int activity_guide = 2131492896;
    public static final int activity_main = 2131492897;
    public static final int activity_permission_list = 2131492898;
    public static final int activity_share = 2131492899;
    public static final int activity_splash_hw = 2131492900;
    public static final int activity_splash_jrtt = 2131492901;
    public static final int activity_splash_ks = 2131492902;
    public static final int activity_splash_tencent = 2131492903;
    /**
     * After the activity_splash_ run ends at 2131492903, archive_fragment_compress jumps 16 to
     * 2131492919, and archive_fragment_uncompress_c adds 4 more to reach 2131492923. No field in
     * this class holds the values in between.
     */
    public static final int archive_fragment_compress = 2131492919;
    public static final int archive_fragment_uncompress_c = 2131492923;
    /**
     * calculator_, calendar_ and cashbook_ entries take consecutive values 2131492930 to
     * 2131492933. The two calendar_fragment_calendar_ names differ only in their last word and sit
     * one apart.
     */
    public static final int calculator_fragment_calculator_c = 2131492930;
    public static final int calendar_fragment_calendar_calendar = 2131492931;
    public static final int calendar_fragment_calendar_weather_item = 2131492932;
    public static final int cashbook_fragment_cashbook = 2131492933;
    /**
     * custom_dialog (2131492934) and the cv_ pair (2131492935, 2131492936) continue the same run,
     * which goes on unbroken through the design_ entries to dialog_agreement at 2131492952.
     */
    public static final int custom_dialog = 2131492934;
    public static final int cv_layout_calendar_view = 2131492935;
    public static final int cv_week_bar = 2131492936;
    /**
     * The design_ entries span 2131492937 to 2131492951. design_layout_snackbar and
     * design_layout_snackbar_include are separate IDs one apart, so passing one never resolves to
     * the other's layout.
     */
    public static final int design_bottom_navigation_item = 2131492937;
    public static final int design_bottom_sheet_dialog = 2131492938;
    public static final int design_layout_snackbar = 2131492939;
    public static final int design_layout_snackbar_include = 2131492940;
    public static final int design_layout_tab_icon = 2131492941;
    public static final int design_layout_tab_text = 2131492942;
    public static final int design_menu_item_action_area = 2131492943;
    public static final int design_navigation_item = 2131492944;
    public static final int design_navigation_item_header = 2131492945;
    public static final int design_navigation_item_separator = 2131492946;
    public static final int design_navigation_item_subheader = 2131492947;
    public static final int design_navigation_menu = 2131492948;
    public static final int design_navigation_menu_item = 2131492949;
    public static final int design_text_input_end_icon = 2131492950;
    public static final int design_text_input_start_icon = 2131492951;
    /**
     * dialog_agreement (2131492952) is followed by dialog_exit at 2131492955, a step of 3 rather
     * than 1. The value of one dialog_ field therefore cannot be derived from its neighbour.
     */
    public static final int dialog_agreement = 2131492952;
    public static final int dialog_exit = 2131492955;
    public static final int dialog_permission = 2131492959;
    /**
     * dialog_permission10 comes before dialog_permission2 because names sort character by
     * character. Its value, 2131492960, lies between dialog_permission (2131492959) and
     * dialog_permission2 (2131492961), so the numeric suffix in a name does not give the order of
     * the IDs.
     */
    public static final int dialog_permission10 = 2131492960;
    public static final int dialog_permission2 = 2131492961;
    public static final int dialog_permission3 = 2131492962;
    public static final int dialog_permission4 = 2131492963;
    public static final int dialog_permission5 = 2131492964;
    public static final int dialog_permission6 = 2131492965;
    public static final int dialog_permission7 = 2131492966;
    public static final int dialog_permission8 = 2131492967;
    public static final int dialog_permission9 = 2131492968;
    /**
     * dlg_dislike_custom (2131492971) lies three above dialog_permission9 (2131492968). From
     * there, values run one apart to fragment_voice_changer at 2131492987.
     */
    public static final int dlg_dislike_custom = 2131492971;
    public static final int download_confirm_dialog = 2131492972;
    public static final int driving_fragment_content_test_c = 2131492973;
    public static final int empty_view = 2131492974;
    public static final int express_check_fragment_express_check_c = 2131492975;
    public static final int fragment_collection = 2131492976;
    /**
     * The eight fragment_custom_ui_ names occupy 2131492977 to 2131492984 in name order, so
     * beauty_camera holds the lowest value and wallpaper the highest.
     */
    public static final int fragment_custom_ui_beauty_camera = 2131492977;
    public static final int fragment_custom_ui_drink_card = 2131492978;
    public static final int fragment_custom_ui_memory_day = 2131492979;
    public static final int fragment_custom_ui_schedule = 2131492980;
    public static final int fragment_custom_ui_screen_record = 2131492981;
    public static final int fragment_custom_ui_video = 2131492982;
    public static final int fragment_custom_ui_video_edit = 2131492983;
    public static final int fragment_custom_ui_wallpaper = 2131492984;
    public static final int fragment_recipe = 2131492985;
    public static final int fragment_setting = 2131492986;
    public static final int fragment_voice_changer = 2131492987;
    /**
     * gj_ values are spread out. They go 2131492988, 2131492991, 2131492992, 2131492996,
     * 2131492999 and 2131493001, and only then run one apart from gj_item_wallpaper_more
     * (2131493007) to gj_layout_w_toolbar (2131493012).
     */
    public static final int gj_activity_confirm_pwd = 2131492988;
    public static final int gj_activity_pwd = 2131492991;
    public static final int gj_activity_scan_wallpapers = 2131492992;
    public static final int gj_activity_wallpaper = 2131492996;
    public static final int gj_dialog_slide_prompt = 2131492999;
    public static final int gj_dialog_w_unlock = 2131493001;
    public static final int gj_item_wallpaper_more = 2131493007;
    public static final int gj_layout_main_title_bar = 2131493008;
    public static final int gj_layout_tp_title_bar = 2131493009;
    public static final int gj_layout_w_banner = 2131493010;
    public static final int gj_layout_w_recommend = 2131493011;
    public static final int gj_layout_w_toolbar = 2131493012;
    /**
     * idphoto_fragment_idphoto (2131493016) is followed directly by the item_dialogx_ entries,
     * which start at 2131493017.
     */
    public static final int idphoto_fragment_idphoto = 2131493016;
    /**
     * item_dialogx_ios_ names come in _dark/_light pairs, with the dark one first and exactly one
     * below its light partner; bottom_dark is 2131493017 and bottom_light is 2131493018. Picking a
     * variant means picking a field, not adding or subtracting 1.
     */
    public static final int item_dialogx_ios_bottom_menu_bottom_dark = 2131493017;
    public static final int item_dialogx_ios_bottom_menu_bottom_light = 2131493018;
    public static final int item_dialogx_ios_bottom_menu_center_dark = 2131493019;
    public static final int item_dialogx_ios_bottom_menu_center_light = 2131493020;
    public static final int item_dialogx_ios_bottom_menu_top_dark = 2131493021;
    public static final int item_dialogx_ios_bottom_menu_top_light = 2131493022;
    public static final int item_dialogx_ios_popmenu_dark = 2131493023;
    public static final int item_dialogx_ios_popmenu_light = 2131493024;
    /**
     * The two item_dialogx_material_ entries have no _dark or _light variants and hold 2131493025
     * and 2131493026.
     */
    public static final int item_dialogx_material_bottom_menu_normal_text = 2131493025;
    public static final int item_dialogx_material_context_menu_normal_text = 2131493026;
    public static final int item_permission_list = 2131493027;
    /**
     * Most layout_dialogx_ entries pair a base name with a _dark name one above it, for example
     * layout_dialogx_ios at 2131493037 and layout_dialogx_ios_dark at 2131493038.
     * layout_dialogx_custom, _empty, _wait and _wait_ios have no _dark partner in this class.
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
     * live_init_progress_dialog (2131493055) and lose_weight_fragment_lose_weight_vip_c
     * (2131493056) sit one apart, between the layout_dialogx_ run and the m3_ entries.
     */
    public static final int live_init_progress_dialog = 2131493055;
    public static final int lose_weight_fragment_lose_weight_vip_c = 2131493056;
    /**
     * m3_alert_dialog (2131493057) and mtrl_alert_dialog (2131493080) are distinct IDs, as are
     * their _actions and _title companions. The two families therefore cannot be swapped by value.
     */
    public static final int m3_alert_dialog = 2131493057;
    public static final int m3_alert_dialog_actions = 2131493058;
    public static final int m3_alert_dialog_title = 2131493059;
    public static final int m3_auto_complete_simple_item = 2131493060;
    /**
     * main_table_main takes 2131493062, two above m3_auto_complete_simple_item (2131493060).
     */
    public static final int main_table_main = 2131493062;
    public static final int material_chip_input_combo = 2131493063;
    public static final int material_clock_display = 2131493064;
    public static final int material_clock_display_divider = 2131493065;
    /**
     * material_clock_period_toggle (2131493066) and material_clock_period_toggle_land (2131493067)
     * are separate IDs. The caller names one or the other; nothing here picks between them.
     */
    public static final int material_clock_period_toggle = 2131493066;
    public static final int material_clock_period_toggle_land = 2131493067;
    public static final int material_clockface_textview = 2131493068;
    public static final int material_clockface_view = 2131493069;
    public static final int material_radial_view_group = 2131493070;
    public static final int material_textinput_timepicker = 2131493071;
    public static final int material_time_chip = 2131493072;
    public static final int material_time_input = 2131493073;
    public static final int material_timepicker = 2131493074;
    public static final int material_timepicker_dialog = 2131493075;
    public static final int material_timepicker_textinput_display = 2131493076;
    /**
     * The two menstrualhousekeeper_ entries hold 2131493077 and 2131493078. The mtrl_ run then
     * starts two higher, at 2131493080.
     */
    public static final int menstrualhousekeeper_fragment_mhk_home = 2131493077;
    public static final int menstrualhousekeeper_fragment_mhk_statistics = 2131493078;
    /**
     * The mtrl_ entries form an unbroken run from 2131493080 to 2131493109, ordered by name.
     * mtrl_calendar_day and mtrl_calendar_days_of_week are therefore different IDs (2131493087 and
     * 2131493089), even though their names share a stem.
     */
    public static final int mtrl_alert_dialog = 2131493080;
    public static final int mtrl_alert_dialog_actions = 2131493081;
    public static final int mtrl_alert_dialog_title = 2131493082;
    public static final int mtrl_alert_select_dialog_item = 2131493083;
    public static final int mtrl_alert_select_dialog_multichoice = 2131493084;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131493085;
    public static final int mtrl_auto_complete_simple_item = 2131493086;
    public static final int mtrl_calendar_day = 2131493087;
    public static final int mtrl_calendar_day_of_week = 2131493088;
    public static final int mtrl_calendar_days_of_week = 2131493089;
    public static final int mtrl_calendar_horizontal = 2131493090;
    public static final int mtrl_calendar_month = 2131493091;
    public static final int mtrl_calendar_month_labeled = 2131493092;
    public static final int mtrl_calendar_month_navigation = 2131493093;
    public static final int mtrl_calendar_months = 2131493094;
    public static final int mtrl_calendar_vertical = 2131493095;
    public static final int mtrl_calendar_year = 2131493096;
    public static final int mtrl_layout_snackbar = 2131493097;
    public static final int mtrl_layout_snackbar_include = 2131493098;
    public static final int mtrl_navigation_rail_item = 2131493099;
    public static final int mtrl_picker_actions = 2131493100;
    public static final int mtrl_picker_dialog = 2131493101;
    public static final int mtrl_picker_fullscreen = 2131493102;
    public static final int mtrl_picker_header_dialog = 2131493103;
    public static final int mtrl_picker_header_fullscreen = 2131493104;
    public static final int mtrl_picker_header_selection_text = 2131493105;
    public static final int mtrl_picker_header_title_text = 2131493106;
    public static final int mtrl_picker_header_toggle = 2131493107;
    public static final int mtrl_picker_text_input_date = 2131493108;
    public static final int mtrl_picker_text_input_date_range = 2131493109;
    /**
     * notification_ entries resume at 2131493112, three above mtrl_picker_text_input_date_range
     * (2131493109). They then continue one apart to notification_template_part_time at 2131493126.
     */
    public static final int notification_action = 2131493112;
    public static final int notification_action_tombstone = 2131493113;
    public static final int notification_media_action = 2131493114;
    public static final int notification_media_cancel_action = 2131493115;
    public static final int notification_template_big_media = 2131493116;
    public static final int notification_template_big_media_custom = 2131493117;
    public static final int notification_template_big_media_narrow = 2131493118;
    public static final int notification_template_big_media_narrow_custom = 2131493119;
    public static final int notification_template_custom_big = 2131493120;
    public static final int notification_template_icon_group = 2131493121;
    public static final int notification_template_lines_media = 2131493122;
    public static final int notification_template_media = 2131493123;
    public static final int notification_template_media_custom = 2131493124;
    public static final int notification_template_part_chronometer = 2131493125;
    public static final int notification_template_part_time = 2131493126;
    /**
     * phone_clean_fragment_phone_clean_c holds 2131493127. The next field, remote_fragment_remote,
     * is 38 higher at 2131493165, and remote_fragment_remote_c directly follows it at 2131493166
     * as a distinct ID.
     */
    public static final int phone_clean_fragment_phone_clean_c = 2131493127;
    public static final int remote_fragment_remote = 2131493165;
    public static final int remote_fragment_remote_c = 2131493166;
    /**
     * scanning_fragment_scanning (2131493176) begins a run through the select_dialog_, srl_ and
     * support_ entries that ends at 2131493182.
     */
    public static final int scanning_fragment_scanning = 2131493176;
    public static final int select_dialog_item_material = 2131493177;
    public static final int select_dialog_multichoice_material = 2131493178;
    public static final int select_dialog_singlechoice_material = 2131493179;
    public static final int srl_classics_footer = 2131493180;
    public static final int srl_classics_header = 2131493181;
    public static final int support_simple_spinner_dropdown_item = 2131493182;
    /**
     * The ucrop_ entries run one apart from 2131493185 to 2131493191. ucrop_activity_photobox and
     * ucrop_fragment_photobox share a suffix but are separate IDs three apart.
     */
    public static final int ucrop_activity_photobox = 2131493185;
    public static final int ucrop_aspect_ratio = 2131493186;
    public static final int ucrop_controls = 2131493187;
    public static final int ucrop_fragment_photobox = 2131493188;
    public static final int ucrop_layout_rotate_wheel = 2131493189;
    public static final int ucrop_layout_scale_wheel = 2131493190;
    public static final int ucrop_view = 2131493191;
    /**
     * utils_toast_view (2131493192), weather_forecast_fragment_weather_c and xbanner_item_image
     * continue one apart straight into the zy_ entries.
     */
    public static final int utils_toast_view = 2131493192;
    public static final int weather_forecast_fragment_weather_c = 2131493193;
    public static final int xbanner_item_image = 2131493194;
    /**
     * zy_activity_agreement, zy_activity_agreement_2 and zy_activity_agreement_container are three
     * separate IDs, 2131493195 to 2131493197.
     */
    public static final int zy_activity_agreement = 2131493195;
    public static final int zy_activity_agreement_2 = 2131493196;
    public static final int zy_activity_agreement_container = 2131493197;
    public static final int zy_activity_base_mode = 2131493198;
    public static final int zy_activity_developer = 2131493199;
    /**
     * zy_activity_fake_lscr_ad (2131493200) is followed by zy_activity_login at 2131493202, a step
     * of 2.
     */
    public static final int zy_activity_fake_lscr_ad = 2131493200;
    public static final int zy_activity_login = 2131493202;
    public static final int zy_activity_per_manage = 2131493203;
    public static final int zy_activity_per_manage_2 = 2131493204;
    public static final int zy_activity_personal_information = 2131493205;
    public static final int zy_activity_personal_information_info = 2131493206;
    public static final int zy_activity_reader = 2131493207;
    public static final int zy_ad_container = 2131493208;
    public static final int zy_dialog_agreement = 2131493210;
    public static final int zy_dialog_cname = 2131493211;
    public static final int zy_dialog_feedback = 2131493212;
    public static final int zy_dialog_history = 2131493213;
    public static final int zy_dialog_login_modify = 2131493215;
    public static final int zy_dialog_wait = 2131493216;
    /**
     * The five zy_hw_native_ template entries take consecutive values 2131493217 to 2131493221 in
     * name order.
     */
    public static final int zy_hw_native_ad_with_app_download_btn_template = 2131493217;
    public static final int zy_hw_native_common_medium_template = 2131493218;
    public static final int zy_hw_native_image_only_template = 2131493219;
    public static final int zy_hw_native_small_image_template = 2131493220;
    public static final int zy_hw_native_three_images_template = 2131493221;
    public static final int zy_item_ad_base = 2131493222;
    public static final int zy_item_cname = 2131493223;
    public static final int zy_item_history = 2131493224;
    /**
     * zy_item_per_manage_list (2131493226) and zy_item_permission_list (2131493230) differ by only
     * a few letters. Reading the wrong field silently selects a different layout rather than
     * failing.
     */
    public static final int zy_item_per_manage_list = 2131493226;
    public static final int zy_item_per_manage_list_checkbox = 2131493227;
    public static final int zy_item_per_manage_list_image = 2131493228;
    public static final int zy_item_per_manage_list_switch = 2131493229;
    public static final int zy_item_permission_list = 2131493230;
    public static final int zy_item_permission_list_switch = 2131493231;
    public static final int zy_item_personal_information_list = 2131493232;
    public static final int zy_item_personal_information_list_sub = 2131493233;
    public static final int zy_permission_again_del_dialog = 2131493234;
    public static final int zy_permission_description_popup = 2131493235;
    public static final int zy_permission_dialog = 2131493236;
    /**
     * zy_pm_beian_dialog (2131493237) and zy_pm_logout_dialog (2131493239) are two apart.
     */
    public static final int zy_pm_beian_dialog = 2131493237;
    public static final int zy_pm_logout_dialog = 2131493239;
    public static final int zy_view_fake_ad = 2131493244;
    /**
     * zy_view_title_bar holds the highest value in this class, 2131493245. Code that stores one of
     * these ints, for example in saved state, keeps the bare number, which points to the intended
     * layout only while this value stays the same.
     */
    public static final int zy_view_title_bar = 2131493245;
}
