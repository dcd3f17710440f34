package resources;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's layout resources that its callers name; each value is exactly
 * the matching R.layout id.
 */
public abstract class LayoutIds {
    public static final int empty_history = R.layout.empty_history;
    public static final int fragment_history = R.layout.fragment_history;
    public static final int item_history_data = R.layout.item_history_data;
    public static final int item_history_section = R.layout.item_history_section;
}
