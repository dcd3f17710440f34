package app.util2;

/**
 * The download file helpers under the name the download engine and storage code use.
 */
public abstract class FileUtils extends DownloadNotificationBase {
}
