package app.res;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's colour resources that its callers name; each value is exactly
 * the matching R.color id.
 */
public abstract class ColorResources {
    public static final int color_dialog_background = R.color.color_dialog_background;
    public static final int transparent = R.color.transparent;
}
