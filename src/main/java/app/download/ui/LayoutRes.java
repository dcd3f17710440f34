/*
 * Mirrors twelve R.layout ids as int constants, each holding the same number as its R field, so
 * callers can name these layouts without importing the app's R class.
 */
package app.download.ui;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's layout resources that its callers name; each value is exactly
 * the matching R.layout id.
 */
public abstract class LayoutRes {
    /**
     * The name follows the file under res/layout; renaming that file renames the R field, and this
     * line then fails to compile until it is changed too.
     */
    public static final int activity_download_setting = R.layout.activity_download_setting;
    public static final int activity_media_list = R.layout.activity_media_list;
    public static final int activity_private_download = R.layout.activity_private_download;
    public static final int activity_set_password = R.layout.activity_set_password;
    public static final int dialog_delete_with_checkbox = R.layout.dialog_delete_with_checkbox;
    public static final int item_file_download = R.layout.item_file_download;
    public static final int item_file_download_section = R.layout.item_file_download_section;
    public static final int item_local_audios = R.layout.item_local_audios;
    public static final int item_local_videos = R.layout.item_local_videos;
    /**
     * Layout ids are plain ints, so passing one where a string or view id is expected compiles but
     * goes wrong at run time.
     */
    public static final int view_download_notification = R.layout.view_download_notification;
    public static final int view_file_manager = R.layout.view_file_manager;
    public static final int view_web_download = R.layout.view_web_download;
}
