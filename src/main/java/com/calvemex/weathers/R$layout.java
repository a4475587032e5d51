/*
 * Holds the integer ids of the app's layout resources, one public static int per layout, for code
 * that passes a layout to Android calls expecting a layout resource id. Most fields have
 * initializers, so they are compile-time constants and their numbers are copied into any class
 * that reads them. A group of remote_ fields is declared blank and gets its values in the static
 * block at the end, so readers fetch those values once the class is initialised. Fields are not
 * kept in id order, and the id sequence has gaps.
 */
package com.calvemex.weathers;

/**
 * Has only static fields and no declared constructor, so callers use the fields directly and never
 * need an instance; being final, the class cannot be subclassed.
 */
public final class R$layout {
  /**
   * Lowest id in the class; the run that starts here rises by exactly one per field down to
   * activity_splash_tencent, so 2131492864 plus 39 steps gives 2131492903.
   */
  public static final int a5_dialog_progress1 = 2131492864;
  
  public static final int a5_r_item_banner = 2131492865;
  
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
   * The run breaks here: the previous field holds 2131492903 and this one 2131492919, a jump of
   * 16, and the next field jumps 4 more to 2131492923, so no code may derive one id from its
   * neighbour by adding one.
   */
  public static final int archive_fragment_compress = 2131492919;
  
  public static final int archive_fragment_uncompress_c = 2131492923;
  
  /**
   * A new contiguous run starts at 2131492930 and climbs by one per field through dialog_agreement
   * at 2131492952.
   */
  public static final int calculator_fragment_calculator_c = 2131492930;
  
  public static final int calendar_fragment_calendar_calendar = 2131492931;
  
  public static final int calendar_fragment_calendar_weather_item = 2131492932;
  
  public static final int cashbook_fragment_cashbook = 2131492933;
  
  public static final int custom_dialog = 2131492934;
  
  public static final int cv_layout_calendar_view = 2131492935;
  
  public static final int cv_week_bar = 2131492936;
  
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
  
  public static final int dialog_agreement = 2131492952;
  
  /**
   * Skips from 2131492952 to 2131492955; no field in this class holds 2131492953 or 2131492954.
   */
  public static final int dialog_exit = 2131492955;
  
  public static final int dialog_permission = 2131492959;
  
  /**
   * Within each run, ids rise in the order the names sort as text rather than by the number in the
   * name, so dialog_permission10 (2131492960) comes before dialog_permission2 (2131492961), and
   * dialog_permission9 ends the group at 2131492968.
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
   * Jumps from 2131492968 to 2131492971, then climbs one by one to 2131492988 at
   * gj_activity_confirm_pwd.
   */
  public static final int dlg_dislike_custom = 2131492971;
  
  public static final int download_confirm_dialog = 2131492972;
  
  public static final int driving_fragment_content_test_c = 2131492973;
  
  public static final int empty_view = 2131492974;
  
  public static final int express_check_fragment_express_check_c = 2131492975;
  
  public static final int fragment_collection = 2131492976;
  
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
  
  public static final int gj_activity_confirm_pwd = 2131492988;
  
  /**
   * Sits three past gj_activity_confirm_pwd at 2131492991, and the next field leaps 17 to
   * 2131493008, so the two gj_ title bars are far from the other gj_ ids.
   */
  public static final int gj_activity_pwd = 2131492991;
  
  public static final int gj_layout_main_title_bar = 2131493008;
  
  public static final int gj_layout_tp_title_bar = 2131493009;
  
  /**
   * Starts a one-step run at 2131493016 after a gap of 7 from 2131493009, reaching
   * item_permission_list at 2131493027.
   */
  public static final int idphoto_fragment_idphoto = 2131493016;
  
  public static final int item_dialogx_ios_bottom_menu_bottom_dark = 2131493017;
  
  public static final int item_dialogx_ios_bottom_menu_bottom_light = 2131493018;
  
  public static final int item_dialogx_ios_bottom_menu_center_dark = 2131493019;
  
