package app.res2;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's layout resources that its callers name; each value is exactly
 * the matching R.layout id.
 */
public abstract class LayoutIds {
    public static final int activity_edit_website = R.layout.activity_edit_website;
    public static final int home_website_layout = R.layout.home_website_layout;
    public static final int item_website = R.layout.item_website;
}
