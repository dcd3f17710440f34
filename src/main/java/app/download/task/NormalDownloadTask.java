/*
 * Downloads one HTTP resource into a single file, possibly as several parallel byte-range slices.
 * run() either reuses the slice records stored on the DownloadInfo or calls connect(), which
 * probes the server, decides whether ranges work, picks the thread count and saves length and MIME
 * type. startThreads() runs one DownloadWorker per unfinished slice on the executor and waits on a
 * CountDownLatch. Workers share the DownloadInfo: they write their slices into one file at their
 * own offsets, add to its byte counter and set its status on failure. run() then turns the final
 * status into completion, retry or error.
 */
package app.download.task;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

import com.calnevia.tools.downloader.DownloadManager;
import com.calnevia.tools.downloader.DownloadStatus;
import com.calnevia.tools.downloader.db.DownloadDao;
import com.calnevia.tools.downloader.db.DownloadInfo;
import com.calnevia.tools.downloader.db.DownloadThreadInfo;
import com.calnevia.tools.downloader.task.StopRequestException;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import log.Logger;
import okhttp3.Response;
import okhttp3.ResponseBody;
import app.util2.FileUtils;
import app.util2.IoUtils;

public class NormalDownloadTask extends DownloadTask {
    /**
     * Whether workers send range requests and resume at their slice offsets; set by connect() or
     * copied from the stored record in run(), then passed to each DownloadWorker as its resume
     * flag.
     */
    public boolean acceptRanges = true;

    public NormalDownloadTask(Context context, DownloadInfo info) {
        super(context, info);
    }

    /**
     * Probes the server and records on info whether ranges work, the thread count, MIME type and
     * total length, then persists the record. A 403 on the first attempt triggers a second request
     * with the range flag off, and that fallback alone rules out range mode.
     */
    public final void connect() throws Exception {
        Response rep = openConnection(info, true, 0, -1, httpClientProvider);
        int retryAfter = 0;
        boolean isSuccess = true;

        int code = rep.code();
        String errorMsg = rep.message();


        if (code == 403) {
            rep.close();
            rep = openConnection(info, false, 0, -1, httpClientProvider);
            // Marks that the fallback request was used, which later forces acceptRanges false.
            retryAfter = 1;
            code = rep.code();
            errorMsg = rep.message();

        }
        rep.close();
        // 500 and 503 stop with the server's code and 412 stops with 489; 406 and 416 carry on but
        // clear isSuccess so the download runs without ranges; any other code goes to
        // throwUnhandledHttpError.
        switch (code) {
            case 200:
            case 206:
                break;
            case 503:
                throwStopRequest(info, code, errorMsg);
                break;
            case 406:
                isSuccess = false;
                break;
            case 412:
                throwStopRequest(info, 489, "Precondition failed");
                break;
            case 500:
                throwStopRequest(info, code, errorMsg);
                break;
            case 416:
                isSuccess = false;
                break;
            default:
                StopRequestException.throwUnhandledHttpError(code, errorMsg);
        }


        String contentLengthStr = rep.header("Content-length");
        String mimeType = Intent.normalizeMimeType(rep.header("Content-Type"));
        String contentRange = rep.header("Content-Range");
        // This local shadows the field; the field is assigned only at the combined check below.
        boolean acceptRanges = "bytes".equalsIgnoreCase(rep.header("Accept-Ranges"));

        long totalBytes = parseLongSafe(contentLengthStr);
        boolean isContentRangeFor = false;
        if (!TextUtils.isEmpty(contentRange)) {
            // Length is the larger of Content-Length and the total in Content-Range, e.g.
            // Content-Length 5000 with Content-Range "bytes 0-4999/5000" gives 5000; a
            // Content-Range header then replaces the Accept-Ranges answer with "total is
            // positive".
            long total = parseTotalLength(contentRange);
            totalBytes = Math.max(totalBytes, total);
            acceptRanges = total > 0;
            // isContentRangeFor stays false when no Content-Range arrives, so a server sending
            // only Accept-Ranges: bytes still ends up without range mode.
            isContentRangeFor = isContentRangeFor(contentRange, 0, totalBytes);
        }

        // All four must hold: no status that cleared isSuccess, range support from the headers, a
        // Content-Range matching the request, and no 403 fallback.
        this.acceptRanges = isSuccess && acceptRanges && isContentRangeFor && retryAfter != 1;

        if (!this.acceptRanges) {

            // The partial file and byte count are dropped because the workers will rewrite the
            // whole file from offset 0.
            FileUtils.deleteFile(info.getFullSaveFilePath());
            info.setCurrentBytes(0);
        }

        Logger.i("executeConnection: contentLength=" + totalBytes + " mimeType=" + mimeType + " accept-range=" + this.acceptRanges);


        // Only range-capable downloads above 2 MiB (2,097,152 bytes) use the manager's maximum
        // thread count; everything else runs as one worker.
        if (this.acceptRanges && totalBytes > 1024 * 1024 * 2) {
            info.setThreadCount(DownloadManager.getInstance().getMaxThreadCount());
        } else {
            info.setThreadCount(1);
        }

        info.setAcceptRange(this.acceptRanges);
        info.setMimeType(mimeType);
        info.setTotalBytes(totalBytes);

        // Persisting here lets a later run() see the total, thread count and range flag and skip
        // connect().
        downloadDao.update(info);
    }

