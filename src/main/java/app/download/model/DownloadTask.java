package app.download.model;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Subclasses fix the type code: 1 audio, 2 image, 3 video.
 */
public abstract class DownloadTask {
  public int type;
  public int state;
  public Uri uri;
  public long size;
  public long downloadedBytes;
  public long durationSeconds;
  public String fileName;
  public String title;
  public String name;
  public String customName;

  public DownloadTask() {
  }

  public String getFileName() {
    return fileName;
  }

  public Uri getUri() {
    return uri;
  }

  /**
   * Seconds are stored, so 90 gives 90000. The 1000L keeps the multiplication in long.
   */
  public long getDurationMillis() {
    return durationSeconds * 1000L;
  }

  /**
   * A non-empty custom name overrides the original name.
   */
  public String getDisplayName() {
    if (!TextUtils.isEmpty(customName))
      return customName;
    return name;
  }

  public long getSize() {
    return size;
  }

  public String getTitle() {
    return title;
  }

  public int getType() {
    return type;
  }
}
