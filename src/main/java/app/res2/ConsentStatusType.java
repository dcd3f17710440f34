/*
 * Mirrors eighteen R.id values as int constants. Since R.id has one entry per name, ad_container,
 * icon and title here equal the same names in ContextMenuIds, and title also equals ViewIds.title.
 */
package app.res2;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's view and menu item id resources that its callers name; each value is exactly
 * the matching R.id id.
 */
public abstract class ConsentStatusType {
    /**
     * ad and ad_container are two different ids; looking up one never returns the view that
     * carries the other.
     */
    public static final int ad = R.id.ad;
    public static final int ad_container = R.id.ad_container;
    public static final int delete = R.id.delete;
    public static final int delete_most_visit = R.id.delete_most_visit;
    public static final int home_button = R.id.home_button;
    public static final int homebar_layout = R.id.homebar_layout;
    public static final int icon = R.id.icon;
    public static final int icon_background = R.id.icon_background;
    public static final int icon_foreground_icon = R.id.icon_foreground_icon;
    public static final int icon_foreground_text = R.id.icon_foreground_text;
    public static final int large_icon = R.id.large_icon;
    public static final int menu_button = R.id.menu_button;
    public static final int mostvisit_view_stub = R.id.mostvisit_view_stub;
    public static final int qrcode = R.id.qrcode;
    public static final int search_bar = R.id.search_bar;
    public static final int selected = R.id.selected;
    public static final int title = R.id.title;
    /**
     * Each alias needs its id declared in some resource; without it this class does not compile.
     */
    public static final int website_view = R.id.website_view;
}
