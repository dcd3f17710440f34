package app.res2;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's view and menu item id resources that its callers name; each value is exactly
 * the matching R.id id.
 */
public abstract class ViewIds {
    public static final int back = R.id.back;
    public static final int done = R.id.done;
    public static final int edit_color_hint = R.id.edit_color_hint;
    public static final int edittext_color = R.id.edittext_color;
    public static final int edittext_name = R.id.edittext_name;
    public static final int edittext_url = R.id.edittext_url;
    public static final int title = R.id.title;
}
