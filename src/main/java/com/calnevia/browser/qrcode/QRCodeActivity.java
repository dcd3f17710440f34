/*
 * Scans a barcode either from the live back camera or from an image picked from the gallery, then
 * finishes with RESULT_OK and the first non-empty raw value in the "SCAN_RESULT" extra. The camera
 * path runs from onCreate (or from the permission result) through initCamera and
 * onCameraProviderReady to bindCamera. bindCamera attaches a preview and a BarcodeAnalyzer that
 * runs on executorService. The gallery path runs from openGallery through onActivityResult and
 * scanGalleryImage to scanBitmap, which retries at four rotations. Both paths end in
 * deliverScanResult, and onDestroy shuts down the executor and both scanners.
 */
package com.calnevia.browser.qrcode;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.calnevia.commonview.base.BaseActivity;

import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.qrcode.CameraTaskListener;

import androidx.camera.lifecycle.ProcessCameraProvider;

import androidx.core.content.ContextCompat;

import app.log.CrashReporter;

import pure.video.downloader.videodownloader.R;

import app.util2.ToastUtils;

public class QRCodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stays null until the provider future completes; bindCamera does nothing while it is null.
     */
    public ProcessCameraProvider cameraProvider;
    /**
     * Stays null if binding fails, which turns toggleFlash into a no-op.
     */
    public Camera camera;
    public PreviewView previewView;
    public TextView backButton;
    public ImageButton flashlightButton;
    public ImageButton albumButton;

    /**
     * Used only for gallery images; camera frames go through the analyzer's own frameScanner.
     */
    public final BarcodeScanner scanner = BarcodeScanning.getClient(
            new BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
                    .build()
    );

    /**
     * The torch state last requested; it flips only when a bound camera reports a flash unit.
     */
    public boolean isFlashEnable;

    public ExecutorService executorService;

    /**
     * Stays null unless bindCamera ran, so onDestroy checks it before closing its scanner.
     */
    private BarcodeAnalyzer barcodeAnalyzer;

    @Override
    public int getLayoutResId() {
    return R.layout.activity_qrcode;
}

    @Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        backButton = findViewById(R.id.title);
        flashlightButton = findViewById(R.id.flashlight);
        albumButton = findViewById(R.id.open_album);
        previewView = findViewById(R.id.preview_view);

        // The flash button is hidden on devices without a camera flash, so toggleFlash cannot be
        // reached there.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
        flashlightButton.setVisibility(View.GONE);
    }

        backButton.setOnClickListener(this);
        flashlightButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);

        // The executor is created before initCamera because bindCamera hands it to the analysis
        // use case.
        executorService = Executors.newSingleThreadExecutor();

        if (hasCameraPermission()) {
        initCamera();
    } else {
        // Request code 200 is matched in onRequestPermissionsResult, which starts the camera on a
        // grant.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 200);
    }
}

    public final void initCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture =
                ProcessCameraProvider.getInstance(this);

        // The listener runs on the main executor, so bindCamera binds from the main thread.
        cameraProviderFuture.addListener(() -> onCameraProviderReady(cameraProviderFuture), ContextCompat.getMainExecutor(this));
    }

    /**
     * get() does not block here because the listener fires only after the future completes; on
     * failure the exception is reported and no camera is bound.
     */
    public final void onCameraProviderReady(ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        try {
            cameraProvider = cameraProviderFuture.get();
            bindCamera();
        } catch (ExecutionException | InterruptedException e) {
            CrashReporter.recordException(e);
            e.printStackTrace();
        }
    }

    public final void bindCamera() {
        if (cameraProvider == null) return;

        Preview previewUseCase = new Preview.Builder().build();
        previewUseCase.setSurfaceProvider(previewView.getSurfaceProvider());

        ImageAnalysis analysisUseCase = new ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();
        barcodeAnalyzer = new BarcodeAnalyzer();
        analysisUseCase.setAnalyzer(executorService, barcodeAnalyzer);

        CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

        try {
            // Any earlier bindings are cleared first, so binding again, for example after a
            // permission grant, does not leave duplicate use cases on the camera.
            cameraProvider.unbindAll();
            // Binding to this activity's lifecycle lets CameraX start and stop the camera with the
            // activity.
            camera = cameraProvider.bindToLifecycle(
                    this, cameraSelector, previewUseCase, analysisUseCase
            );
        } catch (Exception e) {
            CrashReporter.recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Scans each camera frame with the default ML Kit client, rotated by the frame's reported
     * degrees.
     */
    public class BarcodeAnalyzer implements ImageAnalysis.Analyzer {
        public final BarcodeScanner frameScanner = BarcodeScanning.getClient();

        @Override
        public void analyze(@NonNull ImageProxy imageProxy) {
            Image mediaImage = imageProxy.getImage();
            if (mediaImage != null) {
                InputImage image = InputImage.fromMediaImage(
                        mediaImage,
                        imageProxy.getImageInfo().getRotationDegrees()
                );

                // Recognition failures are ignored, so scanning simply continues with later
                // frames; completion hands the proxy to CameraTaskListener.
                frameScanner.process(image)
                        .addOnSuccessListener(this::handleFrameBarcodes)
                        .addOnFailureListener(e -> {})
                        .addOnCompleteListener(new CameraTaskListener(imageProxy));
            } else {
                // A frame without an image is closed at once, because CameraX stops delivering
                // frames until each proxy is closed.
                imageProxy.close();
            }

        }

        public static void closeImageProxy(ImageProxy imageProxy, Task task) {
            imageProxy.close();
        }

        /**
         * Only the first barcode counts, and one with an empty raw value is ignored so later
         * frames keep being scanned.
         */
        public final void handleFrameBarcodes(List<Barcode> barcodes) {
            if (!barcodes.isEmpty()) {
                Barcode barcode = barcodes.get(0);
                String text = barcode.getRawValue();
                if (!TextUtils.isEmpty(text)) {
                    deliverScanResult(text);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the stored references.
        if (v == backButton) {
            finish();
        } else if (v == flashlightButton) {
            toggleFlash();
        } else if (v == albumButton) {
            openGallery();
        }
    }

    public final void toggleFlash() {
        if (camera != null) {
            if (camera.getCameraInfo().hasFlashUnit()) {
                isFlashEnable = !isFlashEnable;
                camera.getCameraControl().enableTorch(isFlashEnable);
            }
        }
    }

    public void openGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            // Request code 100 is what onActivityResult checks for before scanning the picked
            // image.
            startActivityForResult(intent, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a content URI is ignored silently.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null && data.getData() != null) {
            scanGalleryImage(data.getData());
        }
    }

    public final void scanGalleryImage(Uri uri) {
        try {
            InputStream inputStream = getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                ToastUtils.showToast(appContext, R.string.qr_code_image_invalid, Toast.LENGTH_SHORT);
                return;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();

            // Read only the image bounds
            options.inJustDecodeBounds = true;
            // This bounds pass reads the stream, so the file is opened again for the real decode.
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();

            // The factor doubles until both sides fit; for example, for 5000x3000 it goes 1, 2, 4,
            // then 8, giving about 625x375. Integer division means 2401 pixels divided by 2 gives
            // 1200, which already fits.
            int scaleFactor = 1;

            // Downsample until both sides are at most 1200px
            while (options.outWidth / scaleFactor > 1200 || options.outHeight / scaleFactor > 1200) {
                scaleFactor *= 2;
            }

            // Decode again with the sample size
            options.inJustDecodeBounds = false;
            // The factor is always a power of two, which BitmapFactory applies directly as the
            // sample size.
            options.inSampleSize = scaleFactor;
            inputStream = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);

            if (inputStream != null) {
                inputStream.close();
            }

            if (bitmap != null) {
                // Scanning starts at rotation attempt 0, which means 0 degrees.
                scanBitmap(bitmap, 0);
            } else {
                ToastUtils.showToast(appContext, R.string.qr_code_image_invalid, Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            CrashReporter.recordException(e);
            e.printStackTrace();
            ToastUtils.showToast(appContext, R.string.qr_code_image_invalid, Toast.LENGTH_SHORT);
        }
    }

    public final void scanBitmap(Bitmap bitmap, int rotationAttempt) {
        // The bitmap is not rotated; attempts 0 to 3 only tell ML Kit to read it at 0, 90, 180 and
        // 270 degrees.
        InputImage image = InputImage.fromBitmap(bitmap, rotationAttempt * 90);
        scanner.process(image)
                .addOnSuccessListener(barcodes -> handleBarcodes(rotationAttempt, bitmap, barcodes))
                .addOnFailureListener(e -> handleScanFailure(rotationAttempt, bitmap, e));
    }

    /**
     * An empty list or an empty raw value both move to the next rotation, so one image is scanned
     * at most four times before the invalid-image toast is shown.
     */
    public final void handleBarcodes(int currentRotation, Bitmap bitmap, List<Barcode> barcodes) {
        if (!barcodes.isEmpty()) {
            Barcode barcode = barcodes.get(0);
            String text = barcode.getRawValue();
            if (!TextUtils.isEmpty(text)) {
                deliverScanResult(text);
            } else if (currentRotation < 3) {
                scanBitmap(bitmap, currentRotation + 1);
            } else {
                ToastUtils.showToast(appContext, R.string.qr_code_image_invalid, Toast.LENGTH_SHORT);
            }
        } else if (currentRotation < 3) {
            scanBitmap(bitmap, currentRotation + 1);
        } else {
            ToastUtils.showToast(appContext, R.string.qr_code_image_invalid, Toast.LENGTH_SHORT);
        }
    }

    /**
     * A failed scan advances the rotation just like an empty result, and the exception itself is
     * not reported.
     */
    public final void handleScanFailure(int rotationAttempt, Bitmap bitmap, Exception e) {
        if (rotationAttempt < 3) {
            scanBitmap(bitmap, rotationAttempt + 1);
        } else {
            ToastUtils.showToast(appContext, R.string.qr_code_image_invalid, Toast.LENGTH_SHORT);
        }
    }

    public final void deliverScanResult(String text) {
        // Results that arrive after finishing has begun are skipped, so later frames do not
        // restart the finish.
        if (isFinishing()) return;

        // Whichever thread delivered the result, the activity result is set and the activity
        // finished on the UI thread.
        runOnUiThread(() -> finishWithResult(text));
    }

    public final void finishWithResult(String result) {
        Intent intent = new Intent();
        intent.putExtra("SCAN_RESULT", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(QRCodeActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The scanners are closed here, so no scan may be started after onDestroy.
        executorService.shutdown();
        scanner.close();
        if (barcodeAnalyzer != null) {
            barcodeAnalyzer.frameScanner.close();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial finishes the activity, because without the camera only the gallery path would
        // remain.
        if (requestCode == 200) {
            if (hasCameraPermission()) {
                initCamera();
            } else {
                Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
