/*
 * Turns a dialog button click into a call to the activity's copyPath with the path fixed at
 * construction, plus the dialog and button index.
 */
package com.calnevia.browser.downloadprovider.privatefolder;

import android.content.DialogInterface;

public final class PathDialogClickListener implements DialogInterface.OnClickListener {

    public final PrivateDownloadActivity activity;

    public final String path;

    public PathDialogClickListener(PrivateDownloadActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.copyPath(path, dialogInterface, i);
    }
}
