package app.download.settings;

import android.content.DialogInterface;

import com.calnevia.browser.downloadprovider.settings.DownloadSettingActivity;

/**
 * Dialog click handler. It passes the dialog and the chosen index to
 * DownloadSettingActivity.onDownloadCountChosen.
 */
public final class DownloadSettingClickListener
        implements DialogInterface.OnClickListener {
    public final DownloadSettingActivity activity;

    public DownloadSettingClickListener(DownloadSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.onDownloadCountChosen(dialog, which);
    }
}
