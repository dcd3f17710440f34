/*
 * Defines 349 named int constants in a flat table, with no methods and no state. The names run in
 * alphabetical order and the values rise strictly with them, from 2131230770 to 2131231162, so no
 * two names share a value. Callers read the fields directly. Each field is a static final int set
 * to a literal, so the Java compiler copies the number into every class that uses it. A changed
 * value therefore reaches a caller only after that caller is recompiled.
 */
package app.drawable2;

/**
 * Declared abstract so the table itself cannot be created with new; it serves only as a namespace
 * for the constants, and being static they are reached through the class name, not an instance.
 */
abstract public class DrawableIds {
  /**
   * Lowest value in the table. From here every integer up to 2131230902 is used exactly once, one
   * per name in order: 133 constants over 133 values, each one more than the entry before it.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230770;

  public static final int abc_action_bar_item_background_material = 2131230771;

  public static final int abc_btn_borderless_material = 2131230772;

  public static final int abc_btn_check_material = 2131230773;

  public static final int abc_btn_check_material_anim = 2131230774;

  /**
   * The _000 and _015 endings are part of the names, not numbers the ids are built from; this
   * entry holds 2131230775 and the next holds 2131230776, still just one apart, so nothing about
   * an id can be read from digits in its name.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230775;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230776;

  public static final int abc_btn_colored_material = 2131230777;

  public static final int abc_btn_default_mtrl_shape = 2131230778;

  public static final int abc_btn_radio_material = 2131230779;

  public static final int abc_btn_radio_material_anim = 2131230780;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230781;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230782;

  /**
   * Same pattern with longer digit suffixes: _00001 holds 2131230783 and _00012 holds 2131230784,
   * one step apart despite the different numbers in the names.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230783;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230784;

  public static final int abc_cab_background_internal_bg = 2131230785;

  public static final int abc_cab_background_top_material = 2131230786;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230787;

  public static final int abc_control_background_material = 2131230788;

  public static final int abc_dialog_material_background = 2131230789;

  public static final int abc_edit_text_material = 2131230790;

  public static final int abc_ic_ab_back_material = 2131230791;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230792;

  public static final int abc_ic_clear_material = 2131230793;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230794;

  public static final int abc_ic_go_search_api_material = 2131230795;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230796;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230797;

  public static final int abc_ic_menu_overflow_material = 2131230798;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230799;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230800;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230801;

  public static final int abc_ic_search_api_material = 2131230802;

  public static final int abc_ic_voice_search_api_material = 2131230803;

  public static final int abc_item_background_holo_dark = 2131230804;

  public static final int abc_item_background_holo_light = 2131230805;

  public static final int abc_list_divider_material = 2131230806;

  public static final int abc_list_divider_mtrl_alpha = 2131230807;

  public static final int abc_list_focused_holo = 2131230808;

  public static final int abc_list_longpressed_holo = 2131230809;

  public static final int abc_list_pressed_holo_dark = 2131230810;

  public static final int abc_list_pressed_holo_light = 2131230811;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230812;

  public static final int abc_list_selector_background_transition_holo_light = 2131230813;

  public static final int abc_list_selector_disabled_holo_dark = 2131230814;

  public static final int abc_list_selector_disabled_holo_light = 2131230815;

  public static final int abc_list_selector_holo_dark = 2131230816;

  public static final int abc_list_selector_holo_light = 2131230817;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230818;

  public static final int abc_popup_background_mtrl_mult = 2131230819;

  public static final int abc_ratingbar_indicator_material = 2131230820;

  public static final int abc_ratingbar_material = 2131230821;

  public static final int abc_ratingbar_small_material = 2131230822;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230823;

  /**
   * The _000 and _005 pair again differ by one (2131230824 and 2131230825), as every neighbour in
   * this first gap-free block does.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230824;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230825;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230826;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230827;

  public static final int abc_seekbar_thumb_material = 2131230828;

  public static final int abc_seekbar_tick_mark_material = 2131230829;

  public static final int abc_seekbar_track_material = 2131230830;

  public static final int abc_spinner_mtrl_am_alpha = 2131230831;

  public static final int abc_spinner_textfield_background_material = 2131230832;

  public static final int abc_star_black_48dp = 2131230833;

  public static final int abc_star_half_black_48dp = 2131230834;

  public static final int abc_switch_thumb_material = 2131230835;

  public static final int abc_switch_track_mtrl_alpha = 2131230836;

  public static final int abc_tab_indicator_material = 2131230837;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230838;

  public static final int abc_text_cursor_material = 2131230839;

  public static final int abc_text_select_handle_left_mtrl = 2131230840;

  public static final int abc_text_select_handle_middle_mtrl = 2131230841;

  public static final int abc_text_select_handle_right_mtrl = 2131230842;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230843;

  public static final int abc_textfield_default_mtrl_alpha = 2131230844;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230845;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230846;

  public static final int abc_textfield_search_material = 2131230847;

  /**
   * The abc_ group ends here at 2131230848, but the numbering does not restart: the next name
   * takes 2131230849. Group boundaries exist only in the names, never in the values.
   */
  public static final int abc_vector_test = 2131230848;

