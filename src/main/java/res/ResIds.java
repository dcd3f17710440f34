package res;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's string resources that its callers name; each value is exactly
 * the matching R.string id.
 */
public abstract class ResIds {
    public static final int cancel = R.string.cancel;
    public static final int permission_attention = R.string.permission_attention;
    public static final int permission_camera_lack_hint = R.string.permission_camera_lack_hint;
    public static final int permission_storage_lack_hint = R.string.permission_storage_lack_hint;
    public static final int settings = R.string.settings;
}