    /**
     * Creates or resumes slice workers and blocks the calling thread until they finish; a null
     * slice list on info means a fresh download, otherwise only unfinished slices restart.
     */
    public final void startThreads() {
        CountDownLatch latch = null;

        List<DownloadThreadInfo> downloadThreadInfos = this.info.getThreadInfos();
        //判断是走新下载流程还是重试流程
        if (downloadThreadInfos == null) {
            int threads = info.getThreadCount();

            latch = new CountDownLatch(threads);
            List<DownloadThreadInfo> threadInfos = new ArrayList<>(threads);
            // The list is attached to info before any worker starts, so slice progress travels
            // with the record and a later run can resume from it.
            info.setThreadInfos(threadInfos);

            long contentLength = info.getTotalBytes();
            //计算平均值每个线程开始和结束点
            long bytesPerThread = contentLength / threads;
            // Slices split the length evenly with the remainder going to the last one, whose end
            // is the length itself; e.g. 10,000,000 bytes over 3 threads gives 0–3,333,332,
            // 3,333,333–6,666,665 and 6,666,666–10,000,000.
            for (int index = 0; index < threads; index++) {
                boolean isLastThread = (index == threads - 1);
                long startPos = bytesPerThread * index;
                long endPos = isLastThread ? contentLength : startPos + bytesPerThread - 1;
                DownloadThreadInfo threadInfo = new DownloadThreadInfo(startPos, endPos, isLastThread ? 1 : 0);
                threadInfos.add(threadInfo);

                // Each worker counts the latch down once when it ends, matching the threads count
                // the latch was built with.
                executor.execute(new DownloadWorker(this, info, threadInfo, acceptRanges, httpClientProvider, latch, downloadDao));
            }
        } else {
            // A slice counts as unfinished while its progress is below its length. Only the last
            // slice's end is exclusive.
            int threadCount = 0;
            int threadInfosSize = downloadThreadInfos.size();
            for (DownloadThreadInfo downloadThreadInfo : downloadThreadInfos) {
                if (downloadThreadInfo.getProgress() < (downloadThreadInfo.getEnd() - downloadThreadInfo.getStart() + (downloadThreadInfo.isLast() ? 0 : 1))) {
                    threadCount++;
                }
            }
            // When every slice is already complete no latch is made, so startThreads returns at
            // once and run() judges the status.
            if (threadCount > 0) {
                latch = new CountDownLatch(threadCount);

                for (int index = 0; index < threadInfosSize; index++) {
                    DownloadThreadInfo threadInfo = downloadThreadInfos.get(index);
                    // Uses the same unfinished test as the counting loop; the number of workers
                    // started must equal the latch count or await() would block forever or return
                    // early.
                    if (threadInfo.getProgress() < (threadInfo.getEnd() - threadInfo.getStart() + (threadInfo.isLast() ? 0 : 1))) {
                        executor.execute(new DownloadWorker(this, info, threadInfo, acceptRanges, httpClientProvider, latch, downloadDao));
                    }
                }
            }
        }
        if (latch != null) {
            try {
                // On interruption the trace is printed and the method returns while workers may
                // still be running.
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Drives one attempt: prepare, transfer, then map the status left on info to completion, retry
     * or error. Exceptions from preparing and transferring are caught and stored as status, so the
     * status handling below always runs.
     */
    @Override
    public void run() {
        int oldStatus;
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            DownloadTask.notifyStatus(context, info.getAllowNetworkType());

            int threadsCount = info.getThreadCount();

            List<DownloadThreadInfo> downloadThreadInfos = this.info.getThreadInfos();
            // Stored slices are reused only when total length and thread count are positive and
            // the slice list has exactly threadCount entries; otherwise the server is probed
            // again.
            if (info.getTotalBytes() > 0 && info.getThreadCount() > 0 && downloadThreadInfos != null && downloadThreadInfos.size() == threadsCount) {
                // Takes the stored range flag instead of asking the server again.
                acceptRanges = info.isAcceptRange();
            } else {
                connect();
            }
            startThreads();

        } catch (StopRequestException e) {
            // StopRequestException carries the status to store, e.g. 489 for a 412 reply; any
            // other exception becomes 491.
            info.setStatus(e.getFinalStatus());
            downloadDao.update(info);
            Logger.logError("NormalTask StopRequestException", e);
        } catch (Exception e) {
            info.setStatus(491);
            downloadDao.update(info);
            Logger.logError("NormalTask Exception ", e);
        }

        //自我重试机制
        oldStatus = info.getStatus();
        Logger.i("download finish status=" + oldStatus + " retryCount= " + info.getRetryCount());

        // Paused (193) and canceled (490) downloads only report progress.
        if (oldStatus == 193) {
            throttleProgress();
        } else if (oldStatus == 490) {
            throttleProgress();
        } else if (oldStatus == 192) {
            // Status still 192 after all workers returned means no worker recorded a failure; an
            // unknown length (0 or less) or a byte count at or above the total counts as finished.
            long totalBytes = info.getTotalBytes();
            long currentBytes = info.getCurrentBytes();
            Logger.i("download finish totalBytes=" + totalBytes + " currentBytes=" + currentBytes);
            if (totalBytes <= 0 || currentBytes >= totalBytes) {
                info.setStatus(200);
                downloadDao.update(info);
                notifyListener();
                return;
            }
            // With a limit of 3 the retry count goes 0→1→2→3, setting 194 each time, and the next
            // unfinished end gives 495.
            if ((info.getRetryCount() < DownloadManager.getInstance().getMaxRetryCount())) {
                info.increaseRetryCount();
                info.setStatus(194);
                downloadDao.update(info);
            } else {
                info.setStatus(495);
                downloadDao.update(info);
                notifyStatusChanged();
            }
        } else {
            // Any other status: errors notify a status change, everything else reports progress.
            if (DownloadStatus.StatusPredicates.isError(oldStatus)) {
                notifyStatusChanged();
            } else {
                throttleProgress();
            }
        }

    }


    /**
     * 普通工作线程
     */
    public static class DownloadWorker implements Runnable {
        /**
         * task supplies the context, openConnection and speed updates; downloadInfo is the same
         * object for every worker of the task and holds status and the total byte counter.
         */
        public final NormalDownloadTask task;
        public final DownloadInfo downloadInfo;
        /**
         * This worker's slice; its progress is the number of bytes already written from its start.
         */
        public final DownloadThreadInfo threadInfo;
        /**
         * Selects range requests seeded from the slice offset; without it the whole body is
         * written from offset 0.
         */
        public final boolean resume;
        public final HttpClientHolder updater;
        /**
         * Counted down exactly once, in run()'s finally block.
         */
        public final CountDownLatch latch;
        public final DownloadDao downloadDao;

        public DownloadWorker(NormalDownloadTask task, DownloadInfo downloadInfo, DownloadThreadInfo threadInfo, boolean resume, HttpClientHolder updater, CountDownLatch latch, DownloadDao downloadDao) {
            this.task = task;
            this.downloadInfo = downloadInfo;
            this.threadInfo = threadInfo;
            this.resume = resume;
            this.updater = updater;
            this.latch = latch;
            this.downloadDao = downloadDao;
        }

        /**
         * Terminal statuses are decided by DownloadStatus; a true result ends transferStream
         * without an exception.
         */
        public final boolean isStopped() {
            return DownloadStatus.StatusPredicates.isTerminal(downloadInfo.getStatus());
        }

        /**
         * Locks the shared DownloadInfo so status and deleted flag are read together; 193 throws
         * with 193, 490 or a deleted record throws with 490, and run() stores that status.
         */
        public final void checkControlStatus() throws StopRequestException {
            synchronized (downloadInfo) {
                int status = downloadInfo.getStatus();
                if (status == 193) {
                    throw new StopRequestException(193, "download paused by owner");
                }
                if (status == 490 || downloadInfo.getDeleted()) {
                    throw new StopRequestException(490, "download canceled");
                }
            }
        }

        /**
         * Copies the body into the file in 32 KiB reads. Control status is checked before every
         * read, so pause or cancel takes effect within one buffer; a read failure ends with 495, a
         * write failure with 492.
         */
        public final void transferStream(InputStream in, RandomAccessFile out) throws StopRequestException {
            byte[] buffer = new byte[32768];
            int len = -1;
            //noinspection InfiniteLoopStatement
            for (; ; ) {

                checkControlStatus();
                try {
                    len = in.read(buffer);
                } catch (IOException ex) {
                    Logger.logError("Failed reading response: ", ex);
                    DownloadTask.notifyStatus(task.context, downloadInfo.getAllowNetworkType());
                    throwStopRequest(downloadInfo, 495, "Failed reading response: " + ex.getMessage());
                }
                // End of stream, or a terminal status set by another worker, ends the copy; the
                // buffer just read is then not written.
                if (len == -1 || isStopped()) {
                    return;
                }

                try {
                    out.write(buffer, 0, len);
                    // Slice progress and the shared total grow by the same count, so a later
                    // resume starts where this slice's writing stopped.
                    threadInfo.increaseProgress(len);
                    downloadInfo.increaseCurrentBytes(len);
                    task.updateSpeed();
                } catch (Exception ex) {
                    Logger.logError("writeFile write error", ex);
                    throwStopRequest(downloadInfo, 492, ex.getMessage());
                }
            }
        }


        /**
         * Requests its slice, checks the reply, streams it into the file, and in every outcome
         * persists the record and releases the latch.
         */
        @Override
        public void run() {
            InputStream in = null;
            RandomAccessFile out = null;

            long rangeStart = 0;
            long rangeEnd = 0;
            try {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                DownloadTask.notifyStatus(task.context, downloadInfo.getAllowNetworkType());

                if (resume) {
                    // Resumes after what the slice already holds: slice 3,333,333–6,666,665 with
                    // progress 1,000,000 asks from 4,333,333; the last slice leaves rangeEnd at 0
                    // instead of its end.
                    rangeStart = threadInfo.getStart() + threadInfo.getProgress();

                    if (!threadInfo.isLast()) {
                        rangeEnd = threadInfo.getEnd();
                    }

                } else {
                    // Without ranges both bounds are -1 and progress restarts at 0, since the
                    // whole body is written again.
                    rangeStart = -1;
                    rangeEnd = -1;
                    threadInfo.setProgress(0);
                }

                Response rep = task.openConnection(downloadInfo, resume, rangeStart, rangeEnd, updater);
                int responseCode = rep.code();
                // 500 and 503 stop with the server's code, 412 with 489, and 416 and any other
                // code go through throwUnhandledHttpError; each closes the response first.
                switch (responseCode) {
                    case 200:
                    case 206:
                    // 406 falls through to reading the body.
                    case 406:
                        break;
                    case 500:
                    case 503:
                        rep.close();
                        throw new StopRequestException(responseCode, rep.message());

                    case 416://请求的range范围无效，通常指range范围超过资源最大字节
                        rep.close();
                        StopRequestException.throwUnhandledHttpError(responseCode, rep.message());
                        break;
                    case 412:
                        rep.close();
                        throw new StopRequestException(489, "Precondition failed");
                    default://其他错误
                        rep.close();
                        StopRequestException.throwUnhandledHttpError(responseCode, rep.message());
                }

                ResponseBody body = rep.body();
                in = body.byteStream();

                // Every worker opens its own read-write handle on the same file and seeks to its
                // own offset, so slices fill disjoint parts of one file.
                out = new RandomAccessFile(downloadInfo.getFullSaveFilePath(), "rw");
                // Without range support the whole file is written from the beginning
                out.seek(resume ? rangeStart : 0);

                transferStream(in, out);

                // When the length was unknown, or a whole-file download received more than
                // expected, the total becomes the bytes received; e.g. total 0 and 12,345 bytes
                // read gives 12,345, which run()'s completeness check then uses.
                long contentLength = downloadInfo.getTotalBytes();
                if (contentLength <= 0 || (!resume && contentLength < threadInfo.getProgress())) {
                    downloadInfo.setTotalBytes(threadInfo.getProgress());
                }
            } catch (StopRequestException e) {
                // Failures only set the shared status, which the task's run() reads after all
                // workers finish; plain I/O errors map to 492, anything else to 491.
                downloadInfo.setStatus(e.getFinalStatus());
                Logger.logError("workthread StopRequestException filename= " + downloadInfo.getFileName() + " rangeStart=" + rangeStart + " rangeEnd=" + rangeEnd, e);
            } catch (IOException ex) {
                downloadInfo.setStatus(492);
                Logger.logError("workthread IOException", ex);
            } catch (Exception ex) {
                downloadInfo.setStatus(491);
                Logger.logError("workthread Exception", ex);
            } finally {
                // Persists the record and closes streams, then counts down last so startThreads is
                // not left waiting on a failed worker.
                downloadDao.update(downloadInfo);
                IoUtils.close(in);
                IoUtils.close(out);
                latch.countDown();
            }
        }
    }
}
