/*
 * Holds named integer values as public static final int fields of an abstract class with no
 * methods, so other code reads them as ViewIds.NAME. Most fields get a literal inline, which makes
 * them compile-time constants that callers copy into their own compiled code; the last group is
 * declared blank and assigned in the static initializer, so callers read those at run time. The
 * two groups share one number range, with static-block values filling gaps between inline ones:
 * ad_container = 2131296338 sits between 2131296336 and 2131296339. Within each group, values
 * climb in declaration order.
 */
package app.download.ui;

/**
 * Being abstract, the class cannot be instantiated with new ViewIds(), though the implicit public
 * constructor still allows a subclass. There are no instance fields or methods, so an instance
 * would carry nothing, and every use goes through the class name. The fields are plain int, so the
 * compiler does not stop a value from here being passed where any other int is expected.
 */
public abstract class ViewIds {
    /**
     * ALT holds the lowest value in the class, 2131296256. A literal initializer makes a static
     * final field a constant variable, so each class that reads ALT gets 2131296256 copied into
     * its own bytecode. Such a class keeps the old number until it is recompiled, even if the
     * value here changes. Constant variables may also serve as switch case labels and annotation
     * element values.
     */
    public static final int ALT = 2131296256;
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * Names are listed in character-code order, where uppercase sorts before lowercase.
     * BOTTOM_START (2131296258) therefore precedes BaseQuickAdapter_databinding_support
     * (2131296259), because 'O' comes before 'a', and the values rise with that order.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296259;
    public static final int BaseQuickAdapter_dragging_support = 2131296260;
    public static final int BaseQuickAdapter_swiping_support = 2131296261;
    public static final int BaseQuickAdapter_viewholder_support = 2131296262;
    public static final int CTRL = 2131296263;
    public static final int FUNCTION = 2131296264;
    public static final int META = 2131296265;
    public static final int NO_DEBUG = 2131296266;
    public static final int SHIFT = 2131296267;
    public static final int SHOW_ALL = 2131296268;
    public static final int SHOW_PATH = 2131296269;
    public static final int SHOW_PROGRESS = 2131296270;
    public static final int SYM = 2131296271;
    public static final int TOP_END = 2131296272;
    public static final int TOP_START = 2131296273;
    /**
     * above (2131296274) is the first lowercase-initial name, following all 18 names that begin
     * with an uppercase letter.
     */
    public static final int above = 2131296274;
    public static final int accelerate = 2131296275;
    public static final int accessibility_action_clickable_span = 2131296276;
    /**
     * The 32 accessibility_custom_action fields, _0 through _31, fill the gap-free run 2131296277
     * to 2131296308. They follow character-code order, not numeric order of the suffix: _1 is
     * 2131296278, _10 is 2131296279 and _2 is 2131296289. Adding a suffix to _0 therefore does not
     * give that field's value; 2131296277 + 2 lands on _10, not _2.
     */
    public static final int accessibility_custom_action_0 = 2131296277;
    public static final int accessibility_custom_action_1 = 2131296278;
    public static final int accessibility_custom_action_10 = 2131296279;
    public static final int accessibility_custom_action_11 = 2131296280;
    public static final int accessibility_custom_action_12 = 2131296281;
    public static final int accessibility_custom_action_13 = 2131296282;
    public static final int accessibility_custom_action_14 = 2131296283;
    public static final int accessibility_custom_action_15 = 2131296284;
    public static final int accessibility_custom_action_16 = 2131296285;
    public static final int accessibility_custom_action_17 = 2131296286;
    public static final int accessibility_custom_action_18 = 2131296287;
    public static final int accessibility_custom_action_19 = 2131296288;
    public static final int accessibility_custom_action_2 = 2131296289;
    public static final int accessibility_custom_action_20 = 2131296290;
    public static final int accessibility_custom_action_21 = 2131296291;
    public static final int accessibility_custom_action_22 = 2131296292;
    public static final int accessibility_custom_action_23 = 2131296293;
    public static final int accessibility_custom_action_24 = 2131296294;
    public static final int accessibility_custom_action_25 = 2131296295;
    public static final int accessibility_custom_action_26 = 2131296296;
    public static final int accessibility_custom_action_27 = 2131296297;
    public static final int accessibility_custom_action_28 = 2131296298;
    public static final int accessibility_custom_action_29 = 2131296299;
    public static final int accessibility_custom_action_3 = 2131296300;
    public static final int accessibility_custom_action_30 = 2131296301;
    public static final int accessibility_custom_action_31 = 2131296302;
    public static final int accessibility_custom_action_4 = 2131296303;
    public static final int accessibility_custom_action_5 = 2131296304;
    public static final int accessibility_custom_action_6 = 2131296305;
    public static final int accessibility_custom_action_7 = 2131296306;
    public static final int accessibility_custom_action_8 = 2131296307;
    public static final int accessibility_custom_action_9 = 2131296308;
    /**
     * actionDown starts at 2131296313. The four values 2131296309 to 2131296312 are held by no
     * field in either group, so nothing here can be looked up by those numbers.
     */
    public static final int actionDown = 2131296313;
    public static final int actionDownUp = 2131296314;
    public static final int actionUp = 2131296315;
    public static final int action_bar = 2131296316;
    public static final int action_bar_activity_content = 2131296317;
    public static final int action_bar_container = 2131296318;
    public static final int action_bar_root = 2131296319;
    public static final int action_bar_spinner = 2131296320;
    public static final int action_bar_subtitle = 2131296321;
    public static final int action_bar_title = 2131296322;
    public static final int action_clear = 2131296323;
    public static final int action_container = 2131296324;
    public static final int action_context_bar = 2131296325;
    public static final int action_divider = 2131296326;
    public static final int action_image = 2131296327;
    public static final int action_menu_divider = 2131296328;
    public static final int action_menu_presenter = 2131296329;
    public static final int action_mode_bar = 2131296330;
    public static final int action_mode_bar_stub = 2131296331;
    public static final int action_mode_close_button = 2131296332;
    public static final int action_share = 2131296333;
    public static final int action_text = 2131296334;
    public static final int actions = 2131296335;
    public static final int activity_chooser_view_content = 2131296336;
    /**
     * ad_control_button is 2131296339. The value just below it, 2131296338, is ad_container, which
     * is assigned in the static initializer rather than inline. 2131296337 is held by no field.
     */
    public static final int ad_control_button = 2131296339;
    public static final int ad_controls_view = 2131296340;
    public static final int ad_notification_view = 2131296341;
    public static final int ad_presenter_view = 2131296342;
    public static final int ad_view_container = 2131296344;
    public static final int add = 2131296347;
    public static final int adjust_height = 2131296349;
    public static final int adjust_width = 2131296350;
    public static final int alertTitle = 2131296351;
    public static final int aligned = 2131296352;
    public static final int all = 2131296353;
    public static final int allStates = 2131296354;
    public static final int always = 2131296355;
    public static final int animateToEnd = 2131296356;
    public static final int animateToStart = 2131296357;
    public static final int antiClockwise = 2131296358;
    public static final int anticipate = 2131296359;
    public static final int app_open_ad_control_button = 2131296361;
    public static final int app_open_ad_control_view = 2131296362;
    public static final int applovin_native_ad_content_linear_layout = 2131296363;
    public static final int applovin_native_ad_view_container = 2131296364;
    public static final int applovin_native_advertiser_text_view = 2131296365;
    public static final int applovin_native_badge_text_view = 2131296366;
    public static final int applovin_native_body_text_view = 2131296367;
    public static final int applovin_native_cta_button = 2131296368;
    public static final int applovin_native_icon_and_text_layout = 2131296369;
    public static final int applovin_native_icon_image_view = 2131296370;
    public static final int applovin_native_icon_view = 2131296371;
    public static final int applovin_native_inner_linear_layout = 2131296372;
    public static final int applovin_native_inner_parent_layout = 2131296373;
    public static final int applovin_native_leader_icon_and_text_layout = 2131296374;
    public static final int applovin_native_media_content_view = 2131296375;
    public static final int applovin_native_options_view = 2131296376;
    public static final int applovin_native_star_rating_view = 2131296377;
    public static final int applovin_native_title_text_view = 2131296378;
    public static final int arc = 2131296379;
    public static final int asConfigured = 2131296380;
    public static final int async = 2131296381;
    public static final int auto = 2131296382;
    public static final int autoComplete = 2131296383;
    public static final int autoCompleteToEnd = 2131296384;
    public static final int autoCompleteToStart = 2131296385;
    public static final int axisRelative = 2131296386;
    /**
     * background is 2131296388, and the neighbouring value 2131296387 belongs to back in the
     * static initializer. Both groups thus interleave by name: axisRelative < back < background,
     * matching 2131296386 < 2131296387 < 2131296388.
     */
    public static final int background = 2131296388;
    public static final int banner_ad_view_container = 2131296390;
    public static final int banner_control_button = 2131296391;
    public static final int banner_control_view = 2131296392;
    public static final int banner_label = 2131296393;
    public static final int baseline = 2131296395;
    public static final int beginning = 2131296397;
    public static final int below = 2131296398;
    public static final int bestChoice = 2131296399;
    public static final int blocking = 2131296400;
    public static final int body = 2131296402;
    public static final int bottom = 2131296425;
    public static final int bottom_container = 2131296426;
    public static final int bottom_progress = 2131296428;
    public static final int bounce = 2131296430;
    public static final int browser_actions_header_text = 2131296434;
    public static final int browser_actions_menu_item_icon = 2131296435;
    public static final int browser_actions_menu_item_text = 2131296436;
    public static final int browser_actions_menu_items = 2131296437;
    public static final int browser_actions_menu_view = 2131296438;
    public static final int btn_close = 2131296442;
    public static final int btn_skip = 2131296452;
    public static final int buttonPanel = 2131296455;
    public static final int callMeasure = 2131296462;
    /**
     * cancel_button (2131296464) and the static-block field cancel (2131296463) are separate
     * fields one apart. A caller that uses one name in place of the other still compiles, but it
     * gets the neighbouring value. The two fields also differ in kind: only cancel_button can be a
     * switch case label.
     */
    public static final int cancel_button = 2131296464;
    public static final int cardview_normal_download = 2131296468;
    public static final int cardview_video_download = 2131296471;
    public static final int carryVelocity = 2131296472;
    public static final int center = 2131296473;
    public static final int centerCrop = 2131296474;
    public static final int centerInside = 2131296475;
    public static final int center_container = 2131296476;
    public static final int center_horizontal = 2131296477;
    public static final int center_vertical = 2131296478;
    public static final int chain = 2131296480;
    public static final int chain2 = 2131296481;
    /**
     * checked (2131296484) is a constant variable, while checkbox (2131296483) and dialog_checkbox
     * (2131296561) are assigned in the static initializer. Code that tests a value against all
     * three in one switch cannot list the latter two as case labels.
     */
    public static final int checked = 2131296484;
    public static final int chronometer = 2131296487;
    public static final int circle_center = 2131296489;
    public static final int clear = 2131296490;
    public static final int clear_text = 2131296492;
    public static final int clip_horizontal = 2131296493;
    public static final int clip_vertical = 2131296494;
    public static final int clockwise = 2131296495;
    public static final int closest = 2131296498;
    public static final int collapseActionView = 2131296499;
    public static final int complete_container = 2131296501;
    public static final int compress = 2131296503;
    public static final int confirm_button = 2131296504;
    public static final int constraint = 2131296505;
    public static final int container = 2131296506;
    public static final int content = 2131296507;
    public static final int contentPanel = 2131296508;
    public static final int content_frame = 2131296509;
    public static final int contiguous = 2131296519;
    public static final int continuousVelocity = 2131296520;
    public static final int coordinator = 2131296522;
    public static final int cos = 2131296525;
    public static final int counterclockwise = 2131296526;
    public static final int cradle = 2131296535;
    public static final int crop = 2131296536;
    public static final int cta = 2131296537;
    public static final int curr_time = 2131296538;
    public static final int currentState = 2131296539;
    public static final int custom = 2131296540;
    public static final int customPanel = 2131296541;
    public static final int cut = 2131296542;
    public static final int dark = 2131296543;
    public static final int date_picker_actions = 2131296544;
    public static final int decelerate = 2131296545;
    public static final int decelerateAndComplete = 2131296546;
    public static final int decor_content_parent = 2131296547;
    public static final int default_activity_button = 2131296548;
    public static final int deltaRelative = 2131296551;
    public static final int design_bottom_sheet = 2131296554;
    public static final int design_menu_item_action_area = 2131296555;
    public static final int design_menu_item_action_area_stub = 2131296556;
    public static final int design_menu_item_text = 2131296557;
    public static final int design_navigation_view = 2131296558;
    public static final int detailImageView = 2131296559;
    public static final int dialog_button = 2131296560;
    public static final int direct = 2131296564;
    public static final int disableHome = 2131296565;
    public static final int disjoint = 2131296569;
    /**
     * dragAnticlockwise (2131296587) follows disjoint (2131296569), leaving 17 values between
     * them. The static initializer assigns 2131296571 through 2131296584 (done, download,
     * download_copy_link, download_item_progress and the ten download_menu fields). 2131296570,
     * 2131296585 and 2131296586 are held by no field.
     */
    public static final int dragAnticlockwise = 2131296587;
    public static final int dragClockwise = 2131296588;
    public static final int dragDown = 2131296589;
    public static final int dragEnd = 2131296590;
    public static final int dragLeft = 2131296591;
    public static final int dragRight = 2131296592;
    public static final int dragStart = 2131296593;
    public static final int dragUp = 2131296594;
    public static final int dropdown_menu = 2131296596;
    public static final int easeIn = 2131296598;
    public static final int easeInOut = 2131296599;
    public static final int easeOut = 2131296600;
    public static final int east = 2131296601;
    public static final int edge = 2131296604;
    public static final int edit_layout = 2131296608;
    public static final int edit_query = 2131296609;
    public static final int edit_text_id = 2131296610;
    public static final int elastic = 2131296617;
    public static final int email_report_tv = 2131296618;
    public static final int embed = 2131296619;
    public static final int end = 2131296621;
    public static final int endToStart = 2131296622;
    public static final int enterAlways = 2131296623;
    public static final int enterAlwaysCollapsed = 2131296624;
    public static final int escape = 2131296625;
    public static final int exitUntilCollapsed = 2131296632;
    public static final int expand_activities_button = 2131296633;
    public static final int expanded_menu = 2131296634;
    public static final int fade = 2131296637;
    public static final int fill = 2131296642;
    public static final int fill_horizontal = 2131296646;
    public static final int fill_vertical = 2131296647;
    public static final int filled = 2131296648;
    public static final int fitCenter = 2131296658;
    public static final int fitEnd = 2131296659;
    public static final int fitStart = 2131296660;
    public static final int fitToContents = 2131296661;
    public static final int fitXY = 2131296662;
    public static final int fixed = 2131296663;
    public static final int flip = 2131296665;
    public static final int floating = 2131296666;
    public static final int forever = 2131296672;
    public static final int fragment_container_view_tag = 2131296674;
    public static final int frost = 2131296679;
    public static final int fullscreen = 2131296680;
    public static final int fullscreen_header = 2131296681;
    public static final int ghost_view = 2131296690;
    public static final int ghost_view_holder = 2131296691;
    public static final int glide_custom_view_target_tag = 2131296692;
    public static final int global_loading_spinner = 2131296693;
    public static final int gone = 2131296695;
    public static final int group_divider = 2131296699;
    public static final int header_title = 2131296702;
    public static final int headline = 2131296703;
    public static final int hide_ime_id = 2131296704;
    public static final int hideable = 2131296705;
    /**
     * hint_download_filename (2131296706) is inlined into callers, but filename (2131296641) is
     * read from this class at run time. Despite the related names, a change to one value reaches
     * callers under different rules than a change to the other.
     */
    public static final int hint_download_filename = 2131296706;
    public static final int home = 2131296709;
    public static final int homeAsUp = 2131296710;
    public static final int honorRequest = 2131296713;
    public static final int horizontal = 2131296714;
    public static final int horizontal_only = 2131296715;
    public static final int hsdp_service_prism_with_loading_indicator = 2131296717;
    public static final int icon = 2131296718;
    public static final int icon_group = 2131296725;
    public static final int icon_only = 2131296727;
    public static final int ifRoom = 2131296729;
    public static final int ignore = 2131296730;
    public static final int ignoreRequest = 2131296731;
    public static final int image = 2131296732;
    public static final int imageView = 2131296733;
    public static final int image_view = 2131296736;
    public static final int immediateStop = 2131296737;
    public static final int included = 2131296739;
    public static final int indeterminate = 2131296740;
    public static final int interstitial_control_button = 2131296743;
    public static final int interstitial_control_view = 2131296744;
    public static final int invisible = 2131296745;
    public static final int inward = 2131296746;
    public static final int italic = 2131296749;
    public static final int item_touch_helper_previous_elevation = 2131296754;
    public static final int iv_battery = 2131296756;
    public static final int iv_float_window = 2131296757;
    public static final int iv_icon = 2131296759;
    public static final int iv_more_settings = 2131296760;
    public static final int iv_play = 2131296761;
    public static final int iv_play_backword = 2131296762;
    public static final int iv_play_forward = 2131296763;
    public static final int iv_refresh = 2131296764;
    public static final int iv_replay = 2131296765;
    public static final int jumpToEnd = 2131296770;
    public static final int jumpToStart = 2131296771;
    public static final int labeled = 2131296772;
    public static final int layout = 2131296775;
    public static final int left = 2131296782;
    public static final int leftToRight = 2131296783;
    public static final int legacy = 2131296785;
    public static final int light = 2131296790;
    public static final int line = 2131296791;
    public static final int line1 = 2131296792;
    public static final int line3 = 2131296793;
    public static final int linear = 2131296794;
    public static final int listMode = 2131296795;
    public static final int listView = 2131296796;
    public static final int list_item = 2131296797;
    public static final int load_more_load_end_view = 2131296800;
    public static final int load_more_load_fail_view = 2131296801;
    public static final int load_more_loading_view = 2131296802;
    public static final int loading = 2131296803;
    public static final int loading_progress = 2131296804;
    public static final int loading_text = 2131296805;
    public static final int lock = 2131296806;
    public static final int m3_side_sheet = 2131296807;
    public static final int marquee = 2131296809;
    public static final int masked = 2131296810;
    public static final int match_constraint = 2131296811;
    public static final int match_parent = 2131296812;
    public static final int material_clock_display = 2131296813;
    public static final int material_clock_display_and_toggle = 2131296814;
    public static final int material_clock_face = 2131296815;
    public static final int material_clock_hand = 2131296816;
    public static final int material_clock_level = 2131296817;
    public static final int material_clock_period_am_button = 2131296818;
    public static final int material_clock_period_pm_button = 2131296819;
    public static final int material_clock_period_toggle = 2131296820;
    public static final int material_hour_text_input = 2131296821;
    public static final int material_hour_tv = 2131296822;
    public static final int material_label = 2131296823;
    public static final int material_minute_text_input = 2131296824;
    public static final int material_minute_tv = 2131296825;
    public static final int material_textinput_timepicker = 2131296826;
    public static final int material_timepicker_cancel_button = 2131296827;
    public static final int material_timepicker_container = 2131296828;
    public static final int material_timepicker_mode_button = 2131296829;
    public static final int material_timepicker_ok_button = 2131296830;
    public static final int material_timepicker_view = 2131296831;
    public static final int material_value_index = 2131296832;
    public static final int matrix = 2131296833;
    public static final int media_layout = 2131296834;
    public static final int media_view = 2131296835;
    public static final int menu_item_enter_anim_id = 2131296839;
    public static final int menu_item_icon = 2131296840;
    public static final int menu_item_text = 2131296841;
    public static final int message = 2131296842;
    public static final int middle = 2131296843;
    public static final int mini = 2131296844;
    public static final int month_grid = 2131296845;
    public static final int month_navigation_bar = 2131296846;
    public static final int month_navigation_fragment_toggle = 2131296847;
    public static final int month_navigation_next = 2131296848;
    public static final int month_navigation_previous = 2131296849;
    public static final int month_title = 2131296850;
    public static final int motion_base = 2131296856;
    public static final int mrec_ad_view_container = 2131296857;
    public static final int mrec_control_button = 2131296858;
    public static final int mrec_control_view = 2131296859;
    public static final int mtrl_anchor_parent = 2131296860;
    public static final int mtrl_calendar_day_selector_frame = 2131296861;
    public static final int mtrl_calendar_days_of_week = 2131296862;
    public static final int mtrl_calendar_frame = 2131296863;
    public static final int mtrl_calendar_main_pane = 2131296864;
    public static final int mtrl_calendar_months = 2131296865;
    public static final int mtrl_calendar_selection_frame = 2131296866;
    public static final int mtrl_calendar_text_input_frame = 2131296867;
    public static final int mtrl_calendar_year_selector_frame = 2131296868;
    public static final int mtrl_card_checked_layer_id = 2131296869;
    public static final int mtrl_child_content_container = 2131296870;
    public static final int mtrl_internal_children_alpha_tag = 2131296871;
    public static final int mtrl_motion_snapshot_view = 2131296872;
    public static final int mtrl_picker_fullscreen = 2131296873;
    public static final int mtrl_picker_header = 2131296874;
    public static final int mtrl_picker_header_selection_text = 2131296875;
    public static final int mtrl_picker_header_title_and_selection = 2131296876;
    public static final int mtrl_picker_header_toggle = 2131296877;
    public static final int mtrl_picker_text_input_date = 2131296878;
    public static final int mtrl_picker_text_input_range_end = 2131296879;
    public static final int mtrl_picker_text_input_range_start = 2131296880;
    public static final int mtrl_picker_title_text = 2131296881;
    public static final int mtrl_view_tag_bottom_padding = 2131296882;
    public static final int multiply = 2131296883;
    public static final int native_ad_view = 2131296885;
    public static final int native_ad_view_container = 2131296886;
    public static final int native_banner_switch = 2131296887;
    public static final int native_control_button = 2131296888;
    public static final int native_control_view = 2131296889;
    public static final int native_mrec_switch = 2131296890;
    public static final int navigation_bar_item_active_indicator_view = 2131296903;
    public static final int navigation_bar_item_icon_container = 2131296904;
    public static final int navigation_bar_item_icon_view = 2131296905;
    public static final int navigation_bar_item_labels_group = 2131296906;
    public static final int navigation_bar_item_large_label_view = 2131296907;
    public static final int navigation_bar_item_small_label_view = 2131296908;
    public static final int navigation_header_container = 2131296909;
    public static final int net_warning_layout = 2131296910;
    public static final int never = 2131296912;
    public static final int neverCompleteToEnd = 2131296913;
    public static final int neverCompleteToStart = 2131296914;
    public static final int noScroll = 2131296917;
    public static final int noState = 2131296918;
    public static final int none = 2131296920;
    public static final int normal = 2131296921;
    public static final int north = 2131296922;
    public static final int notification_background = 2131296924;
    public static final int notification_main_column = 2131296925;
    public static final int notification_main_column_container = 2131296926;
    public static final int off = 2131296927;
    public static final int offline_dialog_advertiser_name = 2131296928;
    public static final int offline_dialog_image = 2131296929;
    public static final int offline_dialog_text = 2131296930;
    public static final int on = 2131296931;
    public static final int open_search_bar_text_view = 2131296934;
    public static final int open_search_view_background = 2131296935;
    public static final int open_search_view_clear_button = 2131296936;
    public static final int open_search_view_content_container = 2131296937;
    public static final int open_search_view_divider = 2131296938;
    public static final int open_search_view_dummy_toolbar = 2131296939;
    public static final int open_search_view_edit_text = 2131296940;
    public static final int open_search_view_header_container = 2131296941;
    public static final int open_search_view_root = 2131296942;
    public static final int open_search_view_scrim = 2131296943;
    public static final int open_search_view_search_prefix = 2131296944;
    public static final int open_search_view_status_bar_spacer = 2131296945;
    public static final int open_search_view_toolbar = 2131296946;
    public static final int open_search_view_toolbar_container = 2131296947;
    public static final int outline = 2131296950;
    public static final int outward = 2131296951;
    public static final int overshoot = 2131296952;
    public static final int packed = 2131296953;
    public static final int parallax = 2131296954;
    public static final int parent = 2131296955;
    public static final int parentPanel = 2131296956;
    public static final int parentRelative = 2131296957;
    public static final int parent_matrix = 2131296958;
    public static final int password_toggle = 2131296959;
    public static final int path = 2131296962;
    public static final int pathRelative = 2131296963;
    public static final int peekHeight = 2131296964;
    public static final int percent = 2131296965;
    public static final int phone = 2131296967;
    public static final int pin = 2131296969;
    public static final int placeholder_loading = 2131296970;
    public static final int play_prism = 2131296971;
    public static final int player = 2131296972;
    public static final int position = 2131296973;
    public static final int postLayout = 2131296974;
    public static final int pressed = 2131296976;
    public static final int primary = 2131296979;
    public static final int pro_percent = 2131296981;
    public static final int progress_circular = 2131296982;
    public static final int progress_horizontal = 2131296983;
    public static final int progressbar = 2131296984;
    public static final int radio = 2131296987;
    public static final int rating_bar = 2131296988;
    public static final int rectangles = 2131296990;
    public static final int report_ad_button = 2131296999;
    public static final int report_drawn = 2131297000;
    public static final int reverseSawtooth = 2131297002;
    public static final int rewarded_control_button = 2131297003;
    public static final int rewarded_control_view = 2131297004;
    public static final int right = 2131297005;
    public static final int rightToLeft = 2131297006;
    public static final int right_icon = 2131297007;
    public static final int right_side = 2131297008;
    public static final int root_layout = 2131297009;
    public static final int rounded = 2131297010;
    public static final int row_index_key = 2131297011;
    public static final int row_two = 2131297013;
    public static final int save_non_transition_alpha = 2131297015;
    public static final int save_overlay_view = 2131297016;
    public static final int sawtooth = 2131297019;
    public static final int scale = 2131297020;
    public static final int screen = 2131297022;
    public static final int scroll = 2131297023;
    public static final int scrollIndicatorDown = 2131297024;
    public static final int scrollIndicatorUp = 2131297025;
    public static final int scrollView = 2131297026;
    public static final int scrollable = 2131297028;
    public static final int sdk_dismiss_button = 2131297029;
    public static final int search_badge = 2131297030;
    public static final int search_bar = 2131297031;
    public static final int search_button = 2131297032;
    public static final int search_close_btn = 2131297033;
    public static final int search_edit_frame = 2131297034;
    public static final int search_go_btn = 2131297035;
    public static final int search_mag_icon = 2131297040;
    public static final int search_plate = 2131297041;
    public static final int search_src_text = 2131297042;
    public static final int search_voice_btn = 2131297043;
    public static final int secondary = 2131297044;
    public static final int seekBar = 2131297046;
    public static final int select_dialog_listview = 2131297051;
    public static final int selected = 2131297052;
    public static final int selection_type = 2131297058;
    /**
     * sharedValueSet (2131297122) follows selection_type (2131297058), with 63 values between
     * them. Only ten of those belong to static-block fields: the setting_ fields at 2131297075 to
     * 2131297080, 2131297082, 2131297083, 2131297109 and 2131297116. The other 53 are held by no
     * field.
     */
    public static final int sharedValueSet = 2131297122;
    public static final int sharedValueUnset = 2131297123;
    public static final int shortcut = 2131297124;
    public static final int showCustom = 2131297125;
    public static final int showHome = 2131297126;
    public static final int showTitle = 2131297127;
    public static final int show_mrec_button = 2131297128;
    public static final int show_native_button = 2131297129;
    public static final int sin = 2131297131;
    public static final int skipCollapsed = 2131297134;
    public static final int skipped = 2131297135;
    public static final int slide = 2131297136;
    public static final int snack_bar_anchor_stub = 2131297137;
    public static final int snackbar_action = 2131297138;
    public static final int snackbar_text = 2131297139;
    public static final int snap = 2131297140;
    public static final int snapMargins = 2131297141;
    public static final int south = 2131297142;
    public static final int spacer = 2131297143;
    public static final int spacer_above_loading_spinner = 2131297144;
    public static final int special_effects_controller_view_tag = 2131297145;
    /**
     * speed_1 through speed_5 take the consecutive values 2131297146 to 2131297150. Because the
     * suffixes are single digits, character-code order and numeric order agree here, unlike the
     * accessibility_custom_action run, so speed_1 + 4 equals speed_5.
     */
    public static final int speed_1 = 2131297146;
    public static final int speed_2 = 2131297147;
    public static final int speed_3 = 2131297148;
    public static final int speed_4 = 2131297149;
    public static final int speed_5 = 2131297150;
    public static final int spline = 2131297152;
    public static final int split_action_bar = 2131297153;
    public static final int spread = 2131297154;
    public static final int spread_inside = 2131297155;
    public static final int spring = 2131297156;
    public static final int square = 2131297157;
    public static final int src_atop = 2131297158;
    public static final int src_in = 2131297159;
    public static final int src_over = 2131297160;
    public static final int standard = 2131297161;
    public static final int start = 2131297162;
    public static final int startHorizontal = 2131297163;
    public static final int startToEnd = 2131297164;
    public static final int startVertical = 2131297165;
    public static final int start_play = 2131297166;
    public static final int staticLayout = 2131297168;
    public static final int staticPostLayout = 2131297169;
    public static final int status_bar_space = 2131297172;
    public static final int status_btn = 2131297173;
    public static final int status_textview = 2131297174;
    public static final int stop = 2131297175;
    public static final int stop_fullscreen = 2131297176;
    public static final int stretch = 2131297179;
    public static final int submenuarrow = 2131297180;
    public static final int submit_area = 2131297181;
    public static final int sys_time = 2131297184;
    public static final int tabMode = 2131297185;
    public static final int tag_accessibility_actions = 2131297187;
    public static final int tag_accessibility_clickable_spans = 2131297188;
    public static final int tag_accessibility_heading = 2131297189;
    public static final int tag_accessibility_pane_title = 2131297190;
    public static final int tag_on_apply_window_listener = 2131297191;
    public static final int tag_on_receive_content_listener = 2131297192;
    public static final int tag_on_receive_content_mime_types = 2131297193;
    public static final int tag_screen_reader_focusable = 2131297194;
    public static final int tag_state_description = 2131297195;
    public static final int tag_transition_group = 2131297196;
    public static final int tag_unhandled_key_event_manager = 2131297197;
    public static final int tag_unhandled_key_listeners = 2131297198;
    public static final int tag_window_insets_animation_callback = 2131297199;
    public static final int text = 2131297200;
    public static final int text2 = 2131297201;
    public static final int textEnd = 2131297202;
    public static final int textSpacerNoButtons = 2131297203;
    public static final int textSpacerNoTitle = 2131297204;
    public static final int textStart = 2131297205;
    public static final int textTop = 2131297206;
    public static final int textView = 2131297207;
    public static final int text_input_end_icon = 2131297208;
    public static final int text_input_error_icon = 2131297209;
    public static final int text_input_start_icon = 2131297210;
    public static final int textinput_counter = 2131297211;
    public static final int textinput_error = 2131297212;
    public static final int textinput_helper_text = 2131297213;
    public static final int textinput_placeholder = 2131297214;
    public static final int textinput_prefix_text = 2131297215;
    public static final int textinput_suffix_text = 2131297216;
    public static final int thumb = 2131297217;
    public static final int titleDividerNoCustom = 2131297222;
    public static final int title_container = 2131297223;
    public static final int title_template = 2131297225;
    public static final int toolbar = 2131297227;
    public static final int top = 2131297230;
    public static final int topPanel = 2131297231;
    public static final int total_time = 2131297232;
    public static final int touch_outside = 2131297233;
    public static final int transition_clip = 2131297236;
    public static final int transition_current_scene = 2131297237;
    public static final int transition_image_transform = 2131297238;
    public static final int transition_layout_save = 2131297239;
    public static final int transition_pause_alpha = 2131297240;
    public static final int transition_position = 2131297241;
    public static final int transition_scene_layoutid_cache = 2131297242;
    public static final int transition_transform = 2131297243;
    public static final int triangle = 2131297249;
    public static final int tv_percent = 2131297253;
    public static final int tv_prompt = 2131297254;
    /**
     * type_16_9 (2131297263) precedes type_4_3 (2131297264) because '1' sorts before '4'. The six
     * type_ fields run without a gap up to type_original at 2131297268.
     */
    public static final int type_16_9 = 2131297263;
    public static final int type_4_3 = 2131297264;
    public static final int type_center_crop = 2131297265;
    public static final int type_default = 2131297266;
    public static final int type_match_parent = 2131297267;
    public static final int type_original = 2131297268;
    public static final int unchecked = 2131297279;
    public static final int uniform = 2131297280;
    public static final int unlabeled = 2131297281;
    public static final int up = 2131297282;
    public static final int useLogo = 2131297291;
    public static final int vertical = 2131297297;
    public static final int vertical_only = 2131297298;
    public static final int view_offset_helper = 2131297302;
    public static final int view_transition = 2131297303;
    public static final int view_tree_disjoint_parent = 2131297304;
    public static final int view_tree_lifecycle_owner = 2131297305;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131297306;
    public static final int view_tree_saved_state_registry_owner = 2131297307;
    public static final int view_tree_view_model_store_owner = 2131297308;
    public static final int visible = 2131297311;
    public static final int visible_removing_fragment_view_tag = 2131297312;
    public static final int west = 2131297319;
    public static final int wide = 2131297320;
    public static final int withText = 2131297321;
    public static final int with_icon = 2131297322;
    public static final int withinBounds = 2131297323;
    public static final int wrap = 2131297324;
    public static final int wrap_content = 2131297325;
    public static final int wrap_content_constrained = 2131297326;
    public static final int x_left = 2131297327;
    public static final int x_right = 2131297328;
    public static final int zoom_inside = 2131297333;
    public static final int zoom_original = 2131297334;
    /**
     * zoom_stretch, 2131297335, is the highest value in the class; the static group tops out
     * lower, at viewpager (2131297309). Integer.MAX_VALUE lies 16186312 above it, so every value
     * is a positive int, and signed comparison and sorting give the same order as the numbers
     * written here.
     */
    public static final int zoom_stretch = 2131297335;
    /**
     * These fields have no initializer, so they are not constant variables. Callers compile a
     * field read instead of a literal, which means a changed value here reaches them without
     * recompiling, but none of these fields can be a switch case label or an annotation value.
     * Java's definite-assignment rule requires the static block to assign each of them exactly
     * once; a missing or repeated assignment fails to compile.
     */
    public static final int ad_container;
    public static final int back;
    public static final int bottombar;
    public static final int cancel;
    public static final int checkbox;
    public static final int clear_select_all;
    public static final int delete;
    public static final int dialog_checkbox;
    public static final int dialog_message;
    public static final int done;
    public static final int download;
    public static final int download_copy_link;
    public static final int download_item_progress;
    /**
     * The ten download_menu fields take the gap-free run 2131296575 to 2131296584 in name order,
     * from convert_to_audio through sync_to_gallery. Because they are assigned in the static
     * block, a dispatch on one of these values has to compare against the fields with if/else or a
     * map, not switch case labels.
     */
    public static final int download_menu_convert_to_audio;
    public static final int download_menu_copy_link;
    public static final int download_menu_delete;
    public static final int download_menu_go_to_webiste;
    public static final int download_menu_location;
    public static final int download_menu_move_to_download_folder;
    public static final int download_menu_move_to_private_folder;
    public static final int download_menu_redownload;
    public static final int download_menu_share;
    public static final int download_menu_sync_to_gallery;
    public static final int edit;
    public static final int edittext;
    public static final int empty_view;
    public static final int file_manager_progress;
    public static final int filename;
    public static final int icon_download_state;
    public static final int icon_file_type;
    public static final int info;
    public static final int more;
    public static final int music_layout;
    public static final int operate_title;
    public static final int picture_layout;
    public static final int private_folder;
    public static final int savepath;
    public static final int select_all;
    /**
     * The first six setting_download fields run 2131297075 to 2131297080, thread_count jumps to
     * 2131297082 and use_third_downloader is 2131297083. 2131297081 is held by no field, so the
     * run is not contiguous.
     */
    public static final int setting_download_auto_reconnect_layout;
    public static final int setting_download_auto_sync_to_gallery_layout;
    public static final int setting_download_count_layout;
    public static final int setting_download_new_task_layout;
    public static final int setting_download_notification_layout;
    public static final int setting_download_path_layout;
    public static final int setting_download_thread_count_layout;
    public static final int setting_download_use_third_downloader_layout;
    public static final int setting_sniffer_resource_layout;
    public static final int setting_video_download_notification_layout;
    public static final int show_password;
    public static final int size;
    public static final int size_info;
    public static final int state;
    public static final int storage_space_info;
    public static final int tablayout;
    public static final int time;
    public static final int title;
    public static final int toggle;
    public static final int value;
    public static final int video_layout;
    public static final int viewpager;

