/*
 * Marks a download task as audio by setting its type code to 1.
 */
package app.download.model;

public class AudioTask extends DownloadTask {
  public AudioTask() {
    type = 1;
  }
}
