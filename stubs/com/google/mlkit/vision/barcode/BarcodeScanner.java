// Stand-in for com.google.mlkit.vision.barcode.BarcodeScanner (ML Kit, see BarcodeScanning).
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public interface BarcodeScanner {
    Task<List<Barcode>> process(InputImage image);

    // ZXing holds no native detector, so there is nothing to release
    default void close() {
    }
}
