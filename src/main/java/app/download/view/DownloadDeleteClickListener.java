package app.download.view;

import android.content.DialogInterface;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.calnevia.browser.downloadprovider.homedownloadview.DownloadView;
import com.calnevia.tools.downloader.db.DownloadInfo;

/**
 * Click handler for a delete dialog. It carries the row position, its DownloadInfo and its
 * checkbox, and passes them with the dialog and the button index to deleteItemConfirmed.
 */
public final class DownloadDeleteClickListener implements DialogInterface.OnClickListener {
    public final DownloadView view;
    public final int position;
    public final DownloadInfo downloadInfo;
    public final MaterialCheckBox checkBox;

    public DownloadDeleteClickListener(DownloadView view, int position, DownloadInfo downloadInfo, MaterialCheckBox checkBox) {
        this.view = view;
        this.position = position;
        this.downloadInfo = downloadInfo;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        view.deleteItemConfirmed(position, downloadInfo, checkBox, dialog, which);
    }
}
