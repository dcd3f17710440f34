/*
 * Marks a download task as an image by setting its type code to 2.
 */
package app.download.model;

public class ImageTask extends DownloadTask {
  public ImageTask() {
    type = 2;
  }
}
