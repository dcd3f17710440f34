package app.res2;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's colour resources that its callers name; each value is exactly
 * the matching R.color id.
 */
public abstract class ConsentLevelType {
    public static final int colorPrimary = R.color.colorPrimary;
}
