/*
 * Declares view ID constants as public static final ints with literal values. That makes each one
 * a compile-time constant that javac inlines into every class using it, so a changed value reaches
 * callers only after they are recompiled. As constant expressions they can also serve as switch
 * case labels. Every value starts with 0x7f09; under Android's package, type and entry layout,
 * they share the package and type bytes and differ only in the low 16-bit entry. Declaration order
 * is grouped by name and does not follow value order, so finding a value means searching the whole
 * list.
 */
package app.resources;

/**
 * View Resource IDs
 *
 */
public abstract class ViewResourceIds {
    /**
     * accessibility_action_clickable_span is 0x7f090014. The custom action IDs then rise by one in
     * the string sort order of their names, so _10 (0x7f090017) comes right after _1 (0x7f090016),
     * and _2 (0x7f090021) comes after _19 (0x7f090020).
     */
    public static final int accessibility_action_clickable_span = 0x7f090014;
    public static final int accessibility_custom_action_0 = 0x7f090015;
    public static final int accessibility_custom_action_1 = 0x7f090016;
    public static final int accessibility_custom_action_10 = 0x7f090017;
    public static final int accessibility_custom_action_11 = 0x7f090018;
    public static final int accessibility_custom_action_12 = 0x7f090019;
    public static final int accessibility_custom_action_13 = 0x7f09001a;
    public static final int accessibility_custom_action_14 = 0x7f09001b;
    public static final int accessibility_custom_action_15 = 0x7f09001c;
    public static final int accessibility_custom_action_16 = 0x7f09001d;
    public static final int accessibility_custom_action_17 = 0x7f09001e;
    public static final int accessibility_custom_action_18 = 0x7f09001f;
    public static final int accessibility_custom_action_19 = 0x7f090020;
    public static final int accessibility_custom_action_2 = 0x7f090021;
    public static final int accessibility_custom_action_20 = 0x7f090022;
    public static final int accessibility_custom_action_21 = 0x7f090023;
    public static final int accessibility_custom_action_22 = 0x7f090024;
    public static final int accessibility_custom_action_23 = 0x7f090025;
    public static final int accessibility_custom_action_24 = 0x7f090026;
    public static final int accessibility_custom_action_25 = 0x7f090027;
    public static final int accessibility_custom_action_26 = 0x7f090028;
    public static final int accessibility_custom_action_27 = 0x7f090029;
    public static final int accessibility_custom_action_28 = 0x7f09002a;
    public static final int accessibility_custom_action_29 = 0x7f09002b;
    public static final int accessibility_custom_action_3 = 0x7f09002c;
    public static final int accessibility_custom_action_30 = 0x7f09002d;
    public static final int accessibility_custom_action_31 = 0x7f09002e;
    public static final int accessibility_custom_action_4 = 0x7f09002f;
    public static final int accessibility_custom_action_5 = 0x7f090030;
    public static final int accessibility_custom_action_6 = 0x7f090031;
    public static final int accessibility_custom_action_7 = 0x7f090032;
    public static final int accessibility_custom_action_8 = 0x7f090033;
    public static final int accessibility_custom_action_9 = 0x7f090034;
    /**
     * Values jump between groups: from accessibility_custom_action_9 at 0x7f090034 to action_bar
     * at 0x7f09003c. Within the action_* names, 0x7f090043 and 0x7f09004d are not used.
     */
    public static final int action_bar = 0x7f09003c;
    public static final int action_bar_activity_content = 0x7f09003d;
    public static final int action_bar_container = 0x7f09003e;
    public static final int action_bar_root = 0x7f09003f;
    public static final int action_bar_spinner = 0x7f090040;
    public static final int action_bar_subtitle = 0x7f090041;
    public static final int action_bar_title = 0x7f090042;
    public static final int action_container = 0x7f090044;
    public static final int action_context_bar = 0x7f090045;
    public static final int action_divider = 0x7f090046;
    public static final int action_image = 0x7f090047;
    public static final int action_menu_divider = 0x7f090048;
    public static final int action_menu_presenter = 0x7f090049;
    public static final int action_mode_bar = 0x7f09004a;
    public static final int action_mode_bar_stub = 0x7f09004b;
    public static final int action_mode_close_button = 0x7f09004c;
    public static final int action_text = 0x7f09004e;
    public static final int actions = 0x7f09004f;
    public static final int activity_chooser_view_content = 0x7f090050;
    /**
     * add at 0x7f09005b follows activity_chooser_view_content at 0x7f090050, so neighbours in this
     * list are not necessarily neighbours in value.
     */
    public static final int add = 0x7f09005b;
    public static final int alertTitle = 0x7f09005f;
    public static final int async = 0x7f09007d;
    public static final int blocking = 0x7f090090;
    public static final int buttonPanel = 0x7f0900c7;
    public static final int checkbox = 0x7f0900e3;
    public static final int checked = 0x7f0900e4;
    public static final int chronometer = 0x7f0900e7;
    public static final int circle = 0x7f0900e8;

