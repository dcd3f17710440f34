/*
 * Feeds the scanner a fake camera frame. QrFrame draws the text as a QR code with ZXing into a
 * single luminance plane, and FrameProxy wraps that image as the CameraX ImageProxy the analyzer
 * takes. The test clicks the QR button and builds the scanner from the recorded for-result intent.
 * It calls the analyzer directly and polls until the scanner finishes. The scanner's result is
 * then handed to the browser's onActivityResult under the same request code, and the test checks
 * the URL the current tab's web view last loaded.
 */
package com.calnevia.browser.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.media.Image;
import android.os.Looper;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

import com.calnevia.browser.BrowserActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.android.controller.ActivityController;

import java.nio.ByteBuffer;

import app.tab.TabImpl;
import pure.video.downloader.videodownloader.R;
import testing.FreshApp;

/** The home search bar's QR button starts the scanner; a camera frame holding a QR code ends it
 * with the code's text as SCAN_RESULT, and the browser loads that address in the current tab. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {

    /** The device's camera: one grey (Y plane) frame showing the given text as a QR code. */
    static class QrFrame extends Image {
        /**
         * One side length serves the encoder, the buffer, the width, the height and the row
         * stride, so a 240 by 240 frame fills exactly 57,600 bytes.
         */
        final int size = 240;
        /**
         * One byte per pixel; the loop below fills it completely in row order.
         */
        final ByteBuffer luminance = ByteBuffer.allocateDirect(size * size);

        QrFrame(String text) throws Exception {
            // The encoder scales the code to the given size, so the matrix is also 240 by 240,
            // with true marking dark modules.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Dark modules become 0 and light ones 255. The cast stores 255 as byte -1,
                    // which reads back as 255 when taken unsigned. The y-outer loop writes row by
                    // row, matching the row stride.
                    luminance.put((byte) (matrix.get(x, y) ? 0 : 255));
                }
            }
        }

        @Override public int getFormat() { return 35; }
        @Override public int getWidth() { return size; }
        @Override public int getHeight() { return size; }
        /**
         * Timing, transform and scaling carry no meaning for a still test frame, so they are fixed
         * at 0.
         */
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public void close() { }

        @Override
        public Plane[] getPlanes() {
            // A single plane only. With pixel stride 1 and row stride 240, pixel (10, 2) is at
            // byte 2 × 240 + 10 = 490.
            return new Plane[]{new Plane() {
                @Override public int getRowStride() { return size; }
                @Override public int getPixelStride() { return 1; }
                @Override public ByteBuffer getBuffer() { return luminance; }
            }};
        }
    }

    /**
     * closed records whether the analyzer released the frame; the test checks it after the scan.
     */
    static class FrameProxy implements ImageProxy {
        final Image image;
        boolean closed;

        FrameProxy(Image image) { this.image = image; }

        @Override public void close() { closed = true; }
        /**
         * The crop covers the whole frame, here (0, 0, 240, 240).
         */
        @NonNull @Override public Rect getCropRect() { return new Rect(0, 0, image.getWidth(), image.getHeight()); }
        @Override public void setCropRect(@Nullable Rect rect) { }
        @Override public int getFormat() { return image.getFormat(); }
        @Override public int getHeight() { return image.getHeight(); }
        @Override public int getWidth() { return image.getWidth(); }
        /**
         * The proxy lists no planes of its own, so the pixels reach the analyzer only through
         * getImage.
         */
        @NonNull @Override public PlaneProxy[] getPlanes() { return new PlaneProxy[0]; }
        @Nullable @Override public Image getImage() { return image; }

        @NonNull
        @Override
        public ImageInfo getImageInfo() {
            return new ImageInfo() {
                @NonNull @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
                @Override public long getTimestamp() { return 0; }
                @Override public int getRotationDegrees() { return 90; }
                @Override public void populateExifData(@NonNull ExifData.Builder exifBuilder) { }
            };
        }
    }

    @Test
    public void scanningAQrCodeFromTheHomeSearchBarLoadsItsAddress() throws Exception {
        Application app = FreshApp.start();
        // Granted before the browser starts, so the scanner can open with camera access.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<BrowserActivity> browserController =
                Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        BrowserActivity browser = browserController.get();
        shadowOf(Looper.getMainLooper()).idle();
        browser.findViewById(R.id.qrcode).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(browser).getNextStartedActivityForResult();
        // This request code is passed back unchanged when the result is given to the browser
        // below.
        assertEquals(49374, scan.requestCode);
        assertEquals(QRCodeActivity.class.getName(), scan.intent.getComponent().getClassName());

        ActivityController<QRCodeActivity> controller = Robolectric.buildActivity(QRCodeActivity.class, scan.intent).setup();
        QRCodeActivity activity = controller.get();
        FrameProxy frame = new FrameProxy(new QrFrame("https://example.com/watch?v=42"));

        // BarcodeAnalyzer is an inner class, so it is created on the activity instance; calling
        // analyze directly stands in for the camera pipeline.
        activity.new BarcodeAnalyzer().analyze(frame);
        // The result may arrive from another thread, so this waits up to 250 × 20 ms = 5 s. Each
        // round idles the main looper so posted work can finish the activity, and the loop stops
        // early once it does.
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        assertTrue(frame.closed);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("https://example.com/watch?v=42", result.getStringExtra("SCAN_RESULT"));

        // Robolectric does not route a built activity's result to its caller, so the browser
        // receives it here directly.
        browser.onActivityResult(49374, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        TabImpl tab = browser.getTabModel().getCurrentTab();
        // The provider's view is cast to WebView so Robolectric's shadow can report the last URL
        // it loaded.
        WebView webView = (WebView) tab.tabDelegate.getCurrentTab().getProviderWebView();
        assertEquals("https://example.com/watch?v=42", shadowOf(webView).getLastLoadedUrl());
        browserController.destroy();
    }
}
