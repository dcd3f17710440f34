/*
 * A job-scheduler service that drains the download table on a worker thread. Each started job is
 * added to pendingJobs, and a JobLoopThread is started if none exists. The thread polls the
 * database once a second and starts pending rows while slots are free. It frees slots when tracked
 * rows reach a terminal status and broadcasts queue-in, queue-out and retry events. When a pass
 * finds no active rows it sets stopRequested; the thread then finishes every pending job, cancels
 * scheduled jobs and clears loopThread.
 */
package com.calnevia.tools.downloader;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.LongSparseArray;

import com.calnevia.tools.downloader.db.DownloadDao;
import com.calnevia.tools.downloader.db.DownloadInfo;
import com.calnevia.tools.downloader.receiver.DownloadReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import downloader.res.DownloadIntents;
import app.download.task.DownloadTaskFactory;
import log.Logger;

public class DownloadJobService extends JobService {

    /**
     * Set in onCreate and cleared in onDestroy, so it reports whether an instance is alive.
     */
    public static boolean running = false;

    /**
     * Guarded by the service's own monitor: onStartJob, onStopJob and the loop thread's cleanup
     * all lock this before touching it.
     */
    public final ArrayList<JobParameters> pendingJobs = new ArrayList<>();

    /**
     * Volatile because the main thread writes it in onDestroy and startLoopThread, and the loop
     * thread reads it.
     */
    public volatile boolean stopRequested;

    /**
     * Non-null from the start of a loop thread until that thread's cleanup or onDestroy;
     * startLoopThread uses it to avoid running two loops.
     */
    public JobLoopThread loopThread;

    public class JobLoopThread extends Thread {
        @Override
        public void run() {
            runQueue(DownloadJobService.this);

            // Finishing the jobs and clearing loopThread under one lock means a job added before
            // this block is finished here. A job added after it sees a null thread and starts a
            // fresh loop.
            synchronized (DownloadJobService.this) {
                try {
                    for (JobParameters jobParameters : getPendingJobs(DownloadJobService.this)) {
                        // false asks the scheduler not to reschedule the job.
                        jobFinished(jobParameters, false);
                    }
                    getPendingJobs(DownloadJobService.this).clear();
                    JobScheduler scheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
                    // cancelAll removes every job this app has scheduled, not only the ones
                    // finished above.
                    scheduler.cancelAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loopThread = null;
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        Logger.logWarning("DownloadJobService onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Makes the loop return at its next check of the flag: before the next row or after the
        // current one-second sleep.
        stopRequested = true;
        loopThread = null;
        running = false;
        Logger.logWarning("DownloadJobService onDestroy");
    }

    public final synchronized void startLoopThread() {
        if (null == loopThread) {
            // The flag must be reset first, or a thread started after a drained queue or after
            // onDestroy would exit at once.
            stopRequested = false;
            loopThread = new JobLoopThread();
            loopThread.start();
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        synchronized (this) {
            pendingJobs.add(params);
        }

        startLoopThread();

        // true tells the scheduler the work goes on in the background; the loop thread calls
        // jobFinished later.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        synchronized (this) {
            pendingJobs.remove(params);
        }
        // false: the cancelled job is dropped from the list and not rescheduled.
        return false;
    }

    public static ArrayList<JobParameters> getPendingJobs(DownloadJobService downloadJobService) {
        return downloadJobService.pendingJobs;
    }

    public static void runQueue(DownloadJobService downloadJobService) {
        downloadJobService.processDownloadQueue();
    }

    public final void processDownloadQueue() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        DownloadManager downloadManager = DownloadManager.getInstance();
        int maxDownloadCount = downloadManager.getMaxDownloadCount();
        DownloadDao downloadDao = downloadManager.getDownloadDao();

        // Ids of rows seen as pending in this run, kept until a later pass sees them terminal. An
        // empty map at the end of a pass stops the loop.
        LongSparseArray<DownloadInfo> activeDownloads = new LongSparseArray<>();
        LongSparseArray<Boolean> startedDownloads = new LongSparseArray<>();
        // Example: with a maximum of 3, three pending rows start, and a fourth stays pending and
        // is retried each pass until a tracked row ends and frees a slot.
        AtomicInteger freeSlots = new AtomicInteger(maxDownloadCount);

        while (!stopRequested) {
            // The table is read again on every pass, so status changes written by running tasks
            // show up within about a second.
            List<DownloadInfo> downloads = downloadDao.queryDownloads(true);
            for (DownloadInfo downloadInfo : downloads) {
                // Returning here skips the sleep and the empty-queue check; the cleanup in the
                // thread still runs.
                if (stopRequested)
                    return;

                // A row marked deleted is handled like a terminal one, whatever its status, and is
                // also removed from the table.
                if (downloadInfo.getDeleted()
                        || DownloadStatus.StatusPredicates.isTerminal(downloadInfo.getStatus())) {
                    if (downloadInfo.getDeleted()) {
                        downloadDao.delete(downloadInfo);
                    }

                    DownloadInfo activeDownload = activeDownloads.get(downloadInfo.getId());
                    // Only rows this run saw as pending produce events. A terminal row never seen
                    // pending is skipped, apart from the delete above.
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

                        // The retrying status is inside the terminal range, so a retrying task is
                        // released first and then sent a retry broadcast.
                        if (!downloadInfo.getDeleted() && DownloadStatus.StatusPredicates.isRetrying(downloadInfo.getStatus())) {
                            // 自动重试任务
                            Intent intent = new Intent(DownloadIntents.getRetryAction(this));
                            // The explicit class makes the retry broadcast go only to
                            // DownloadReceiver.
                            intent.setClass(getApplicationContext(), DownloadReceiver.class);
                            intent.setPackage(getPackageName());
                            intent.putExtra("id", downloadInfo.getIdIntValue());
                            sendBroadcast(intent);
                        }

                        // Queue-out is sent for every tracked row that leaves, including ones sent
                        // for retry.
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
                    // A row that finds no free slot stays pending, so this queue-in broadcast
                    // repeats on every pass while it waits.
                    intent.setPackage(getPackageName());
                    intent.putExtra("id", downloadInfo.getIdIntValue());
                    sendBroadcast(intent);

                    final int availableSlots = freeSlots.get();
                    if (availableSlots > 0) {
                        freeSlots.decrementAndGet();
                        startedDownloads.put(downloadInfo.getId(), Boolean.TRUE);
                        // Saving RUNNING before the task starts stops the next pass from starting
                        // the row again. RUNNING is neither pending nor terminal, so the row is
                        // skipped until its task writes a terminal status.
                        downloadInfo.setStatus(DownloadStatus.STATUS_RUNNING);
                        downloadDao.update(downloadInfo);
                        DownloadTaskFactory.create(getApplicationContext(), downloadInfo).start();
                    }
                }
            }
            // 确认任务信息,若activeDownloads列表里有任务，则需要保持等待
            if (activeDownloads.size() <= 0) {
                // 若任务列表为空，则需要设置停止标志来终止服务
                stopRequested = true;
            }
            // This also runs after stopRequested is set, so the loop ends about one second after
            // the queue empties.
            try {
                Thread.sleep(1000); // 用来减少查询
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
