/*
 * Maps each layout resource name in the app package to the int identifier that Android's resource
 * system uses to find that layout XML. Callers pass one of these values to calls such as
 * Activity.setContentView or LayoutInflater.inflate, and the platform resolves it through
 * Resources at run time. The class holds no state beyond the constants and needs no call order,
 * since every value is fixed and read-only.
 */
package com.zy.app.archiver;

/**
 * The class is final and holds only static constants, so it is never subclassed and never needs an
 * instance. Each field is a static final int set from a literal, so Java copies that literal into
 * every class that reads it. Changing a value here without rebuilding those classes leaves them
 * using the old number.
 */
public final class R$layout {

    /**
     * Each id packs three parts. The top byte 0x7f is the app's own package, the next byte 0x0c is
     * shared by every layout here, and the low 16 bits are the entry index, 0x0000 for this first
     * name. The sibling menu, mipmap and other classes use the same 0x7f prefix with a different
     * second byte.
     */
    public static final int a5_dialog_progress1 = 0x7f0c0000;

    /**
     * Indices follow the names in sorted order. a5_dialog_progress1 gets 0x0000 and
     * a5_r_item_banner gets 0x0001 because 'd' sorts before 'r' at the first character where they
     * differ.
     */
    public static final int a5_r_item_banner = 0x7f0c0001;

    /**
     * abc_ names come after both a5_ names because the second character '5' (code 0x35) sorts
     * before 'b' (0x62), which gives abc_action_bar_title_item index 0x0002.
     */
    public static final int abc_action_bar_title_item = 0x7f0c0002;

    public static final int abc_action_bar_up_container = 0x7f0c0003;

    public static final int abc_action_menu_item_layout = 0x7f0c0004;

    public static final int abc_action_menu_layout = 0x7f0c0005;

    public static final int abc_action_mode_bar = 0x7f0c0006;

    public static final int abc_action_mode_close_item_material = 0x7f0c0007;

    public static final int abc_activity_chooser_view = 0x7f0c0008;

    public static final int abc_activity_chooser_view_list_item = 0x7f0c0009;

    /**
     * Index 0x000a is decimal 10. The hex digits a through f are used before the count reaches
     * 0x0010 (16) at abc_list_menu_item_checkbox.
     */
    public static final int abc_alert_dialog_button_bar_material = 0x7f0c000a;

    public static final int abc_alert_dialog_material = 0x7f0c000b;

    public static final int abc_alert_dialog_title_material = 0x7f0c000c;

    public static final int abc_cascading_menu_item_layout = 0x7f0c000d;

    public static final int abc_dialog_title_material = 0x7f0c000e;

    public static final int abc_expanded_menu_layout = 0x7f0c000f;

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

    /**
     * abc_tooltip at 0x001d is the last abc_ entry, and activity_draw_video_full_screen takes the
     * next index, 0x001e. In this stretch the indices run on across prefixes one at a time.
     */
    public static final int abc_tooltip = 0x7f0c001d;

    public static final int activity_draw_video_full_screen = 0x7f0c001e;

    public static final int activity_feedback = 0x7f0c001f;

    public static final int activity_guide = 0x7f0c0020;

    /**
     * Like every value here, activity_main is nonzero. Android treats 0 as no resource, so any of
     * these ids can be told apart from an int field that was never set.
     */
    public static final int activity_main = 0x7f0c0021;

    public static final int activity_permission_list = 0x7f0c0022;

    public static final int activity_share = 0x7f0c0023;

    /**
     * The four activity_splash_ entries differ only in suffix and hold consecutive ids 0x0024 to
     * 0x0027. Choosing one means passing a different int, because the platform sees four unrelated
     * layouts.
     */
    public static final int activity_splash_hw = 0x7f0c0024;

    public static final int activity_splash_jrtt = 0x7f0c0025;

    public static final int activity_splash_ks = 0x7f0c0026;

    public static final int activity_splash_tencent = 0x7f0c0027;

    /**
     * archive_activity_ sorts before archive_dialog_ because 'a' precedes 'd'. That places its
     * entries at 0x0028 to 0x002c, before the dialog entries that start at 0x002d.
     */
    public static final int archive_activity_file_manager = 0x7f0c0028;

    public static final int archive_activity_file_picker = 0x7f0c0029;

    public static final int archive_activity_history = 0x7f0c002a;

    public static final int archive_activity_search = 0x7f0c002b;

    public static final int archive_activity_watch = 0x7f0c002c;

    public static final int archive_dialog_compress = 0x7f0c002d;

    public static final int archive_dialog_loading = 0x7f0c002e;

    public static final int archive_dialog_simple = 0x7f0c002f;

    public static final int archive_dialog_uncompress = 0x7f0c0030;

    /**
     * archive_dialog_video_play at 0x0031 is followed by archive_ex_ at 0x0032. Names are compared
     * character by character, so the 'd' in dialog places it before the 'e' in ex.
     */
    public static final int archive_dialog_video_play = 0x7f0c0031;

