package appcore;

/**
 * Hook that DownloadService calls before it creates its notification channel. Nothing is read
 * from it, so there is nothing to set up.
 */
public abstract class AppInfo {

    public static void init() {
    }
}
