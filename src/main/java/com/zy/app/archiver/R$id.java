/*
 * Declares 1262 named int constants, one per public static final field, in a final class whose
 * only other member is an empty constructor, so other code reads them as R$id.name and never needs
 * an instance. The fields share no mutable state and run no code. Each initializer is a literal,
 * so each field is a compile-time constant, and the order of the declarations has no effect on the
 * values. The values lie between 2131296257 and 2131297814. They come in two runs of declarations,
 * one starting at MatchLayout and one at BOTTOM, and each run is roughly ordered by name. Their
 * values interleave, so neither run alone covers a contiguous stretch of numbers.
 */
package com.zy.app.archiver;

/**
 * Being final, the class cannot be subclassed, so no subclass can add fields that hide these
 * names. Because every field is a constant variable, javac copies its literal into each class that
 * reads it. A value edited here reaches those callers only once they are recompiled against this
 * class; until then they keep the old number.
 */
public final class R$id {
    /**
     * The first run, 229 fields long, lists names with an uppercase first letter before lowercase
     * ones, because uppercase letters come earlier in character order. MatchLayout is the smallest
     * value in this run at 2131296267, but not in the class: BOTTOM in the second run holds
     * 2131296257.
     */
    public static final int MatchLayout = 2131296267;
    /**
     * These ints are constant expressions, so they are legal as case labels in a switch. Two
     * labels in one switch must still differ, and choosing two names here does not guarantee that;
     * compare the values before grouping them in cases.
     */
    public static final int NO_DEBUG = 2131296268;
    /**
     * Neighbouring names need not hold neighbouring values. NO_DEBUG is 2131296268 and SHOW_ALL is
     * 2131296273. Of the four numbers between them, RIGHT in the second run takes 2131296269,
     * while 2131296270 to 2131296272 appear in neither run.
     */
    public static final int SHOW_ALL = 2131296273;
    public static final int SHOW_PATH = 2131296274;
    public static final int SHOW_PROGRESS = 2131296275;
    /**
     * accessibility_action_clickable_span at 2131296283 sits just below the custom-action series,
     * which fills the 32 values 2131296284 to 2131296315 with no gap.
     */
    public static final int accessibility_action_clickable_span = 2131296283;
    /**
     * The custom actions are numbered in name order, not numeric order: _0 is 2131296284, _1 is
     * 2131296285, _10 is 2131296286, and _2 only comes at 2131296296. An id computed as
     * accessibility_custom_action_0 plus n is therefore wrong for most n. For n = 2 it gives
     * 2131296286, which is _10, not _2. Refer to each action by its field name.
     */
    public static final int accessibility_custom_action_0 = 2131296284;
    public static final int accessibility_custom_action_1 = 2131296285;
    public static final int accessibility_custom_action_10 = 2131296286;
    public static final int accessibility_custom_action_11 = 2131296287;
    public static final int accessibility_custom_action_12 = 2131296288;
    public static final int accessibility_custom_action_13 = 2131296289;
    public static final int accessibility_custom_action_14 = 2131296290;
    public static final int accessibility_custom_action_15 = 2131296291;
    public static final int accessibility_custom_action_16 = 2131296292;
    public static final int accessibility_custom_action_17 = 2131296293;
    public static final int accessibility_custom_action_18 = 2131296294;
    public static final int accessibility_custom_action_19 = 2131296295;
    public static final int accessibility_custom_action_2 = 2131296296;
    public static final int accessibility_custom_action_20 = 2131296297;
    public static final int accessibility_custom_action_21 = 2131296298;
    public static final int accessibility_custom_action_22 = 2131296299;
    public static final int accessibility_custom_action_23 = 2131296300;
    public static final int accessibility_custom_action_24 = 2131296301;
    public static final int accessibility_custom_action_25 = 2131296302;
    public static final int accessibility_custom_action_26 = 2131296303;
    public static final int accessibility_custom_action_27 = 2131296304;
    public static final int accessibility_custom_action_28 = 2131296305;
    public static final int accessibility_custom_action_29 = 2131296306;
    public static final int accessibility_custom_action_3 = 2131296307;
    public static final int accessibility_custom_action_30 = 2131296308;
    public static final int accessibility_custom_action_31 = 2131296309;
    public static final int accessibility_custom_action_4 = 2131296310;
    public static final int accessibility_custom_action_5 = 2131296311;
    public static final int accessibility_custom_action_6 = 2131296312;
    public static final int accessibility_custom_action_7 = 2131296313;
    public static final int accessibility_custom_action_8 = 2131296314;
    public static final int accessibility_custom_action_9 = 2131296315;
    /**
     * alertTitle (2131296364) and all (2131296366) show the two runs interleaving. The gaps
     * between them are filled from the second run, by agreement_update at 2131296363, aligned at
     * 2131296365 and always at 2131296368.
     */
    public static final int alertTitle = 2131296364;
    public static final int all = 2131296366;
    public static final int animateToEnd = 2131296369;
    public static final int animateToStart = 2131296370;
    public static final int async = 2131296377;
    public static final int auto = 2131296379;
    public static final int autoComplete = 2131296380;
    public static final int autoCompleteToEnd = 2131296381;
    public static final int autoCompleteToStart = 2131296382;
    public static final int blocking = 2131296405;
    public static final int bold = 2131296406;
    public static final int both_month_week_view = 2131296407;
    public static final int bottom = 2131296408;
    public static final int bottom_layout = 2131296409;
    /**
     * center is 2131296492 and centerInside is 2131296494 in this run, while centerCrop, declared
     * in the second run, holds 2131296493 between them. Sorting all ids by value therefore needs
     * both runs merged.
     */
    public static final int center = 2131296492;
    /**
     * centerInside, centerCrop, fitCenter, fitStart, fitEnd and fitXY are separate fields with
     * separate values. A comparison against one of them never matches another.
     */
    public static final int centerInside = 2131296494;
    public static final int checked = 2131296503;
    public static final int circle_center = 2131296506;
    public static final int clockwise = 2131296516;
    public static final int container_btn = 2131296529;
    public static final int container_title = 2131296531;
    public static final int contentPanel = 2131296533;
    public static final int content_text = 2131296536;
    public static final int controller_current_duration = 2131296544;
    public static final int controller_play_icon = 2131296553;
    public static final int controller_title_tv = 2131296563;
    public static final int coordinator = 2131296566;
    public static final int cut = 2131296574;
    public static final int date_picker_actions = 2131296577;
    public static final int date_title = 2131296580;
    public static final int dialog_button = 2131296611;
    public static final int disableHome = 2131296617;
    public static final int disabled = 2131296621;
    public static final int divider = 2131296623;
    public static final int download_confirm_close = 2131296625;
    public static final int download_confirm_confirm = 2131296626;
    public static final int download_confirm_root = 2131296627;
    public static final int dragDown = 2131296630;
    public static final int dragEnd = 2131296631;
    public static final int dragLeft = 2131296632;
    public static final int dragRight = 2131296633;
    public static final int dragStart = 2131296634;
    public static final int dragUp = 2131296635;
    public static final int draw_style1_frame = 2131296636;
    public static final int draw_style1_frame2 = 2131296637;
    public static final int empty_layout = 2131296649;
    public static final int empty_txt = 2131296650;
    public static final int end = 2131296653;
    /**
     * et_zy_login_modify_psd (2131296660) and et_zy_login_phone (2131296661) continue into
     * et_zy_login_pwd at 2131296662, which is declared in the second run. The three form one
     * consecutive stretch split across the runs.
     */
    public static final int et_zy_login_modify_psd = 2131296660;
    public static final int et_zy_login_phone = 2131296661;
    public static final int fill = 2131296678;
    public static final int fitStart = 2131296687;
    public static final int fixed = 2131296690;
    public static final int fullscreen_header = 2131296708;
    public static final int ghost_view = 2131296715;
    public static final int ghost_view_holder = 2131296716;
    public static final int go_next = 2131296734;
    public static final int go_pre = 2131296735;
    public static final int go_today = 2131296736;
    public static final int gone = 2131296737;
    public static final int homeAsUp = 2131296753;
    public static final int ignore = 2131296770;
    /**
     * immersion_fits_layout_overlap is 2131296873. immersion_navigation_bar_view (2131296874) and
     * immersion_status_bar_view (2131296875) follow it directly but are declared in the second
     * run.
     */
    public static final int immersion_fits_layout_overlap = 2131296873;
    /**
     * inward (2131296886) is declared before invisible (2131296885), so this run is in strict
     * order neither by name nor by value at this point. Declaration order has no effect on the
     * constants, so code must not rely on it, for example when listing fields through reflection.
     */
    public static final int inward = 2131296886;
    public static final int invisible = 2131296885;
    public static final int italic = 2131296887;
    /**
     * jumpToEnd jumps from italic's 2131296887 to 2131297009, a gap of 122. The second run
     * supplies much of that stretch, from item_touch_helper_previous_elevation at 2131296890 up to
     * jishen at 2131297008.
     */
    public static final int jumpToEnd = 2131297009;
    public static final int jumpToStart = 2131297010;
    public static final int labeled = 2131297011;
    public static final int last_select_day = 2131297012;
    public static final int last_select_day_ignore_current = 2131297013;
    public static final int left = 2131297021;
    /**
     * line3 (2131297030) completes a stretch whose first three members are declared in the second
     * run: line is 2131297027, line1 is 2131297028 and line2 is 2131297029.
     */
    public static final int line3 = 2131297030;
    public static final int listMode = 2131297034;
    /**
     * The material_clock and material_timepicker names alternate between the runs. For example,
     * clock_display (2131297061) and clock_face (2131297063) are in the second run, clock_hand
     * (2131297064) is here, and 2131297062 and 2131297065 appear in neither run. A name's prefix
     * says nothing about which run holds it.
     */
    public static final int material_clock_hand = 2131297064;
    public static final int material_clock_period_toggle = 2131297068;
    public static final int material_hour_text_input = 2131297069;
    public static final int material_hour_tv = 2131297070;
    public static final int material_label = 2131297071;
    public static final int material_minute_text_input = 2131297072;
    public static final int material_minute_tv = 2131297073;
    public static final int material_textinput_timepicker = 2131297074;
    public static final int material_timepicker_cancel_button = 2131297075;
    /**
     * material_timepicker_mode_button (2131297077) sits between container (2131297076) and
     * ok_button (2131297078), both declared in the second run.
     */
    public static final int material_timepicker_mode_button = 2131297077;
    public static final int mini = 2131297089;
    /**
     * mode_all, mode_fix and mode_only_current take the consecutive values 2131297090, 2131297091
     * and 2131297092.
     */
    public static final int mode_all = 2131297090;
    public static final int mode_fix = 2131297091;
    public static final int mode_only_current = 2131297092;
    public static final int mon = 2131297093;
    public static final int month_grid = 2131297094;
    public static final int month_title = 2131297099;
    public static final int multi_mode = 2131297126;
    public static final int multiply = 2131297127;
    public static final int never = 2131297150;
    public static final int next_year = 2131297155;
    public static final int night = 2131297156;
    /**
     * only_month_view (2131297175) and only_week_view (2131297176) are adjacent, while
     * both_month_week_view is far away at 2131296407. The values follow name order, not any
     * grouping of meaning.
     */
    public static final int only_month_view = 2131297175;
    public static final int only_week_view = 2131297176;
    public static final int outline = 2131297178;
    public static final int outward = 2131297179;
    public static final int parent = 2131297184;
    public static final int parentPanel = 2131297185;
    /**
     * The picker ids cover 2131297197 to 2131297210 with no gap. picker_back, picker_confirm,
     * picker_extra_btn, picker_path_text and picker_title are declared here. picked_desc,
     * picker_path_back, picker_path_hor_scroll, the four picker_recycler names and picker_search
     * are in the second run.
     */
    public static final int picker_back = 2131297198;
    public static final int picker_confirm = 2131297199;
    public static final int picker_extra_btn = 2131297200;
    public static final int picker_path_text = 2131297203;
    public static final int picker_title = 2131297210;
    /**
     * player_controller through player_window take 2131297215 to 2131297219. player_window_close
     * (2131297220) and player_window_container (2131297221) from the second run come next, then
     * player_window_group at 2131297222.
     */
    public static final int player_controller = 2131297215;
    public static final int player_status_btn = 2131297216;
    public static final int player_status_tips = 2131297217;
    public static final int player_surface = 2131297218;
    public static final int player_window = 2131297219;
    public static final int player_window_group = 2131297222;
    public static final int position = 2131297223;
    public static final int pre_year = 2131297225;
    public static final int rb_agree = 2131297247;
    public static final int rb_name = 2131297251;
    public static final int rl_afternoon = 2131297288;
    public static final int rl_agree = 2131297289;
    public static final int rl_banner = 2131297292;
    public static final int rl_health = 2131297298;
    public static final int rl_loseweight = 2131297305;
    /**
     * rotate_scroll_wheel (2131297329) and scale_scroll_wheel (2131297339) are not adjacent,
     * because scale (2131297338) and other names that sort between them take the values in
     * between.
     */
    public static final int rotate_scroll_wheel = 2131297329;
    public static final int sat = 2131297333;
    public static final int scale = 2131297338;
    public static final int scale_scroll_wheel = 2131297339;
    public static final int scanning = 2131297340;
    public static final int scanning_title = 2131297341;
    /**
     * scrollView (2131297347), scroll_view (2131297348) and zy_scrollView (2131297806) are three
     * different fields with three different values. Java names are case- and underscore-sensitive,
     * so the exact spelling chosen decides which id a caller gets.
     */
    public static final int scrollView = 2131297347;
    public static final int search = 2131297350;
    public static final int search_str = 2131297361;
    public static final int search_str_parent = 2131297362;
    public static final int seven_z = 2131297387;
    public static final int shade = 2131297388;
    public static final int share = 2131297390;
    public static final int share_list_layout = 2131297392;
    public static final int shortcut = 2131297396;
    public static final int smart_refresh = 2131297409;
    public static final int sort = 2131297417;
    public static final int sort_layout = 2131297418;
    public static final int spread = 2131297435;
    public static final int spread_inside = 2131297436;
    public static final int src_in = 2131297440;
    /**
     * The srl_classics names fill 2131297442 to 2131297445. arrow and title are declared here;
     * center (2131297443) and progress (2131297444) are in the second run, followed there by
     * srl_classics_update at 2131297446 and srl_tag at 2131297447.
     */
    public static final int srl_classics_arrow = 2131297442;
    public static final int srl_classics_title = 2131297445;
    public static final int start = 2131297449;
    public static final int startHorizontal = 2131297450;
    public static final int startToEnd = 2131297451;
    public static final int startVertical = 2131297452;
    public static final int staticLayout = 2131297457;
    /**
     * status_bar is 2131297459. status_bar_latest_event_content (2131297460) and status_bar_view
     * (2131297461) follow it in the second run. immersion_status_bar_view is a fourth, unrelated
     * value at 2131296875.
     */
    public static final int status_bar = 2131297459;
    public static final int stop = 2131297462;
    public static final int str_yinli = 2131297463;
    public static final int str_yinli_all = 2131297464;
    public static final int sub_size = 2131297466;
    public static final int sub_size_more = 2131297467;
    public static final int sub_unit_more = 2131297468;
    public static final int tabMode = 2131297475;
    public static final int tab_layout = 2131297477;
    /**
     * The tag_ prefix covers the consecutive values 2131297479 to 2131297501. Only tag_name,
     * tag_out_path, tag_psd, tag_sub_size and tag_type are declared here, at 2131297488,
     * 2131297492, 2131297493, 2131297496 and 2131297498. The other eighteen are in the second run.
     */
    public static final int tag_name = 2131297488;
    public static final int tag_out_path = 2131297492;
    public static final int tag_psd = 2131297493;
    public static final int tag_sub_size = 2131297496;
    public static final int tag_type = 2131297498;
    public static final int title = 2131297537;
    public static final int title_bar = 2131297541;
    public static final int toolbar_title = 2131297565;
    public static final int top_container = 2131297572;
    public static final int touch_outside = 2131297575;
    public static final int transition_current_scene = 2131297578;
    public static final int triangle = 2131297584;
    public static final int tv_permission = 2131297644;
    public static final int tv_sub = 2131297663;
    /**
     * txt1, txt2 and txt3 take 2131297692 to 2131297694. The second run fills 2131297695 to
     * 2131297705 with txt_dialog and txtv names, and type, type_icon and type_title continue at
     * 2131297706 to 2131297708. Together they form one unbroken stretch of seventeen values.
     */
    public static final int txt1 = 2131297692;
    public static final int txt2 = 2131297693;
    public static final int txt3 = 2131297694;
    public static final int type = 2131297706;
    public static final int type_icon = 2131297707;
    public static final int type_title = 2131297708;
    /**
     * uncompress (2131297713) lies between unchecked (2131297712) and uniform (2131297714), both
     * in the second run. unit (2131297715) and unlabeled (2131297716) follow, then 2131297717 is
     * skipped before up at 2131297718.
     */
    public static final int uncompress = 2131297713;
    public static final int unit = 2131297715;
    public static final int video = 2131297732;
    public static final int video_track = 2131297733;
    /**
     * vp_banner, vp_month and vp_week hold 2131297750, 2131297751 and 2131297752 in that order.
     */
    public static final int vp_banner = 2131297750;
    public static final int vp_month = 2131297751;
    public static final int vp_week = 2131297752;
    public static final int withText = 2131297773;
    /**
     * wrap (2131297779) and wrap_content (2131297780) are distinct fields with distinct values.
     * 2131297781 appears in neither run, and wrapper_controls, in the second run, starts at
     * 2131297782.
     */
    public static final int wrap = 2131297779;
    public static final int wrap_content = 2131297780;
    public static final int zip = 2131297792;
    /**
     * zy_progress_view closes the first run at 2131297802, yet it is not the run's largest name by
     * value overall. It sits inside the second run's zy_ series, between zy_personal_information
     * (2131297801) and zy_recommend (2131297803).
     */
    public static final int zy_progress_view = 2131297802;
    /**
     * The second run holds 1033 fields, and BOTTOM at 2131296257 is the smallest value in the
     * class. BOTTOM and bottom (2131296408, first run) are separate fields with separate values;
     * the same holds for each uppercase name below and its lowercase counterpart.
     */
    public static final int BOTTOM = 2131296257;
    public static final int BOTTOM_END = 2131296258;
    public static final int BOTTOM_START = 2131296259;
    /**
     * CENTER is 2131296260, while center is 2131296492. Code that compares an id against one does
     * not match the other.
     */
    public static final int CENTER = 2131296260;
    public static final int FixedBehind = 2131296263;
    public static final int FixedFront = 2131296264;
    /**
     * LEFT (2131296265), RIGHT (2131296269) and TOP (2131296278) differ from left (2131297021),
     * right (2131297273) and top (2131297566). Likewise Scale (2131296277) differs from scale
     * (2131297338).
     */
    public static final int LEFT = 2131296265;
    public static final int RIGHT = 2131296269;
    public static final int Scale = 2131296277;
    public static final int TOP = 2131296278;
    public static final int TOP_END = 2131296279;
    public static final int TOP_START = 2131296280;
    /**
     * Translate (2131296281) ends the uppercase names of this run, sorted after TOP_START because
     * the uppercase O in TOP comes before the lowercase r. accelerate then takes 2131296282,
     * directly after it.
     */
    public static final int Translate = 2131296281;
    public static final int accelerate = 2131296282;
    public static final int account_all = 2131296316;
    public static final int account_container_parent = 2131296317;
    public static final int account_graphic = 2131296318;
    /**
     * action0 (2131296319) comes before the action_bar names because the digit 0 sorts before the
     * underscore. The action_ ids then run on consecutively through actions at 2131296340.
     */
    public static final int action0 = 2131296319;
    public static final int action_bar = 2131296323;
    public static final int action_bar_activity_content = 2131296324;
    public static final int action_bar_container = 2131296325;
    public static final int action_bar_root = 2131296326;
    public static final int action_bar_spinner = 2131296327;
    public static final int action_bar_subtitle = 2131296328;
    public static final int action_bar_title = 2131296329;
    public static final int action_container = 2131296330;
    public static final int action_context_bar = 2131296331;
    public static final int action_divider = 2131296332;
    public static final int action_image = 2131296333;
    public static final int action_menu_divider = 2131296334;
    public static final int action_menu_presenter = 2131296335;
    public static final int action_mode_bar = 2131296336;
    public static final int action_mode_bar_stub = 2131296337;
    public static final int action_mode_close_button = 2131296338;
    public static final int action_text = 2131296339;
    public static final int actions = 2131296340;
    public static final int activity_chooser_view_content = 2131296341;
    public static final int ad_app_detail_layout = 2131296342;
    public static final int ad_app_developer = 2131296343;
    public static final int ad_app_version = 2131296344;
    public static final int ad_call_to_action = 2131296345;
    public static final int ad_container = 2131296346;
    public static final int ad_detail = 2131296347;
    public static final int ad_flag = 2131296348;
    public static final int ad_media = 2131296350;
    public static final int ad_permission = 2131296351;
    public static final int ad_personal = 2131296352;
    public static final int ad_personal_layout = 2131296353;
    public static final int ad_personal_right = 2131296354;
    public static final int ad_privacy = 2131296355;
    public static final int ad_source = 2131296356;
    public static final int ad_source_layout = 2131296357;
    public static final int ad_title = 2131296358;
    public static final int add = 2131296359;
    public static final int agreement = 2131296360;
    public static final int agreement_layout = 2131296361;
    public static final int agreement_right = 2131296362;
    public static final int agreement_update = 2131296363;
    public static final int aligned = 2131296365;
    public static final int always = 2131296368;
    public static final int app_download_btn = 2131296373;
    public static final int arc = 2131296374;
    public static final int archiver = 2131296375;
    public static final int asConfigured = 2131296376;
    public static final int audio = 2131296378;
    public static final int back = 2131296383;
    public static final int background = 2131296384;
    public static final int baiji = 2131296385;
    public static final int banner = 2131296386;
    public static final int banner_data_key = 2131296387;
    public static final int banner_parent = 2131296388;
    public static final int banner_pos_key = 2131296389;
    public static final int barrier = 2131296390;
    public static final int base_popup_content_root = 2131296391;
    public static final int baseline = 2131296392;
    public static final int battery_status = 2131296393;
    public static final int battery_text = 2131296394;
    public static final int battery_time = 2131296395;
    public static final int beginning = 2131296397;
    public static final int bill_base = 2131296399;
    public static final int bill_print = 2131296400;
    public static final int bill_tax = 2131296401;
    public static final int bill_tran = 2131296402;
    public static final int bitmap_tag = 2131296403;
    public static final int bkg = 2131296404;
    public static final int bounce = 2131296410;
    public static final int box_bkg = 2131296414;
    public static final int box_body = 2131296415;
    public static final int box_button = 2131296416;
    public static final int box_content = 2131296417;
    public static final int box_custom = 2131296418;
    public static final int box_customView = 2131296419;
    public static final int box_item = 2131296420;
    public static final int box_list = 2131296421;
    public static final int box_progress = 2131296422;
    public static final int box_root = 2131296423;
    /**
     * btn2_layout (2131296424) sorts before btnCancel and the btn_ names, since the digit 2 comes
     * before both uppercase letters and the underscore.
     */
    public static final int btn2_layout = 2131296424;
    public static final int btnCancel = 2131296425;
    public static final int btnConfirm = 2131296426;
    public static final int btnCreateFolder = 2131296427;
    public static final int btnNavUp = 2131296428;
    public static final int btn_base_ok = 2131296430;
    /**
     * The btn_dev_ names run from 2131296432 to 2131296437, then skip 2131296438 before
     * btn_dev_phone at 2131296439. Like 2131296431 between btn_base_ok and btn_dev_ad_error, that
     * value appears in neither run.
     */
    public static final int btn_dev_ad_error = 2131296432;
    public static final int btn_dev_ads_history = 2131296433;
    public static final int btn_dev_cas = 2131296434;
    public static final int btn_dev_cname = 2131296435;
    public static final int btn_dev_config = 2131296436;
    public static final int btn_dev_debug = 2131296437;
    public static final int btn_dev_phone = 2131296439;
    public static final int btn_dev_privacy = 2131296440;
    public static final int btn_dev_ui = 2131296441;
    public static final int btn_dev_uis_history = 2131296442;
    public static final int btn_layout = 2131296448;
    public static final int btn_log_clear = 2131296449;
    public static final int btn_log_toggle = 2131296450;
    public static final int btn_no = 2131296453;
    public static final int btn_ok = 2131296454;
    public static final int btn_secure_pass = 2131296455;
    public static final int btn_selectNegative = 2131296456;
    public static final int btn_selectOther = 2131296457;
    public static final int btn_selectPositive = 2131296458;
    public static final int btn_yes = 2131296461;
    public static final int buttonPanel = 2131296462;
    public static final int calendar = 2131296464;
    public static final int calendar_container = 2131296465;
    public static final int calendar_date = 2131296466;
    public static final int calendar_day = 2131296467;
    public static final int calendar_title = 2131296468;
    public static final int calendar_view_parent = 2131296469;
    public static final int cancel = 2131296471;
    public static final int cancel2 = 2131296472;
    public static final int cancel_action = 2131296473;
    public static final int cancel_button = 2131296474;
    public static final int card_bank = 2131296475;
    public static final int card_business = 2131296476;
    public static final int card_contact = 2131296477;
    public static final int card_driver_license = 2131296478;
    public static final int card_driving_license = 2131296479;
    public static final int card_id = 2131296480;
    public static final int card_passport = 2131296481;
    public static final int card_view = 2131296482;
    public static final int cashbook = 2131296484;
    public static final int category_pic = 2131296485;
    public static final int cb_ac = 2131296487;
    public static final int cb_ah = 2131296488;
    public static final int cb_ak = 2131296489;
    public static final int cb_at = 2131296490;
    public static final int cb_channel = 2131296491;
    /**
     * centerCrop is the second-run value that sits between the first run's center and
     * centerInside. A reader scanning one run for a number can miss a match that lives in the
     * other.
     */
    public static final int centerCrop = 2131296493;
    public static final int chain = 2131296497;
    public static final int chains = 2131296499;
    public static final int change_recipe = 2131296500;
    public static final int check = 2131296501;
    public static final int checkbox = 2131296502;
    public static final int chongsha = 2131296504;
    public static final int chronometer = 2131296505;
    public static final int city = 2131296507;
    public static final int clean = 2131296508;
    public static final int clear_text = 2131296509;
    public static final int click_desc = 2131296510;
    public static final int clipboard = 2131296513;
    public static final int clipboard_layout = 2131296514;
    public static final int clipboard_right = 2131296515;
    public static final int collapseActionView = 2131296518;
    public static final int colourimageview = 2131296519;
    public static final int come_group_parent = 2131296520;
    public static final int come_group_title = 2131296521;
    public static final int compress = 2131296522;
    public static final int confirm_button = 2131296523;
    public static final int contact = 2131296525;
    public static final int contaienr = 2131296526;
    public static final int container = 2131296527;
    public static final int container_body = 2131296528;
    public static final int container_dialog = 2131296530;
    public static final int content = 2131296532;
    public static final int content_edit = 2131296534;
    public static final int content_layout = 2131296535;
    public static final int contiguous = 2131296537;
    /**
     * The controller_ ids fill the 27 consecutive values 2131296539 to 2131296565. Three of them
     * are declared in the first run: controller_current_duration (2131296544),
     * controller_play_icon (2131296553) and controller_title_tv (2131296563).
     */
    public static final int controller_battery = 2131296539;
    public static final int controller_bottom_progress = 2131296540;
    public static final int controller_btn_fullscreen = 2131296541;
    public static final int controller_btn_mute = 2131296542;
    public static final int controller_controller = 2131296543;
    public static final int controller_list_controller = 2131296545;
    public static final int controller_list_fullscreen = 2131296546;
    public static final int controller_list_mute = 2131296547;
    public static final int controller_loading = 2131296548;
    public static final int controller_locker = 2131296549;
    public static final int controller_locker_ic = 2131296550;
    public static final int controller_menus = 2131296551;
    public static final int controller_play = 2131296552;
    public static final int controller_progress = 2131296554;
    public static final int controller_root = 2131296555;
    public static final int controller_seek_bar = 2131296556;
    public static final int controller_start = 2131296557;
    public static final int controller_surplus_duration = 2131296558;
    public static final int controller_title = 2131296559;
    public static final int controller_title_back = 2131296560;
    public static final int controller_title_bar = 2131296561;
    public static final int controller_title_menu = 2131296562;
    public static final int controller_title_window = 2131296564;
    public static final int controller_total_duration = 2131296565;
    public static final int cos = 2131296567;
    public static final int counterclockwise = 2131296568;
    public static final int custom = 2131296571;
    public static final int customPanel = 2131296572;
    public static final int dataBinding = 2131296575;
    public static final int date = 2131296576;
    public static final int date_sort = 2131296578;
    public static final int date_sort_parent = 2131296579;
    public static final int date_title_right = 2131296581;
    public static final int decelerate = 2131296582;
    public static final int decelerateAndComplete = 2131296583;
    public static final int decor_content_parent = 2131296584;
    public static final int default_activity_button = 2131296585;
    public static final int default_mode = 2131296586;
    public static final int delay_desc = 2131296587;
    public static final int delay_title = 2131296588;
    public static final int delete = 2131296589;
    public static final int deltaRelative = 2131296590;
    /**
     * desc (2131296592) and the ten desc_ names after it take the eleven consecutive values
     * 2131296592 to 2131296602, in the same order as their names.
     */
    public static final int desc = 2131296592;
    public static final int desc_chuanyi = 2131296593;
    public static final int desc_daisan = 2131296594;
    public static final int desc_diaoyu = 2131296595;
    public static final int desc_ganmao = 2131296596;
    public static final int desc_guomin = 2131296597;
    public static final int desc_kongtiao = 2131296598;
    public static final int desc_shushidu = 2131296599;
    public static final int desc_xiche = 2131296600;
    public static final int desc_yundong = 2131296601;
    public static final int desc_ziwaixian = 2131296602;
    public static final int design_bottom_sheet = 2131296603;
    public static final int design_menu_item_action_area = 2131296604;
    public static final int design_menu_item_action_area_stub = 2131296605;
    public static final int design_menu_item_text = 2131296606;
    public static final int design_navigation_view = 2131296607;
    public static final int developer = 2131296608;
    public static final int developer_layout = 2131296609;
    public static final int developer_right = 2131296610;
    public static final int diary_container_parent = 2131296612;
    public static final int dimensions = 2131296613;
    public static final int direct = 2131296614;
    public static final int directoryInfo = 2131296615;
    public static final int directoryList = 2131296616;
    public static final int disjoint = 2131296622;
    public static final int document = 2131296624;
    public static final int dropdown_menu = 2131296638;
    public static final int easeIn = 2131296639;
    public static final int easeInOut = 2131296640;
    public static final int easeOut = 2131296641;
    public static final int edit = 2131296643;
    public static final int editText = 2131296644;
    public static final int edit_query = 2131296645;
    public static final int elastic = 2131296646;
    public static final int empty_img = 2131296648;
    public static final int empty_view_iv = 2131296651;
    public static final int empty_view_tv = 2131296652;
    public static final int endToStart = 2131296654;
    public static final int end_padder = 2131296655;
    public static final int et_zy_login_pwd = 2131296662;
    public static final int exit_dialog = 2131296664;
    public static final int expand = 2131296665;
    public static final int expand_activities_button = 2131296666;
    public static final int expanded_menu = 2131296667;
    public static final int fade = 2131296668;
    public static final int feedback = 2131296669;
    public static final int file_date = 2131296670;
    public static final int file_grid_layout = 2131296671;
    public static final int file_linear_layout = 2131296672;
    public static final int file_name = 2131296673;
    public static final int file_name_txt = 2131296674;
    public static final int file_shade = 2131296675;
    public static final int file_size = 2131296676;
    public static final int file_thumbnails = 2131296677;
    public static final int filled = 2131296681;
    public static final int finish_recorder = 2131296682;
    public static final int first_container = 2131296683;
    public static final int first_day_of_month = 2131296684;
    public static final int fitCenter = 2131296685;
    public static final int fitEnd = 2131296686;
    public static final int fitXY = 2131296689;
    public static final int fl_lscr = 2131296693;
    public static final int fl_ziab_ad_bottom = 2131296694;
    public static final int fl_ziab_ad_top = 2131296695;
    public static final int fl_ziab_contaienr = 2131296696;
    public static final int flip = 2131296697;
    public static final int floating = 2131296698;
    public static final int folder = 2131296699;
    public static final int folder_select = 2131296700;
    public static final int footer = 2131296701;
    public static final int forever = 2131296702;
    public static final int fragment_container_view_tag = 2131296703;
    public static final int frameContent = 2131296704;
    public static final int future_hint = 2131296709;
    public static final int gesture_present = 2131296711;
    public static final int gesture_present_icon = 2131296712;
    public static final int gesture_present_progress = 2131296713;
    public static final int gesture_present_text = 2131296714;
    public static final int gl_clean_bg = 2131296719;
    public static final int gl_package = 2131296720;
    public static final int gl_qq = 2131296721;
    public static final int gl_tool_battery_cooling = 2131296722;
    public static final int gl_tool_battery_repair = 2131296723;
    public static final int gl_tool_flashlight = 2131296724;
    public static final int gl_tool_wifi_speed = 2131296725;
    public static final int gl_we_chat = 2131296726;
    public static final int gl_weather_warning = 2131296727;
    public static final int glide_custom_view_target_tag = 2131296728;
    public static final int go_group_parent = 2131296732;
    public static final int go_group_title = 2131296733;
    public static final int grid_check = 2131296740;
    public static final int grid_layout = 2131296741;
    public static final int group_divider = 2131296742;
    public static final int header_title = 2131296745;
    public static final int height = 2131296746;
    public static final int hint = 2131296749;
    public static final int history = 2131296750;
    public static final int holder = 2131296751;
    public static final int home = 2131296752;
    public static final int home_bts_print = 2131296754;
    public static final int home_bts_writing = 2131296755;
    public static final int home_st_file_scanning = 2131296756;
    public static final int home_st_qr_code = 2131296757;
    public static final int home_st_questions = 2131296758;
    public static final int home_st_translation = 2131296759;
    public static final int honorRequest = 2131296760;
    public static final int horizontal = 2131296761;
    public static final int horizontalDivider = 2131296762;
    public static final int icon = 2131296764;
    public static final int icon_group = 2131296765;
    public static final int idphoto = 2131296767;
    public static final int idphoto_title = 2131296768;
    public static final int ifRoom = 2131296769;
    public static final int ignoreRequest = 2131296771;
    public static final int im_air = 2131296772;
    public static final int im_air_cleaner = 2131296773;
    public static final int im_bulb = 2131296774;
    public static final int im_calculator = 2131296775;
    public static final int im_calendar = 2131296776;
    public static final int im_check_bt = 2131296777;
    public static final int im_clean = 2131296778;
    public static final int im_clean_cun = 2131296779;
    public static final int im_clean_thin = 2131296780;
    public static final int im_collect = 2131296781;
    public static final int im_conversion = 2131296782;
    public static final int im_dvd = 2131296783;
    public static final int im_exchange = 2131296784;
    public static final int im_express_bs = 2131296785;
    public static final int im_express_btn0 = 2131296786;
    public static final int im_express_btn1 = 2131296787;
    public static final int im_express_btn2 = 2131296788;
    public static final int im_express_btn3 = 2131296789;
    public static final int im_express_code = 2131296790;
    public static final int im_express_company = 2131296791;
    public static final int im_express_jd = 2131296792;
    public static final int im_express_sf = 2131296793;
    public static final int im_express_st = 2131296794;
    public static final int im_express_t2 = 2131296795;
    public static final int im_express_yd = 2131296796;
    public static final int im_express_yt = 2131296797;
    public static final int im_express_yz = 2131296798;
    public static final int im_express_zt = 2131296799;
    public static final int im_file_clean = 2131296800;
    /**
     * The im_grid series is numbered in name order, like the accessibility actions. im_grid1 is
     * 2131296801, im_grid10 is 2131296802, im_grid16 is 2131296808, im_grid2 is 2131296809 and
     * im_grid9 is 2131296816. So im_grid1 plus 1 gives im_grid10, not im_grid2.
     */
    public static final int im_grid1 = 2131296801;
    public static final int im_grid10 = 2131296802;
    public static final int im_grid11 = 2131296803;
    public static final int im_grid12 = 2131296804;
    public static final int im_grid13 = 2131296805;
    public static final int im_grid14 = 2131296806;
    public static final int im_grid15 = 2131296807;
    public static final int im_grid16 = 2131296808;
    public static final int im_grid2 = 2131296809;
    public static final int im_grid3 = 2131296810;
    public static final int im_grid4 = 2131296811;
    public static final int im_grid5 = 2131296812;
    public static final int im_grid6 = 2131296813;
    public static final int im_grid7 = 2131296814;
    public static final int im_grid8 = 2131296815;
    public static final int im_grid9 = 2131296816;
    public static final int im_image_thin = 2131296817;
    public static final int im_iptv = 2131296818;
    public static final int im_lose_collect = 2131296819;
    public static final int im_lose_shiwu = 2131296820;
    public static final int im_mistake = 2131296821;
    public static final int im_movie = 2131296822;
    public static final int im_my_facility = 2131296823;
    public static final int im_prodialog = 2131296824;
    public static final int im_projctor = 2131296825;
    public static final int im_qq_thin = 2131296826;
    public static final int im_random = 2131296827;
    public static final int im_roomba = 2131296828;
    public static final int im_smart = 2131296829;
    public static final int im_sound = 2131296830;
    public static final int im_speed = 2131296831;
    public static final int im_stb = 2131296832;
    public static final int im_tab_layout = 2131296833;
    public static final int im_tally = 2131296834;
    public static final int im_test_normal = 2131296835;
    public static final int im_thin = 2131296836;
    public static final int im_video_thin = 2131296837;
    public static final int im_vip_banner1 = 2131296838;
    public static final int im_vip_banner2 = 2131296839;
    public static final int im_water = 2131296840;
    public static final int im_we_chat_thin = 2131296841;
    public static final int im_weather_add_city = 2131296842;
    public static final int im_weather_future_bg = 2131296843;
    public static final int im_weather_info_icon = 2131296844;
    public static final int im_weather_live_handbook = 2131296845;
    public static final int im_weather_setting = 2131296846;
    public static final int im_weather_sunrise = 2131296847;
    public static final int im_weather_today_bg = 2131296848;
    public static final int im_weather_top_bg = 2131296849;
    public static final int im_weight = 2131296850;
    public static final int image = 2131296851;
    /**
     * image_view_1 to image_view_3 take 2131296853 to 2131296855. With only single digits, name
     * order and number order agree here, so image_view_1 plus k matches image_view_(1+k) for k
     * from 0 to 2.
     */
    public static final int image_view_1 = 2131296853;
    public static final int image_view_2 = 2131296854;
    public static final int image_view_3 = 2131296855;
    public static final int image_view_crop = 2131296856;
    public static final int image_view_logo = 2131296857;
    public static final int image_view_state_aspect_ratio = 2131296858;
    public static final int image_view_state_rotate = 2131296859;
    public static final int image_view_state_scale = 2131296860;
    public static final int img = 2131296861;
    public static final int img_dialogx_menu_icon = 2131296865;
    public static final int img_dialogx_menu_selection = 2131296866;
    public static final int img_dialogx_pop_icon = 2131296867;
    public static final int img_tab = 2131296870;
    public static final int img_zoom_activity = 2131296871;
    public static final int immersion_navigation_bar_view = 2131296874;
    public static final int immersion_status_bar_view = 2131296875;
    public static final int indicator_parent = 2131296878;
    public static final int info = 2131296879;
    public static final int info_layout = 2131296880;
    public static final int inside = 2131296882;
    public static final int inside_layout = 2131296883;
    public static final int inside_line = 2131296884;
    public static final int item_touch_helper_previous_elevation = 2131296890;
    /**
     * iv_1 to iv_6 take 2131296891 to 2131296896 in order. The next value, 2131296897, appears in
     * neither run, so iv_6 plus 1 is not any declared id; iv_add starts at 2131296898.
     */
    public static final int iv_1 = 2131296891;
    public static final int iv_2 = 2131296892;
    public static final int iv_3 = 2131296893;
    public static final int iv_4 = 2131296894;
    public static final int iv_5 = 2131296895;
    public static final int iv_6 = 2131296896;
    public static final int iv_add = 2131296898;
    public static final int iv_add_schedule = 2131296899;
    public static final int iv_agree = 2131296900;
    public static final int iv_air = 2131296901;
    public static final int iv_animal = 2131296903;
    public static final int iv_autumn = 2131296904;
    public static final int iv_back = 2131296905;
    public static final int iv_bake = 2131296906;
    public static final int iv_ball = 2131296907;
    public static final int iv_batch_compress = 2131296909;
    public static final int iv_beautify = 2131296910;
    public static final int iv_building = 2131296911;
    public static final int iv_cancel_top = 2131296914;
    public static final int iv_car = 2131296915;
    public static final int iv_change_beautify = 2131296916;
    public static final int iv_change_speed = 2131296917;
    public static final int iv_circle = 2131296919;
    public static final int iv_clear = 2131296920;
    public static final int iv_close = 2131296921;
    public static final int iv_coffee = 2131296922;
    public static final int iv_collect = 2131296923;
    public static final int iv_compress = 2131296924;
    public static final int iv_copy = 2131296925;
    public static final int iv_creativity = 2131296926;
    public static final int iv_crop = 2131296927;
    public static final int iv_disagree = 2131296929;
    public static final int iv_drink_card = 2131296930;
    public static final int iv_dvd = 2131296931;
    public static final int iv_flour = 2131296934;
    public static final int iv_flower = 2131296935;
    public static final int iv_girl = 2131296937;
    public static final int iv_gym = 2131296938;
    public static final int iv_hd = 2131296939;
    public static final int iv_iptv = 2131296941;
    public static final int iv_jidinghe = 2131296942;
    public static final int iv_joint = 2131296943;
    public static final int iv_left = 2131296945;
    public static final int iv_library = 2131296946;
    public static final int iv_local_video = 2131296947;
    public static final int iv_more = 2131296950;
    public static final int iv_movie = 2131296951;
    public static final int iv_night = 2131296952;
    public static final int iv_online_video = 2131296953;
    public static final int iv_photo_frame = 2131296954;
    public static final int iv_picture = 2131296956;
    public static final int iv_private_album = 2131296957;
    public static final int iv_private_video = 2131296958;
    public static final int iv_projctor = 2131296959;
    public static final int iv_puzzle = 2131296960;
    public static final int iv_qr_download = 2131296961;
    public static final int iv_qr_download_bg = 2131296962;
    public static final int iv_qr_shop = 2131296963;
    public static final int iv_qr_shop_bg = 2131296964;
    public static final int iv_qrcode = 2131296965;
    public static final int iv_quickly = 2131296966;
    public static final int iv_rain = 2131296967;
    public static final int iv_recorder = 2131296968;
    public static final int iv_right = 2131296970;
    public static final int iv_road = 2131296971;
    public static final int iv_rotate = 2131296972;
    public static final int iv_save = 2131296973;
    public static final int iv_sd = 2131296975;
    public static final int iv_sea = 2131296976;
    public static final int iv_share_btn = 2131296979;
    public static final int iv_sky = 2131296982;
    public static final int iv_sound = 2131296984;
    public static final int iv_summer = 2131296985;
    public static final int iv_take_photo = 2131296988;
    public static final int iv_take_video = 2131296989;
    public static final int iv_tbv_back = 2131296990;
    public static final int iv_tbv_right = 2131296991;
    public static final int iv_tea = 2131296992;
    public static final int iv_undo = 2131296993;
    public static final int iv_upend = 2131296994;
    public static final int iv_video = 2131296995;
    public static final int iv_video_make = 2131296996;
    public static final int iv_voice = 2131296997;
    public static final int iv_water = 2131296999;
    /**
     * The six iv_zy_login_ names hold 2131297001 to 2131297006. ji and jishen follow at 2131297007
     * and 2131297008, and the first run's jumpToEnd continues at 2131297009.
     */
    public static final int iv_zy_login_auth = 2131297001;
    public static final int iv_zy_login_back = 2131297002;
    public static final int iv_zy_login_icon = 2131297003;
    public static final int iv_zy_login_modify_close = 2131297004;
    public static final int iv_zy_login_modify_submit = 2131297005;
    public static final int iv_zy_login_submit = 2131297006;
    public static final int ji = 2131297007;
    public static final int jishen = 2131297008;
    public static final int lately = 2131297014;
    public static final int lately_hint = 2131297015;
    public static final int layout = 2131297016;
    public static final int layout_aspect_ratio = 2131297017;
    public static final int layout_rotate_wheel = 2131297018;
    public static final int layout_scale_wheel = 2131297019;
    public static final int layout_search = 2131297020;
    public static final int leftToRight = 2131297022;
    public static final int left_bottom_layout = 2131297023;
    public static final int left_bottom_view = 2131297024;
    public static final int light = 2131297026;
    /**
     * line, line1 and line2 (2131297027 to 2131297029) continue into line3 at 2131297030, which is
     * declared in the first run, and then into line_on_btn at 2131297031.
     */
    public static final int line = 2131297027;
    public static final int line1 = 2131297028;
    public static final int line2 = 2131297029;
    public static final int line_on_btn = 2131297031;
    public static final int linear = 2131297032;
    public static final int listMenu = 2131297033;
    public static final int list_item = 2131297035;
    public static final int list_parent = 2131297036;
    public static final int live_progress_cancel = 2131297038;
    public static final int ll_hengping = 2131297042;
    public static final int ll_more = 2131297043;
    public static final int ll_null = 2131297044;
    public static final int ll_shuping = 2131297047;
    public static final int ll_week = 2131297051;
    public static final int lv_dislike_custom = 2131297053;
    public static final int magic_puzzle = 2131297055;
    public static final int main = 2131297056;
    public static final int masked = 2131297058;
    public static final int material_clock_display = 2131297061;
    public static final int material_clock_face = 2131297063;
    public static final int material_clock_period_am_button = 2131297066;
    public static final int material_clock_period_pm_button = 2131297067;
    public static final int material_timepicker_container = 2131297076;
    public static final int material_timepicker_ok_button = 2131297078;
    public static final int material_timepicker_view = 2131297079;
    public static final int material_value_index = 2131297080;
    public static final int matrix = 2131297081;
    public static final int media_actions = 2131297082;
    public static final int menstrualhousekeeper = 2131297083;
    public static final int menu = 2131297084;
    public static final int menu_crop = 2131297085;
    public static final int menu_loader = 2131297086;
    public static final int message = 2131297087;
    public static final int middle = 2131297088;
    public static final int month_navigation_bar = 2131297095;
    public static final int month_navigation_fragment_toggle = 2131297096;
    public static final int month_navigation_next = 2131297097;
    public static final int month_navigation_previous = 2131297098;
    public static final int motion_base = 2131297100;
    public static final int msg = 2131297101;
    public static final int msgText = 2131297102;
    public static final int mtrl_anchor_parent = 2131297103;
    public static final int mtrl_calendar_day_selector_frame = 2131297104;
    public static final int mtrl_calendar_days_of_week = 2131297105;
    public static final int mtrl_calendar_frame = 2131297106;
    public static final int mtrl_calendar_main_pane = 2131297107;
    public static final int mtrl_calendar_months = 2131297108;
    public static final int mtrl_calendar_selection_frame = 2131297109;
    public static final int mtrl_calendar_text_input_frame = 2131297110;
    public static final int mtrl_calendar_year_selector_frame = 2131297111;
    public static final int mtrl_card_checked_layer_id = 2131297112;
    public static final int mtrl_child_content_container = 2131297113;
    public static final int mtrl_internal_children_alpha_tag = 2131297114;
    public static final int mtrl_motion_snapshot_view = 2131297115;
    public static final int mtrl_picker_fullscreen = 2131297116;
    public static final int mtrl_picker_header = 2131297117;
    public static final int mtrl_picker_header_selection_text = 2131297118;
    public static final int mtrl_picker_header_title_and_selection = 2131297119;
    public static final int mtrl_picker_header_toggle = 2131297120;
    public static final int mtrl_picker_text_input_date = 2131297121;
    public static final int mtrl_picker_text_input_range_end = 2131297122;
    public static final int mtrl_picker_text_input_range_start = 2131297123;
    public static final int mtrl_picker_title_text = 2131297124;
    public static final int mtrl_view_tag_bottom_padding = 2131297125;
    public static final int name = 2131297128;
    public static final int name_edit = 2131297129;
    public static final int name_type = 2131297130;
    public static final int native_app_download_button_view = 2131297133;
    public static final int native_image_only_view = 2131297134;
    public static final int native_medium_view = 2131297135;
    public static final int native_small_view = 2131297136;
    public static final int native_three_images = 2131297137;
    public static final int navigation_bar_item_active_indicator_view = 2131297138;
    public static final int navigation_bar_item_icon_container = 2131297139;
    public static final int navigation_bar_item_icon_view = 2131297140;
    public static final int navigation_bar_item_labels_group = 2131297141;
    public static final int navigation_bar_item_large_label_view = 2131297142;
    public static final int navigation_bar_item_small_label_view = 2131297143;
    public static final int navigation_bar_view = 2131297144;
    public static final int navigation_header_container = 2131297146;
    public static final int navigation_height_live_data = 2131297147;
    public static final int new_folder_item = 2131297153;
    public static final int no_file = 2131297159;
    public static final int no_file_hint = 2131297160;
    public static final int none = 2131297161;
    public static final int normal = 2131297162;
    public static final int notification_background = 2131297164;
    public static final int notification_main_column = 2131297165;
    public static final int notification_main_column_container = 2131297166;
    public static final int num = 2131297167;
    public static final int off = 2131297168;
    public static final int ok = 2131297169;
    public static final int ok2 = 2131297170;
    public static final int on = 2131297171;
    public static final int onAttachStateChangeListener = 2131297172;
    public static final int onDateChanged = 2131297173;
    public static final int other = 2131297177;
    public static final int owe = 2131297181;
    public static final int packed = 2131297182;
    public static final int parallax = 2131297183;
    public static final int parentRelative = 2131297186;
    public static final int parent_matrix = 2131297187;
    public static final int password_toggle = 2131297188;
    public static final int path = 2131297189;
    public static final int pathRelative = 2131297190;
    public static final int pb_web_view = 2131297191;
    public static final int per_manage = 2131297193;
    public static final int percent = 2131297194;
    public static final int permission_manage = 2131297195;
    public static final int photo_hint = 2131297196;
    public static final int picked_desc = 2131297197;
    public static final int picker_path_back = 2131297201;
    public static final int picker_path_hor_scroll = 2131297202;
    public static final int picker_recycler = 2131297204;
    public static final int picker_recycler_item_desc = 2131297205;
    public static final int picker_recycler_item_icon = 2131297206;
    public static final int picker_recycler_item_name = 2131297207;
    public static final int picker_recycler_item_select = 2131297208;
    public static final int picker_search = 2131297209;
    public static final int picture = 2131297211;
    public static final int pin = 2131297212;
    public static final int place_toolbar = 2131297213;
    public static final int play = 2131297214;
    public static final int player_window_close = 2131297220;
    public static final int player_window_container = 2131297221;
    public static final int postLayout = 2131297224;
    public static final int pregnant_container = 2131297226;
    public static final int pregnant_recycler_vew_parent = 2131297227;
    public static final int privacy = 2131297230;
    public static final int privacy_layout = 2131297231;
    public static final int privacy_right = 2131297232;
    public static final int privacy_update = 2131297233;
    public static final int progress_bar = 2131297234;
    public static final int progress_circular = 2131297235;
    public static final int progress_horizontal = 2131297236;
    public static final int progressbar = 2131297237;
    public static final int psd = 2131297238;
    public static final int psd_checkbox = 2131297239;
    public static final int psd_layout = 2131297240;
    public static final int qu_shi = 2131297241;
    public static final int radio = 2131297243;
    public static final int range_mode = 2131297244;
    public static final int rar = 2131297245;
    public static final int rb_zy_login_agreement_check = 2131297255;
    public static final int re_record = 2131297257;
    public static final int real = 2131297258;
    /**
     * recipe_1 to recipe_4 take 2131297259 to 2131297262, and recipe_collect follows at
     * 2131297263.
     */
    public static final int recipe_1 = 2131297259;
    public static final int recipe_2 = 2131297260;
    public static final int recipe_3 = 2131297261;
    public static final int recipe_4 = 2131297262;
    public static final int recipe_collect = 2131297263;
    public static final int record = 2131297264;
    public static final int rectangles = 2131297265;
    public static final int recycler_view = 2131297267;
    public static final int remote = 2131297268;
    public static final int remote_more = 2131297270;
    public static final int rename = 2131297271;
    public static final int reverseSawtooth = 2131297272;
    public static final int right = 2131297273;
    public static final int rightToLeft = 2131297274;
    public static final int right_bottom_layout = 2131297275;
    public static final int right_bottom_view = 2131297276;
    public static final int right_icon = 2131297277;
    public static final int right_side = 2131297278;
    public static final int right_switch = 2131297279;
    public static final int ripple = 2131297280;
    public static final int ripple_1 = 2131297281;
    public static final int rl_main = 2131297306;
    public static final int rl_recommend = 2131297314;
    public static final int rl_title = 2131297324;
    public static final int rounded = 2131297331;
    public static final int row_index_key = 2131297332;
    public static final int save_non_transition_alpha = 2131297334;
    public static final int save_overlay_view = 2131297335;
    public static final int sawtooth = 2131297336;
    public static final int sc_weather = 2131297337;
    public static final int screen = 2131297342;
    public static final int screen_size = 2131297343;
    public static final int scrollIndicatorDown = 2131297345;
    public static final int scrollIndicatorUp = 2131297346;
    public static final int scroll_view = 2131297348;
    public static final int scrollable = 2131297349;
    public static final int search_badge = 2131297351;
    public static final int search_bar = 2131297352;
    public static final int search_button = 2131297354;
    public static final int search_close_btn = 2131297355;
    public static final int search_edit_frame = 2131297356;
    public static final int search_go_btn = 2131297357;
    public static final int search_mag_icon = 2131297358;
    public static final int search_plate = 2131297359;
    public static final int search_src_text = 2131297360;
    public static final int search_voice_btn = 2131297376;
    public static final int second_container = 2131297377;
    public static final int selectLayout = 2131297378;
    public static final int selectTv = 2131297379;
    public static final int select_dialog_listview = 2131297380;
    public static final int selected = 2131297381;
    public static final int selection_type = 2131297382;
    public static final int self = 2131297383;
    public static final int self_inside = 2131297384;
    public static final int set_change_pwd = 2131297385;
    public static final int setting = 2131297386;
    public static final int shake = 2131297389;
    public static final int share_list = 2131297391;
    public static final int share_list_right = 2131297393;
    public static final int showCustom = 2131297397;
    public static final int showHome = 2131297398;
    public static final int showTitle = 2131297399;
    public static final int shrink = 2131297400;
    public static final int sin = 2131297401;
    public static final int single_mode = 2131297402;
    public static final int skintest = 2131297403;
    public static final int slide = 2131297407;
    public static final int smart_refresh_layout_parent = 2131297411;
    public static final int smart_refresh_parent = 2131297412;
    public static final int snackbar_action = 2131297413;
    public static final int snackbar_text = 2131297414;
    public static final int space_dialogx_right_padding = 2131297420;
    public static final int space_other_button = 2131297421;
    public static final int spacer = 2131297422;
    public static final int spec_big_one = 2131297423;
    public static final int spec_big_two = 2131297424;
    public static final int spec_five = 2131297425;
    public static final int spec_four = 2131297426;
    public static final int spec_small_two = 2131297427;
    public static final int spec_three = 2131297428;
    public static final int special_effects_controller_view_tag = 2131297429;
    public static final int splash_container = 2131297430;
    public static final int spline = 2131297431;
    public static final int split_action_bar = 2131297432;
    public static final int split_horizontal = 2131297433;
    public static final int split_selectOther = 2131297434;
    public static final int square = 2131297438;
    public static final int src_atop = 2131297439;
    public static final int src_over = 2131297441;
    public static final int srl_classics_center = 2131297443;
    public static final int srl_classics_progress = 2131297444;
    public static final int srl_classics_update = 2131297446;
    public static final int srl_tag = 2131297447;
    public static final int standard = 2131297448;
    public static final int state = 2131297453;
    public static final int state_aspect_ratio = 2131297454;
    public static final int state_rotate = 2131297455;
    public static final int state_scale = 2131297456;
    public static final int staticPostLayout = 2131297458;
    public static final int status_bar_latest_event_content = 2131297460;
    public static final int status_bar_view = 2131297461;
    public static final int stretch = 2131297465;
    public static final int submenuarrow = 2131297469;
    public static final int submit = 2131297470;
    public static final int submit_area = 2131297471;
    public static final int sun = 2131297472;
    public static final int tab_img = 2131297476;
    public static final int tab_txt = 2131297478;
    public static final int tag_accessibility_actions = 2131297479;
    public static final int tag_accessibility_clickable_spans = 2131297480;
    public static final int tag_accessibility_heading = 2131297481;
    public static final int tag_accessibility_pane_title = 2131297482;
    public static final int tag_decor_child_check_retry = 2131297483;
    public static final int tag_decor_child_navigation_below = 2131297484;
    public static final int tag_decor_child_navigation_color = 2131297485;
    public static final int tag_decor_child_statusbar_below = 2131297486;
    public static final int tag_decor_child_statusbar_color = 2131297487;
    public static final int tag_on_apply_window_listener = 2131297489;
    public static final int tag_on_receive_content_listener = 2131297490;
    public static final int tag_on_receive_content_mime_types = 2131297491;
    public static final int tag_screen_reader_focusable = 2131297494;
    public static final int tag_state_description = 2131297495;
    public static final int tag_transition_group = 2131297497;
    public static final int tag_unhandled_key_event_manager = 2131297499;
    public static final int tag_unhandled_key_listeners = 2131297500;
    public static final int tag_window_insets_animation_callback = 2131297501;
    public static final int temp = 2131297502;
    public static final int ten_dialog_dev = 2131297503;
    public static final int ten_dialog_icon = 2131297504;
    public static final int ten_dialog_permission = 2131297505;
    public static final int ten_dialog_title = 2131297506;
    public static final int ten_dialog_version = 2131297507;
    public static final int ten_dialog_yinsi = 2131297508;
    public static final int text = 2131297509;
    public static final int text2 = 2131297510;
    public static final int textSpacerNoButtons = 2131297512;
    public static final int textSpacerNoTitle = 2131297513;
    public static final int textWatcher = 2131297516;
    public static final int text_input_end_icon = 2131297518;
    public static final int text_input_error_icon = 2131297519;
    public static final int text_input_start_icon = 2131297520;
    public static final int text_view_rotate = 2131297522;
    public static final int text_view_scale = 2131297523;
    public static final int textinput_counter = 2131297524;
    public static final int textinput_error = 2131297525;
    public static final int textinput_helper_text = 2131297526;
    public static final int textinput_placeholder = 2131297527;
    public static final int textinput_prefix_text = 2131297528;
    public static final int textinput_suffix_text = 2131297529;
    public static final int third_container = 2131297530;
    public static final int time = 2131297531;
    public static final int timer = 2131297532;
    /**
     * tip1_parent to tip4_parent take the consecutive values 2131297533 to 2131297536.
     */
    public static final int tip1_parent = 2131297533;
    public static final int tip2_parent = 2131297534;
    public static final int tip3_parent = 2131297535;
    public static final int tip4_parent = 2131297536;
    public static final int titleDividerNoCustom = 2131297538;
    public static final int title_add = 2131297539;
    public static final int title_baiji = 2131297540;
    public static final int title_bg_img = 2131297542;
    public static final int title_chongsha = 2131297543;
    public static final int title_city = 2131297544;
    public static final int title_date = 2131297545;
    public static final int title_desc = 2131297546;
    public static final int title_img = 2131297547;
    public static final int title_jishen = 2131297548;
    public static final int title_right = 2131297549;
    public static final int title_template = 2131297550;
    public static final int title_text = 2131297551;
    public static final int title_weather = 2131297552;
    public static final int title_wuxing = 2131297553;
    public static final int title_xiongshen = 2131297554;
    public static final int toolbar = 2131297562;
    /**
     * top (2131297566) is followed by topPanel (2131297567) before top_1, because uppercase P
     * sorts before the underscore. top_1 to top_4 then take 2131297568 to 2131297571,
     * top_container from the first run takes 2131297572, and top_right_parent takes 2131297573.
     */
    public static final int top = 2131297566;
    public static final int topPanel = 2131297567;
    public static final int top_1 = 2131297568;
    public static final int top_2 = 2131297569;
    public static final int top_3 = 2131297570;
    public static final int top_4 = 2131297571;
    public static final int top_right_parent = 2131297573;
    public static final int total = 2131297574;
    public static final int transition_layout_save = 2131297579;
    public static final int transition_position = 2131297580;
    public static final int transition_scene_layoutid_cache = 2131297581;
    public static final int transition_transform = 2131297582;
    public static final int transparent = 2131297583;
    /**
     * The twelve tt_appdownloader_ names hold the consecutive values 2131297585 to 2131297596 in
     * name order. For that reason download_text (2131297594) comes before icon (2131297595).
     */
    public static final int tt_appdownloader_action = 2131297585;
    public static final int tt_appdownloader_desc = 2131297586;
    public static final int tt_appdownloader_download_progress = 2131297587;
    public static final int tt_appdownloader_download_progress_new = 2131297588;
    public static final int tt_appdownloader_download_size = 2131297589;
    public static final int tt_appdownloader_download_status = 2131297590;
    public static final int tt_appdownloader_download_success = 2131297591;
    public static final int tt_appdownloader_download_success_size = 2131297592;
    public static final int tt_appdownloader_download_success_status = 2131297593;
    public static final int tt_appdownloader_download_text = 2131297594;
    public static final int tt_appdownloader_icon = 2131297595;
    public static final int tt_appdownloader_root = 2131297596;
    /**
     * After tt_appdownloader_root at 2131297596, the values 2131297597 to 2131297601 appear in
     * neither run. tt_mediation_admob_developer_view_root_tag_key resumes at 2131297602.
     */
    public static final int tt_mediation_admob_developer_view_root_tag_key = 2131297602;
    public static final int tt_mediation_admob_developer_view_tag_key = 2131297603;
    public static final int tt_mediation_gdt_developer_view_logo_tag_key = 2131297604;
    public static final int tt_mediation_gdt_developer_view_root_tag_key = 2131297605;
    public static final int tt_mediation_gdt_developer_view_tag_key = 2131297606;
    public static final int tt_mediation_mtg_ad_choice = 2131297607;
    public static final int tv_calendar_title = 2131297615;
    public static final int tv_cancel = 2131297616;
    public static final int tv_container = 2131297617;
    public static final int tv_content = 2131297618;
    public static final int tv_desc = 2131297620;
    public static final int tv_dev_desc = 2131297621;
    public static final int tv_dev_title = 2131297622;
    public static final int tv_disconnect = 2131297627;
    public static final int tv_download = 2131297628;
    public static final int tv_download_point = 2131297629;
    public static final int tv_finish = 2131297631;
    public static final int tv_hint = 2131297632;
    public static final int tv_image_thin = 2131297634;
    public static final int tv_infos = 2131297635;
    public static final int tv_log_msg = 2131297637;
    public static final int tv_luping_time = 2131297638;
    public static final int tv_msg = 2131297640;
    public static final int tv_name = 2131297641;
    public static final int tv_no = 2131297642;
    public static final int tv_permission_msg = 2131297645;
    public static final int tv_personalize_prompt = 2131297646;
    public static final int tv_ratio = 2131297648;
    public static final int tv_recording = 2131297649;
    public static final int tv_remaining_day_hint = 2131297651;
    public static final int tv_search = 2131297654;
    public static final int tv_share = 2131297655;
    public static final int tv_share_point = 2131297656;
    public static final int tv_shop = 2131297659;
    public static final int tv_shop_point = 2131297660;
    public static final int tv_size = 2131297662;
    public static final int tv_tbv_title = 2131297665;
    public static final int tv_thin_residue = 2131297666;
    public static final int tv_time = 2131297667;
    public static final int tv_title = 2131297668;
    public static final int tv_tool_hour = 2131297669;
    public static final int tv_tool_minute = 2131297670;
    public static final int tv_tool_residue_battery = 2131297671;
    public static final int tv_use_hint = 2131297672;
    public static final int tv_video_thin = 2131297673;
    public static final int tv_weather_city_name = 2131297676;
    public static final int tv_weather_degrees = 2131297677;
    public static final int tv_weather_high = 2131297678;
    public static final int tv_weather_info_text = 2131297679;
    public static final int tv_weather_low = 2131297680;
    public static final int tv_weather_time = 2131297681;
    public static final int tv_weather_warning = 2131297682;
    public static final int tv_yes = 2131297685;
    public static final int tv_yz_data = 2131297686;
    public static final int tv_zy_login_agreement = 2131297687;
    public static final int tv_zy_login_auth_hint = 2131297688;
    public static final int tv_zy_login_phone = 2131297689;
    public static final int tv_zy_login_pwd = 2131297690;
    public static final int tv_zy_login_title = 2131297691;
    public static final int txt_dialog_tip = 2131297695;
    public static final int txt_dialog_title = 2131297696;
    public static final int txt_dialogx_button = 2131297697;
    public static final int txt_dialogx_menu_text = 2131297698;
    public static final int txt_dialogx_pop_message = 2131297699;
    public static final int txt_dialogx_pop_text = 2131297700;
    public static final int txt_dialogx_pop_title = 2131297701;
    public static final int txt_info = 2131297702;
    public static final int txt_input = 2131297703;
    public static final int txtvSelectedFolder = 2131297704;
    public static final int txtvSelectedFolderLabel = 2131297705;
    public static final int ucrop = 2131297709;
    public static final int ucrop_frame = 2131297710;
    public static final int ucrop_photobox = 2131297711;
    public static final int unchecked = 2131297712;
    public static final int uniform = 2131297714;
    public static final int unlabeled = 2131297716;
    public static final int up = 2131297718;
    public static final int useLogo = 2131297719;
    public static final int utvBottomIconView = 2131297720;
    public static final int utvLeftIconView = 2131297721;
    public static final int utvRightIconView = 2131297722;
    public static final int utvTopIconView = 2131297723;
    /**
     * v_delete, v_progress, v_save, v_start and v_wave hold 2131297724 to 2131297728, with version
     * following at 2131297729.
     */
    public static final int v_delete = 2131297724;
    public static final int v_progress = 2131297725;
    public static final int v_save = 2131297726;
    public static final int v_start = 2131297727;
    public static final int v_wave = 2131297728;
    public static final int version = 2131297729;
    public static final int vertical = 2131297730;
    public static final int view_offset_helper = 2131297736;
    public static final int view_overlay = 2131297737;
    public static final int view_pager = 2131297738;
    public static final int view_tag_holder = 2131297739;
    public static final int view_tag_holder_hf = 2131297740;
    public static final int view_tag_position = 2131297741;
    public static final int view_tree_lifecycle_owner = 2131297743;
    public static final int view_tree_saved_state_registry_owner = 2131297745;
    public static final int view_tree_view_model_store_owner = 2131297746;
    public static final int visible = 2131297747;
    public static final int visible_removing_fragment_view_tag = 2131297748;
    public static final int voice_time = 2131297749;
    public static final int weather_container = 2131297754;
    public static final int weather_view_parent = 2131297755;
    public static final int web_view = 2131297756;
    public static final int whether_group_parent = 2131297758;
    public static final int whether_title = 2131297759;
    public static final int width = 2131297760;
    public static final int wifi = 2131297761;
    /**
     * The eight window_ names take 2131297765 to 2131297772 in name order, from window_controller
     * to window_start.
     */
    public static final int window_controller = 2131297765;
    public static final int window_fullscreen = 2131297766;
    public static final int window_loading = 2131297767;
    public static final int window_play = 2131297768;
    public static final int window_progress = 2131297769;
    public static final int window_replay = 2131297770;
    public static final int window_root_view = 2131297771;
    public static final int window_start = 2131297772;
    public static final int withdraw = 2131297775;
    public static final int withdraw_layout = 2131297776;
    public static final int withdraw_right = 2131297777;
    public static final int withinBounds = 2131297778;
    public static final int wrapper_controls = 2131297782;
    public static final int wrapper_reset_rotate = 2131297783;
    public static final int wrapper_rotate_by_angle = 2131297784;
    public static final int wrapper_states = 2131297785;
    public static final int wuxing = 2131297786;
    public static final int xbanner_pointId = 2131297789;
    public static final int xiongshen = 2131297790;
    public static final int yi = 2131297791;
    /**
     * From zip at 2131297792 through zz_weather_view_parent at 2131297814, the 23 values are
     * consecutive. All of them are declared in this second run except zy_progress_view, which
     * holds 2131297802 in the first.
     */
    public static final int zy_ad_container = 2131297793;
    public static final int zy_ad_root = 2131297794;
    public static final int zy_banner = 2131297795;
    public static final int zy_calendar_view = 2131297796;
    public static final int zy_drink_record = 2131297797;
    public static final int zy_iv_finish = 2131297798;
    public static final int zy_log_container = 2131297799;
    public static final int zy_memory_day = 2131297800;
    public static final int zy_personal_information = 2131297801;
    public static final int zy_recommend = 2131297803;
    public static final int zy_remaining_day_hint = 2131297804;
    public static final int zy_schedule = 2131297805;
    public static final int zy_scrollView = 2131297806;
    public static final int zy_share = 2131297807;
    public static final int zy_share_list = 2131297808;
    public static final int zy_shop = 2131297809;
    public static final int zy_ui_before_height = 2131297810;
    public static final int zy_ui_before_width = 2131297811;
    public static final int zy_ui_gravity = 2131297812;
    public static final int zy_ui_single = 2131297813;
    /**
     * zz_weather_view_parent holds the largest value, 2131297814. Every value here is positive,
     * and the largest is 16185833 below Integer.MAX_VALUE. The full range spans 1558 integers but
     * carries only 1262 fields, so at least 296 numbers in it belong to no field of this class.
     */
    public static final int zz_weather_view_parent = 2131297814;

    /**
     * The constructor does nothing and sets no state. Every field is static, so an instance gives
     * no access that R$id.name does not already give.
     */
    public R$id() {
    }
}
