package res;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's window animation style resources that its callers name; each value is exactly
 * the matching R id.
 */
public abstract class AnimStyles {
    public static final int BottomToTopAnimDefault = R.style.BottomToTopAnimDefault;
    public static final int ListPopupMenuAnim = R.style.ListPopupMenuAnim;
}
