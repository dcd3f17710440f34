package scanner;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's colour resources that its callers name; each value is exactly
 * the matching R.color id.
 */
public abstract class ScannerColor {
    public static final int possible_result_points = R.color.possible_result_points;
    public static final int result_view = R.color.result_view;
    public static final int translucent = R.color.translucent;
}
