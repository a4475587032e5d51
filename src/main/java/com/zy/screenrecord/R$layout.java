/*
 * Maps each layout resource name to the 32-bit int id that Android resource calls, such as layout
 * inflation, expect. Each value follows the platform's 0xPPTTEEEE form: 0x7f is the app package,
 * 0x0c is the layout type byte shared by every entry here, and the low 16 bits are the entry
 * index. Most fields get their value in their own declaration. One group is declared blank and
 * assigned once in the static block at the end, and that changes how code that uses them is
 * compiled. The class holds no state beyond these ids.
 */
package com.zy.screenrecord;

/**
 * Only static int fields live here, so the class works as a namespace and callers write
 * R$layout.name. Declaring it final stops anyone from adding ids under a subclass of it.
 */
public final class R$layout {
    /**
     * Worked decode: 0x7f0c0000 splits into package 0x7f, type 0x0c and entry 0. It is the lowest
     * layout id in this table, and the values rise from here.
     */
    public static final int a5_dialog_progress1 = 0x7f0c0000;
    public static final int a5_r_item_banner = 0x7f0c0001;
    /**
     * A static final int with a literal initializer is a compile-time constant, so javac copies
     * its value into each class that reads it. If the value changes here, callers compiled earlier
     * keep the old number until they are compiled again.
     */
    public static final int abc_action_bar_title_item = 0x7f0c0002;
    public static final int abc_action_bar_up_container = 0x7f0c0003;
    public static final int abc_action_menu_item_layout = 0x7f0c0004;
    public static final int abc_action_menu_layout = 0x7f0c0005;
    public static final int abc_action_mode_bar = 0x7f0c0006;
    public static final int abc_action_mode_close_item_material = 0x7f0c0007;
    public static final int abc_activity_chooser_view = 0x7f0c0008;
    public static final int abc_activity_chooser_view_list_item = 0x7f0c0009;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0c000a;
    public static final int abc_alert_dialog_material = 0x7f0c000b;
    public static final int abc_alert_dialog_title_material = 0x7f0c000c;
    public static final int abc_cascading_menu_item_layout = 0x7f0c000d;
    public static final int abc_dialog_title_material = 0x7f0c000e;
    public static final int abc_expanded_menu_layout = 0x7f0c000f;
    /**
     * The checkbox, icon, plain and radio variants take consecutive entries 0x10 to 0x13. The
     * order follows their names, not how they are used.
     */
    public static final int abc_list_menu_item_checkbox = 0x7f0c0010;
    public static final int abc_list_menu_item_icon = 0x7f0c0011;
    public static final int abc_list_menu_item_layout = 0x7f0c0012;
    public static final int abc_list_menu_item_radio = 0x7f0c0013;
    public static final int abc_popup_menu_header_item_layout = 0x7f0c0014;
    public static final int abc_popup_menu_item_layout = 0x7f0c0015;
    public static final int abc_screen_content_include = 0x7f0c0016;
    public static final int abc_screen_simple = 0x7f0c0017;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0018;
    public static final int abc_screen_toolbar = 0x7f0c0019;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0c001a;
    public static final int abc_search_view = 0x7f0c001b;
    public static final int abc_select_dialog_material = 0x7f0c001c;
    public static final int abc_tooltip = 0x7f0c001d;
    /**
     * Values rise in the alphabetical order of names across the table. For example, abc_tooltip is
     * 0x7f0c001d and the next name, activity_draw_video_full_screen, is 0x7f0c001e.
     */
    public static final int activity_draw_video_full_screen = 0x7f0c001e;
    public static final int activity_feedback = 0x7f0c001f;
    public static final int activity_guide = 0x7f0c0020;
    /**
     * Worked decode: 0x7f0c0021 gives entry 0x21, which is 33 in decimal, under the layout type
     * 0x0c.
     */
    public static final int activity_main = 0x7f0c0021;
    public static final int activity_permission_list = 0x7f0c0022;
    public static final int activity_share = 0x7f0c0023;
    public static final int activity_splash_hw = 0x7f0c0024;
    public static final int activity_splash_jrtt = 0x7f0c0025;
    public static final int activity_splash_ks = 0x7f0c0026;
    public static final int activity_splash_tencent = 0x7f0c0027;
    /**
     * The entry index jumps from 0x27 (39) to 0x37 (55) here. The ids in this table are not
     * contiguous, so a value cannot be worked out by adding one to a neighbour; read each id from
     * its own field.
     */
    public static final int archive_fragment_compress = 0x7f0c0037;
    public static final int archive_fragment_uncompress_c = 0x7f0c003b;
    public static final int calculator_fragment_calculator_c = 0x7f0c0042;
    public static final int calendar_fragment_calendar_calendar = 0x7f0c0043;
    public static final int calendar_fragment_calendar_weather_item = 0x7f0c0044;
    public static final int cashbook_fragment_cashbook = 0x7f0c0045;
    public static final int custom_dialog = 0x7f0c0046;
    public static final int cv_layout_calendar_view = 0x7f0c0047;
    public static final int cv_week_bar = 0x7f0c0048;
    public static final int design_bottom_navigation_item = 0x7f0c0049;
    public static final int design_bottom_sheet_dialog = 0x7f0c004a;
    public static final int design_layout_snackbar = 0x7f0c004b;
    public static final int design_layout_snackbar_include = 0x7f0c004c;
    public static final int design_layout_tab_icon = 0x7f0c004d;
    public static final int design_layout_tab_text = 0x7f0c004e;
    public static final int design_menu_item_action_area = 0x7f0c004f;
    public static final int design_navigation_item = 0x7f0c0050;
    public static final int design_navigation_item_header = 0x7f0c0051;
    public static final int design_navigation_item_separator = 0x7f0c0052;
    public static final int design_navigation_item_subheader = 0x7f0c0053;
    public static final int design_navigation_menu = 0x7f0c0054;
    public static final int design_navigation_menu_item = 0x7f0c0055;
    public static final int design_text_input_end_icon = 0x7f0c0056;
    public static final int design_text_input_start_icon = 0x7f0c0057;
    public static final int dialog_agreement = 0x7f0c0058;
    /**
     * The jump from 0x58 to 0x5b is another case where the entry index is not just the previous
     * value plus one.
     */
    public static final int dialog_exit = 0x7f0c005b;
    public static final int dialog_permission = 0x7f0c005f;
    /**
     * Names are compared character by character, so dialog_permission10 sorts before
     * dialog_permission2. It therefore gets entry 0x60, while dialog_permission2 gets 0x61 and
     * dialog_permission9 ends the run at 0x68.
     */
    public static final int dialog_permission10 = 0x7f0c0060;
    public static final int dialog_permission2 = 0x7f0c0061;
    public static final int dialog_permission3 = 0x7f0c0062;
    public static final int dialog_permission4 = 0x7f0c0063;
    public static final int dialog_permission5 = 0x7f0c0064;
    public static final int dialog_permission6 = 0x7f0c0065;
    public static final int dialog_permission7 = 0x7f0c0066;
    public static final int dialog_permission8 = 0x7f0c0067;
    public static final int dialog_permission9 = 0x7f0c0068;
    public static final int dlg_dislike_custom = 0x7f0c006b;
    public static final int download_confirm_dialog = 0x7f0c006c;
    public static final int driving_fragment_content_test_c = 0x7f0c006d;
    public static final int empty_view = 0x7f0c006e;
    public static final int express_check_fragment_express_check_c = 0x7f0c006f;
    public static final int fragment_collection = 0x7f0c0070;
    public static final int fragment_custom_ui_beauty_camera = 0x7f0c0071;
    public static final int fragment_custom_ui_drink_card = 0x7f0c0072;
    public static final int fragment_custom_ui_memory_day = 0x7f0c0073;
    public static final int fragment_custom_ui_schedule = 0x7f0c0074;
    /**
     * This is a blank final, so it is not a compile-time constant; its value 0x7f0c0075 is set in
     * the static block. Every read goes through the field and first triggers class initialization.
     * The field cannot be used as a switch case label or an annotation value, where a constant
     * expression is required.
     */
    public static final int fragment_custom_ui_screen_record;
    public static final int fragment_custom_ui_video = 0x7f0c0076;
    public static final int fragment_custom_ui_video_edit = 0x7f0c0077;
    public static final int fragment_custom_ui_wallpaper = 0x7f0c0078;
    public static final int fragment_recipe = 0x7f0c0079;
    public static final int fragment_setting = 0x7f0c007a;
    public static final int fragment_voice_changer = 0x7f0c007b;
    public static final int gj_activity_confirm_pwd = 0x7f0c007c;
    /**
     * The gj_ group mixes both styles. gj_activity_confirm_pwd (0x7c) and gj_activity_pwd (0x7f)
     * carry their values inline, while gj_activity_play_video and gj_activity_preview_layout take
     * 0x7d and 0x7e from the static block. The numbering stays in name order across both styles.
     */
    public static final int gj_activity_play_video;
    public static final int gj_activity_preview_layout;
    public static final int gj_activity_pwd = 0x7f0c007f;
    public static final int gj_activity_screen_picture;
    public static final int gj_activity_screen_video;
    /**
     * The static block gives gj_activity_sr_show 0x83 and gj_dialog_common 0x85, so 0x84 lies
     * between them. That is one more place where neighbouring names are not consecutive numbers.
     */
    public static final int gj_activity_sr_show;
    public static final int gj_dialog_common;
    public static final int gj_dialog_editer;
    public static final int gj_dialog_sr_hint;
    public static final int gj_global_screenshot;
    public static final int gj_item_ad;
    public static final int gj_item_album;
    /**
     * gj_item_jieping is inline at 0x8d, between gj_item_album at 0x8c and gj_item_sr_video at
     * 0x8e, both of which are set in the static block. Moving a field between the two styles
     * leaves its id unchanged.
     */
    public static final int gj_item_jieping = 0x7f0c008d;
    public static final int gj_item_sr_video;
    public static final int gj_layout_main_title_bar = 0x7f0c0090;
    public static final int gj_layout_tp_title_bar = 0x7f0c0091;
    /**
     * The three guide fields sort as one, three, two, so they get 0x95, 0x96 and 0x97 in that
     * order. The number words in the names do not follow the numeric order of the ids.
     */
    public static final int gj_view_sr_guide_one;
    public static final int gj_view_sr_guide_three;
    public static final int gj_view_sr_guide_two;
    /**
     * Worked decode: 0x7f0c0098 has entry 0x98, which is 152 in decimal.
     */
    public static final int idphoto_fragment_idphoto = 0x7f0c0098;
    public static final int item_dialogx_ios_bottom_menu_bottom_dark = 0x7f0c0099;
    public static final int item_dialogx_ios_bottom_menu_bottom_light = 0x7f0c009a;
    public static final int item_dialogx_ios_bottom_menu_center_dark = 0x7f0c009b;
    public static final int item_dialogx_ios_bottom_menu_center_light = 0x7f0c009c;
    public static final int item_dialogx_ios_bottom_menu_top_dark = 0x7f0c009d;
    public static final int item_dialogx_ios_bottom_menu_top_light = 0x7f0c009e;
    public static final int item_dialogx_ios_popmenu_dark = 0x7f0c009f;
    public static final int item_dialogx_ios_popmenu_light = 0x7f0c00a0;
    public static final int item_dialogx_material_bottom_menu_normal_text = 0x7f0c00a1;
    public static final int item_dialogx_material_context_menu_normal_text = 0x7f0c00a2;
    public static final int item_permission_list = 0x7f0c00a3;
    /**
     * The light and dark variants of each layout sit next to each other because the _dark suffix
     * sorts right after the shorter name. For example, layout_dialogx_bottom_ios is 0xa5 and
     * layout_dialogx_bottom_ios_dark is 0xa6.
     */
    public static final int layout_dialogx_bottom_ios = 0x7f0c00a5;
    public static final int layout_dialogx_bottom_ios_dark = 0x7f0c00a6;
    public static final int layout_dialogx_bottom_material = 0x7f0c00a7;
    public static final int layout_dialogx_bottom_material_dark = 0x7f0c00a8;
    public static final int layout_dialogx_custom = 0x7f0c00a9;
    public static final int layout_dialogx_empty = 0x7f0c00aa;
    public static final int layout_dialogx_fullscreen = 0x7f0c00ab;
    public static final int layout_dialogx_fullscreen_dark = 0x7f0c00ac;
    public static final int layout_dialogx_ios = 0x7f0c00ad;
    public static final int layout_dialogx_ios_dark = 0x7f0c00ae;
    public static final int layout_dialogx_material = 0x7f0c00af;
    public static final int layout_dialogx_material_dark = 0x7f0c00b0;
    public static final int layout_dialogx_popmenu_ios = 0x7f0c00b1;
    public static final int layout_dialogx_popmenu_ios_dark = 0x7f0c00b2;
    public static final int layout_dialogx_popmenu_material = 0x7f0c00b3;
    public static final int layout_dialogx_popmenu_material_dark = 0x7f0c00b4;
    public static final int layout_dialogx_popnotification_ios = 0x7f0c00b5;
    public static final int layout_dialogx_popnotification_ios_dark = 0x7f0c00b6;
    public static final int layout_dialogx_popnotification_material = 0x7f0c00b7;
    public static final int layout_dialogx_popnotification_material_dark = 0x7f0c00b8;
    public static final int layout_dialogx_poptip_ios = 0x7f0c00b9;
    public static final int layout_dialogx_poptip_ios_dark = 0x7f0c00ba;
    public static final int layout_dialogx_poptip_material = 0x7f0c00bb;
    public static final int layout_dialogx_poptip_material_dark = 0x7f0c00bc;
    public static final int layout_dialogx_wait = 0x7f0c00bd;
    public static final int layout_dialogx_wait_ios = 0x7f0c00be;
    public static final int live_init_progress_dialog = 0x7f0c00bf;
    public static final int lose_weight_fragment_lose_weight_vip_c = 0x7f0c00c0;
    public static final int m3_alert_dialog = 0x7f0c00c1;
    public static final int m3_alert_dialog_actions = 0x7f0c00c2;
    public static final int m3_alert_dialog_title = 0x7f0c00c3;
    public static final int m3_auto_complete_simple_item = 0x7f0c00c4;
    /**
     * The index goes from 0xc4 straight to 0xc6, so this entry is not the previous one plus one.
     */
    public static final int main_table_main = 0x7f0c00c6;
    public static final int material_chip_input_combo = 0x7f0c00c7;
    public static final int material_clock_display = 0x7f0c00c8;
    public static final int material_clock_display_divider = 0x7f0c00c9;
    public static final int material_clock_period_toggle = 0x7f0c00ca;
    public static final int material_clock_period_toggle_land = 0x7f0c00cb;
    public static final int material_clockface_textview = 0x7f0c00cc;
    public static final int material_clockface_view = 0x7f0c00cd;
    public static final int material_radial_view_group = 0x7f0c00ce;
    public static final int material_textinput_timepicker = 0x7f0c00cf;
    public static final int material_time_chip = 0x7f0c00d0;
    public static final int material_time_input = 0x7f0c00d1;
    public static final int material_timepicker = 0x7f0c00d2;
    public static final int material_timepicker_dialog = 0x7f0c00d3;
    public static final int material_timepicker_textinput_display = 0x7f0c00d4;
    public static final int menstrualhousekeeper_fragment_mhk_home = 0x7f0c00d5;
    public static final int menstrualhousekeeper_fragment_mhk_statistics = 0x7f0c00d6;
    /**
     * Entries jump from 0xd6 to 0xd8 before the mtrl_ run. That run then continues in name order
     * without gaps through 0xf5.
     */
    public static final int mtrl_alert_dialog = 0x7f0c00d8;
    public static final int mtrl_alert_dialog_actions = 0x7f0c00d9;
    public static final int mtrl_alert_dialog_title = 0x7f0c00da;
    public static final int mtrl_alert_select_dialog_item = 0x7f0c00db;
    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c00dc;
    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c00dd;
    public static final int mtrl_auto_complete_simple_item = 0x7f0c00de;
    public static final int mtrl_calendar_day = 0x7f0c00df;
    public static final int mtrl_calendar_day_of_week = 0x7f0c00e0;
    public static final int mtrl_calendar_days_of_week = 0x7f0c00e1;
    public static final int mtrl_calendar_horizontal = 0x7f0c00e2;
    public static final int mtrl_calendar_month = 0x7f0c00e3;
    public static final int mtrl_calendar_month_labeled = 0x7f0c00e4;
    public static final int mtrl_calendar_month_navigation = 0x7f0c00e5;
    public static final int mtrl_calendar_months = 0x7f0c00e6;
    public static final int mtrl_calendar_vertical = 0x7f0c00e7;
    public static final int mtrl_calendar_year = 0x7f0c00e8;
    public static final int mtrl_layout_snackbar = 0x7f0c00e9;
    public static final int mtrl_layout_snackbar_include = 0x7f0c00ea;
    public static final int mtrl_navigation_rail_item = 0x7f0c00eb;
    public static final int mtrl_picker_actions = 0x7f0c00ec;
    public static final int mtrl_picker_dialog = 0x7f0c00ed;
    public static final int mtrl_picker_fullscreen = 0x7f0c00ee;
    public static final int mtrl_picker_header_dialog = 0x7f0c00ef;
    public static final int mtrl_picker_header_fullscreen = 0x7f0c00f0;
    public static final int mtrl_picker_header_selection_text = 0x7f0c00f1;
    public static final int mtrl_picker_header_title_text = 0x7f0c00f2;
    public static final int mtrl_picker_header_toggle = 0x7f0c00f3;
    public static final int mtrl_picker_text_input_date = 0x7f0c00f4;
    public static final int mtrl_picker_text_input_date_range = 0x7f0c00f5;
    /**
     * Worked decode: 0x7f0c00f8 gives entry 248, which comes after a gap following
     * mtrl_picker_text_input_date_range at 0xf5.
     */
    public static final int notification_action = 0x7f0c00f8;
    public static final int notification_action_tombstone = 0x7f0c00f9;
    public static final int notification_media_action = 0x7f0c00fa;
    public static final int notification_media_cancel_action = 0x7f0c00fb;
    public static final int notification_template_big_media = 0x7f0c00fc;
    public static final int notification_template_big_media_custom = 0x7f0c00fd;
    public static final int notification_template_big_media_narrow = 0x7f0c00fe;
    public static final int notification_template_big_media_narrow_custom = 0x7f0c00ff;
    public static final int notification_template_custom_big = 0x7f0c0100;
    public static final int notification_template_icon_group = 0x7f0c0101;
    public static final int notification_template_lines_media = 0x7f0c0102;
    public static final int notification_template_media = 0x7f0c0103;
    public static final int notification_template_media_custom = 0x7f0c0104;
    public static final int notification_template_part_chronometer = 0x7f0c0105;
    public static final int notification_template_part_time = 0x7f0c0106;
    public static final int phone_clean_fragment_phone_clean_c = 0x7f0c0107;
    public static final int player_base_video = 0x7f0c0108;
    public static final int player_battery_view = 0x7f0c0109;
    public static final int player_control_completion = 0x7f0c010a;
    public static final int player_control_functionbar = 0x7f0c010b;
    public static final int player_control_gesture = 0x7f0c010c;
    public static final int player_control_loading = 0x7f0c010d;
    public static final int player_control_status = 0x7f0c010e;
    public static final int player_control_toolar = 0x7f0c010f;
    public static final int player_control_window = 0x7f0c0110;
    public static final int player_list_view = 0x7f0c0111;
    public static final int player_video_controller = 0x7f0c0112;
    public static final int player_window_float = 0x7f0c0113;
    /**
     * The index jumps from 0x113 (275) to 0x12d (301), the widest break in the table's numbering.
     */
    public static final int remote_fragment_remote = 0x7f0c012d;
    public static final int remote_fragment_remote_c = 0x7f0c012e;
    public static final int scanning_fragment_scanning = 0x7f0c0138;
    public static final int select_dialog_item_material = 0x7f0c0139;
    public static final int select_dialog_multichoice_material = 0x7f0c013a;
    public static final int select_dialog_singlechoice_material = 0x7f0c013b;
    public static final int srl_classics_footer = 0x7f0c013c;
    public static final int srl_classics_header = 0x7f0c013d;
    public static final int support_simple_spinner_dropdown_item = 0x7f0c013e;
    /**
     * Gaps appear again here: support_simple_spinner_dropdown_item is 0x13e and the ucrop_ run
     * starts at 0x141.
     */
    public static final int ucrop_activity_photobox = 0x7f0c0141;
    public static final int ucrop_aspect_ratio = 0x7f0c0142;
    public static final int ucrop_controls = 0x7f0c0143;
    public static final int ucrop_fragment_photobox = 0x7f0c0144;
    public static final int ucrop_layout_rotate_wheel = 0x7f0c0145;
    public static final int ucrop_layout_scale_wheel = 0x7f0c0146;
    public static final int ucrop_view = 0x7f0c0147;
    public static final int utils_toast_view = 0x7f0c0148;
    public static final int weather_forecast_fragment_weather_c = 0x7f0c0149;
    public static final int xbanner_item_image = 0x7f0c014a;
    /**
     * The zy_ entries carry on in name order. The agreement, agreement_2 and agreement_container
     * variants take 0x14b, 0x14c and 0x14d.
     */
    public static final int zy_activity_agreement = 0x7f0c014b;
    public static final int zy_activity_agreement_2 = 0x7f0c014c;
    public static final int zy_activity_agreement_container = 0x7f0c014d;
    public static final int zy_activity_base_mode = 0x7f0c014e;
    public static final int zy_activity_developer = 0x7f0c014f;
    public static final int zy_activity_fake_lscr_ad = 0x7f0c0150;
    public static final int zy_activity_login = 0x7f0c0152;
    public static final int zy_activity_per_manage = 0x7f0c0153;
    public static final int zy_activity_per_manage_2 = 0x7f0c0154;
    public static final int zy_activity_personal_information = 0x7f0c0155;
    public static final int zy_activity_personal_information_info = 0x7f0c0156;
    public static final int zy_activity_reader = 0x7f0c0157;
    public static final int zy_ad_container = 0x7f0c0158;
    public static final int zy_dialog_agreement = 0x7f0c015a;
    public static final int zy_dialog_cname = 0x7f0c015b;
    public static final int zy_dialog_feedback = 0x7f0c015c;
    public static final int zy_dialog_history = 0x7f0c015d;
    public static final int zy_dialog_login_modify = 0x7f0c015f;
    public static final int zy_dialog_wait = 0x7f0c0160;
    public static final int zy_hw_native_ad_with_app_download_btn_template = 0x7f0c0161;
    public static final int zy_hw_native_common_medium_template = 0x7f0c0162;
    public static final int zy_hw_native_image_only_template = 0x7f0c0163;
    public static final int zy_hw_native_small_image_template = 0x7f0c0164;
    public static final int zy_hw_native_three_images_template = 0x7f0c0165;
    public static final int zy_item_ad_base = 0x7f0c0166;
    public static final int zy_item_cname = 0x7f0c0167;
    public static final int zy_item_history = 0x7f0c0168;
    public static final int zy_item_per_manage_list = 0x7f0c016a;
    public static final int zy_item_per_manage_list_checkbox = 0x7f0c016b;
    public static final int zy_item_per_manage_list_image = 0x7f0c016c;
    public static final int zy_item_per_manage_list_switch = 0x7f0c016d;
    public static final int zy_item_permission_list = 0x7f0c016e;
    public static final int zy_item_permission_list_switch = 0x7f0c016f;
    public static final int zy_item_personal_information_list = 0x7f0c0170;
    public static final int zy_item_personal_information_list_sub = 0x7f0c0171;
    public static final int zy_permission_again_del_dialog = 0x7f0c0172;
    public static final int zy_permission_description_popup = 0x7f0c0173;
    public static final int zy_permission_dialog = 0x7f0c0174;
    public static final int zy_pm_beian_dialog = 0x7f0c0175;
    public static final int zy_pm_logout_dialog = 0x7f0c0177;
    public static final int zy_view_fake_ad = 0x7f0c017c;
    /**
     * Worked decode: 0x7f0c017d gives entry 381, the highest layout id in this table.
     */
    public static final int zy_view_title_bar = 0x7f0c017d;

    static {
        // The JVM runs this block once, when the class is initialized, and it is the only place
        // where the blank finals above get their values. Each one must be assigned exactly once
        // here, or compilation fails. No assignment reads another field, so the order of the lines
        // does not change any result.
        fragment_custom_ui_screen_record = 0x7f0c0075;
        gj_activity_play_video = 0x7f0c007d;
        gj_activity_preview_layout = 0x7f0c007e;
        gj_activity_screen_picture = 0x7f0c0081;
        gj_activity_screen_video = 0x7f0c0082;
        gj_activity_sr_show = 0x7f0c0083;
        gj_dialog_common = 0x7f0c0085;
        gj_dialog_editer = 0x7f0c0086;
        gj_dialog_sr_hint = 0x7f0c0088;
        gj_global_screenshot = 0x7f0c008a;
        gj_item_ad = 0x7f0c008b;
        gj_item_album = 0x7f0c008c;
        gj_item_sr_video = 0x7f0c008e;
        gj_view_sr_guide_one = 0x7f0c0095;
        gj_view_sr_guide_three = 0x7f0c0096;
        gj_view_sr_guide_two = 0x7f0c0097;
    }
}