  public static final int admob_close_button_black_circle_white_cross = 2131230849;

  public static final int admob_close_button_white_circle_black_cross = 2131230850;

  public static final int admob_close_button_white_cross = 2131230851;

  /**
   * Still inside the first unbroken block, which carries on through this prefix group of 49 names
   * (2131230852 to 2131230900) and the two avd_ entries after it.
   */
  public static final int applovin_creative_debugger_report_ad_rounded_button = 2131230852;

  public static final int applovin_ic_baseline_add_circle_outline = 2131230853;

  public static final int applovin_ic_check_mark_bordered = 2131230854;

  public static final int applovin_ic_check_mark_borderless = 2131230855;

  public static final int applovin_ic_disclosure_arrow = 2131230856;

  public static final int applovin_ic_mediation_adjoe = 2131230857;

  public static final int applovin_ic_mediation_admob = 2131230858;

  public static final int applovin_ic_mediation_amazon_marketplace = 2131230859;

  public static final int applovin_ic_mediation_applovin = 2131230860;

  public static final int applovin_ic_mediation_bidmachine = 2131230861;

  public static final int applovin_ic_mediation_bigo = 2131230862;

  public static final int applovin_ic_mediation_chartboost = 2131230863;

  public static final int applovin_ic_mediation_facebook = 2131230864;

  public static final int applovin_ic_mediation_fyber = 2131230865;

  public static final int applovin_ic_mediation_google_ad_manager = 2131230866;

  public static final int applovin_ic_mediation_inmobi = 2131230867;

  public static final int applovin_ic_mediation_ironsource = 2131230868;

  public static final int applovin_ic_mediation_line = 2131230869;

  public static final int applovin_ic_mediation_mintegral = 2131230870;

  public static final int applovin_ic_mediation_mobilefuse = 2131230871;

  public static final int applovin_ic_mediation_moloco = 2131230872;

  public static final int applovin_ic_mediation_mytarget = 2131230873;

  public static final int applovin_ic_mediation_ogury_presage = 2131230874;

  public static final int applovin_ic_mediation_pangle = 2131230875;

  public static final int applovin_ic_mediation_placeholder = 2131230876;

  public static final int applovin_ic_mediation_pubmatic = 2131230877;

  public static final int applovin_ic_mediation_smaato = 2131230878;

  public static final int applovin_ic_mediation_tiktok = 2131230879;

  public static final int applovin_ic_mediation_unity = 2131230880;

  public static final int applovin_ic_mediation_verve = 2131230881;

  public static final int applovin_ic_mediation_vungle = 2131230882;

  public static final int applovin_ic_mediation_yandex = 2131230883;

  public static final int applovin_ic_mediation_yso = 2131230884;

  public static final int applovin_ic_mute_to_unmute = 2131230885;

  public static final int applovin_ic_pause_icon = 2131230886;

  public static final int applovin_ic_play_icon = 2131230887;

  public static final int applovin_ic_privacy_icon = 2131230888;

  public static final int applovin_ic_privacy_icon_layered_list = 2131230889;

  public static final int applovin_ic_replay_icon = 2131230890;

  public static final int applovin_ic_unmute_to_mute = 2131230891;

  public static final int applovin_ic_warning = 2131230892;

  public static final int applovin_ic_warning_outline = 2131230893;

