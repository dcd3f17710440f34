/*
 * Gives the download UI short names for the app's mipmap image resources, so other classes can
 * refer to DrawableIds instead of the generated R class. Each constant copies the R.mipmap field
 * of the same name. The class is abstract and holds only static values, so nothing needs to create
 * an instance of it.
 */
package app.download.ui;

import pure.video.downloader.videodownloader.R;

public abstract class DrawableIds {

  public static final int edge_menu_bg = R.mipmap.edge_menu_bg;
  public static final int menu_bg = R.mipmap.menu_bg;
  public static final int url_enter_list_ico_search_sch = R.mipmap.url_enter_list_ico_search_sch;
  public static final int url_enter_list_ico_history_sch = R.mipmap.url_enter_list_ico_history_sch;

  public static final int ic_default_favicon = R.mipmap.ic_default_favicon;

  /**
   * URL-bar security icons; each group has a normal and a night variant, and the invalid group
   * also has a warning variant.
   */
  public static final int urlbar_https_invalid = R.mipmap.urlbar_https_invalid;
  public static final int urlbar_https_invalid_warning = R.mipmap.urlbar_https_invalid_warning;
  public static final int urlbar_https_invalid_night = R.mipmap.urlbar_https_invalid_night;
  public static final int urlbar_https_valid = R.mipmap.urlbar_https_valid;

  public static final int urlbar_https_valid_night = R.mipmap.urlbar_https_valid_night;
  /**
   * The site-info icon and its night variant, placed next to the security icons.
   */
  public static final int urlbar_website_info = R.mipmap.urlbar_website_info;

  public static final int urlbar_website_info_night = R.mipmap.urlbar_website_info_night;
  public static final int urlbar_input_clear = R.mipmap.urlbar_input_clear;

  /**
   * Pause and start images, kept as a pair for a control that swaps between them.
   */
  public static final int download_pause = R.mipmap.download_pause;
  public static final int download_start = R.mipmap.download_start;

  public static final int ic_launcher_player = R.mipmap.ic_launcher_player;

  // toolbar
  public static final int ic_toolbar_bg = R.mipmap.ic_toolbar_bg;
  /**
   * Bar background and toolbar action icons continue the toolbar group marked above.
   */
  public static final int ic_bottombar_bg = R.mipmap.ic_bottombar_bg;
  public static final int ic_toolbar_back = R.mipmap.ic_toolbar_back;
  public static final int ic_toolbar_home = R.mipmap.ic_toolbar_home;
  public static final int ic_toolbar_more = R.mipmap.ic_toolbar_more;
  public static final int ic_toolbar_remove_ads = R.mipmap.ic_toolbar_remove_ads;

  public static final int ic_edit = R.mipmap.ic_edit;
  public static final int ic_search = R.mipmap.ic_search;
  public static final int ic_selected = R.mipmap.ic_selected;
  public static final int ic_clear = R.mipmap.ic_clear;

  public static final int ic_qrcode_normal = R.mipmap.ic_qrcode_normal;
  public static final int ic_searchbar_voice = R.mipmap.ic_searchbar_voice;

  /**
   * File-type icons, one per kind of file, plus a generic fallback icon.
   */
  public static final int ic_file_folder = R.mipmap.ic_file_folder;
  public static final int ic_file_apk = R.mipmap.ic_file_apk;
  public static final int ic_file_video = R.mipmap.ic_file_video;
  public static final int ic_file_music = R.mipmap.ic_file_music;
  public static final int ic_file_pic = R.mipmap.ic_file_pic;
  public static final int ic_file_zip = R.mipmap.ic_file_zip;
  public static final int ic_file_doc = R.mipmap.ic_file_doc;
  public static final int ic_file_unkown = R.mipmap.ic_file_unkown;

  /**
   * Images for the empty download list and for the download and play buttons.
   */
  public static final int ic_download_empty = R.mipmap.ic_download_empty;
  public static final int ic_btn_download = R.mipmap.ic_btn_download;
  public static final int ic_btn_play = R.mipmap.ic_btn_play;

  /**
   * The password-visibility pair is used together, one image for each state.
   */
  public static final int ic_show_password = R.mipmap.ic_show_password;
  public static final int ic_hide_password = R.mipmap.ic_hide_password;
  public static final int ic_phone = R.mipmap.ic_phone;
  public static final int ic_back_normal = R.mipmap.ic_back_normal;
  public static final int ic_add_night = R.mipmap.ic_add_night;
  public static final int ic_add_normal = R.mipmap.ic_add_normal;

  /**
   * Backward and forward images for player controls.
   */
  public static final int ic_player_backward = R.mipmap.ic_player_backward;
  public static final int ic_player_forward = R.mipmap.ic_player_forward;

  /**
   * The no-record image and a settings-row arrow complete the set.
   */
  public static final int ic_no_record = R.mipmap.ic_no_record;
  public static final int ic_settings_item_more = R.mipmap.ic_settings_item_more;
}
