// Stand-in for com.google.mlkit.vision.barcode.BarcodeScannerOptions (ML Kit, see
// BarcodeScanning): the scanner reads every format ZXing knows whatever is asked.
package com.google.mlkit.vision.barcode;

public class BarcodeScannerOptions {
    private BarcodeScannerOptions() {
    }

    public static class Builder {
        public Builder setBarcodeFormats(int format, int... moreFormats) {
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions();
        }
    }
}
