/*
 * Attached to ImageSelectDialog's select-all icon. Each click goes through handleSelectAllClick to
 * selectAll, which sets every item to the opposite of the icon's current state.
 */
package com.calnevia.browser.core.impl.view;

import android.view.View;

public final class SelectAllClickListener implements View.OnClickListener {
    public final ImageSelectDialog imageSelectDialog;

    public SelectAllClickListener(ImageSelectDialog imageSelectDialog) {
        this.imageSelectDialog = imageSelectDialog;
    }

    @Override
    public final void onClick(View v) {
        ImageSelectDialog.handleSelectAllClick(this.imageSelectDialog, v);
    }
}
