package base;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's drawable resources that its callers name; each value is exactly
 * the matching R.drawable id.
 */
public abstract class DrawableRes {
    public static final int urlbar_https_valid_selector = R.drawable.urlbar_https_valid_selector;
    public static final int urlbar_website_info_selector = R.drawable.urlbar_website_info_selector;
}