    public static final int archive_ex_compress_search_edit = 0x7f0c0032;

    public static final int archive_ex_uncompress_list = 0x7f0c0033;

    public static final int archive_ex_uncompress_scanning = 0x7f0c0034;

    public static final int archive_ex_uncompress_search = 0x7f0c0035;

    public static final int archive_ex_uncompress_sort = 0x7f0c0036;

    public static final int archive_fragment_compress = 0x7f0c0037;

    /**
     * archive_fragment_compress_bck (0x0038) is a separate layout from archive_fragment_compress
     * (0x0037). The shorter name sorts first because it is a prefix of the longer one.
     */
    public static final int archive_fragment_compress_bck = 0x7f0c0038;

    public static final int archive_fragment_uncompress = 0x7f0c0039;

    public static final int archive_fragment_uncompress_bck = 0x7f0c003a;

    /**
     * The uncompress fragment has three distinct ids: the base name at 0x0039, _bck at 0x003a and
     * _c at 0x003b. Nothing links these variants, so code must pick the exact constant it means.
     */
    public static final int archive_fragment_uncompress_c = 0x7f0c003b;

    public static final int archive_item_file = 0x7f0c003c;

    public static final int archive_item_history = 0x7f0c003d;

    public static final int archive_item_manager = 0x7f0c003e;

    public static final int archive_item_zip_manager = 0x7f0c003f;

    public static final int archive_recycler_item_file_picker = 0x7f0c0040;

    public static final int archive_table_main = 0x7f0c0041;

    public static final int calculator_fragment_calculator_c = 0x7f0c0042;

    public static final int calendar_fragment_calendar_calendar = 0x7f0c0043;

    public static final int calendar_fragment_calendar_weather_item = 0x7f0c0044;

    public static final int cashbook_fragment_cashbook = 0x7f0c0045;

    /**
     * Passing an id from another class here, such as an R$mipmap image, to LayoutInflater.inflate
     * fails with Resources.NotFoundException. The second byte of that id names a different
     * resource type, so the platform finds no layout XML for it.
     */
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

    public static final int dialog_details_layout = 0x7f0c0059;

    public static final int dialog_download_progress = 0x7f0c005a;

    public static final int dialog_exit = 0x7f0c005b;

    public static final int dialog_layout_ask = 0x7f0c005c;

    public static final int dialog_layout_qrcode = 0x7f0c005d;

    public static final int dialog_new_folder = 0x7f0c005e;

    public static final int dialog_permission = 0x7f0c005f;

    /**
     * Numeric suffixes sort as text, not as numbers. dialog_permission10 gets 0x0060, ahead of
     * dialog_permission2 at 0x0061, and dialog_permission9 ends the run at 0x0068, so a suffix
     * cannot be turned into an id by arithmetic.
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

    public static final int directory_chooser = 0x7f0c0069;

    public static final int directory_chooser_activity = 0x7f0c006a;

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

    public static final int fragment_custom_ui_screen_record = 0x7f0c0075;

    public static final int fragment_custom_ui_video = 0x7f0c0076;

    public static final int fragment_custom_ui_video_edit = 0x7f0c0077;

    public static final int fragment_custom_ui_wallpaper = 0x7f0c0078;

    public static final int fragment_recipe = 0x7f0c0079;

    public static final int fragment_setting = 0x7f0c007a;

    public static final int fragment_voice_changer = 0x7f0c007b;

    public static final int gj_activity_confirm_pwd = 0x7f0c007c;

    /**
     * The value jumps here from 0x007c to 0x007f, and it jumps again later (0x0091 to 0x0098,
     * 0x0113 to 0x012d). Because ids are not contiguous, always read each one from its field
     * rather than deriving it from a neighbour.
     */
    public static final int gj_activity_pwd = 0x7f0c007f;

    public static final int gj_layout_main_title_bar = 0x7f0c0090;

    public static final int gj_layout_tp_title_bar = 0x7f0c0091;

    public static final int idphoto_fragment_idphoto = 0x7f0c0098;

    /**
     * The item_dialogx_ios_ entries come in dark and light pairs with adjacent ids: bottom at
     * 0x0099/0x009a, center at 0x009b/0x009c and top at 0x009d/0x009e. Choosing a theme means
     * choosing which member of the pair to pass.
     */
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

    public static final int item_recycler_grid_select = 0x7f0c00a4;

    /**
     * layout_dialogx_ entries also pair a base name with a _dark name. In each pair here the base
     * is one lower because it is a prefix of its _dark partner, for example 0x00a5 and 0x00a6.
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

    /**
     * layout_dialogx_wait and layout_dialogx_wait_ios, at 0x00bd and 0x00be, have no _dark
     * counterpart among these fields.
     */
    public static final int layout_dialogx_wait = 0x7f0c00bd;

