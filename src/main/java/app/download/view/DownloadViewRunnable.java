package app.download.view;

import com.calnevia.browser.downloadprovider.homedownloadview.DownloadView;

/**
 * Captures the view and flag so that deleteSelectedItems can run later as a Runnable.
 */
public final class DownloadViewRunnable implements Runnable {
    public final DownloadView view;
    public final boolean flag;

    public DownloadViewRunnable(DownloadView view, boolean flag) {
        this.view = view;
        this.flag = flag;
    }

    @Override
    public final void run() {
        view.deleteSelectedItems(flag);
    }
}