    static {
        // Each statement writes a different field with a literal and reads no other field, so
        // reordering the statements does not change any final value. The declaration order above
        // happens to match this order, but Java does not require it.
        ad_container = 2131296338;
        back = 2131296387;
        bottombar = 2131296429;
        cancel = 2131296463;
        checkbox = 2131296483;
        clear_select_all = 2131296491;
        delete = 2131296549;
        dialog_checkbox = 2131296561;
        dialog_message = 2131296562;
        done = 2131296571;
        // download is 2131296572. download_copy_link (2131296573) and download_menu_copy_link
        // (2131296576) are two separate fields with different values despite their similar names.
        download = 2131296572;
        download_copy_link = 2131296573;
        download_item_progress = 2131296574;
        download_menu_convert_to_audio = 2131296575;
        download_menu_copy_link = 2131296576;
        download_menu_delete = 2131296577;
        download_menu_go_to_webiste = 2131296578;
        download_menu_location = 2131296579;
        download_menu_move_to_download_folder = 2131296580;
        download_menu_move_to_private_folder = 2131296581;
        download_menu_redownload = 2131296582;
        download_menu_share = 2131296583;
        download_menu_sync_to_gallery = 2131296584;
        edit = 2131296605;
        edittext = 2131296613;
        empty_view = 2131296620;
        file_manager_progress = 2131296640;
        filename = 2131296641;
        icon_download_state = 2131296721;
        icon_file_type = 2131296722;
        info = 2131296741;
        more = 2131296854;
        music_layout = 2131296884;
        operate_title = 2131296948;
        picture_layout = 2131296968;
        private_folder = 2131296980;
        // savepath (2131297018) falls between save_overlay_view (2131297016) and sawtooth
        // (2131297019) from the inline group. 2131297017 is held by no field.
        savepath = 2131297018;
        select_all = 2131297050;
        setting_download_auto_reconnect_layout = 2131297075;
        setting_download_auto_sync_to_gallery_layout = 2131297076;
        setting_download_count_layout = 2131297077;
        setting_download_new_task_layout = 2131297078;
        setting_download_notification_layout = 2131297079;
        setting_download_path_layout = 2131297080;
        setting_download_thread_count_layout = 2131297082;
        setting_download_use_third_downloader_layout = 2131297083;
        // setting_sniffer_resource_layout (2131297109) and
        // setting_video_download_notification_layout (2131297116) sit well above the other
        // setting_ fields. The values in between belong to no field in either group.
        setting_sniffer_resource_layout = 2131297109;
        setting_video_download_notification_layout = 2131297116;
        show_password = 2131297130;
        size = 2131297132;
        size_info = 2131297133;
        state = 2131297167;
        storage_space_info = 2131297178;
        tablayout = 2131297186;
        time = 2131297220;
        // title (2131297221) sits directly below the inline titleDividerNoCustom (2131297222) and
        // title_container (2131297223). header_title (2131296702) is another field with a
        // different value, so the names are not interchangeable.
        title = 2131297221;
        toggle = 2131297226;
        value = 2131297295;
        video_layout = 2131297301;
        // viewpager (2131297309) is the last and highest value in the static group. It sits one
        // below the unused 2131297310, with visible (2131297311) from the inline group just above.
        viewpager = 2131297309;
    }
}