    // Color picker (cpv) view IDs
    public static final int cpv_arrow_right = 0x7f09010f;
    /**
     * The cpv_* view IDs run consecutively from 0x7f09010f to 0x7f090116. They are still declared
     * between circle (0x7f0900e8) and content (0x7f0900fb), so value order and declaration order
     * part ways here.
     */
    public static final int cpv_color_image_view = 0x7f090110;
    public static final int cpv_color_panel_new = 0x7f090111;
    public static final int cpv_color_panel_old = 0x7f090112;
    public static final int cpv_color_panel_view = 0x7f090113;
    public static final int cpv_color_picker_view = 0x7f090114;
    public static final int cpv_hex = 0x7f090115;
    public static final int cpv_preference_preview_color_panel = 0x7f090116;

    /**
     * content and contentPanel hold the adjacent values 0x7f0900fb and 0x7f0900fc, as do custom
     * and customPanel at 0x7f09011c and 0x7f09011d. Because all these are plain ints, the compiler
     * cannot catch one being used in place of another.
     */
    public static final int content = 0x7f0900fb;
    public static final int contentPanel = 0x7f0900fc;
    public static final int custom = 0x7f09011c;
    public static final int customPanel = 0x7f09011d;
    public static final int decor_content_parent = 0x7f090123;
    public static final int default_activity_button = 0x7f090124;
    public static final int dialog_button = 0x7f090130;
    public static final int edit_query = 0x7f090161;
    public static final int edit_text_id = 0x7f090162;
    public static final int expand_activities_button = 0x7f090179;
    public static final int expanded_menu = 0x7f09017a;
    public static final int forever = 0x7f0901a0;
    public static final int fragment_container_view_tag = 0x7f0901a2;

    public static final int group_divider = 0x7f0901bb;
    public static final int hide_ime_id = 0x7f0901c0;
    public static final int home = 0x7f0901c5;
    public static final int icon = 0x7f0901ce;
    public static final int icon_group = 0x7f0901d5;
    public static final int image = 0x7f0901dc;
    public static final int info = 0x7f0901e5;
    public static final int italic = 0x7f0901ed;

    // Transparency layout view IDs
    public static final int transparency_layout = 0x7f0903dd;
    /**
     * The transparency_* block (0x7f0903dd to 0x7f0903e0) is declared before large (0x7f090205).
     * Its values are above every entry declared after it until unchecked (0x7f0903ff).
     */
    public static final int transparency_seekbar = 0x7f0903de;
    public static final int transparency_text = 0x7f0903df;
    public static final int transparency_title = 0x7f0903e0;
    public static final int large = 0x7f090205;
    public static final int line1 = 0x7f090218;
    public static final int line3 = 0x7f090219;
    public static final int list_item = 0x7f09021d;
    /**
     * listMode (0x7f09021b) is declared after list_item (0x7f09021d) even though its value is
     * lower. line1 and line3 take the consecutive values 0x7f090218 and 0x7f090219.
     */
    public static final int listMode = 0x7f09021b;
    public static final int message = 0x7f09024a;
    public static final int multiply = 0x7f090273;
    public static final int none = 0x7f090298;
    public static final int normal = 0x7f090299;
    public static final int notification_background = 0x7f09029c;
    public static final int notification_main_column = 0x7f09029d;
    public static final int notification_main_column_container = 0x7f09029e;
    public static final int off = 0x7f09029f;
    public static final int on = 0x7f0902a3;
    public static final int parentPanel = 0x7f0902bc;
    public static final int preset = 0x7f0902cf;
    public static final int progress_circular = 0x7f0902d6;
    public static final int progress_horizontal = 0x7f0902d7;
    public static final int radio = 0x7f0902db;
    public static final int regular = 0x7f0902e1;
    public static final int report_drawn = 0x7f0902e8;

