/*
 * Holds the fields read from a finished scan result intent. The no-argument constructor, which
 * sets every field to null, represents a scan that did not return RESULT_OK. All fields are final,
 * and the rawBytes array is stored as given.
 */
package app.qrcode;

public final class ScanResult {
    public final String contents;
    public final String format;
    public final byte[] rawBytes;
    public final Integer orientation;
    public final String errorCorrectionLevel;
    public final String barcodeImagePath;

    public ScanResult() {
        this(null, null, null, null, null, null);
    }

    public ScanResult(
         String contents,
         String format,
         byte[] rawBytes,
         Integer orientation,
         String errorCorrectionLevel,
         String barcodeImagePath) {
        this.contents = contents;
        this.format = format;
        this.rawBytes = rawBytes;
        this.orientation = orientation;
        this.errorCorrectionLevel = errorCorrectionLevel;
        this.barcodeImagePath = barcodeImagePath;
    }

    public String getContents() {
        return contents;
    }

    @Override
    public String toString() {
        // Reports only the byte count, counting a null array as 0, so the raw data never appears
        // in the text.
        int rawBytesLength = rawBytes == null ? 0 : rawBytes.length;
        return "Format: " + format + '\n' +
                "Contents: " + contents + '\n' +
                "Raw bytes: (" + rawBytesLength + " bytes)" + '\n' +
                "Orientation: " + orientation + '\n' +
                "EC level: " + errorCorrectionLevel + '\n' +
                "Barcode image: " + barcodeImagePath + '\n';
    }
}
