package resources;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the app's string resources that its callers name; each value is exactly
 * the matching R.string id.
 */
public abstract class ResIds {
    public static final int download_network_mobile = R.string.download_network_mobile;
    public static final int download_network_wifi = R.string.download_network_wifi;
}
