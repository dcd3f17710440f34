/*
 * Forwards a dialog button click to the activity's deleteSelectedFiles, together with the checkbox
 * captured at construction and the dialog and button index it receives.
 */
package com.calnevia.browser.downloadprovider.privatefolder;

import android.content.DialogInterface;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    public final PrivateDownloadActivity activity;

    public final MaterialCheckBox checkBox;

    public ConfirmDialogClickListener(PrivateDownloadActivity activity, MaterialCheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.deleteSelectedFiles(checkBox, dialogInterface, i);
    }
}