  public static final int item_dialogx_ios_bottom_menu_center_light = 2131493020;
  
  public static final int item_dialogx_ios_bottom_menu_top_dark = 2131493021;
  
  public static final int item_dialogx_ios_bottom_menu_top_light = 2131493022;
  
  public static final int item_dialogx_ios_popmenu_dark = 2131493023;
  
  public static final int item_dialogx_ios_popmenu_light = 2131493024;
  
  public static final int item_dialogx_material_bottom_menu_normal_text = 2131493025;
  
  public static final int item_dialogx_material_context_menu_normal_text = 2131493026;
  
  public static final int item_permission_list = 2131493027;
  
  /**
   * Skips one value after 2131493027, then the dialogx layouts and the m3_ entries climb by one to
   * 2131493060.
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
  
  public static final int live_init_progress_dialog = 2131493055;
  
  public static final int lose_weight_fragment_lose_weight_vip_c = 2131493056;
  
  public static final int m3_alert_dialog = 2131493057;
  
  public static final int m3_alert_dialog_actions = 2131493058;
  
  public static final int m3_alert_dialog_title = 2131493059;
  
  public static final int m3_auto_complete_simple_item = 2131493060;
  
  /**
   * Again skips one value, from 2131493060 to 2131493062, and the run continues up to
   * menstrualhousekeeper_fragment_mhk_statistics at 2131493078.
   */
  public static final int main_table_main = 2131493062;
  
  public static final int material_chip_input_combo = 2131493063;
  
  public static final int material_clock_display = 2131493064;
  
  public static final int material_clock_display_divider = 2131493065;
  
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
  
  public static final int menstrualhousekeeper_fragment_mhk_home = 2131493077;
  
  public static final int menstrualhousekeeper_fragment_mhk_statistics = 2131493078;
  
  /**
   * Skips 2131493079, and the mtrl_ entries climb one by one to 2131493109 at
   * mtrl_picker_text_input_date_range.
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
   * Two values are skipped, and the notification_ entries plus phone_clean_fragment_phone_clean_c
   * climb from 2131493112 to 2131493127.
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
  
  public static final int phone_clean_fragment_phone_clean_c = 2131493127;
  
  /**
   * First of 32 fields with no initializer. Java requires each such blank final to be assigned
   * exactly once in the static block below. Because it is not a constant expression, it cannot be
   * used as a switch case label or an annotation value, unlike the initialised fields around it.
   */
  public static final int remote_activity_22_air_purge;
  
  public static final int remote_activity_55iptv;
  
  public static final int remote_activity_remote_shop;
  
  public static final int remote_activity_1_add_remote;
  
  public static final int remote_activity_1_air;
  
  public static final int remote_ex_list;
  
  public static final int remote_fragment62_zhineng;
  
  /**
   * Unlike its blank neighbours, this field has an initializer, so it stays a compile-time
   * constant. Its 2131493166 is one past remote_fragment_remote at 2131493165, which is declared
   * further down.
   */
  public static final int remote_fragment_remote_c = 2131493166;
  
  public static final int remote_activity52_dvd;
  
  public static final int remote_dialog232_longpress;
  
  public static final int remote_dialog1235_shoudown;
  
  public static final int remote_activity76_socket;
  
  public static final int remote_activity666_edit;
  
  public static final int remote_item_111listview;
  
  public static final int remote_info321_add_known;
  
  public static final int remote_info52_known;
  
  public static final int remote_dialog897_delete;
  
  public static final int remote_dialog646_cut;
  
  public static final int remote_activity3_bulb;
  
  public static final int remote_activity23412_stb;
  
  public static final int remote_activity232_movie;
  
  /**
   * Gets 2131493167 in the static block, one past the inline 2131493166 above. Inline and runtime
   * values interleave, so a change on either side must keep every id distinct.
   */
  public static final int remote_fragment_remote_shop;
  
  public static final int remote_item321_add_list;
  
  public static final int remote_activity55_projctor;
  
