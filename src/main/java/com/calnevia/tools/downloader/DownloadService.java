/*
 * A foreground service that runs the download queue loop and keeps itself alive with a
 * notification. start launches it as a foreground service. onCreate and each onStartCommand post
 * the notification, and onStartCommand starts QueueLoopThread if none has been started. The thread
 * polls the database each second and starts pending rows while slots remain. When tracked rows end
 * it frees their slots and broadcasts queue-out and retry events. It calls stopSelf when a pass
 * finds nothing active, and onDestroy then sets stopRequested so the loop ends.
 */
package com.calnevia.tools.downloader;

import notifychannel.NotificationChannelFactory;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;
import android.util.LongSparseArray;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.calnevia.tools.downloader.db.DownloadDao;
import com.calnevia.tools.downloader.db.DownloadInfo;
import com.calnevia.tools.downloader.receiver.DownloadReceiver;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import appcore.AppInfo;

import downloader.res.DownloadIds;
import downloader.res.DownloadIntents;
import downloader.res.DownloadStringIds;

import app.download.task.DownloadTaskFactory;

import notifyconfig.SmallIconProvider;

import log.Logger;

public class DownloadService extends Service {

    /**
     * True between onCreate and onDestroy of an instance.
     */
    public static boolean running = false;

    /**
     * Volatile because onDestroy writes it on the main thread while the loop thread reads it.
     */
    public volatile boolean stopRequested;
    /**
     * Only onDestroy clears this, so within one service instance at most one loop thread is ever
     * started.
     */
    public QueueLoopThread loopThread;

    public class QueueLoopThread extends Thread {
        @Override
        public void run() {
            runQueue(DownloadService.this);

            // Logged once processDownloadQueue returns, after stopRequested was seen.
            Logger.logWarning("QueueLoopThread exit");
        }
    }