  public static final int applovin_ic_white_small = 2131230894;

  public static final int applovin_ic_x_mark = 2131230895;

  public static final int applovin_mediation_debugger_switch_thumb = 2131230896;

  public static final int applovin_mediation_debugger_switch_track = 2131230897;

  public static final int applovin_rounded_black_background = 2131230898;

  public static final int applovin_rounded_button = 2131230899;

  public static final int applovin_rounded_text_view_border = 2131230900;

  /**
   * This entry (2131230901) and the next (2131230902) close the first unbroken block; every
   * constant above them can be found by adding its position to 2131230770, which stops holding
   * right after.
   */
  public static final int avd_hide_password = 2131230901;

  public static final int avd_show_password = 2131230902;

  /**
   * First break in the sequence: the entry above holds 2131230902 and this one 2131230905. From
   * here a value cannot be worked out from a constant's position, so lookups must go through the
   * names.
   */
  public static final int bg_bottom_dialog_shape = 2131230905;

  /**
   * Another step of two, 2131230905 to 2131230907, followed by ones up to 2131230913.
   */
  public static final int bg_bottom_sheet_dlg = 2131230907;

  public static final int bg_bottombar = 2131230908;

  public static final int bg_default_video_image = 2131230909;

  public static final int bg_dialog_loading = 2131230910;

  public static final int bg_dialog_radius = 2131230911;

  public static final int bg_divider = 2131230912;

  public static final int bg_editbox_shape = 2131230913;

  /**
   * The bg_ group has uneven steps: bg_editbox_shape holds 2131230913, this entry 2131230915, and
   * bg_toolbar right after jumps to 2131230921, a step of six.
   */
  public static final int bg_popup_menu = 2131230915;

  public static final int bg_toolbar = 2131230921;

  public static final int bg_urlbar_shape = 2131230922;

  public static final int bg_video_title_editbox = 2131230923;

  /**
   * Step of two from 2131230923; the next entry then jumps by five to 2131230930.
   */
  public static final int bookmark_folder = 2131230925;

  /**
   * Starts a block of 29 consecutive values, 2131230930 through 2131230958, ending at the last
   * common_ name.
   */
  public static final int brvah_sample_footer_loading = 2131230930;

  public static final int brvah_sample_footer_loading_progress = 2131230931;

  public static final int btn_checkbox_checked_mtrl = 2131230932;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230933;

  public static final int btn_checkbox_unchecked_mtrl = 2131230934;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230935;

  public static final int btn_radio_off_mtrl = 2131230936;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230937;

  public static final int btn_radio_on_mtrl = 2131230938;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230939;

  /**
   * Nineteen entries share this prefix, 2131230940 to 2131230958, in alphabetical order of their
   * dark/light and focused/normal suffixes, so the value order follows the spelling, not any
   * visual pairing.
   */
  public static final int common_full_open_on_phone = 2131230940;

  public static final int common_google_signin_btn_icon_dark = 2131230941;

  public static final int common_google_signin_btn_icon_dark_focused = 2131230942;

  public static final int common_google_signin_btn_icon_dark_normal = 2131230943;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230944;

  public static final int common_google_signin_btn_icon_disabled = 2131230945;

  public static final int common_google_signin_btn_icon_light = 2131230946;

  public static final int common_google_signin_btn_icon_light_focused = 2131230947;

  public static final int common_google_signin_btn_icon_light_normal = 2131230948;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131230949;

  public static final int common_google_signin_btn_text_dark = 2131230950;

  public static final int common_google_signin_btn_text_dark_focused = 2131230951;

  public static final int common_google_signin_btn_text_dark_normal = 2131230952;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131230953;

  public static final int common_google_signin_btn_text_disabled = 2131230954;

  public static final int common_google_signin_btn_text_light = 2131230955;

  public static final int common_google_signin_btn_text_light_focused = 2131230956;

  public static final int common_google_signin_btn_text_light_normal = 2131230957;

  public static final int common_google_signin_btn_text_light_normal_background = 2131230958;

  /**
   * Jump of six from 2131230958. From here 52 consecutive values run through 2131231015, so every
   * step inside this block is exactly one.
   */
  public static final int design_fab_background = 2131230964;

  public static final int design_ic_visibility = 2131230965;

