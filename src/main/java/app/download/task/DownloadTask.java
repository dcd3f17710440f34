/*
 * Base for runnable download jobs that share request building, failure mapping and progress
 * reporting. start hands the task to the shared TaskExecutor pool, where the subclass's run does
 * the transfer. openConnection builds an OkHttp request with optional headers and a byte Range,
 * and turns I/O failures into StopRequestException through throwStopRequest. During transfer,
 * updateSpeed smooths a bytes-per-second estimate into info and calls throttleProgress, which
 * about once a second posts a listener callback to the main thread and queues a database update on
 * the pool. The speed and timing fields are plain longs with no synchronization.
 */
package app.download.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.calnevia.tools.downloader.DownloadManager;
import com.calnevia.tools.downloader.DownloadStatus;
import com.calnevia.tools.downloader.db.DownloadDao;
import com.calnevia.tools.downloader.db.DownloadInfo;
import com.calnevia.tools.downloader.task.StopRequestException;

import downloader.notification.DownloadListener2;
import log.Logger;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.Request;
import okhttp3.Response;

public abstract class DownloadTask implements Runnable {
    public final Context context;
    public final HttpClientHolder httpClientProvider;
    public final DownloadInfo info;
    public final DownloadDao downloadDao;
    public final Handler mainHandler;
    public final TaskExecutor executor;
    public final DownloadListener2 listener;
    public long lastSpeedCheckTime; // 上次进行速度计算的时间
    public long lastSpeedCheckBytes; // 上次进行速度计算的字节数
    public long speed; // 下载速度，单位：byte/s
    /**
     * Elapsed-realtime millis of the last throttled progress post; it starts at zero, so the first
     * throttleProgress call passes the one-second check.
     */
    public long lastNotifyTime;

    public DownloadTask(Context context, DownloadInfo info) {
        this.context = context;
        this.info = info;
        executor = TaskExecutor.getInstance();
        httpClientProvider = HttpClientHolder.getInstance();
        downloadDao = DownloadManager.getInstance().getDownloadDao();
        mainHandler = new Handler(Looper.getMainLooper());
        listener = DownloadManager.getInstance().getDownloadListener();
    }

    /**
     * Queues this task on the pool and then calls onPrepare on the caller's thread, so onPrepare
     * can overlap with run already going on a pool thread.
     */
    public void start() {
        executor.execute(this);
        onPrepare();
    }

    public void onPrepare() {
    }

    /**
     * 发送进度更新事件
     */
    public void saveAndNotify() {
        // Unlike throttleProgress, this calls the listener and writes the record on the current
        // thread, with no rate limit.
        if (listener != null) {
            listener.onDownloadProgress(info);
        }
        downloadDao.update(info);
    }

    public void notifyStatusChanged() {
        if (listener != null) {
            listener.onDownloadProgress(info);
        }
    }

    public void notifyListener() {
        if (listener != null) {
            listener.onDownloadProgress(info);
        }
    }

    public static void notifyStatus(Context context, int status) {

    }

    /**
     * Returns the part after the first slash of a Content-Range value, so "bytes 0-99/1000" gives
     * 1000; an empty value, no slash, or a non-numeric total such as "*" gives -1.
     */
    public static long parseTotalLength(String contentRange) {
        if (!TextUtils.isEmpty(contentRange)) {
            String[] splits = contentRange.split("/");
            if (splits.length > 1) {
                try {
                    return Long.parseLong(splits[1]);
                } catch (NumberFormatException exc) {
                    exc.printStackTrace();
                }
            }
        }
        return -1;
    }

    /**
     * True when the header is non-empty, contains the start offset followed by a dash and has a
     * slash; start 100 matches "bytes 100-199/1000".
     */
    public static boolean isContentRangeFor(String contentRange, long startPosition, long endPosition) {
        return !TextUtils.isEmpty(contentRange) && contentRange.contains(startPosition + "-") && contentRange.contains("/");
    }

