/*
 * Gives each string resource a readable name bound to a fixed int id, so other code can refer to
 * the resource by name instead of by raw number. Every member is a public static final int with a
 * literal initializer, which makes it a compile-time constant. javac copies the number into each
 * class that reads it, so a changed value reaches those classes only when they are recompiled, and
 * reading one never triggers initialization of this class. Being abstract, the class cannot be
 * created with new, so members are reached statically, as in ResourceStrings.app_name. The
 * declared values run from 2131886080 to 2131886883, all positive ints.
 */
package app.res;

/**
 * Ids of the app's string resources.
 */
public abstract class ResourceStrings {
    /**
     * These two entries sit apart from the rest, but a field's position in the source has no
     * effect on its value, which comes only from its own literal. Fields can be moved or regrouped
     * without changing any id. By value, not_support_youtube_video (2131886604) still falls
     * between not_now (2131886603) and the notifications_permission_ entries (2131886606 onward),
     * even though it is declared far from both.
     */
    public static final int not_support_youtube_video = 2131886604;
    public static final int setting_this_adblock_number = 2131886801;

    /**
     * allow (2131886127) and deny (2131886264) are plain ints, so the compiler cannot tell a
     * string id from any other int. Swapping two names at a call site, or passing an id where a
     * count or index is expected, compiles without complaint and shows up only when the value is
     * used.
     */
    public static final int allow = 2131886127;
    public static final int cancel = 2131886200;
    /**
     * Callers bind to a field by its exact name at compile time and keep its number in their own
     * compiled code. Renaming a field here, whatever its spelling, therefore means changing every
     * reference to it, and deleting one breaks the build of any class that still names it.
     */
    public static final int certificate_info_titile = 2131886202;
    public static final int certificate_time = 2131886203;
    public static final int choose_upload = 2131886207;
    public static final int confirm = 2131886232;
    public static final int deny = 2131886264;
    /**
     * dialog_ssl_title (2131886270) and dialog_ssl_content (2131886269, declared much further
     * down) happen to be one apart. That gap comes from how the names sort, not from a rule, so
     * code that needs both must name each field rather than compute one from the other.
     */
    public static final int dialog_ssl_title = 2131886270;
    public static final int open = 2131886619;
    public static final int permission_camera = 2131886626;
    public static final int permission_attention = 2131886625;
    /**
     * The no_video_found_ family shows that values follow names rather than declaration order.
     * no_video_found_msg is 2131886596, no_video_found_report 2131886597,
     * no_video_found_report_msg 2131886598, no_video_found_report_title 2131886599 and
     * no_video_found_title 2131886600. They rise in alphabetical order of the full name, even
     * though this group is declared msg, title, report_title and the other two appear far below.
     */
    public static final int no_video_found_msg = 2131886596;
    public static final int no_video_found_title = 2131886600;
    public static final int no_video_found_report_title = 2131886599;


    /**
     * enable is 2131886342 and disable is 2131886271, so the larger id belongs to enable here.
     * Neither the size nor the order of two ids encodes an on/off or true/false relation, and code
     * must compare against the specific field.
     */
    public static final int pure_player = 2131886648;
    public static final int offline_page = 2131886617;
    public static final int enable = 2131886342;
    public static final int disable = 2131886271;

    /**
     * web_page_info_titile holds 2131886883, the largest value in the class, though it is declared
     * near the top. Integer.MAX_VALUE is 2147483647, leaving 2147483647 - 2131886883 = 15596764 of
     * headroom. Any arithmetic that adds more than that to one of these ids wraps to a negative
     * int.
     */
    public static final int web_page_info_titile = 2131886883;
    public static final int web_download_download = 2131886879;
    public static final int web_download_play_online = 2131886880;
    public static final int web_download_titile = 2131886881;