    // Color picker (cpv) layout IDs
    public static final int gridView = 0x7f0901ba;
    /**
     * gridView (0x7f0901ba) and the shades_* pair (0x7f09035f, 0x7f090360) sit under one heading
     * but far apart in value. The grouping follows the heading, not the numbers.
     */
    public static final int shades_divider = 0x7f09035f;
    public static final int shades_layout = 0x7f090360;
    public static final int right_icon = 0x7f0902ef;
    public static final int right_side = 0x7f0902f0;
    public static final int screen = 0x7f0902fe;
    public static final int scrollIndicatorDown = 0x7f090300;
    public static final int scrollIndicatorUp = 0x7f090301;
    public static final int scrollView = 0x7f090302;
    /**
     * search_badge through search_go_btn take 0x7f090306 to 0x7f09030b; the run resumes at
     * search_mag_icon with 0x7f090310 and ends at search_voice_btn with 0x7f090313.
     */
    public static final int search_badge = 0x7f090306;
    public static final int search_bar = 0x7f090307;
    public static final int search_button = 0x7f090308;
    public static final int search_close_btn = 0x7f090309;
    public static final int search_edit_frame = 0x7f09030a;
    public static final int search_go_btn = 0x7f09030b;
    public static final int search_mag_icon = 0x7f090310;
    public static final int search_plate = 0x7f090311;
    public static final int search_src_text = 0x7f090312;
    public static final int search_voice_btn = 0x7f090313;
    public static final int select_dialog_listview = 0x7f09031b;
    public static final int shortcut = 0x7f090364;
    public static final int spacer = 0x7f090377;
    public static final int special_effects_controller_view_tag = 0x7f090379;
    public static final int split_action_bar = 0x7f090381;
    public static final int square = 0x7f090385;
    public static final int src_atop = 0x7f090386;
    public static final int src_in = 0x7f090387;
    public static final int src_over = 0x7f090388;
    public static final int submenuarrow = 0x7f09039c;
    public static final int submit_area = 0x7f09039d;
    public static final int tabMode = 0x7f0903a1;
    /**
     * The thirteen tag_* IDs occupy 0x7f0903a3 to 0x7f0903af without a gap and in name order.
     */
    public static final int tag_accessibility_actions = 0x7f0903a3;
    public static final int tag_accessibility_clickable_spans = 0x7f0903a4;
    public static final int tag_accessibility_heading = 0x7f0903a5;
    public static final int tag_accessibility_pane_title = 0x7f0903a6;
    public static final int tag_on_apply_window_listener = 0x7f0903a7;
    public static final int tag_on_receive_content_listener = 0x7f0903a8;
    public static final int tag_on_receive_content_mime_types = 0x7f0903a9;
    public static final int tag_screen_reader_focusable = 0x7f0903aa;
    public static final int tag_state_description = 0x7f0903ab;
    public static final int tag_transition_group = 0x7f0903ac;
    public static final int tag_unhandled_key_event_manager = 0x7f0903ad;
    public static final int tag_unhandled_key_listeners = 0x7f0903ae;
    public static final int tag_window_insets_animation_callback = 0x7f0903af;
    /**
     * text and text2 are 0x7f0903b0 and 0x7f0903b1. The next name in this list,
     * textSpacerNoButtons, skips to 0x7f0903b3.
     */
    public static final int text = 0x7f0903b0;
    public static final int text2 = 0x7f0903b1;
    public static final int textSpacerNoButtons = 0x7f0903b3;
    public static final int textSpacerNoTitle = 0x7f0903b4;
    public static final int time = 0x7f0903c4;
    public static final int title = 0x7f0903c5;
    public static final int titleDividerNoCustom = 0x7f0903c6;
    public static final int title_template = 0x7f0903c9;
    public static final int topPanel = 0x7f0903cf;
    public static final int unchecked = 0x7f0903ff;
    public static final int uniform = 0x7f090400;
    public static final int up = 0x7f090402;

    // AndroidX Lifecycle ViewTree owner ID tags
    public static final int view_tree_lifecycle_owner = 0x7f090419;
    /**
     * The view_tree_* IDs run from 0x7f090419 to 0x7f09041c in name order.
     * visible_removing_fragment_view_tag follows at 0x7f090420.
     */
    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f09041a;
    public static final int view_tree_saved_state_registry_owner = 0x7f09041b;
    public static final int view_tree_view_model_store_owner = 0x7f09041c;
    public static final int visible_removing_fragment_view_tag = 0x7f090420;
    /**
     * wrap_content holds 0x7f09042d, the largest value in this class.
     */
    public static final int wrap_content = 0x7f09042d;
}
