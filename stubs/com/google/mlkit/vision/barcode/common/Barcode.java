// Stand-in for com.google.mlkit.vision.barcode.common.Barcode (ML Kit, see BarcodeScanning): one
// code that ZXing read.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    public static final int FORMAT_ALL_FORMATS = 0;

    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
