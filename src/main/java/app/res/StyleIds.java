package app.res;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's style resources that its callers name; each value is exactly
 * the matching R id.
 */
public abstract class StyleIds {
    public static final int BottomSheetDialog = R.style.BottomSheetDialog;
}