  public static final int design_ic_visibility_off = 2131230966;

  public static final int design_password_eye = 2131230967;

  public static final int design_snackbar_background = 2131230968;

  public static final int dkplayer_battery_level = 2131230969;

  public static final int dkplayer_fit_screen_level = 2131230970;

  public static final int dkplayer_ic_action_arrow_back = 2131230971;

  public static final int dkplayer_ic_action_autorenew = 2131230972;

  public static final int dkplayer_ic_action_battery = 2131230973;

  /**
   * The nine numbered entries from _10 to _90 hold consecutive values 2131230974 to 2131230982,
   * one step per ten in the name; for example _50 is 2131230974 + 4 = 2131230978 and _90 is
   * 2131230974 + 8 = 2131230982.
   */
  public static final int dkplayer_ic_action_battery_10 = 2131230974;

  public static final int dkplayer_ic_action_battery_20 = 2131230975;

  public static final int dkplayer_ic_action_battery_30 = 2131230976;

  public static final int dkplayer_ic_action_battery_40 = 2131230977;

  public static final int dkplayer_ic_action_battery_50 = 2131230978;

  public static final int dkplayer_ic_action_battery_60 = 2131230979;

  public static final int dkplayer_ic_action_battery_70 = 2131230980;

  public static final int dkplayer_ic_action_battery_80 = 2131230981;

  public static final int dkplayer_ic_action_battery_90 = 2131230982;

  /**
   * 2131230983 follows straight on from the _90 entry, so the numbered run has no value set apart
   * before or after it.
   */
  public static final int dkplayer_ic_action_brightness = 2131230983;

  public static final int dkplayer_ic_action_close = 2131230984;

  public static final int dkplayer_ic_action_fast_forward = 2131230985;

  public static final int dkplayer_ic_action_fast_rewind = 2131230986;

  public static final int dkplayer_ic_action_fullscreen = 2131230987;

  public static final int dkplayer_ic_action_fullscreen_exit = 2131230988;

  public static final int dkplayer_ic_action_lock_close = 2131230989;

  public static final int dkplayer_ic_action_lock_open = 2131230990;

  public static final int dkplayer_ic_action_pause = 2131230991;

  public static final int dkplayer_ic_action_play_arrow = 2131230992;

  public static final int dkplayer_ic_action_replay = 2131230993;

  public static final int dkplayer_ic_action_volume_off = 2131230994;

  public static final int dkplayer_ic_action_volume_up = 2131230995;

  public static final int dkplayer_layer_progress_bar = 2131230996;

  public static final int dkplayer_progress_loading = 2131230997;

  public static final int dkplayer_seekbar_thumb = 2131230998;

  public static final int dkplayer_seekbar_thumb_normal = 2131230999;

  /**
   * Crosses 2131231000 with an ordinary step of one from 2131230999; round values get no special
   * treatment anywhere in the table.
   */
  public static final int dkplayer_seekbar_thumb_pressed = 2131231000;

  public static final int dkplayer_selector_full_screen_button = 2131231001;

  public static final int dkplayer_selector_lock_button = 2131231002;

  public static final int dkplayer_selector_play_button = 2131231003;

  public static final int dkplayer_selector_speed_bg = 2131231004;

  public static final int dkplayer_shape_back_bg = 2131231005;

  public static final int dkplayer_shape_more_settings_bg = 2131231006;

  public static final int dkplayer_shape_play_bg = 2131231007;

  public static final int dkplayer_shape_standard_controller_top_bg = 2131231008;

  public static final int dkplayer_shape_stardard_controller_bottom_bg = 2131231009;

  public static final int dkplayer_shape_status_view_btn = 2131231010;

  public static final int gnt_outline_shape = 2131231011;

  public static final int gnt_rounded_corners_shape = 2131231012;

  public static final int googleg_disabled_color_18 = 2131231013;

  public static final int googleg_standard_color_18 = 2131231014;

  /**
   * Last entry of the 52-value block at 2131231015; the two ic_ names after it sit at 2131231019
   * and 2131231024, steps of four and five.
   */
  public static final int ic_arrow_back_black_24 = 2131231015;

  public static final int ic_baseline_crown_24 = 2131231019;

