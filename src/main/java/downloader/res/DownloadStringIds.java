package downloader.res;

/**
 * String resource ID constants used by the downloader module.
 */
public abstract class DownloadStringIds {

    /**
     * Fixed resource IDs; they must match the app's compiled resources.
     */
    public static final int download_manager = 2131886309;

    public static final int downloading = 2131886338;

    public static final int status_bar_notification_info_overflow = 2131886833;

}