    /**
     * The byte-size unit ids are not ordered by unit size. By value they run byteShort 2131886192,
     * gigabyteShort 2131886394, kilobyteShort 2131886437, megabyteShort 2131886490, petabyteShort
     * 2131886632 and terabyteShort 2131886837, which is alphabetical order. Code that picks a unit
     * for a size must map each magnitude to its field explicitly and cannot step from byteShort by
     * a fixed amount.
     */
    public static final int terabyteShort = 2131886837;
    public static final int gigabyteShort = 2131886394;
    public static final int megabyteShort = 2131886490;
    public static final int kilobyteShort = 2131886437;
    public static final int byteShort = 2131886192;
    public static final int qa_youtube_dec_1 = 2131886654;
    /**
     * from_app_guide_copy_link, from_app_guide_share and from_app_guide_title hold the consecutive
     * values 2131886382, 2131886383 and 2131886384. Adjacency like this is not something to build
     * arithmetic on, such as base plus index, because any id whose name sorts between them would
     * take a slot. Each id should be read from its own field.
     */
    public static final int from_app_guide_title = 2131886384;
    public static final int from_app_guide_share = 2131886383;
    public static final int from_app_guide_copy_link = 2131886382;
    public static final int s6 = 2131886676;
    public static final int from_app_tiktok = 2131886386;
    public static final int from_app_facebook = 2131886381;
    public static final int s5 = 2131886675;
    public static final int s4 = 2131886674;
    public static final int s3 = 2131886673;
    public static final int from_app_instagram = 2131886385;
    public static final int s2 = 2131886672;
    public static final int s1 = 2131886671;
    public static final int from_app_x = 2131886389;
    public static final int agree = 2131886125;
    public static final int gdpr_title = 2131886393;
    public static final int move_to_download_folder = 2131886518;
    public static final int move_to_private_folder = 2131886519;
    public static final int vip_feature = 2131886870;
    public static final int vip_des_all_feature = 2131886865;
    public static final int s7 = 2131886677;
    /**
     * The four vip_des_ entries are declared in the order no_limit, bypass, no_ads, fast_download,
     * but their values are 2131886869, 2131886866, 2131886868 and 2131886867. Any list built from
     * them takes its order from the code that builds it, not from sorting these numbers.
     */
    public static final int vip_des_no_limit = 2131886869;
    public static final int vip_des_bypass = 2131886866;
    public static final int vip_des_no_ads = 2131886868;
    public static final int vip_des_fast_download = 2131886867;
    public static final int label_free_trial = 2131886444;
    public static final int hint_set_password_start = 2131886420;
    public static final int file_manager = 2131886367;
    public static final int settings = 2131886814;
    public static final int download_manager = 2131886309;
    public static final int detected_failed_in_browser = 2131886266;
    public static final int search_menu_title = 2131886689;
    /**
     * The download_ entries are scattered through the declarations, yet their values form runs by
     * name. download_settings is 2131886327, download_size 2131886328, download_sniffer_video
     * 2131886329, download_splash_hint 2131886330, download_success 2131886331, download_tips
     * 2131886332 and download_use_third_download 2131886333, though each sits in a different part
     * of the class.
     */
    public static final int download_success = 2131886331;
    public static final int download_hint_file_has_saved = 2131886301;
    public static final int from_app = 2131886379;
    public static final int download_sniffer_video = 2131886329;
    public static final int download_splash_hint = 2131886330;
    public static final int download_hint_file_not_exist = 2131886302;
    public static final int download_video_notification = 2131886334;
    public static final int hint_unlock_password = 2131886425;
    public static final int free_download = 2131886378;
    public static final int detecting_please_wait = 2131886268;
    public static final int menu_bookmark_history = 2131886493;
    public static final int menu_share = 2131886512;
    public static final int detecting = 2131886267;
    public static final int purchased_tips = 2131886647;
    public static final int menu_how_to_download = 2131886502;
    public static final int copy_to_clipboard_success_message = 2131886244;
    public static final int hint_download_no_wifi_network = 2131886407;
    public static final int hint_install_apk_error = 2131886412;
    public static final int download_confirm = 2131886289;
    public static final int download_ask_download_directly = 2131886284;
    public static final int download_ask_new_task = 2131886285;
    public static final int download_network = 2131886316;
    /**
     * download_network (2131886316), download_network_mobile (2131886317) and
     * download_network_wifi (2131886318) are three independent constants. The wifi and mobile ids
     * are declared in reverse of their numeric order, which has no effect on either value.
     */
    public static final int download_network_wifi = 2131886318;
    public static final int login = 2131886451;
    public static final int plan_yearly = 2131886643;
    public static final int download_hint_savepath = 2131886304;
    public static final int download_hint_filename = 2131886303;
    public static final int download_hint_click_view = 2131886300;
    public static final int vip_plan_working = 2131886871;
    public static final int download_menu_delete_all = 2131886313;
    public static final int download_menu_location = 2131886314;
    public static final int download_menu_redownload = 2131886315;
    public static final int download_network_mobile = 2131886317;
    public static final int vip_welcome_title = 2131886877;
    public static final int app_name = 2131886136;
    public static final int download_settings = 2131886327;

    public static final int agree_continue = 2131886126;
    public static final int default_download_path = 2131886261;
    public static final int internal_storage = 2131886435;
    public static final int external_storage = 2131886356;
    public static final int dialog_ssl_content = 2131886269;

