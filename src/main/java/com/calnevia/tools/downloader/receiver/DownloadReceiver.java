package com.calnevia.tools.downloader.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.calnevia.tools.downloader.DownloadManager;
import com.calnevia.tools.downloader.DownloadStatus;
import com.calnevia.tools.downloader.db.DownloadInfo;

import download.task.DownloadIdTask;
import downloader.notification.DownloadListener2;
import downloader.res.DownloadIntents;

/**
 * Gets the queue loop's retry broadcast for a task waiting to retry (status 194) and the
 * broadcast sent when the user swipes a download notification away. Both carry the row id as
 * "id".
 */
public class DownloadReceiver extends BroadcastReceiver {
    private static final long RETRY_DELAY = 3000;

    private static final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onReceive(Context context, Intent intent) {
        int id = intent.getIntExtra("id", -1);
        if (id == -1) {
            return;
        }
        DownloadManager manager = DownloadManager.getInstance();
        manager.init(context);
        String action = intent.getAction();
        if (DownloadIntents.getRetryAction(context).equals(action)) {
            // A short wait keeps a failing server from being asked again at once.
            handler.postDelayed(new DownloadIdTask(id), RETRY_DELAY);
        } else if (DownloadIntents.getNotificationClearedAction(context).equals(action)) {
            DownloadInfo info = manager.getDownloadInfo(id);
            DownloadListener2 listener = manager.getDownloadListener();
            if (info != null && listener != null) {
                // The notification stays away for the rest of this download.
                listener.onDownloadFinished(info);
            }
        }
    }

    /**
     * Queues the download again if it still waits for a retry.
     */
    public static void retryDownload(int id) {
        DownloadManager manager = DownloadManager.getInstance();
        DownloadInfo info = manager.getDownloadInfo(id);
        if (info != null && !info.getDeleted()
                && DownloadStatus.StatusPredicates.isRetrying(info.getStatus())) {
            manager.resumeDownload(id);
        }
    }
}