    public static final int layout_dialogx_wait_ios = 0x7f0c00be;

    public static final int live_init_progress_dialog = 0x7f0c00bf;

    public static final int lose_weight_fragment_lose_weight_vip_c = 0x7f0c00c0;

    /**
     * m3_alert_dialog (0x00c1) and mtrl_alert_dialog (0x00d8) are unrelated ids despite their
     * similar names. The m3_ group sorts first because '3' precedes 't'.
     */
    public static final int m3_alert_dialog = 0x7f0c00c1;

    public static final int m3_alert_dialog_actions = 0x7f0c00c2;

    public static final int m3_alert_dialog_title = 0x7f0c00c3;

    public static final int m3_auto_complete_simple_item = 0x7f0c00c4;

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

    public static final int mtrl_alert_dialog = 0x7f0c00d8;

    public static final int mtrl_alert_dialog_actions = 0x7f0c00d9;

    public static final int mtrl_alert_dialog_title = 0x7f0c00da;

    public static final int mtrl_alert_select_dialog_item = 0x7f0c00db;

    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c00dc;

    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c00dd;

    public static final int mtrl_auto_complete_simple_item = 0x7f0c00de;

    /**
     * The mtrl_calendar_ layouts form one block from 0x00df to 0x00e8 because they share that
     * prefix. mtrl_calendar_day comes first because it is a prefix of the others. day_of_week
     * precedes days_of_week because '_' (0x5f) sorts before 's' (0x73).
     */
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
     * notification_action starts at 0x00f8, after mtrl_picker_text_input_date_range at 0x00f5,
     * another step larger than one.
     */
    public static final int notification_action = 0x7f0c00f8;

    public static final int notification_action_tombstone = 0x7f0c00f9;

    public static final int notification_media_action = 0x7f0c00fa;

    public static final int notification_media_cancel_action = 0x7f0c00fb;

    public static final int notification_template_big_media = 0x7f0c00fc;

    public static final int notification_template_big_media_custom = 0x7f0c00fd;

    public static final int notification_template_big_media_narrow = 0x7f0c00fe;

    public static final int notification_template_big_media_narrow_custom = 0x7f0c00ff;

    /**
     * notification_template_custom_big is the first id whose entry index needs a third hex digit:
     * 0x0100, or 256. The index field is 16 bits wide, so one type can hold at most 65536 entries.
     */
    public static final int notification_template_custom_big = 0x7f0c0100;

    public static final int notification_template_icon_group = 0x7f0c0101;

    public static final int notification_template_lines_media = 0x7f0c0102;

    public static final int notification_template_media = 0x7f0c0103;

    public static final int notification_template_media_custom = 0x7f0c0104;

    public static final int notification_template_part_chronometer = 0x7f0c0105;

    public static final int notification_template_part_time = 0x7f0c0106;

    public static final int phone_clean_fragment_phone_clean_c = 0x7f0c0107;

    /**
     * The player_ layouts run from 0x0108 to 0x0113, and toolar sorts before window because 't'
     * precedes 'w'. Names are used exactly as spelled, so references must match
     * player_control_toolar character for character.
     */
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
     * remote_fragment_remote sits at 0x012d, 26 indices after player_window_float at 0x0113. This
     * is another reason never to count ids.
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
     * ucrop_activity_photobox (0x0141) and ucrop_fragment_photobox (0x0144) share a suffix but are
     * distinct layouts. The activity one sorts first because 'a' precedes 'c' and 'f'.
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
     * zy_ names close the table because 'z' is the highest first letter here.
     * zy_activity_agreement, _2 and _container take 0x014b to 0x014d. The bare name comes first as
     * a prefix of the others, and '_2' comes before '_c' because '2' (0x32) sorts before 'c'
     * (0x63).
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

    /**
     * The five zy_hw_native_ template ids run from 0x0161 to 0x0165 in text order of their middle
     * words: ad_with_app, common, image_only, small, three.
     */
    public static final int zy_hw_native_ad_with_app_download_btn_template = 0x7f0c0161;

    public static final int zy_hw_native_common_medium_template = 0x7f0c0162;

    public static final int zy_hw_native_image_only_template = 0x7f0c0163;

    public static final int zy_hw_native_small_image_template = 0x7f0c0164;

    public static final int zy_hw_native_three_images_template = 0x7f0c0165;

    public static final int zy_item_ad_base = 0x7f0c0166;

    public static final int zy_item_cname = 0x7f0c0167;

    public static final int zy_item_history = 0x7f0c0168;

    /**
     * zy_item_per_manage_list (0x016a) and its _checkbox, _image and _switch variants at 0x016b to
     * 0x016d are four separate layouts, kept adjacent by their shared prefix.
     */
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
     * zy_view_title_bar holds the highest entry index here, 0x017d (381), and closes the layout
     * table.
     */
    public static final int zy_view_title_bar = 0x7f0c017d;
}
