package app.res;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's string resources that its callers name; each value is exactly
 * the matching R.string id.
 */
public abstract class ResIds {
    public static final int byteShort = R.string.byteShort;
    public static final int clipboard_cleared = R.string.clipboard_cleared;
    public static final int copy_to_clipboard_success_message = R.string.copy_to_clipboard_success_message;
    public static final int fileSizeSuffix = R.string.fileSizeSuffix;
    public static final int gigabyteShort = R.string.gigabyteShort;
    public static final int kilobyteShort = R.string.kilobyteShort;
    public static final int megabyteShort = R.string.megabyteShort;
    public static final int petabyteShort = R.string.petabyteShort;
    public static final int terabyteShort = R.string.terabyteShort;
}