  public static final int ic_button_pause = 2131231024;

  /**
   * Steps of one resume here at 2131231025 and run through 2131231036 before the next break.
   */
  public static final int ic_button_play = 2131231025;

  public static final int ic_call_answer = 2131231026;

  public static final int ic_call_answer_low = 2131231027;

  public static final int ic_call_answer_video = 2131231028;

  public static final int ic_call_answer_video_low = 2131231029;

  public static final int ic_call_decline = 2131231030;

  public static final int ic_call_decline_low = 2131231031;

  public static final int ic_clear_black_24 = 2131231032;

  public static final int ic_clock_black_24dp = 2131231033;

  public static final int ic_crop_white_24dp = 2131231034;

  public static final int ic_float_window = 2131231035;

  public static final int ic_keyboard_black_24dp = 2131231036;

  /**
   * Jump of three from 2131231036. From this entry, 74 consecutive values run to 2131231112,
   * covering the rest of ic_ and every m3_, material_ and mtrl_ name.
   */
  public static final int ic_m3_chip_check = 2131231039;

  public static final int ic_m3_chip_checked_circle = 2131231040;

  public static final int ic_m3_chip_close = 2131231041;

  public static final int ic_more_settings = 2131231042;

  public static final int ic_mtrl_checked_circle = 2131231043;

  public static final int ic_mtrl_chip_checked_black = 2131231044;

  public static final int ic_mtrl_chip_checked_circle = 2131231045;

  public static final int ic_mtrl_chip_close_circle = 2131231046;

  public static final int ic_rotation_screen = 2131231047;

  public static final int ic_search_black_24 = 2131231048;

  public static final int ic_vector_rectangle = 2131231049;

  public static final int ic_zoom_inside = 2131231050;

  public static final int ic_zoom_original = 2131231051;

  public static final int ic_zoom_stretch = 2131231052;

  public static final int indeterminate_static = 2131231053;

  public static final int logo_play_prism_24dp = 2131231054;

  /**
   * The m3_ names take eleven consecutive values, 2131231055 to 2131231065, directly after
   * logo_play_prism_24dp at 2131231054.
   */
  public static final int m3_avd_hide_password = 2131231055;

  public static final int m3_avd_show_password = 2131231056;

  public static final int m3_bottom_sheet_drag_handle = 2131231057;

  public static final int m3_password_eye = 2131231058;

  public static final int m3_popupmenu_background_overlay = 2131231059;

  public static final int m3_radiobutton_ripple = 2131231060;

  public static final int m3_selection_control_ripple = 2131231061;

  public static final int m3_tabs_background = 2131231062;

  public static final int m3_tabs_line_indicator = 2131231063;

  public static final int m3_tabs_rounded_line_indicator = 2131231064;

  public static final int m3_tabs_transparent_background = 2131231065;

  /**
   * The material_ names take the ten values 2131231066 to 2131231075, with no step larger than one
   * on either side.
   */
  public static final int material_cursor_drawable = 2131231066;

  public static final int material_ic_calendar_black_24dp = 2131231067;

  public static final int material_ic_clear_black_24dp = 2131231068;

  public static final int material_ic_edit_black_24dp = 2131231069;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231070;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231071;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231072;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231073;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231074;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231075;

  /**
   * The mtrl_ group is the longest single prefix group, 37 values from 2131231076 to 2131231112,
   * ending the 74-value block.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131231076;

  public static final int mtrl_checkbox_button = 2131231077;

  public static final int mtrl_checkbox_button_checked_unchecked = 2131231078;

  public static final int mtrl_checkbox_button_icon = 2131231079;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231080;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231081;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231082;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231083;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231084;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231085;

  public static final int mtrl_checkbox_button_unchecked_checked = 2131231086;

  public static final int mtrl_dialog_background = 2131231087;

  public static final int mtrl_dropdown_arrow = 2131231088;

  public static final int mtrl_ic_arrow_drop_down = 2131231089;

  public static final int mtrl_ic_arrow_drop_up = 2131231090;

  public static final int mtrl_ic_cancel = 2131231091;

  public static final int mtrl_ic_check_mark = 2131231092;

  public static final int mtrl_ic_checkbox_checked = 2131231093;

  public static final int mtrl_ic_checkbox_unchecked = 2131231094;

  public static final int mtrl_ic_error = 2131231095;

  public static final int mtrl_ic_indeterminate = 2131231096;

  public static final int mtrl_navigation_bar_item_background = 2131231097;

  public static final int mtrl_popupmenu_background = 2131231098;

  public static final int mtrl_popupmenu_background_overlay = 2131231099;

  /**
   * The switch thumb entries are ordered by spelling, so for example _checked_pressed (2131231102)
   * precedes _checked_unchecked (2131231103) and _pressed (2131231104); the values give no state
   * order beyond that.
   */
  public static final int mtrl_switch_thumb = 2131231100;

