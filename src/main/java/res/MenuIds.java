package res;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's view and menu item id resources that its callers name; each value is exactly
 * the matching R.id id.
 */
public abstract class MenuIds {
    public static final int icon = R.id.icon;
    public static final int menu_item_enter_anim_id = R.id.menu_item_enter_anim_id;
    public static final int title = R.id.title;
}