    public static void start(Context context) {
        try {
            // Any exception from starting the service is printed and swallowed, so callers get no
            // error back.
            ContextCompat.startForegroundService(context, new Intent(context, DownloadService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.logWarning("DownloadService onCreate");

        // Posting the notification first puts the service in the foreground before it is marked
        // running.
        startForegroundNotification();
        running = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logWarning("DownloadService onDestroy");

        stopRequested = true;
        loopThread = null;
        running = false;
        try {
            // true also removes the notification. Any exception here is ignored because the
            // service is going away anyway.
            stopForeground(true);
        } catch (Exception ignored) {

        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called on every start as well, because a service started through startForegroundService
        // on API 26 and up must call startForeground.
        startForegroundNotification();
        startLoopThread();

        // START_STICKY has the system recreate the service after it is killed. It may then pass a
        // null intent, which this method never reads.
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients only start the service.
        return null;
    }

    public static void runQueue(DownloadService downloadService) {
        downloadService.processDownloadQueue();
    }

    public final void startForegroundNotification() {
        try {
            // Below API 26 nothing is posted, and the service runs without a foreground
            // notification.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (mNotificationManager != null) {
                    // For an existing id, createNotificationChannel keeps the channel and only
                    // updates its name and description. The sound, badge and importance settings
                    // below take effect only on first creation.
                    String channelId2 = "file_download";
                    String name2 = getString(DownloadStringIds.download_manager);
                    AppInfo.init();
                    // IMPORTANCE_NONE keeps notifications in this channel from being shown.
                    int importance2 = NotificationManager.IMPORTANCE_NONE;
                    NotificationChannel channel2 = NotificationChannelFactory.create(channelId2, name2, importance2);
                    channel2.setSound(null, null);
                    channel2.setShowBadge(false);
                    channel2.setImportance(NotificationManager.IMPORTANCE_NONE);

                    mNotificationManager.createNotificationChannel(channel2);

                    String setTicker = SmallIconProvider.getNotificationTitle(getApplicationContext());
                    String setContentText = getString(DownloadStringIds.downloading);

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId2);
                    builder.setContentTitle(setTicker)
                            .setContentText(setContentText);
                    int res = SmallIconProvider.getSmallIcon(this);
                    // -1 means the provider has no icon, so the downloader's own start icon is
                    // used.
                    if (res == -1) {
                        res = DownloadIds.download_start;
                    }
                    builder.setSmallIcon(res);

                    Notification notification = builder.build();
                    // This replaces the builder's flags, so the notification is ongoing, cannot be
                    // cleared and is marked as a foreground service.
                    notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR | Notification.FLAG_FOREGROUND_SERVICE;
                    // The same id is used on every call, so repeated starts replace one
                    // notification instead of adding more.
                    int id = 4369;
                    startForeground(id, notification);
                }
            }
        } catch (Exception e) {
            // On failure the service keeps running but may not be in the foreground.
            e.printStackTrace();
        }
    }

    /**
     * Polls the table once a second until stopRequested is set. It starts pending rows while slots
     * remain and frees slots when tracked rows turn terminal or deleted.
     */
    public final void processDownloadQueue() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        DownloadManager downloadManager = DownloadManager.getInstance();
        int maxDownloadCount = downloadManager.getMaxDownloadCount();
        DownloadDao downloadDao = downloadManager.getDownloadDao();

        // Rows seen as pending in this run, keyed by id, until a pass sees them end. It must be
        // empty at the end of a pass for stopSelf to be called.
        LongSparseArray<DownloadInfo> activeDownloads = new LongSparseArray<>();
        // Counts free slots, starting at the maximum. It drops when a task starts and rises when a
        // row that holds a slot ends.
        AtomicInteger freeSlots = new AtomicInteger(maxDownloadCount);
        // Ids that took a slot. Only these give a slot back when they end, so a row that was only
        // waiting never raises the count.
        LongSparseArray<Boolean> startedDownloads = new LongSparseArray<>();

        while (!stopRequested) {
            List<DownloadInfo> downloads = downloadDao.queryDownloads(true);
            for (DownloadInfo downloadInfo : downloads) {
                if (stopRequested)
                    return;

                // A deleted row is treated as finished whatever its status and is removed from the
                // table.
                if (downloadInfo.getDeleted()
                        || DownloadStatus.StatusPredicates.isTerminal(downloadInfo.getStatus())) {
                    if (downloadInfo.getDeleted()) {
                        downloadDao.delete(downloadInfo);
                    }

                    DownloadInfo activeDownload = activeDownloads.get(downloadInfo.getId());
                    // Terminal rows that this run never saw as pending get no events and free no
                    // slot.
                    if (activeDownload != null) {
                        activeDownload.setStatus(downloadInfo.getStatus());
                        activeDownload.setDeleted(downloadInfo.getDeleted());

                        // 在activeDownloads中清除信息
                        activeDownloads.remove(downloadInfo.getId());

                        // 回收线程数
                        if (startedDownloads.get(downloadInfo.getId()) != null
                                && freeSlots.get() < maxDownloadCount) {
                            // Only rows that got a slot release one here, and the count is
                            // capped at the maximum.
                            startedDownloads.remove(downloadInfo.getId());
                            freeSlots.incrementAndGet();
                        }

                        // The retrying status lies inside the terminal range, so a retrying task is
                        // released first and then sent a retry broadcast to DownloadReceiver.
                        if (!downloadInfo.getDeleted() && DownloadStatus.StatusPredicates.isRetrying(downloadInfo.getStatus())) {
                            // 自动重试任务
                            Intent intent = new Intent(DownloadIntents.getRetryAction(this));
                            // The explicit class sends the retry broadcast only to
                            // DownloadReceiver.
                            intent.setClass(getApplicationContext(), DownloadReceiver.class);
                            intent.setPackage(getPackageName());
                            intent.putExtra("id", downloadInfo.getIdIntValue());
                            sendBroadcast(intent);
                        }

                        // Sent for every tracked row that ends, retrying or not.
                        Intent intent = new Intent(DownloadIntents.getQueueOutAction(this));
                        intent.setPackage(getPackageName());
                        intent.putExtra("id", downloadInfo.getIdIntValue());
                        sendBroadcast(intent);
                    }
                } else if (DownloadStatus.StatusPredicates.isPending(downloadInfo.getStatus())) {
                    // 添加正在等待过程中的任务
                    activeDownloads.put(downloadInfo.getId(), downloadInfo);

                    // 通知队列正在处理任务
                    Intent intent = new Intent(DownloadIntents.getQueueInAction(this));
                    // Sent on every pass while the row waits for a slot, so listeners may get it
                    // many times for one row.
                    intent.setPackage(getPackageName());
                    intent.putExtra("id", downloadInfo.getIdIntValue());
                    sendBroadcast(intent);

                    // Example: with a maximum of 2 and both slots in use, a third pending row is
                    // tracked but not started until a started row ends.
                    final int availableSlots = freeSlots.get();
                    if (availableSlots > 0) {
                        freeSlots.decrementAndGet();
                        startedDownloads.put(downloadInfo.getId(), Boolean.TRUE);
                        // Writing RUNNING before the task starts keeps later passes from starting
                        // the same row twice.
                        downloadInfo.setStatus(DownloadStatus.STATUS_RUNNING);
                        downloadDao.update(downloadInfo);
                        DownloadTaskFactory.create(getApplicationContext(), downloadInfo).start();
                    }
                }
            }
            // 确认任务信息,若activeDownloads列表里有任务，则需要保持等待
            if (activeDownloads.size() <= 0) {
                // 若任务列表为空，则停止服务
                stopSelf();
            }
            // stopSelf does not end the loop itself. The loop keeps polling until onDestroy sets
            // stopRequested, and a pass after that sees the flag and returns.
            try {
                Thread.sleep(1000); // 用来减少查询
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public final synchronized void startLoopThread() {
        // After the first start the thread stays assigned even once its loop has returned, so
        // later start commands do not start a new one.
        if (null == loopThread) {
            loopThread = new QueueLoopThread();
            loopThread.start();
        }
    }
}
