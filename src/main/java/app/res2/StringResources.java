package app.res2;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's string resources that its callers name; each value is exactly
 * the matching R.string id.
 */
public abstract class StringResources {
    public static final int bookmark_menu_addto_speeddial = R.string.bookmark_menu_addto_speeddial;
    public static final int cancel = R.string.cancel;
    public static final int confirm = R.string.confirm;
    public static final int contextmenu_open_in_background = R.string.contextmenu_open_in_background;
    public static final int contextmenu_open_in_new_tab = R.string.contextmenu_open_in_new_tab;
    public static final int delete = R.string.delete;
    public static final int history_delete_all_mostvisit_message = R.string.history_delete_all_mostvisit_message;
    public static final int history_delete_all_title = R.string.history_delete_all_title;
}
