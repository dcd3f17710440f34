package ui.download.listeners;

import android.view.View;

import com.calnevia.browser.ui.howtodownload.ActivityHowToDownload;

/**
 * Sends every click to GuideAdapter.exitActivity together with the adapter captured at
 * construction.
 */
public final class HowToDownloadClickListener implements View.OnClickListener {

    public final ActivityHowToDownload.GuideAdapter listener;

    public HowToDownloadClickListener(ActivityHowToDownload.GuideAdapter listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        listener.exitActivity(v);
    }
}
