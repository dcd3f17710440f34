/*
 * Routes a click on a video download dialog by an action code fixed at construction. Code 1
 * launches an activity in this app; code 0 and every other code either start the dialog's download
 * when it is pro or hand a ProUpgradeAction wrapping the dialog to the shared AdManager.
 */
package com.calnevia.browser.core.impl.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ads2.AdManager;

import upgrade.ProUpgradeAction;

public final class ActionClickListener implements View.OnClickListener {

    public final VideoDownloadDialog dialog;
    // 0: download, 1: open subscription, other: free download
    public final int action;

    public ActionClickListener(VideoDownloadDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0 : {
                // Pro dialogs skip the AdManager path and download at once.
                if (this.dialog.isPro) {
                    this.dialog.startDownload();
                    return;
                }
                AdManager.instance.loadAndShow(new ProUpgradeAction(this.dialog));
                return;
            }
            case 1 : {
                Activity activity = this.dialog.activity;
                // Any failure to start, such as no matching activity, is only printed and the
                // click does nothing more.
                try {
                    // The action is prefixed with this app's package name, and the intent is
                    // pinned to that package, so it can only resolve within this app.
                    String action = activity.getPackageName() + ".intent.action.START_SUBSCRIBE";
                    Intent intent = new Intent(action);
                    intent.setPackage(activity.getPackageName());
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default : {
                if (this.dialog.isPro) {
                    this.dialog.startDownload();
                    return;
                }
                AdManager.instance.loadAndShow(new ProUpgradeAction(this.dialog));
                break;
            }
        }
    }
}
