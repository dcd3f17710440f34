package ads.resources;

import pure.video.downloader.videodownloader.R;

/**
 * Constant aliases for the dimension resources the banner ads name; each value is exactly the
 * matching R.dimen id.
 */
public abstract class AdResourceIds {
    public static final int ad_start_end_margin = R.dimen.ad_start_end_margin;
}
