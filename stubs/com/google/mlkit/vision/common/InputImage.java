// Stand-in for com.google.mlkit.vision.common.InputImage (ML Kit, see BarcodeScanning): the image
// to scan, as an upright bitmap or as the luminance (Y) plane of a camera frame.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;

import java.nio.ByteBuffer;

public class InputImage {
    private final Bitmap bitmap;
    private final byte[] luminance;
    private final int width;
    private final int height;

    private InputImage(Bitmap bitmap, byte[] luminance, int width, int height) {
        this.bitmap = bitmap;
        this.luminance = luminance;
        this.width = width;
        this.height = height;
    }

    /** The bitmap as it shows turned upright by rotationDegrees (0, 90, 180 or 270). */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        Bitmap upright = bitmap;
        if (rotationDegrees % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationDegrees);
            upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return new InputImage(upright, null, upright.getWidth(), upright.getHeight());
    }

    /**
     * A YUV camera frame; only its Y plane is kept, row by row. It stays unturned: ZXing reads a
     * QR code at any turn.
     */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int width = image.getWidth();
        int height = image.getHeight();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        byte[] y = new byte[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                y[row * width + col] = buffer.get(row * rowStride + col * pixelStride);
            }
        }
        return new InputImage(null, y, width, height);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    public byte[] getLuminance() {
        return luminance;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
