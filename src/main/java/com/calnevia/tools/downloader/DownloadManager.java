package com.calnevia.tools.downloader;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.calnevia.tools.downloader.db.DownloadDao;
import com.calnevia.tools.downloader.db.DownloadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import downloader.notification.DownloadListener2;

/**
 * Entry point of the download engine. Rows go into the download table as pending, and the queue
 * loop of DownloadService (or of DownloadJobService when a foreground service may not start)
 * picks them up. Pause, resume and delete change the row, which running tasks share through the
 * DAO's identity scope. init must run before any other method.
 */
public class DownloadManager {
    private static final int JOB_ID = 4370;

    private static DownloadManager instance;

    private Context context;
    private DownloadDao downloadDao;
    private DownloadListener2 downloadListener;
    private int maxDownloadCount = 3;
    private int maxThreadCount = 5;
    private int maxRetryCount = 3;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /** Opens the download table of this app; later calls with the same app do nothing. */
    public synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (this.context != app) {
            this.context = app;
            downloadDao = new DownloadDao(app);
        }
    }

    public DownloadDao getDownloadDao() {
        return downloadDao;
    }

    public DownloadDao getDao() {
        return downloadDao;
    }

    public DownloadListener2 getDownloadListener() {
        return downloadListener;
    }

    public void setDownloadListener(DownloadListener2 listener) {
        downloadListener = listener;
    }

    public int getMaxDownloadCount() {
        return maxDownloadCount;
    }

    public void setMaxDownloadNum(int count) {
        maxDownloadCount = count;
    }

    public void setMaxTaskCount(int count) {
        setMaxDownloadNum(count);
    }

    /** Threads one download may use. */
    public int getMaxThreadCount() {
        return maxThreadCount;
    }

    public int getThreadCount() {
        return maxThreadCount;
    }

    public void setMaxDownloadThread(int count) {
        maxThreadCount = count;
    }

    public void setMaxThreadCount(int count) {
        setMaxDownloadThread(count);
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    /**
     * Stores the request as a pending row and makes sure a queue loop runs. Returns the row id,
     * or -1 when the insert failed.
     */
    public long enqueue(DownloadRequestBuilder request) {
        DownloadInfo info = request.build();
        long id = downloadDao.insert(info);
        if (id != -1) {
            startQueue();
        }
        return id;
    }

    public DownloadInfo getDownloadInfo(long id) {
        return downloadDao.load(id);
    }

    public void updateDownloadInfo(DownloadInfo info) {
        downloadDao.update(info);
    }

    public void updateDownload(DownloadInfo info) {
        downloadDao.update(info);
    }

    /** Status 193 stops the task's workers after their current chunk. */
    public void pauseDownload(long id) {
        DownloadInfo info = downloadDao.load(id);
        if (info != null && !DownloadStatus.StatusPredicates.isSuccess(info.getStatus())) {
            synchronized (info) {
                info.setStatus(DownloadStatus.STATUS_PAUSED);
            }
            downloadDao.update(info);
        }
    }

    /** Puts the row back in the queue; the task continues from the bytes already saved. */
    public void resumeDownload(long id) {
        DownloadInfo info = downloadDao.load(id);
        if (info != null && !DownloadStatus.StatusPredicates.isSuccess(info.getStatus())) {
            info.setStatus(DownloadStatus.STATUS_PENDING);
            downloadDao.update(info);
            startQueue();
        }
    }

    /**
     * Marks the row deleted (the queue loop removes it, and queries skip it) and removes its
     * notification; with deleteFile the saved file and any segment folder go too.
     */
    public void deleteDownload(long id, boolean deleteFile) {
        DownloadInfo info = downloadDao.load(id);
        if (info == null) {
            return;
        }
        synchronized (info) {
            info.setDeleted(true);
        }
        downloadDao.update(info);
        if (downloadListener != null) {
            downloadListener.onDownloadFinished(info);
        }
        if (deleteFile && info.getSavePath() != null && info.getFileName() != null) {
            new File(info.getFullSaveFilePath()).delete();
            File segments = new File(info.getTsSavePath());
            File[] files = segments.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            segments.delete();
        }
    }

    /** Every row that is not deleted, in or out of the private folder, newest first. */
    public List<DownloadInfo> getDownloads(boolean privacy) {
        return filterPrivacy(downloadDao.queryDownloads(false), privacy);
    }

    /** Unfinished rows outside the private folder. */
    public List<DownloadInfo> getDownloadingList() {
        return filterPrivacy(downloadDao.loadUnCompletedDownload(), false);
    }

    public List<DownloadInfo> getDownloadedList(boolean privacy) {
        return filterPrivacy(downloadDao.loadCompletedDownload(), privacy);
    }

    private static List<DownloadInfo> filterPrivacy(List<DownloadInfo> list, boolean privacy) {
        List<DownloadInfo> result = new ArrayList<>();
        for (DownloadInfo info : list) {
            if (info.getPrivacy() == privacy) {
                result.add(info);
            }
        }
        return result;
    }

    /**
     * A running loop sees new rows on its next pass. Otherwise the foreground service starts
     * while the app is in front; from the background, where Android 12 and later refuse
     * foreground services, the job runs the queue instead.
     */
    public void startQueue() {
        if (DownloadService.running || DownloadJobService.running) {
            return;
        }
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(process);
        if (Build.VERSION.SDK_INT < 31
                || process.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            DownloadService.start(context);
        } else {
            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            scheduler.schedule(new JobInfo.Builder(JOB_ID,
                    new ComponentName(context, DownloadJobService.class))
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .build());
        }
    }
}
