package base;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's colour resources that its callers name; each value is exactly
 * the matching R.color id.
 */
public abstract class ColorIds {
    public static final int blue_600 = R.color.blue_600;
    public static final int color_swipe_refresh_bg = R.color.color_swipe_refresh_bg;
    public static final int green_0FBC6D = R.color.green_0FBC6D;
    public static final int red_EB4335 = R.color.red_EB4335;
}