  public static final int remote_item412_shuzi;
  
  public static final int remote_activity414_hot_water;
  
  public static final int remote_item21_remote;
  
  public static final int remote_item55_remen;
  
  public static final int remote_activity555_matching;
  
  public static final int remote_activity555_sweep;
  
  public static final int remote_dialog666_hongwai;
  
  public static final int remote_activity78_sound;
  
  public static final int remote_dialog887_123;
  
  /**
   * Holds 2131493175, directly after 2131493174, the highest id set in the static block;
   * scanning_fragment_scanning continues the run at 2131493176.
   */
  public static final int remote_layout4121_toolbar = 2131493175;
  
  /**
   * A constant inside the remote_ group. Its 2131493158 fills the step between
   * remote_dialog232_longpress (2131493157) and remote_dialog646_cut (2131493159), both of which
   * are set at runtime.
   */
  public static final int remote_dialog42_permission = 2131493158;
  
  /**
   * With 2131493165 here, 2131493166 in remote_fragment_remote_c and 2131493158 above, these three
   * inline ids plus the 32 from the static block fill 2131493140 through 2131493174, each value
   * used once.
   */
  public static final int remote_fragment_remote = 2131493165;
  
  public static final int scanning_fragment_scanning = 2131493176;
  
  public static final int select_dialog_item_material = 2131493177;
  
  public static final int select_dialog_multichoice_material = 2131493178;
  
  public static final int select_dialog_singlechoice_material = 2131493179;
  
  public static final int srl_classics_footer = 2131493180;
  
  public static final int srl_classics_header = 2131493181;
  
  /**
   * The run from 2131493176 ends here at 2131493182, and the ucrop_ entries pick up three later at
   * 2131493185, climbing to 2131493191.
   */
  public static final int support_simple_spinner_dropdown_item = 2131493182;
  
  public static final int ucrop_activity_photobox = 2131493185;
  
  public static final int ucrop_aspect_ratio = 2131493186;
  
  public static final int ucrop_controls = 2131493187;
  
  public static final int ucrop_fragment_photobox = 2131493188;
  
  public static final int ucrop_layout_rotate_wheel = 2131493189;
  
  public static final int ucrop_layout_scale_wheel = 2131493190;
  
  public static final int ucrop_view = 2131493191;
  
  /**
   * Starts a run of one-step ids from 2131493192 to zy_activity_agreement at 2131493195.
   */
  public static final int utils_toast_view = 2131493192;
  
  public static final int weather_forecast_fragment_weather_c = 2131493193;
  
  public static final int xbanner_item_image = 2131493194;
  
  public static final int zy_activity_agreement = 2131493195;
  
  /**
   * Declared before zy_activity_agreement_2, though its id 2131493197 is one higher than that
   * field's 2131493196. From here on the zy_ fields are listed out of id order, so reading top to
   * bottom does not give ascending ids.
   */
  public static final int zy_activity_agreement_container = 2131493197;
  
  public static final int zy_activity_base_mode = 2131493198;
  
  public static final int zy_activity_agreement_2 = 2131493196;
  
  /**
   * The next five declarations run downward: 2131493204, 2131493203, 2131493202, 2131493200 and
   * 2131493199. No field in this class holds 2131493201.
   */
  public static final int zy_activity_per_manage_2 = 2131493204;
  
  public static final int zy_activity_per_manage = 2131493203;
  
  public static final int zy_activity_login = 2131493202;
  
  public static final int zy_activity_fake_lscr_ad = 2131493200;
  
  public static final int zy_activity_developer = 2131493199;
  
  /**
   * Holds 2131493212 but is declared ahead of zy_activity_personal_information. The ids resume on
   * the next line at 2131493205 and climb to zy_ad_container at 2131493208.
   */
  public static final int zy_dialog_feedback = 2131493212;
  
  public static final int zy_activity_personal_information = 2131493205;
  
  public static final int zy_activity_personal_information_info = 2131493206;
  
  public static final int zy_activity_reader = 2131493207;
  
