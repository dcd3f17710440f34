/*
 * Checks the camera permission and either starts a scan or asks for access. When the permission is
 * granted, requestCameraAccess builds a ScanIntegrator aimed at QRCodeActivity with orientation
 * unlocked and launches it. Otherwise it shows the app's explanation dialog if Android asks for a
 * rationale, or sends the system permission request with request code 3. The activity must handle
 * that code in its permission result callback.
 */
package app.qrcode;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.calnevia.browser.qrcode.QRCodeActivity;

import app.permission.PermissionUtils;

public abstract class CameraPermissionHelper {

    public static boolean hasCameraPermission(Context paramContext) {
        // Zero is PackageManager.PERMISSION_GRANTED, so this is true only when the permission is
        // granted.
        return (ContextCompat.checkSelfPermission(paramContext, "android.permission.CAMERA") == 0);
    }

    public static void requestCameraAccess(Activity paramActivity) {
        if (hasCameraPermission(paramActivity)) {
            ScanIntegrator scanIntegrator = new ScanIntegrator(paramActivity);
            scanIntegrator.setOrientationLocked(false);
            scanIntegrator.addExtra("flag", 0);
            scanIntegrator.setTargetClass(QRCodeActivity.class);
            scanIntegrator.initiateScan();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(paramActivity, "android.permission.CAMERA")) {
            PermissionUtils.showCameraLackDialog(paramActivity);
        } else {
            ActivityCompat.requestPermissions(paramActivity, new String[]{"android.permission.CAMERA"}, 3);
        }
    }
}
