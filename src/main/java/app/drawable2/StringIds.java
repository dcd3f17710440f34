/*
 * Mirrors 22 R.string ids as int constants, each equal to its R field. They are ids, not text: the
 * words, in the current locale, come only from Context.getString or a setter that takes a resource
 * id.
 */
package app.drawable2;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's string resources that its callers name; each value is exactly
 * the matching R.string id.
 */
public abstract class StringIds {
    public static final int bookmark = R.string.bookmark;
    public static final int bookmark_add_folder = R.string.bookmark_add_folder;
    public static final int bookmark_addto = R.string.bookmark_addto;
    public static final int bookmark_delete = R.string.bookmark_delete;
    public static final int bookmark_folder_location = R.string.bookmark_folder_location;
    public static final int bookmark_history = R.string.bookmark_history;
    public static final int bookmark_root_folder = R.string.bookmark_root_folder;
    /**
     * cancel, confirm and delete point at the same R.string fields as the same names in
     * app.res2.StringResources, so both aliases give one number and one text.
     */
    public static final int cancel = R.string.cancel;
    public static final int confirm = R.string.confirm;
    public static final int delete = R.string.delete;
    public static final int hint_bookmark_added = R.string.hint_bookmark_added;
    public static final int hint_bookmark_folder_empty = R.string.hint_bookmark_folder_empty;
    public static final int hint_bookmark_folder_exist = R.string.hint_bookmark_folder_exist;
    /**
     * If a string takes format arguments, they must be passed in the getString call; this constant
     * carries only the id.
     */
    public static final int hint_bookmark_url_exist = R.string.hint_bookmark_url_exist;
    public static final int hint_speeddial_added = R.string.hint_speeddial_added;
    public static final int hint_speeddial_url_exist = R.string.hint_speeddial_url_exist;
    public static final int history = R.string.history;
    public static final int history_delete_all_message = R.string.history_delete_all_message;
    public static final int history_delete_all_title = R.string.history_delete_all_title;
    /**
     * today, yesterday and two_days_ago are three separate strings with separate ids; nothing here
     * links them or orders them.
     */
    public static final int today = R.string.today;
    public static final int two_days_ago = R.string.two_days_ago;
    public static final int yesterday = R.string.yesterday;
}
