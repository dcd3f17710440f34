/*
 * Click listener that forwards each click, with its view, to the dialog's download-click handler,
 * which leads into the download request path.
 */
package com.calnevia.browser.core.impl.view;

import android.view.View;

public final class DownloadClickListener implements View.OnClickListener {

    public final VideoDownloadDialog2 dialog;

    public DownloadClickListener(VideoDownloadDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.onDownloadClick(view);
    }
}
