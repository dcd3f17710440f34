package resids;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's view and menu item id resources that its callers name; each value is exactly
 * the matching R.id id.
 */
public abstract class MenuIds {
    public static final int status_bar_space = R.id.status_bar_space;
    public static final int toolbar = R.id.toolbar;
}
