package res;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's colour resources that its callers name; each value is exactly
 * the matching R.color id.
 */
public abstract class ColorResources {
    public static final int color_video_button_background = R.color.color_video_button_background;
    public static final int color_video_button_icon = R.color.color_video_button_icon;
}
