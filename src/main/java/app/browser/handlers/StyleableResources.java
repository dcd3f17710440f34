package app.browser.handlers;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's styleable resources that its callers name; each value is exactly
 * the matching R id.
 */
public abstract class StyleableResources {
    public static final int[] ClipDrawableProgressBar = R.styleable.ClipDrawableProgressBar;
}
