// Stand-in for com.google.mlkit.vision.common.InputImage (ML Kit, see BarcodeScanning): the image
// to scan, as a bitmap with the turn that makes it upright, or as the luminance (Y) plane of a
// camera frame.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

public class InputImage {
    private final Bitmap bitmap;
    private final int rotationDegrees;
    private final byte[] luminance;
    private final int width;
    private final int height;

    private InputImage(Bitmap bitmap, int rotationDegrees, byte[] luminance, int width, int height) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
        this.luminance = luminance;
        this.width = width;
        this.height = height;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, rotationDegrees, null, bitmap.getWidth(), bitmap.getHeight());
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
        return new InputImage(null, 0, y, width, height);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    /** Clockwise turn, in degrees, that makes the bitmap upright. */
    public int getRotationDegrees() {
        return rotationDegrees;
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
