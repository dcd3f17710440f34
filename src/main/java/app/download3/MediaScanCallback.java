/*
 * Forwards each media-scanner completion, with its path and Uri, to MediaSaver.onScanCompleted.
 */
package app.download3;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
   @Override
   public final void onScanCompleted(String path, Uri uri) {
      MediaSaver.onScanCompleted(path, uri);
   }
}
