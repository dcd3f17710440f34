package resids;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's dimension resources that its callers name; each value is exactly
 * the matching R.dimen id.
 */
public abstract class DimenIds {
    public static final int toolbar_height = R.dimen.toolbar_height;
}