  public static final int zy_ad_container = 2131493208;
  
  /**
   * Skips 2131493209; zy_dialog_cname follows at 2131493211, and zy_dialog_history at 2131493213
   * lands just past the 2131493212 already held by zy_dialog_feedback.
   */
  public static final int zy_dialog_agreement = 2131493210;
  
  public static final int zy_dialog_cname = 2131493211;
  
  public static final int zy_dialog_history = 2131493213;
  
  /**
   * Skips 2131493214. The next run climbs from 2131493216 through 2131493217 to zy_item_history at
   * 2131493224.
   */
  public static final int zy_dialog_login_modify = 2131493215;
  
  public static final int zy_dialog_wait = 2131493216;
  
  public static final int zy_hw_native_ad_with_app_download_btn_template = 2131493217;
  
  public static final int zy_hw_native_common_medium_template = 2131493218;
  
  public static final int zy_hw_native_image_only_template = 2131493219;
  
  public static final int zy_hw_native_small_image_template = 2131493220;
  
  public static final int zy_hw_native_three_images_template = 2131493221;
  
  public static final int zy_item_ad_base = 2131493222;
  
  public static final int zy_item_cname = 2131493223;
  
  public static final int zy_item_history = 2131493224;
  
  /**
   * Skips 2131493225, then climbs one by one to zy_pm_beian_dialog at 2131493237.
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
  
  public static final int zy_pm_beian_dialog = 2131493237;
  
  /**
   * Skips 2131493238, and the next field jumps a further 5 to 2131493244.
   */
  public static final int zy_pm_logout_dialog = 2131493239;
  
  public static final int zy_view_fake_ad = 2131493244;
  
  /**
   * Highest id in the class, one past zy_view_fake_ad.
   */
  public static final int zy_view_title_bar = 2131493245;
  
  // Assigned at class init so these ids are read at runtime instead of being inlined as constants.
  static {
    // Values are assigned in the order the fields are declared, not in id order. The first three
    // get 2131493153, 2131493154 and 2131493155, and then the value drops back to 2131493151.
    remote_activity_22_air_purge = 2131493153;
    remote_activity_55iptv = 2131493154;
    remote_activity_remote_shop = 2131493155;
    remote_activity_1_add_remote = 2131493151;
    remote_activity_1_air = 2131493152;
    remote_ex_list = 2131493163;
    remote_fragment62_zhineng = 2131493164;
    // Assigns 2131493144, near the low end of the block's range, although the field sits mid-list.
    remote_activity52_dvd = 2131493144;
    remote_dialog232_longpress = 2131493157;
    remote_dialog1235_shoudown = 2131493156;
    remote_activity76_socket = 2131493149;
    remote_activity666_edit = 2131493148;
    // Assigns 2131493174, the highest id set in this block.
    remote_item_111listview = 2131493174;
    remote_info321_add_known = 2131493168;
    remote_info52_known = 2131493169;
    remote_dialog897_delete = 2131493162;
    remote_dialog646_cut = 2131493159;
    // These three assignments run downward, 2131493142, 2131493141, 2131493140, and the last one
    // is the lowest value the block hands out.
    remote_activity3_bulb = 2131493142;
    remote_activity23412_stb = 2131493141;
    remote_activity232_movie = 2131493140;
    remote_fragment_remote_shop = 2131493167;
    remote_item321_add_list = 2131493171;
    remote_activity55_projctor = 2131493147;
    remote_item412_shuzi = 2131493172;
    remote_activity414_hot_water = 2131493143;
    remote_item21_remote = 2131493170;
    remote_item55_remen = 2131493173;
    remote_activity555_matching = 2131493145;
    remote_activity555_sweep = 2131493146;
    remote_dialog666_hongwai = 2131493160;
    remote_activity78_sound = 2131493150;
    // Assignment 32 of 32. Any blank final left unassigned or assigned twice in this block makes
    // the class fail to compile.
    remote_dialog887_123 = 2131493161;
  }
}