    public Response openConnection(DownloadInfo info, boolean isResumeTask, long startPosition, long endPosition, HttpClientHolder httpClientProvider) throws StopRequestException {
        String userAgent = info.getUserAgent();
        String referer = info.getReferer();
        String cookie = info.getCookie();

        Request.Builder builder = new Request.Builder().url(info.getUrl());
        if (!TextUtils.isEmpty(userAgent)) {
            builder.addHeader("User-Agent", userAgent);
        }
        if (!TextUtils.isEmpty(referer)) {
            builder.addHeader("Referer", referer);
        }
        if (!TextUtils.isEmpty(cookie)) {
            builder.addHeader("Cookie", cookie);
        }

        // A Range header is sent only for resumed tasks with a non-negative start: start 100 and
        // end 199 give "bytes=100-199", while an end at or below the start leaves it open as
        // "bytes=100-" for the rest of the file.
        if (isResumeTask && startPosition >= 0) {
            StringBuilder rangeStr = new StringBuilder();
            rangeStr.append("bytes=").append(startPosition).append("-");
            if (endPosition > startPosition) {
                rangeStr.append(endPosition);
            }

            builder.addHeader("Range", rangeStr.toString());
        }

        Request request = builder.build();
        Response response;
        try {
            // execute blocks this thread until the response headers arrive; the caller owns the
            // returned Response and has to close it.
            response = httpClientProvider.getClient().newCall(request).execute();
        } catch (IOException e) {
            // A pause made while the request fails keeps its status instead of a retry or error.
            if (info.getStatus() == 193) {
                throw new StopRequestException(193, "download paused by owner");
            }
            String message = e.getMessage();
            // A ProtocolException whose message starts with "Unexpected status line" maps to 494;
            // every other I/O failure maps to 495, both subject to the retry rule in
            // throwStopRequest.
            if (e instanceof ProtocolException) {
                if (message != null && message.startsWith("Unexpected status line")) {
                    throwStopRequest(info, 494, e.getMessage());
                } else {
                    throwStopRequest(info, 495, e.getMessage());
                }
            } else {
                throwStopRequest(info, 495, e.getMessage());
            }

            throw new StopRequestException(495, "unhandle execption");
        }
        return response;
    }

    /**
     * Never returns. A retrying task, or one still under the retry limit, gets 194 "waiting for
     * retry" instead of the given code. Each such retry increments the retry count.
     */
    public static void throwStopRequest(DownloadInfo info, int code, String cause) throws StopRequestException {
        Logger.log("throwStopRequestException status=" + code + " message=" + cause);
        // A task whose status is already retrying stays waiting for retry without raising the
        // retry count.
        if (DownloadStatus.StatusPredicates.isRetrying(info.getStatus())) {
            throw new StopRequestException(194, "waiting for retry");
        }
        //  当任务失败的时候，如果当前重试次数小于配置的重试次数，则将进行重试
        if (info.getRetryCount() < DownloadManager.getInstance().getMaxRetryCount()) {
            // With a maximum of 3 and a status that is not retrying, failures at counts 0, 1 and 2
            // retry and raise the count to 3, and the next failure throws the given code.
            info.increaseRetryCount();
            throw new StopRequestException(194, "waiting for retry");
        }
        throw new StopRequestException(code, cause);
    }

    /**
     * A sample is taken only when more than 1000 ms have passed since the last one. The first
     * call, with the time still zero, and any sample where the byte count went down only reset the
     * baseline. Example: 3000 new bytes over 1500 ms give 2000 B/s; with speed at 4000 the new
     * value is (4000*3+2000)/4 = 3500.
     */
    public void updateSpeed() {
        long curTime = SystemClock.elapsedRealtime();
        long currentBytes = info.getCurrentBytes();
        long intervalTime = curTime - lastSpeedCheckTime;
        // 间隔超过1秒才重新计算速度
        if (intervalTime > 1000) {
            long bytes = currentBytes - lastSpeedCheckBytes;
            // 通过最近一段时间内下载的字节数来预估速度
            long instantSpeed = bytes * 1000 / intervalTime;

            if (lastSpeedCheckTime == 0) {
                lastSpeedCheckTime = curTime;
                lastSpeedCheckBytes = currentBytes;
                return;
            } else if (instantSpeed < 0) {
                lastSpeedCheckTime = curTime;
                lastSpeedCheckBytes = currentBytes;
                return;
            }
            if (speed == 0) {
                speed = instantSpeed;
            } else {
                speed = (speed * 3 + instantSpeed) / 4; // 简单预估（75%原始速度 + 25% 实际速度）
            }
            info.setSpeed(speed);
            throttleProgress();
            lastSpeedCheckTime = curTime;
            lastSpeedCheckBytes = currentBytes;
        }
    }

    public void throttleProgress() {
        long passed = SystemClock.elapsedRealtime();
        // Fires at most once per window of more than 1000 ms; the listener callback runs on the
        // main looper through mainHandler and the database write runs on a pool thread, so neither
        // runs on the download thread.
        if ((passed - lastNotifyTime) > 1000) {
            lastNotifyTime = passed;
            if (listener != null) {
                mainHandler.post(this::reportProgress); //进度更新回调
            }
            executor.execute(this::saveInfo);
        }
    }

    /**
     * Calls the listener without a null check; throttleProgress posts this only after checking
     * that listener is set.
     */
    public final void reportProgress() {
        listener.onDownloadProgress(info);
    }

    public final void saveInfo() {
        downloadDao.update(info);
    }

    /**
     * Parses a Content-Length style value; empty or non-numeric input such as "12a" gives -1, the
     * same result as a missing header.
     */
    public static long parseLongSafe(String contentLengthHeader) {
        if (!TextUtils.isEmpty(contentLengthHeader)) {
            try {
                return Long.parseLong(contentLengthHeader);
            } catch (NumberFormatException exc) {
                exc.printStackTrace();
            }
        }
        return -1;
    }
}
