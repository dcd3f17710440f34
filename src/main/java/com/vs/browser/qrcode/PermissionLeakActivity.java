/*
 * Asks for the camera permission as soon as the screen opens, and closes the screen once nothing
 * is missing or the request is granted. onCreate sets up a full-screen, untitled layout and then
 * calls requestCameraPermission. The system's answer comes back in onRequestPermissionsResult.
 * That method either exits or shows a dialog whose positive button opens the app settings. Both
 * the positive and the negative button finish the activity.
 */
package com.vs.browser.qrcode;

import app.common.browser.res.ActivityFinisher;
import app.common.browser.res.LayoutIds;
import app.common.browser.res.StringIds;
import app.common.util.permission.PermissionUtils;

import android.Manifest;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

import support.compat.app.PermissionCompat;

public class PermissionLeakActivity extends AppCompatActivity implements PermissionCompat.OnPermissionResultCallback {
    public static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA
    };

    /**
     * Only permissions that are still denied are requested, under request code 0, which
     * onRequestPermissionsResult checks for. If nothing needs asking, the activity exits at once.
     */
    public final void requestCameraPermission() {
        if (PermissionUtils.needsPermissionRequest(getApplicationContext(), CAMERA_PERMISSIONS)) {
            ArrayList<String> deniedPermissions = PermissionUtils.getDeniedPermissions(getApplicationContext(), CAMERA_PERMISSIONS);
            // An empty denied list falls through to exitActivity, so the screen never stays open
            // with no prompt pending.
            if (!deniedPermissions.isEmpty()) {
                String[] permissions = new String[deniedPermissions.size()];
                deniedPermissions.toArray(permissions);
                PermissionCompat.requestPermissions(this, permissions, 0);
                return;
            }
        }
        // Nothing left to request.
        exitActivity();
    }

    /**
     * ActivityFinisher.beforeFinish runs before finish() on every exit through this method. The
     * dialog path calls finish() directly and does not pass through here.
     */
    public final void exitActivity() {
        ActivityFinisher.beforeFinish(this);

        finish();

        return;
    }

    public final void showPermissionDialog() {
        MaterialDialog.Builder builder;
        builder = new MaterialDialog.Builder(this);

        builder.O00000oO(StringIds.permission_help);

        builder.O000000o(StringIds.permission_help_text);

        builder.O00000o(StringIds.settings);

        builder.O00000o0(StringIds.exit);

        builder.O00000Oo(false);

        builder.O000000o(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                // Positive opens the app settings and then finishes, and negative only finishes.
                // Any other action returns early and leaves the dialog showing.
                if (dialogAction == DialogAction.POSITIVE) {
                    PermissionUtils.openAppSettings(PermissionLeakActivity.this);
                } else if (dialogAction != DialogAction.NEGATIVE) {
                    return;
                }

                materialDialog.dismiss();

                PermissionLeakActivity.this.finish();
            }
        });

        builder.O00000o();
        return;
    }

    // region Override Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.setContentView(LayoutIds.activity_permission_leak);

        requestCameraPermission();

        return;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denial, or any request code other than 0, shows the dialog instead of exiting.
        if (requestCode == 0 && PermissionUtils.allGranted(grantResults)) {
            exitActivity();
        } else {
            showPermissionDialog();
        }
    }
    // endregion

}
