/*
 * Mirrors fourteen R.layout ids as int constants, each equal to its R field. A class also named
 * LayoutIds exists in app.res2 with other entries, so importing the wrong package leaves these
 * names unresolved.
 */
package app.res;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's layout resources that its callers name; each value is exactly
 * the matching R.layout id.
 */
public abstract class LayoutIds {
    /**
     * These are layout ids; a view exists only after a call such as LayoutInflater.inflate or
     * setContentView is given one.
     */
    public static final int dlg_no_video_found = R.layout.dlg_no_video_found;
    public static final int dlg_report_no_video = R.layout.dlg_report_no_video;
    public static final int dlg_select_images = R.layout.dlg_select_images;
    public static final int dlg_select_video = R.layout.dlg_select_video;
    public static final int dlg_ssl_certificate = R.layout.dlg_ssl_certificate;
    public static final int dlg_ssl_warning = R.layout.dlg_ssl_warning;
    public static final int dlg_video_data = R.layout.dlg_video_data;
    public static final int dlg_website_ssl_info = R.layout.dlg_website_ssl_info;
    public static final int item_image_data_list = R.layout.item_image_data_list;
    /**
     * The name follows the XML file under res/layout, so renaming that file needs this line
     * changed too.
     */
    public static final int item_resource = R.layout.item_resource;
    public static final int item_video_data_list = R.layout.item_video_data_list;
    public static final int view_float_button = R.layout.view_float_button;
    public static final int view_resource_list = R.layout.view_resource_list;
    public static final int view_video_download_dialog_item = R.layout.view_video_download_dialog_item;
}