    /**
     * The account_ and label_acc_ families have matching suffixes but no fixed offset between
     * them. account_device 2131886119 and label_acc_device 2131886438 differ by 319, as do the two
     * _expire ids. account_subs_manage 2131886121 and label_acc_subs_manage 2131886441 differ by
     * 320, as do the two _type ids, because label_acc_miss_playstore (2131886440) sorts between
     * them. Converting one family to the other must go by name.
     */
    public static final int account_type = 2131886122;
    public static final int account_expire = 2131886120;
    public static final int account_subs_manage = 2131886121;
    public static final int account_device = 2131886119;
    public static final int plan_free = 2131886635;
    public static final int download_use_third_download = 2131886333;
    public static final int remember_my_choice = 2131886667;
    public static final int download_path_settings = 2131886321;
    public static final int download_select_all = 2131886326;
    public static final int label_acc_subs_manage = 2131886441;
    public static final int vip_account = 2131886864;
    public static final int remove_ads = 2131886668;
    public static final int download_delete_source_file = 2131886296;
    public static final int download_size = 2131886328;
    public static final int download_path = 2131886320;
    public static final int no_record = 2131886595;
    public static final int download_cancel = 2131886287;
    public static final int vip = 2131886863;
    public static final int history_delete_all_mostvisit_message = 2131886429;
    public static final int upgrade_to_pro = 2131886856;

    /**
     * The name starts with a capital letter because continue is a reserved word in Java, and a
     * lowercase field spelled that way would not compile. References must use the capitalized
     * spelling.
     */
    public static final int Continue = 2131886080;
    public static final int hint_download_warning = 2131886408;
    public static final int hint_search_title = 2131886418;

    public static final int dkplayer_locked = 2131886276;
    /**
     * Despite the word count in its name, this field is a fixed constant like the rest
     * (2131886882), not a running number of selected images. Any current count has to come from
     * the code that tracks the selection.
     */
    public static final int web_image_selected_count = 2131886882;
    public static final int gdpr_for_more_info = 2131886392;

    public static final int gdpr_content = 2131886391;

    public static final int download_paused = 2131886322;

    public static final int home_most_visit = 2131886432;
    public static final int picture = 2131886634;

    public static final int no_video_found_report_msg = 2131886598;
    public static final int ad_flag = 2131886123;
    public static final int dkplayer_wifi_tip = 2131886280;

    public static final int contextmenu_open_image = 2131886236;

    public static final int download_in_browser = 2131886305;
    public static final int home_manage_cards = 2131886431;

    public static final int download_tips = 2131886332;

    public static final int private_folder = 2131886645;

    public static final int no_video_resource = 2131886601;

    public static final int no_video_found_report = 2131886597;
    public static final int from_app_title = 2131886387;
    public static final int from_app_copy_link = 2131886380;

    public static final int hint_empty_private_file = 2131886409;

    public static final int hint_no_download = 2131886415;

    public static final int share_link_chooser_title = 2131886817;

    public static final int contextmenu_mark_ad = 2131886235;

    public static final int upgrade_to_vip = 2131886857;
    /**
     * Names that begin with a capital letter sort before all lowercase names in character order.
     * That is why Continue (2131886080) and the two SslException entries (2131886082 and
     * 2131886083) hold the three smallest values in the class, below the lowest lowercase entry,
     * abc_action_bar_home_description at 2131886085.
     */
    public static final int SslExceptionAccessAllowedByUserToast = 2131886082;
    public static final int SslExceptionAccessDisallowedByUserToast = 2131886083;

