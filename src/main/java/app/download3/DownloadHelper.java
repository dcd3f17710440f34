/*
 * Static entry points around the download engine. They set it up at startup, report whether either
 * download service is active, and open the download settings screen. getDownloadDirectory returns
 * whatever DownloadIntents.getNotificationAction gives for the context.
 */
package app.download3;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.download.notify.DownloadNotification;
import app.download.settings.DownloadSettings;

import com.calnevia.browser.downloadprovider.settings.DownloadSettingActivity;
import com.calnevia.tools.downloader.DownloadJobService;
import com.calnevia.tools.downloader.DownloadManager;
import com.calnevia.tools.downloader.DownloadService;

import downloader.res.DownloadIntents;

import log.Logger;

public abstract class DownloadHelper {
   public static String getDownloadDirectory(Context context) {
      return DownloadIntents.getNotificationAction(context);
   }

   public static boolean isDownloadRunning() {
      return DownloadService.running || DownloadJobService.running;
   }

   /**
    * Settings are initialized first because the manager's limits on concurrent downloads and
    * threads are read from them. The manager is initialized before those setters run. The
    * DownloadNotification listener is attached last, and library logging is switched off along the
    * way.
    */
   public static void initDownloadSdk(Application application) {
      DownloadSettings settings = DownloadSettings.getInstance();
      settings.init(application);
      Logger.setEnabled(false);
      DownloadManager manager = DownloadManager.getInstance();
      manager.init(application);
      manager.setMaxDownloadNum(settings.getMaxDownloadNum());
      manager.setMaxDownloadThread(settings.getMaxDownloadThread());
      manager.setDownloadListener(new DownloadNotification(application));
   }

   public static void openDownloadSettings(Context context) {
      context.startActivity(new Intent(context, DownloadSettingActivity.class));
   }
}
