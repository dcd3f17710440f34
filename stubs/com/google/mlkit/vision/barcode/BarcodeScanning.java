// Stand-in for com.google.mlkit.vision.barcode.BarcodeScanning (ML Kit barcode scanning: its
// model runs only in Play services or as a native library, neither of which runs here). The
// scanner hands the image to ZXing, which decodes it for real, on a background thread as ML Kit
// does; the task gives the codes found, an empty list when there are none.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BarcodeScanning {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return image -> Tasks.call(EXECUTOR, () -> decode(image));
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return getClient();
    }

    private static List<Barcode> decode(InputImage image) {
        LuminanceSource source;
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // turn the pixels clockwise a quarter at a time until upright
            for (int turns = ((image.getRotationDegrees() / 90) % 4 + 4) % 4; turns > 0; turns--) {
                int[] turned = new int[pixels.length];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        turned[x * height + (height - 1 - y)] = pixels[y * width + x];
                    }
                }
                pixels = turned;
                int swap = width;
                width = height;
                height = swap;
            }
            source = new RGBLuminanceSource(width, height, pixels);
        } else {
            source = new PlanarYUVLuminanceSource(image.getLuminance(), image.getWidth(), image.getHeight(),
                    0, 0, image.getWidth(), image.getHeight(), false);
        }
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE));
        List<Barcode> barcodes = new ArrayList<>();
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            barcodes.add(new Barcode(result.getText()));
        } catch (ReaderException notFound) {
            // no code could be read: an empty list, as ML Kit gives
        }
        return Collections.unmodifiableList(barcodes);
    }
}
