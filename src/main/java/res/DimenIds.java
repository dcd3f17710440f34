package res;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's dimension resources that its callers name; each value is exactly
 * the matching R.dimen id.
 */
public abstract class DimenIds {
    public static final int list_popup_menu_height = R.dimen.list_popup_menu_height;
    public static final int list_popup_menu_width = R.dimen.list_popup_menu_width;
}
