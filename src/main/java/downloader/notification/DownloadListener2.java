package downloader.notification;

import com.calnevia.tools.downloader.db.DownloadInfo;

/**
 * A callback interface for receiving download progress and completion events.
 * Used by [NotificationHelper] to manage notification states.
 */
public interface DownloadListener2 {

    /** Called with the current download info while a download is in progress. */
    void onDownloadProgress(DownloadInfo downloadInfo);

    /** Called once the download has finished. */
    void onDownloadFinished(DownloadInfo downloadInfo);
}
