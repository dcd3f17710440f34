package app.res2;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's string resources that its callers name; each value is exactly
 * the matching R.string id.
 */
public abstract class StringIds {
    public static final int add = R.string.add;
    public static final int bookmark_hint_color = R.string.bookmark_hint_color;
    public static final int edit = R.string.edit;
    public static final int hint_bookmark_title_empty = R.string.hint_bookmark_title_empty;
    public static final int hint_bookmark_url_empty = R.string.hint_bookmark_url_empty;
    public static final int hint_invalid_color = R.string.hint_invalid_color;
    public static final int hint_invalid_url = R.string.hint_invalid_url;
}
