/*
 * Mirrors 57 R.id values as int constants. R.id has one entry per name across the whole app, so a
 * name listed here holds the same number as that name in ConsentStatusType or ViewIds
 * (ad_container, icon, title) and in every layout or menu that declares it.
 */
package app.res;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's view and menu item id resources that its callers name; each value is exactly
 * the matching R.id id.
 */
public abstract class ContextMenuIds {
    /**
     * Equal to ConsentStatusType.ad_container; either alias finds the same view, and which view
     * comes back depends only on the tree that findViewById searches.
     */
    public static final int ad_container = R.id.ad_container;
    public static final int btn_certificate_details = R.id.btn_certificate_details;
    public static final int btn_download = R.id.btn_download;
    public static final int btn_free_download = R.id.btn_free_download;
    public static final int btn_play_online = R.id.btn_play_online;
    public static final int btn_update_to_pro = R.id.btn_update_to_pro;
    public static final int certificate_info = R.id.certificate_info;
    public static final int checked_all = R.id.checked_all;
    public static final int checked_text_count = R.id.checked_text_count;
    /**
     * Short shared names such as close, content, info and message are one id each app-wide;
     * reusing them in several layouts is fine, but within one inflated tree findViewById returns
     * just one match.
     */
    public static final int close = R.id.close;
    public static final int content = R.id.content;
    /**
     * For a menu item declared with one of these ids, MenuItem.getItemId returns this value, so
     * item handling can compare against these constants.
     */
    public static final int contextmenu_copy_link_address = R.id.contextmenu_copy_link_address;
    public static final int contextmenu_copy_link_text = R.id.contextmenu_copy_link_text;
    public static final int contextmenu_group_anchor = R.id.contextmenu_group_anchor;
    public static final int contextmenu_group_image = R.id.contextmenu_group_image;
    public static final int contextmenu_open_image = R.id.contextmenu_open_image;
    public static final int contextmenu_open_in_background = R.id.contextmenu_open_in_background;
    public static final int contextmenu_open_in_new_tab = R.id.contextmenu_open_in_new_tab;
    public static final int contextmenu_save_image = R.id.contextmenu_save_image;
    public static final int contextmenu_share_image = R.id.contextmenu_share_image;
    /**
     * An id declared by any merged resource, a library's included, lands in the app's R.id the
     * same way, and this alias reads it like the others.
     */
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
    public static final int duration = R.id.duration;
    public static final int fingerprint = R.id.fingerprint;
    public static final int free_download_layout = R.id.free_download_layout;
    public static final int icon = R.id.icon;
    public static final int icon_download = R.id.icon_download;
    public static final int icon_file_type = R.id.icon_file_type;
    public static final int icon_play = R.id.icon_play;
    public static final int image_button = R.id.image_button;
    public static final int image_count = R.id.image_count;
    public static final int info = R.id.info;
    public static final int issued_by = R.id.issued_by;
    public static final int issued_to = R.id.issued_to;
    public static final int item_need_pro = R.id.item_need_pro;
    public static final int item_quality = R.id.item_quality;
    public static final int item_selected = R.id.item_selected;
    public static final int item_size = R.id.item_size;
    /**
     * layout_fingerprint and fingerprint are two distinct ids; a shared stem does not tie the
     * views together, and each must be looked up by its own name.
     */
    public static final int layout_fingerprint = R.id.layout_fingerprint;
    public static final int layout_issued_by = R.id.layout_issued_by;
    public static final int layout_issued_to = R.id.layout_issued_to;
    public static final int layout_valid = R.id.layout_valid;
    public static final int list_layout = R.id.list_layout;
    public static final int message = R.id.message;
    public static final int network_info = R.id.network_info;
    public static final int no_video_msg = R.id.no_video_msg;
    public static final int quality = R.id.quality;
    public static final int recyclerview = R.id.recyclerview;
    public static final int report = R.id.report;
    public static final int size = R.id.size;
    public static final int thumbnail = R.id.thumbnail;
    public static final int title = R.id.title;
    public static final int title_edit = R.id.title_edit;
    public static final int toolbar = R.id.toolbar;
    public static final int url = R.id.url;
    public static final int valid_to = R.id.valid_to;
    public static final int video_button = R.id.video_button;
    /**
     * Adding a name here only aliases it; the id must be declared in some resource, or this line
     * fails to compile because R.id has no such field.
     */
    public static final int video_item_container = R.id.video_item_container;
}
