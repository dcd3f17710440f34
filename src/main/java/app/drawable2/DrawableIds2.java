/*
 * Holds image resource IDs as public static final int constants, grouped under section comments by
 * feature. Being compile-time constants, their values are copied into each class that reads them,
 * so a changed value here reaches a caller only after that caller is recompiled. The class is
 * abstract and declares nothing but these constants.
 */
package app.drawable2;

/**
 * Image resource IDs.
 */
public abstract class DrawableIds2 {

    // ─── Bookmark Icons ───
    public static final int bookmark_add_to_bookmark = 2131689478;
    /**
     * Within a group values rise by one: bookmark_add_to_bookmark is 2131689478 and this one is
     * 2131689479.
     */
    public static final int bookmark_add_to_home = 2131689479;
    public static final int bookmark_add_to_speeddial = 2131689480;
    public static final int bookmark_addto_selected = 2131689481;

    // ─── Download Icons ───
    public static final int download_pause = 2131689483;
    /**
     * Values are not contiguous across groups: bookmark_addto_selected is 2131689481 but
     * download_pause is 2131689483, so an ID cannot be found by adding one to the previous group's
     * last value.
     */
    public static final int download_start = 2131689484;

    // ─── Edge Menu ───
    public static final int edge_menu_bg = 2131689485;

    // ─── History Controls ───
    public static final int history_collapse_white = 2131689488;
    /**
     * Collapse and expand sit on adjacent values, 2131689488 and 2131689489.
     */
    public static final int history_expand_white = 2131689489;

    // ─── General Icons ───
    public static final int ic_add_night = 2131689490;
    public static final int ic_add_normal = 2131689491;
    public static final int ic_back_normal = 2131689492;
    public static final int ic_bookmark_drag = 2131689493;
    public static final int ic_bookmark_empty = 2131689494;
    public static final int ic_bookmark_folder = 2131689495;
    /**
     * The _night name sits next to its plain form in value as well: ic_bookmark_folder is
     * 2131689495 and this one 2131689496.
     */
    public static final int ic_bookmark_folder_night = 2131689496;
    public static final int ic_bottombar_bg = 2131689497;
    /**
     * The values jump here from 2131689497 to 2131689510 inside one section, so spacing is uneven
     * even within a group.
     */
    public static final int ic_brightness = 2131689510;
    public static final int ic_btn_download = 2131689511;
    public static final int ic_btn_play = 2131689512;
    public static final int ic_button_watch = 2131689513;
    public static final int ic_circle_selected = 2131689514;
    public static final int ic_circle_selector = 2131689515;
    public static final int ic_clear = 2131689516;
    public static final int ic_close = 2131689517;
    public static final int ic_default_favicon = 2131689519;
    public static final int ic_default_video_poster = 2131689520;
    public static final int ic_download_empty = 2131689521;
    public static final int ic_edit = 2131689522;

    // ─── File Type Icons ───
    public static final int ic_file_apk = 2131689524;
    public static final int ic_file_doc = 2131689525;
    public static final int ic_file_folder = 2131689526;
    public static final int ic_file_music = 2131689527;
    public static final int ic_file_pic = 2131689528;
    /**
     * The name is spelled ic_file_unkown, and callers must use that exact spelling.
     */
    public static final int ic_file_unkown = 2131689529;
    public static final int ic_file_video = 2131689530;
    public static final int ic_file_zip = 2131689531;

    // ─── General Icons ───
    public static final int ic_hide_password = 2131689532;
    /**
     * This second "General Icons" group continues the ascending run from the file type group,
     * starting at 2131689532 right after ic_file_zip's 2131689531.
     */
    public static final int ic_history_empty = 2131689533;
    public static final int ic_image_floating_button = 2131689534;
    public static final int ic_launcher_player = 2131689537;
    public static final int ic_no_record = 2131689544;
    public static final int ic_no_video_download_white = 2131689545;
    public static final int ic_phone = 2131689546;
    public static final int ic_player_backward = 2131689548;
    public static final int ic_player_forward = 2131689549;
    public static final int ic_pro_tag = 2131689550;
    public static final int ic_qrcode_normal = 2131689551;
    public static final int ic_search = 2131689552;
    public static final int ic_searchbar_voice = 2131689553;
    public static final int ic_selected = 2131689554;
    public static final int ic_settings_item_more = 2131689555;
    public static final int ic_show_password = 2131689556;

    // ─── Toolbar Icons ───
    public static final int ic_toolbar_back = 2131689568;
    /**
     * The toolbar group starts at 2131689568, eleven above ic_show_password's 2131689556.
     */
    public static final int ic_toolbar_bg = 2131689569;
    public static final int ic_toolbar_home = 2131689570;
    public static final int ic_toolbar_more = 2131689571;
    public static final int ic_toolbar_remove_ads = 2131689572;

    // ─── Video Icons ───
    public static final int ic_video_checked = 2131689573;
    public static final int ic_video_checked_pro = 2131689574;
    public static final int ic_video_floating_button = 2131689575;

    // ─── Volume Controls ───
    public static final int ic_volume = 2131689576;
    public static final int ic_volume_mute = 2131689577;

    // ─── Menu and URL Bar ───
    public static final int icon_security_warning = 2131689582;
    public static final int menu_bg = 2131689597;
    public static final int no_dialog_arrow = 2131689598;
    public static final int url_enter_list_ico_history_sch = 2131689605;
    public static final int url_enter_list_ico_search_sch = 2131689606;
    public static final int urlbar_https_invalid = 2131689607;
    public static final int urlbar_https_invalid_night = 2131689608;
    /**
     * The three urlbar_https_invalid names hold consecutive values, 2131689607 to 2131689609.
     */
    public static final int urlbar_https_invalid_warning = 2131689609;
    public static final int urlbar_https_valid = 2131689610;
    public static final int urlbar_https_valid_night = 2131689611;
    public static final int urlbar_input_clear = 2131689612;
    public static final int urlbar_website_info = 2131689618;
    public static final int urlbar_website_info_night = 2131689619;

    // ─── Video Item Radio ───
    public static final int video_item_radio_selected = 2131689624;
    /**
     * This is the highest value in the class, 2131689625; the values rise in the order the
     * constants are declared.
     */
    public static final int video_item_radio_unselected = 2131689625;
}
