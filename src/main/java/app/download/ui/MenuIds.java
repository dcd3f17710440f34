/*
 * Gives UI code short names for the app's menu resources, so it can refer to MenuIds instead of
 * the R class. The first four map debugger and event menus; the last three map the edit menus for
 * downloaded items.
 */
package app.download.ui;

import pure.video.downloader.videodownloader.R;

public abstract class MenuIds {
  public static final int creative_debugger_displayed_ad_activity_menu = R.menu.creative_debugger_displayed_ad_activity_menu;
  public static final int mediation_debugger_activity_menu = R.menu.mediation_debugger_activity_menu;
  public static final int media_list_menu = R.menu.media_list_menu;
  public static final int axon_events_activity_menu = R.menu.axon_events_activity_menu;

  // downloader menu
  public static final int downloaded_video_edit_menu = R.menu.downloaded_video_edit_menu;
  public static final int downloaded_other_edit_menu = R.menu.downloaded_other_edit_menu;
  public static final int private_downloaded_edit_menu = R.menu.private_downloaded_edit_menu;
}
