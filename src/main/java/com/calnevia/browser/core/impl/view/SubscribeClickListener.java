/*
 * Click listener that forwards each click to the dialog's openSubscribe, which launches the app's
 * subscribe screen through an intent action.
 */
package com.calnevia.browser.core.impl.view;

import android.view.View;

public final class SubscribeClickListener implements View.OnClickListener {

    public final VideoDownloadDialog2 dialog;

    public SubscribeClickListener(VideoDownloadDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.openSubscribe(view);
    }
}
