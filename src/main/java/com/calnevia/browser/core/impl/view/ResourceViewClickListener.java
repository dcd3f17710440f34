/*
 * Receives clicks on KResourceView's toolbar and passes each to handleCloseClick, which calls the
 * close callback when one is set.
 */
package com.calnevia.browser.core.impl.view;

import android.view.View;

public final class ResourceViewClickListener implements View.OnClickListener {
    public final KResourceView resourceView;

    public ResourceViewClickListener(KResourceView kResourceView) {
        this.resourceView = kResourceView;
    }

    @Override
    public final void onClick(View view) {
        KResourceView.handleCloseClick(this.resourceView, view);
    }
}
