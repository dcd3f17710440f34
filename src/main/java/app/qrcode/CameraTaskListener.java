/*
 * Passes a camera frame and its finished Task to QRCodeActivity.BarcodeAnalyzer.closeImageProxy
 * once the task completes, whatever its outcome.
 */
package app.qrcode;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.calnevia.browser.qrcode.QRCodeActivity;

public final class CameraTaskListener implements OnCompleteListener {
    public final ImageProxy camera;

    public CameraTaskListener(ImageProxy camera) {
        this.camera = camera;
    }

    @Override
    public final void onComplete(Task task) {
        QRCodeActivity.BarcodeAnalyzer.closeImageProxy(this.camera, task);
    }
}
