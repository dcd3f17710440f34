package app.download.ui;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's colour resources that its callers name; each value is exactly
 * the matching R.color id.
 */
public abstract class ColorRes {
    public static final int color_done_tint_list = R.color.color_done_tint_list;
    public static final int color_normal_content_background = R.color.color_normal_content_background;
}
