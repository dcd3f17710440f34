package resources;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's view and menu item id resources that its callers name; each value is exactly
 * the matching R.id id.
 */
public abstract class ViewIds {
    public static final int bookmark_menu_addto_bookmark = R.id.bookmark_menu_addto_bookmark;
    public static final int bookmark_menu_addto_speeddial = R.id.bookmark_menu_addto_speeddial;
    public static final int bookmark_menu_delete = R.id.bookmark_menu_delete;
    public static final int bookmark_menu_edit = R.id.bookmark_menu_edit;
    public static final int bookmark_menu_open_background = R.id.bookmark_menu_open_background;
    public static final int clear = R.id.clear;
    public static final int control = R.id.control;
    public static final int favicon = R.id.favicon;
    public static final int title = R.id.title;
    public static final int url = R.id.url;
    public static final int value = R.id.value;
}
