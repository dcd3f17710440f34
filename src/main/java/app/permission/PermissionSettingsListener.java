/*
 * Dialog button listener that keeps an Activity and forwards every click to
 * PermissionUtils.onSettingsClick, which opens the app's system settings page.
 */
package app.permission;

import android.app.Activity;
import android.content.DialogInterface;

public final class PermissionSettingsListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public PermissionSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PermissionUtils.onSettingsClick(activity, dialogInterface, i);
    }
}
