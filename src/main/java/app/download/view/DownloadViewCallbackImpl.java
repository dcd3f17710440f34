package app.download.view;

import com.calnevia.browser.downloadprovider.homedownloadview.AudioExtractor;
import com.calnevia.browser.downloadprovider.homedownloadview.DownloadView;
import com.calnevia.tools.downloader.db.DownloadInfo;

/**
 * On either outcome it forwards the view, the download, the path and the success flag to
 * DownloadView.copyDownloadRecord.
 */
public final class DownloadViewCallbackImpl implements AudioExtractor.ExtractCallback {
    public final DownloadView view;
    public final DownloadInfo downloadInfo;
    public final String path;

    public DownloadViewCallbackImpl(DownloadView view, DownloadInfo downloadInfo, String path) {
        this.view = view;
        this.downloadInfo = downloadInfo;
        this.path = path;
    }

    @Override
    public final void onResult(boolean success) {
        view.copyDownloadRecord(downloadInfo, path, success);
    }
}
