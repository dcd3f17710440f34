package download.task;

import com.calnevia.tools.downloader.receiver.DownloadReceiver;

/**
 * Carries one download ID into DownloadReceiver.retryDownload when run.
 */
public final class DownloadIdTask implements Runnable {
    public final int downloadId;

    public DownloadIdTask(int i) {
        downloadId = i;
    }

    @Override
    public final void run() {
        DownloadReceiver.retryDownload(downloadId);
    }
}
