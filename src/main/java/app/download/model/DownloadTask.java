/*
 * Holds the public metadata of a stored media item, with the audio, image and video subclasses
 * each setting their own type code. The getters return the fields as they are, with two
 * exceptions. The modified date is scaled to milliseconds. The display name falls back to the
 * title.
 */
package app.download.model;

import android.net.Uri;
import android.text.TextUtils;

public abstract class DownloadTask {
  public int type;
  public int id;
  public Uri uri;
  public long size;
  public long dateAdded;
  public long dateModified;
  public String fileName;
  public String mimeType;
  public String title;
  public String displayName;

  public DownloadTask() {
  }

  public String getFileName() {
    return fileName;
  }

  public Uri getUri() {
    return uri;
  }

  public long getDateModifiedMillis() {
    // The stored value is treated as seconds, so 1700 becomes 1700000 ms; the long literal keeps
    // the product from overflowing int arithmetic.
    return dateModified * 1000L;
  }

  /**
   * A non-empty display name overrides the title.
   */
  public String getDisplayName() {
    if (!TextUtils.isEmpty(displayName))
      return displayName;
    return title;
  }

  public long getSize() {
    return size;
  }

  public String getMimeType() {
    return mimeType;
  }

  public int getType() {
    return type;
  }
}
