package app.download.view;

import com.calnevia.browser.downloadprovider.homedownloadview.DownloadView;

/**
 * Defers DownloadView.refreshDownloadingItem for one list index, which is fixed when the runnable is
 * created.
 */
public final class DownloadViewRefreshRunnable implements Runnable {
    public final DownloadView view;
    public final int index;

    public DownloadViewRefreshRunnable(DownloadView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public final void run() {
        view.refreshDownloadingItem(index);
    }
}
