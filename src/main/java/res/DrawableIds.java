package res;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's drawable resources that its callers name; each value is exactly
 * the matching R.drawable id.
 */
public abstract class DrawableIds {
    public static final int bg_popup_menu = R.drawable.bg_popup_menu;
}
