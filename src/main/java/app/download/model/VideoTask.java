/*
 * Marks a download task as video by setting its type code to 3.
 */
package app.download.model;

public class VideoTask extends DownloadTask {
  public VideoTask() {
    type = 3;
  }
}
