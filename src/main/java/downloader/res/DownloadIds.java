/*
 * Holds a single integer ID constant, download_start, for the downloader.
 */
package downloader.res;

public abstract class DownloadIds {
    public static final int download_start = 2131689484;
}
