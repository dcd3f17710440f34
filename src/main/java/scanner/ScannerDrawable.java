package scanner;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's drawable resources that its callers name; each value is exactly
 * the matching R.drawable id.
 */
public abstract class ScannerDrawable {
    public static final int scan_corner_bottom_left = R.drawable.scan_corner_bottom_left;
    public static final int scan_corner_bottom_right = R.drawable.scan_corner_bottom_right;
    public static final int scan_corner_top_left = R.drawable.scan_corner_top_left;
    public static final int scan_corner_top_right = R.drawable.scan_corner_top_right;
    public static final int scan_laser = R.drawable.scan_laser;
}
