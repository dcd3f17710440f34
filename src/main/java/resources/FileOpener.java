package resources;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's layout resources that its callers name; each value is exactly
 * the matching R.layout id.
 */
public abstract class FileOpener {
    public static final int activity_add_bookmark_folder = R.layout.activity_add_bookmark_folder;
    public static final int activity_bookmark_history = R.layout.activity_bookmark_history;
    public static final int activity_choose_bookmark_folder = R.layout.activity_choose_bookmark_folder;
    public static final int empty_bookmark = R.layout.empty_bookmark;
    public static final int fragment_bookmark = R.layout.fragment_bookmark;
    public static final int item_bookmark = R.layout.item_bookmark;
    public static final int item_bookmark_choose_folder = R.layout.item_bookmark_choose_folder;
    public static final int view_bookmark = R.layout.view_bookmark;
    public static final int view_import_bookmarks = R.layout.view_import_bookmarks;
}
