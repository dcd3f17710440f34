package res;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's layout resources that its callers name; each value is exactly
 * the matching R.layout id.
 */
public abstract class LayoutIds {
    public static final int public_empty_view = R.layout.public_empty_view;
}
