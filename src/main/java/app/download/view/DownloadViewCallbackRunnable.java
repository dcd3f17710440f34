/*
 * Defers AudioExtractor.reportSuccess for the callback captured at construction, so the report
 * runs later on whatever thread runs this Runnable.
 */
package app.download.view;

import com.calnevia.browser.downloadprovider.homedownloadview.AudioExtractor;

public final class DownloadViewCallbackRunnable implements Runnable {
    public final AudioExtractor.ExtractCallback callback;

    public DownloadViewCallbackRunnable(AudioExtractor.ExtractCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        AudioExtractor.reportSuccess(callback);
    }
}
