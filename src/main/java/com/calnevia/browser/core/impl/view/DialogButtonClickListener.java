/*
 * Forwards a click on the video dialog's close button to onCloseClick of the dialog given at
 * construction, which dismisses that dialog.
 */
package com.calnevia.browser.core.impl.view;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final VideoDownloadDialog videoDialog;

    public DialogButtonClickListener(VideoDownloadDialog videoDialog) {
        this.videoDialog = videoDialog;
    }

    @Override
    public final void onClick(View view) {
        videoDialog.onCloseClick(view);
    }
}
