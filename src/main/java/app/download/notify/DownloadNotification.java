/*
 * Fills in the download-manager notification, passing a localized channel title to the base
 * helper. It builds a tap intent that opens whatever activity handles the notification action and
 * names the custom layout to inflate. updateRemoteViews then writes one download into that layout:
 * the file name, a downloaded/total byte line, and a state line chosen from the download's status
 * category. A finished download shows only its total size in place of the progress pair.
 */
package app.download.notify;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.calnevia.tools.downloader.DownloadStatus;
import com.calnevia.tools.downloader.db.DownloadInfo;

import app.download.ui.ViewIds;
import app.download.ui.StringIds;
import app.download.ui.LayoutRes;

import app.util2.FileSizeFormatter;

import downloader.notification.NotificationHelper;

import downloader.res.DownloadIntents;

public class DownloadNotification extends NotificationHelper {
  public DownloadNotification(Context context) {
    super(context, context.getString(StringIds.download_manager));
  }

  @Override
  public PendingIntent createContentIntent(){
    Intent intent = new Intent(DownloadIntents.getNotificationAction(context));
    // The PendingIntent may fire outside any activity, so the launch needs a new task.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      // From API 31 every PendingIntent must state its mutability, so FLAG_IMMUTABLE is added only
      // there. FLAG_UPDATE_CURRENT reuses the request-code-0 intent and replaces its extras.
      return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
    return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  @Override
  public int getLayoutId() {
    return LayoutRes.view_download_notification;
  }

  @Override
  public void updateRemoteViews(RemoteViews views, DownloadInfo downloadInfo){
    views.setTextViewText(ViewIds.title, downloadInfo.getFileName());

    String downloadText = FileSizeFormatter.format(context, downloadInfo.getCurrentBytes());
    String totalText	= FileSizeFormatter.format(context, downloadInfo.getTotalBytes());
    views.setTextViewText(ViewIds.info, downloadText +  "/" + totalText);
		
		// Categories other than 1, 2, 4, 8 and 16 match no case, so the state view keeps whatever
		// text it already had.
		switch(DownloadStatus.toCategory(downloadInfo.getStatus())){
      case 1:
        views.setTextViewText(ViewIds.state, context.getString(StringIds.download_queued));
        break;
      case 2:
        String speedText = FileSizeFormatter.format(context, downloadInfo.getSpeed());
        // Speed is formatted like a byte count with a per-second suffix, so a formatted "1.2 MB"
        // shows as "1.2 MB/s".
        views.setTextViewText(ViewIds.state, String.format("%s/s", speedText));
        break;
      case 4:
        views.setTextViewText(ViewIds.state, context.getString(StringIds.download_paused));
        break;
      case 8:
        views.setTextViewText(ViewIds.state, context.getString(StringIds.download_success));
        // Replaces the "downloaded/total" text set above, so a finished item shows only its size.
        views.setTextViewText(ViewIds.info, totalText);
        break;
      case 16:
        views.setTextViewText(ViewIds.state, context.getString(StringIds.download_error));
        break;
    }
  }
}
