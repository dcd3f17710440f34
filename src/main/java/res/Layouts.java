package res;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's layout resources that its callers name; each value is exactly
 * the matching R.layout id.
 */
public abstract class Layouts {
    public static final int empty_history = R.layout.empty_history;
    public static final int view_history = R.layout.view_history;
}
