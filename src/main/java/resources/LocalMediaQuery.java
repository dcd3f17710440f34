/*
 * Republishes a set of R.id values under one class, each constant equal to its generated id, so
 * code comparing View.getId() or MenuItem.getItemId() against these names matches the resource ids
 * directly. A constant here compiles only while some resource still declares that id, so removing
 * the last declaration of an id breaks the build.
 */
package resources;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's view and menu item id resources that its callers name; each value is exactly
 * the matching R.id id.
 */
public abstract class LocalMediaQuery {
    /**
     * Entries stay in alphabetical order of name, the bookmark ones included.
     */
    public static final int back = R.id.back;
    public static final int bookmark_edit_layout = R.id.bookmark_edit_layout;
    public static final int bookmark_location_info = R.id.bookmark_location_info;
    public static final int bookmark_menu_addto_home = R.id.bookmark_menu_addto_home;
    public static final int bookmark_menu_addto_speeddial = R.id.bookmark_menu_addto_speeddial;
    public static final int bookmark_menu_copy_link = R.id.bookmark_menu_copy_link;
    public static final int bookmark_menu_delete = R.id.bookmark_menu_delete;
    public static final int bookmark_menu_edit = R.id.bookmark_menu_edit;
    public static final int bookmark_menu_open_background = R.id.bookmark_menu_open_background;
    public static final int bookmark_normal_layout = R.id.bookmark_normal_layout;
    public static final int bottombar = R.id.bottombar;
    /**
     * R.id.cancel is a view or menu id, a different value from any string or layout resource named
     * cancel.
     */
    public static final int cancel = R.id.cancel;
    public static final int checkbox = R.id.checkbox;
    public static final int clear_select_all = R.id.clear_select_all;
    /**
     * delete and bookmark_menu_delete are two separate ids, so a click handler must check the one
     * its view or menu uses.
     */
    public static final int delete = R.id.delete;
    public static final int done = R.id.done;
    public static final int drag = R.id.drag;
    public static final int edit = R.id.edit;
    public static final int edittext_name = R.id.edittext_name;
    public static final int export_bookmarks = R.id.export_bookmarks;
    public static final int favicon = R.id.favicon;
    public static final int folder_title = R.id.folder_title;
    public static final int history_normal_layout = R.id.history_normal_layout;
    public static final int import_bookmarks = R.id.import_bookmarks;
    public static final int left_button = R.id.left_button;
    public static final int more = R.id.more;
    public static final int new_folder_layout = R.id.new_folder_layout;
    public static final int root_layout = R.id.root_layout;
    public static final int select_all = R.id.select_all;
    public static final int selected = R.id.selected;
    public static final int tablayout = R.id.tablayout;
    public static final int title = R.id.title;
    public static final int toolbar = R.id.toolbar;
    public static final int url = R.id.url;
    public static final int viewpager = R.id.viewpager;
}