  public static final int mtrl_switch_thumb_checked = 2131231101;

  public static final int mtrl_switch_thumb_checked_pressed = 2131231102;

  public static final int mtrl_switch_thumb_checked_unchecked = 2131231103;

  public static final int mtrl_switch_thumb_pressed = 2131231104;

  public static final int mtrl_switch_thumb_pressed_checked = 2131231105;

  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231106;

  public static final int mtrl_switch_thumb_unchecked = 2131231107;

  public static final int mtrl_switch_thumb_unchecked_checked = 2131231108;

  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231109;

  public static final int mtrl_switch_track = 2131231110;

  public static final int mtrl_switch_track_decoration = 2131231111;

  public static final int mtrl_tabs_default_indicator = 2131231112;

  /**
   * Step of four from 2131231112. A block of 19 consecutive values then runs through 2131231134.
   */
  public static final int navigation_empty_icon = 2131231116;

  public static final int notification_action_background = 2131231117;

  public static final int notification_bg = 2131231118;

  public static final int notification_bg_low = 2131231119;

  public static final int notification_bg_low_normal = 2131231120;

  public static final int notification_bg_low_pressed = 2131231121;

  public static final int notification_bg_normal = 2131231122;

  public static final int notification_bg_normal_pressed = 2131231123;

  public static final int notification_icon_background = 2131231124;

  public static final int notification_oversize_large_icon_bg = 2131231125;

  public static final int notification_template_icon_bg = 2131231126;

  public static final int notification_template_icon_low_bg = 2131231127;

  public static final int notification_tile_bg = 2131231128;

  public static final int notify_panel_notification_icon_bg = 2131231129;

  public static final int offline_dialog_background = 2131231130;

  public static final int offline_dialog_default_icon_42dp = 2131231131;

  public static final int pip = 2131231132;

  public static final int pip_bound = 2131231133;

  public static final int progressbar_filedownload_style = 2131231134;

  /**
   * Step of three from 2131231134; the next entry is 2131231138.
   */
  public static final int ripple_gray = 2131231137;

  public static final int ripple_primary = 2131231138;

  /**
   * Largest late step, six, from 2131231138 to 2131231144; three consecutive values follow up to
   * 2131231147.
   */
  public static final int shadow_left = 2131231144;

  public static final int shape_bg_ad_tag = 2131231145;

  public static final int shape_bg_image_count = 2131231146;

  public static final int shape_float_window_background = 2131231147;

  /**
   * Step of five from 2131231147, then ones to 2131231154.
   */
  public static final int test_level_drawable = 2131231152;

  public static final int tooltip_frame_dark = 2131231153;

  public static final int tooltip_frame_light = 2131231154;

  /**
   * Step of two from 2131231154; this and the next two entries take 2131231156 to 2131231158.
   */
  public static final int urlbar_https_invalid_selector = 2131231156;

  public static final int urlbar_https_valid_selector = 2131231157;

  public static final int urlbar_website_info_selector = 2131231158;

  /**
   * Final step of two from 2131231158, then ones to the end.
   */
  public static final int video_item_quality_selector = 2131231160;

  public static final int video_item_radio_selector = 2131231161;

  /**
   * Highest value. The 349 constants span the 393 integers from 2131230770 to here, so 44 integers
   * in that range have no name. A new entry must take an unused integer between its alphabetical
   * neighbours to keep the values unique and rising. All values sit about 16 million below
   * Integer.MAX_VALUE, so they fit in int. Being compile-time constants, they may also serve as
   * switch case labels.
   */
  public static final int video_item_select_image_level = 2131231162;
}