    /**
     * From this entry to the end of the class, the declarations are in ascending numeric order,
     * which here also follows the alphabetical order of the names. For example, the 27 abc_
     * entries take every value from 2131886085 to 2131886111 with no gap. A new entry placed by
     * name in this section keeps that order readable.
     */
    public static final int abc_action_bar_home_description = 2131886085;
    public static final int abc_action_bar_up_description = 2131886086;
    public static final int abc_action_menu_overflow_description = 2131886087;
    public static final int abc_action_mode_done = 2131886088;
    public static final int abc_activity_chooser_view_see_all = 2131886089;
    public static final int abc_activitychooserview_choose_application = 2131886090;
    public static final int abc_capital_off = 2131886091;
    public static final int abc_capital_on = 2131886092;
    public static final int abc_menu_alt_shortcut_label = 2131886093;
    public static final int abc_menu_ctrl_shortcut_label = 2131886094;
    public static final int abc_menu_delete_shortcut_label = 2131886095;
    public static final int abc_menu_enter_shortcut_label = 2131886096;
    public static final int abc_menu_function_shortcut_label = 2131886097;
    public static final int abc_menu_meta_shortcut_label = 2131886098;
    public static final int abc_menu_shift_shortcut_label = 2131886099;
    public static final int abc_menu_space_shortcut_label = 2131886100;
    public static final int abc_menu_sym_shortcut_label = 2131886101;
    public static final int abc_prepend_shortcut_label = 2131886102;
    public static final int abc_search_hint = 2131886103;
    public static final int abc_searchview_description_clear = 2131886104;
    public static final int abc_searchview_description_query = 2131886105;
    public static final int abc_searchview_description_search = 2131886106;
    public static final int abc_searchview_description_submit = 2131886107;
    public static final int abc_searchview_description_voice = 2131886108;
    public static final int abc_shareactionprovider_share_with = 2131886109;
    public static final int abc_shareactionprovider_share_with_application = 2131886110;
    public static final int abc_toolbar_collapse_description = 2131886111;
    public static final int accessibility_http_auth_password_input = 2131886114;
    public static final int accessibility_http_auth_username_input = 2131886115;
    public static final int account = 2131886118;
    public static final int add = 2131886124;
    public static final int androidx_startup = 2131886128;
    public static final int app_link_detected = 2131886135;
    public static final int appbar_scrolling_view_behavior = 2131886137;
    public static final int applovin_agree_message = 2131886138;
    public static final int applovin_alt_privacy_policy_text = 2131886139;
    public static final int applovin_continue_button_text = 2131886140;
    public static final int applovin_creative_debugger_disabled_text = 2131886141;
    public static final int applovin_creative_debugger_no_ads_text = 2131886142;
    public static final int applovin_list_item_image_description = 2131886143;
    public static final int applovin_mediation_debugger_no_axon_events_text = 2131886144;
    public static final int applovin_pp_and_tos_title = 2131886145;
    public static final int applovin_pp_title = 2131886146;
    public static final int applovin_privacy_policy_text = 2131886147;
    public static final int applovin_terms_of_service_text = 2131886148;
    public static final int applovin_terms_of_use_text = 2131886149;
    public static final int bottom_sheet_behavior = 2131886181;
    public static final int bottomsheet_action_collapse = 2131886182;
    public static final int bottomsheet_action_expand = 2131886183;
    public static final int bottomsheet_action_expand_halfway = 2131886184;
    public static final int bottomsheet_drag_handle_clicked = 2131886185;
    public static final int bottomsheet_drag_handle_content_description = 2131886186;
    public static final int brvah_app_name = 2131886187;
    public static final int brvah_load_end = 2131886188;
    public static final int brvah_load_failed = 2131886189;
    public static final int brvah_loading = 2131886190;
    public static final int buy_it_now = 2131886191;
    public static final int call_notification_answer_action = 2131886193;
    public static final int call_notification_answer_video_action = 2131886194;
    public static final int call_notification_decline_action = 2131886195;
    public static final int call_notification_hang_up_action = 2131886196;
    public static final int call_notification_incoming_text = 2131886197;
    public static final int call_notification_ongoing_text = 2131886198;
    public static final int call_notification_screening_text = 2131886199;
    public static final int character_counter_content_description = 2131886204;
    public static final int character_counter_overflowed_content_description = 2131886205;
    public static final int character_counter_pattern = 2131886206;
    public static final int clear = 2131886208;
    public static final int clear_clipboard = 2131886209;
    public static final int clear_text_end_icon_content_description = 2131886211;
    public static final int clipboard_cleared = 2131886212;
    /**
     * The common_google_play_services_ entries form a run of 15 consecutive values, 2131886214
     * through 2131886228. common_open_on_phone (2131886229) and the two common_signin_button_text
     * entries (2131886230 and 2131886231) continue the sequence because their names sort right
     * after that prefix.
     */
    public static final int common_google_play_services_enable_button = 2131886214;
    public static final int common_google_play_services_enable_text = 2131886215;
    public static final int common_google_play_services_enable_title = 2131886216;
    public static final int common_google_play_services_install_button = 2131886217;
    public static final int common_google_play_services_install_text = 2131886218;
    public static final int common_google_play_services_install_title = 2131886219;
    public static final int common_google_play_services_notification_channel_name = 2131886220;
    public static final int common_google_play_services_notification_ticker = 2131886221;
    public static final int common_google_play_services_unknown_issue = 2131886222;
    public static final int common_google_play_services_unsupported_text = 2131886223;
    public static final int common_google_play_services_update_button = 2131886224;
    public static final int common_google_play_services_update_text = 2131886225;
    public static final int common_google_play_services_update_title = 2131886226;
    public static final int common_google_play_services_updating_text = 2131886227;
    public static final int common_google_play_services_wear_update_text = 2131886228;
    public static final int common_open_on_phone = 2131886229;
    public static final int common_signin_button_text = 2131886230;
    public static final int common_signin_button_text_long = 2131886231;
    public static final int contextmenu_copy_link_address = 2131886233;
    public static final int contextmenu_copy_link_text = 2131886234;
    public static final int contextmenu_open_in_background = 2131886237;
    public static final int contextmenu_open_in_incognito_tab = 2131886238;
    public static final int contextmenu_open_in_new_tab = 2131886239;
    public static final int contextmenu_save_image = 2131886240;
    public static final int contextmenu_share_image = 2131886242;
    public static final int copy = 2131886243;
    public static final int copy_toast_msg = 2131886245;
    public static final int delete = 2131886263;
    public static final int des_price_save = 2131886265;
    public static final int dismiss_button_description = 2131886272;
    /**
     * dkplayer_locked (2131886276) and dkplayer_wifi_tip (2131886280) are declared in the upper
     * part of the class. By value they interleave with this group: locked falls between
     * dkplayer_lock_tip 2131886275 and dkplayer_replay 2131886277, and wifi_tip follows
     * dkplayer_unlocked 2131886279. Moving a field between sections leaves its value intact.
     */
    public static final int dkplayer_continue_play = 2131886273;
    public static final int dkplayer_error_message = 2131886274;
    public static final int dkplayer_lock_tip = 2131886275;
    public static final int dkplayer_replay = 2131886277;
    public static final int dkplayer_retry = 2131886278;
    public static final int dkplayer_unlocked = 2131886279;
    public static final int done = 2131886281;
    public static final int download = 2131886282;
    public static final int download_ask_always_ask = 2131886283;
    public static final int download_auto_reconnect = 2131886286;
    public static final int download_cancel_all = 2131886288;
    public static final int download_delete_all_message = 2131886290;
    public static final int download_delete_all_offline_message = 2131886291;
    public static final int download_delete_all_title = 2131886292;
    public static final int download_delete_selected_message = 2131886293;
    public static final int download_delete_selected_offline_message = 2131886294;
    public static final int download_delete_selected_title = 2131886295;
    /**
     * Because these fields are constant variables, they can serve as case labels in a switch. If
     * two listed fields held the same value, the compiler would reject the switch as having
     * duplicate case labels, so mapping ids to behaviour through a switch gets that check at build
     * time.
     */
    public static final int download_error = 2131886297;
    public static final int download_from_app_error_tip = 2131886298;
    public static final int download_hint_add_task = 2131886299;
    public static final int download_login_remind_info_one = 2131886306;
    public static final int download_login_remind_info_two = 2131886307;
    public static final int download_login_remind_title = 2131886308;
    public static final int download_max_counts = 2131886310;
    public static final int download_max_thread = 2131886311;
    public static final int download_menu_convert_to_audio = 2131886312;
    public static final int download_notification = 2131886319;
    public static final int download_queued = 2131886323;
    public static final int download_retry = 2131886324;
    public static final int download_save_this_path = 2131886325;
    public static final int download_video_sniffer = 2131886335;
    public static final int download_wifi_only = 2131886336;
    public static final int downloaded = 2131886337;
    public static final int downloading = 2131886338;
    public static final int edit = 2131886341;
    public static final int error_a11y_label = 2131886343;
    public static final int error_icon_content_description = 2131886344;
    public static final int exit = 2131886345;
    /**
     * The nine exo_download_ entries hold consecutive values, 2131886346 through 2131886354. As
     * with the other runs, the adjacency reflects name order only, and each status id should be
     * referenced by its own field.
     */
    public static final int exo_download_completed = 2131886346;
    public static final int exo_download_description = 2131886347;
    public static final int exo_download_downloading = 2131886348;
    public static final int exo_download_failed = 2131886349;
    public static final int exo_download_notification_channel_name = 2131886350;
    public static final int exo_download_paused = 2131886351;
    public static final int exo_download_paused_for_network = 2131886352;
    public static final int exo_download_paused_for_wifi = 2131886353;
    public static final int exo_download_removing = 2131886354;
    public static final int exposed_dropdown_menu_content_description = 2131886355;
    public static final int fab_transformation_scrim_behavior = 2131886357;
    public static final int fab_transformation_sheet_behavior = 2131886358;
    public static final int fallback_menu_item_copy_link = 2131886359;
    public static final int fallback_menu_item_open_in_browser = 2131886360;
    public static final int fallback_menu_item_share_link = 2131886361;
    public static final int fcm_fallback_notification_channel_label = 2131886365;
    public static final int fileSizeSuffix = 2131886366;
    public static final int fingerprints = 2131886369;
    public static final int format_delete = 2131886375;
    public static final int free_account = 2131886377;
    public static final int from_app_view_guide = 2131886388;
    public static final int go_to_website = 2131886395;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886400;
    public static final int hint_error_password = 2131886410;
    public static final int hint_open_third_app_content = 2131886416;
    public static final int hint_open_third_app_title = 2131886417;
    public static final int hint_set_password = 2131886419;
    public static final int http_auth_title = 2131886433;
    public static final int icon_content_description = 2131886434;
    public static final int item_view_role_description = 2131886436;
    public static final int label_acc_device = 2131886438;
    public static final int label_acc_expire = 2131886439;
    public static final int label_acc_miss_playstore = 2131886440;
    public static final int label_acc_type = 2131886442;
    public static final int label_become_vip = 2131886443;
    public static final int lbspermisinfo = 2131886445;
    public static final int lbspermistitle = 2131886446;
    public static final int limited_time_offer = 2131886447;
    public static final int link_copied = 2131886448;
    public static final int link_detected = 2131886449;
    public static final int link_not_detected = 2131886450;
    /**
     * m3_ names sort before material_ because the digit 3 precedes every letter in character
     * order. That is why m3_exceed_max_badge_text_suffix (2131886452) through
     * m3_sys_motion_easing_standard_decelerate (2131886467) come directly ahead of
     * material_clock_display_divider (2131886468).
     */
    public static final int m3_exceed_max_badge_text_suffix = 2131886452;
    public static final int m3_ref_typeface_brand_medium = 2131886453;
    public static final int m3_ref_typeface_brand_regular = 2131886454;
    public static final int m3_ref_typeface_plain_medium = 2131886455;
    public static final int m3_ref_typeface_plain_regular = 2131886456;
    public static final int m3_sys_motion_easing_emphasized = 2131886457;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131886458;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131886459;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131886460;
    public static final int m3_sys_motion_easing_legacy = 2131886461;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131886462;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131886463;
    public static final int m3_sys_motion_easing_linear = 2131886464;
    public static final int m3_sys_motion_easing_standard = 2131886465;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131886466;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131886467;
    public static final int material_clock_display_divider = 2131886468;
    public static final int material_clock_toggle_content_description = 2131886469;
    public static final int material_hour_24h_suffix = 2131886470;
    public static final int material_hour_selection = 2131886471;
    public static final int material_hour_suffix = 2131886472;
    public static final int material_minute_selection = 2131886473;
    public static final int material_minute_suffix = 2131886474;
    public static final int material_motion_easing_accelerated = 2131886475;
    public static final int material_motion_easing_decelerated = 2131886476;
    public static final int material_motion_easing_emphasized = 2131886477;
    public static final int material_motion_easing_linear = 2131886478;
    public static final int material_motion_easing_standard = 2131886479;
    public static final int material_slider_range_end = 2131886480;
    public static final int material_slider_range_start = 2131886481;
    public static final int material_slider_value = 2131886482;
    public static final int material_timepicker_am = 2131886483;
    public static final int material_timepicker_clock_mode_description = 2131886484;
    public static final int material_timepicker_hour = 2131886485;
    public static final int material_timepicker_minute = 2131886486;
    public static final int material_timepicker_pm = 2131886487;
    public static final int material_timepicker_select_time = 2131886488;
    public static final int material_timepicker_text_input_mode_description = 2131886489;
    /**
     * The 62 mtrl_ entries, from mtrl_badge_numberless_content_description to
     * mtrl_timepicker_confirm, take every value from 2131886523 to 2131886584. This is the longest
     * unbroken run in the class.
     */
    public static final int mtrl_badge_numberless_content_description = 2131886523;
    public static final int mtrl_checkbox_button_icon_path_checked = 2131886524;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2131886525;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131886526;
    public static final int mtrl_checkbox_button_icon_path_name = 2131886527;
    public static final int mtrl_checkbox_button_path_checked = 2131886528;
    public static final int mtrl_checkbox_button_path_group_name = 2131886529;
    public static final int mtrl_checkbox_button_path_name = 2131886530;
    public static final int mtrl_checkbox_button_path_unchecked = 2131886531;
    public static final int mtrl_checkbox_state_description_checked = 2131886532;
    public static final int mtrl_checkbox_state_description_indeterminate = 2131886533;
    public static final int mtrl_checkbox_state_description_unchecked = 2131886534;
    public static final int mtrl_chip_close_icon_content_description = 2131886535;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886536;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886537;
    public static final int mtrl_picker_a11y_next_month = 2131886538;
    public static final int mtrl_picker_a11y_prev_month = 2131886539;
    public static final int mtrl_picker_announce_current_range_selection = 2131886540;
    public static final int mtrl_picker_announce_current_selection = 2131886541;
    public static final int mtrl_picker_announce_current_selection_none = 2131886542;
    public static final int mtrl_picker_cancel = 2131886543;
    public static final int mtrl_picker_confirm = 2131886544;
    public static final int mtrl_picker_date_header_selected = 2131886545;
    public static final int mtrl_picker_date_header_title = 2131886546;
    public static final int mtrl_picker_date_header_unselected = 2131886547;
    public static final int mtrl_picker_day_of_week_column_header = 2131886548;
    public static final int mtrl_picker_end_date_description = 2131886549;
    public static final int mtrl_picker_invalid_format = 2131886550;
    public static final int mtrl_picker_invalid_format_example = 2131886551;
    public static final int mtrl_picker_invalid_format_use = 2131886552;
    public static final int mtrl_picker_invalid_range = 2131886553;
    public static final int mtrl_picker_navigate_to_current_year_description = 2131886554;
    public static final int mtrl_picker_navigate_to_year_description = 2131886555;
    public static final int mtrl_picker_out_of_range = 2131886556;
    public static final int mtrl_picker_range_header_only_end_selected = 2131886557;
    public static final int mtrl_picker_range_header_only_start_selected = 2131886558;
    public static final int mtrl_picker_range_header_selected = 2131886559;
    public static final int mtrl_picker_range_header_title = 2131886560;
    public static final int mtrl_picker_range_header_unselected = 2131886561;
    public static final int mtrl_picker_save = 2131886562;
    public static final int mtrl_picker_start_date_description = 2131886563;
    public static final int mtrl_picker_text_input_date_hint = 2131886564;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886565;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886566;
    public static final int mtrl_picker_text_input_day_abbr = 2131886567;
    public static final int mtrl_picker_text_input_month_abbr = 2131886568;
    public static final int mtrl_picker_text_input_year_abbr = 2131886569;
    public static final int mtrl_picker_today_description = 2131886570;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886571;
    public static final int mtrl_picker_toggle_to_day_selection = 2131886572;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886573;
    public static final int mtrl_picker_toggle_to_year_selection = 2131886574;
    public static final int mtrl_switch_thumb_group_name = 2131886575;
    public static final int mtrl_switch_thumb_path_checked = 2131886576;
    public static final int mtrl_switch_thumb_path_morphing = 2131886577;
    public static final int mtrl_switch_thumb_path_name = 2131886578;
    public static final int mtrl_switch_thumb_path_pressed = 2131886579;
    public static final int mtrl_switch_thumb_path_unchecked = 2131886580;
    public static final int mtrl_switch_track_decoration_path = 2131886581;
    public static final int mtrl_switch_track_path = 2131886582;
    public static final int mtrl_timepicker_cancel = 2131886583;
    public static final int mtrl_timepicker_confirm = 2131886584;
    public static final int music = 2131886589;
    public static final int native_body = 2131886590;
    public static final int native_headline = 2131886591;
    public static final int native_media_view = 2131886592;
    public static final int no_video_resource_title = 2131886602;
    public static final int not_now = 2131886603;
    public static final int notifications_permission_confirm = 2131886606;
    public static final int notifications_permission_decline = 2131886607;
    public static final int notifications_permission_title = 2131886608;
    /**
     * offline_page, declared near the top, holds 2131886617, one above offline_opt_in_title here
     * (2131886616). The letter p of page sorts after the o of opt_in.
     */
    public static final int offline_dialog_image_description = 2131886609;
    public static final int offline_dialog_text = 2131886610;
    public static final int offline_notification_title = 2131886611;
    public static final int offline_notification_title_with_advertiser = 2131886612;
    public static final int offline_opt_in_confirm = 2131886613;
    public static final int offline_opt_in_decline = 2131886614;
    public static final int offline_opt_in_message = 2131886615;
    public static final int offline_opt_in_title = 2131886616;
    public static final int password_toggle_content_description = 2131886620;
    public static final int path_password_eye = 2131886621;
    public static final int path_password_eye_mask_strike_through = 2131886622;
    public static final int path_password_eye_mask_visible = 2131886623;
    public static final int path_password_strike_through = 2131886624;
    /**
     * The permission_ family spans both ends of the class. permission_attention (2131886625) and
     * permission_camera (2131886626) are declared near the top, and the entries here continue from
     * 2131886627 to 2131886631. Each id is independent of the permission it may relate to.
     */
    public static final int permission_camera_lack_hint = 2131886627;
    public static final int permission_help = 2131886628;
    public static final int permission_help_text = 2131886629;
    public static final int permission_location_lack_hint = 2131886630;
    public static final int permission_storage_lack_hint = 2131886631;
    public static final int petabyteShort = 2131886632;
    /**
     * The plan_ ids run plan_free 2131886635 (declared above), then lifetime, monthly,
     * monthly_free_trial, tip_no_trial, tip_trial, tip_trial_des and weekly up to 2131886642, and
     * plan_yearly 2131886643 (declared above). Their order is alphabetical, not by billing period,
     * so code must not rank plans by id.
     */
    public static final int plan_lifetime = 2131886636;
    public static final int plan_monthly = 2131886637;
    public static final int plan_monthly_free_trial = 2131886638;
    public static final int plan_tip_no_trial = 2131886639;
    public static final int plan_tip_trial = 2131886640;
    public static final int plan_tip_trial_des = 2131886641;
    public static final int plan_weekly = 2131886642;
    public static final int preparing_ads = 2131886644;
    public static final int searchbar_scrolling_view_behavior = 2131886690;
    public static final int searchview_clear_text_content_description = 2131886691;
    public static final int searchview_navigation_content_description = 2131886692;
    /**
     * sha1_fingerprint (2131886815) sorts before sha256_fingerprint (2131886816) because the
     * character 1 precedes 2. Neither value depends on the hash the name mentions.
     */
    public static final int sha1_fingerprint = 2131886815;
    public static final int sha256_fingerprint = 2131886816;
    public static final int side_sheet_accessibility_pane_title = 2131886818;
    public static final int side_sheet_behavior = 2131886819;
    /**
     * The twelve ssl_ entries hold consecutive values 2131886820 through 2131886831. They are
     * separate constants from dialog_ssl_title, dialog_ssl_content and the SslException entries
     * declared elsewhere, whose values lie far from this range.
     */
    public static final int ssl_common_name = 2131886820;
    public static final int ssl_date_invalid = 2131886821;
    public static final int ssl_expired = 2131886822;
    public static final int ssl_idmismatch = 2131886823;
    public static final int ssl_invalid = 2131886824;
    public static final int ssl_invalid_message = 2131886825;
    public static final int ssl_invalid_title = 2131886826;
    public static final int ssl_organization = 2131886827;
    public static final int ssl_organization_unit = 2131886828;
    public static final int ssl_untrusted = 2131886829;
    public static final int ssl_valid_message = 2131886830;
    public static final int ssl_valid_title = 2131886831;
    public static final int start_subscribe = 2131886832;
    public static final int status_bar_notification_info_overflow = 2131886833;
    public static final int sync_to_gallery = 2131886834;
    public static final int sync_to_gallery_succeed = 2131886835;
    public static final int text_issued_by = 2131886838;
    public static final int text_issued_to = 2131886839;
    public static final int text_valid = 2131886840;
    public static final int too_many_windows_dialog_message = 2131886843;
    /**
     * Each unit_ singular sits exactly one below its -ly form: unit_month 2131886846 and
     * unit_monthly 2131886847, unit_week 2131886848 and unit_weekly 2131886849, unit_year
     * 2131886850 and unit_yearly 2131886851. This only reflects name sorting and should not be
     * used to derive one id from another.
     */
    public static final int unit_lifetime = 2131886845;
    public static final int unit_month = 2131886846;
    public static final int unit_monthly = 2131886847;
    public static final int unit_week = 2131886848;
    public static final int unit_weekly = 2131886849;
    public static final int unit_year = 2131886850;
    public static final int unit_yearly = 2131886851;
    public static final int unknown_autority = 2131886852;
    public static final int valid_until = 2131886860;
    public static final int video = 2131886861;
    public static final int view_certificate = 2131886862;
    public static final int vip_user_free = 2131886872;
    public static final int vip_user_pro = 2131886873;
    public static final int vip_welcome_enjoy = 2131886874;
    /**
     * vip_welcome_text2 (2131886875) sorts before vip_welcome_text_days (2131886876) because the
     * digit 2 precedes the underscore in character order. The vip_ entries as a whole run from vip
     * 2131886863 to vip_welcome_title 2131886877.
     */
    public static final int vip_welcome_text2 = 2131886875;
    public static final int vip_welcome_text_days = 2131886876;
    /**
     * watermark_label_prefix (2131886878) is the last field declared but not the largest value.
     * The web_ entries declared near the top hold 2131886879 through 2131886883, because their
     * names sort after watermark.
     */
    public static final int watermark_label_prefix = 2131886878;
}
