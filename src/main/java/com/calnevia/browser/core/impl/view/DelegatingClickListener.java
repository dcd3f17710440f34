/*
 * Turns a view click into a call to the held VideoDownloadDialog's onDownloadClick, passing the
 * clicked view through unchanged.
 */
package com.calnevia.browser.core.impl.view;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    public final VideoDownloadDialog videoDownloadDialog;

    public DelegatingClickListener(VideoDownloadDialog videoDownloadDialog) {
        this.videoDownloadDialog = videoDownloadDialog;
    }

    @Override
    public final void onClick(View view) {
        this.videoDownloadDialog.onDownloadClick(view);
    }
}
