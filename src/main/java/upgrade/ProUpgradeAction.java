package upgrade;

import app.ads2.AdManager;

import com.calnevia.browser.core.impl.view.VideoDownloadDialog;

/**
 * Runs after the ad that a free user sees before a download: the dialog's download starts
 * whatever the ad's outcome, as in VideoDownloadDialog.runAfterLoginCheck.
 */
public class ProUpgradeAction implements AdManager.ResultCallback {
    public final VideoDownloadDialog dialog;

    public ProUpgradeAction(VideoDownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onComplete() {
        dialog.startDownload();
    }

    @Override
    public void onResult(boolean success) {
        dialog.startDownload();
    }
}
