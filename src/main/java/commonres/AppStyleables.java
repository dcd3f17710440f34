package commonres;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's styleable resources that its callers name; each value is exactly
 * the matching R id.
 */
public abstract class AppStyleables {
    public static final int[] TintedImage = R.styleable.TintedImage;
    public static final int TintedImage_tintex = R.styleable.TintedImage_tintex;
}
