package app.res2;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's layout resources that its callers name; each value is exactly
 * the matching R.layout id.
 */
public abstract class ConsentModeType {
    public static final int item_most_visit = R.layout.item_most_visit;
    public static final int item_search_engine_choose = R.layout.item_search_engine_choose;
    public static final int item_search_engine_choose_simple = R.layout.item_search_engine_choose_simple;
    public static final int searchbar = R.layout.searchbar;
    public static final int view_home = R.layout.view_home;
    public static final int view_search_engine_choose = R.layout.view_search_engine_choose;
}
