/*
 * Downloads an M3U8 stream on a background thread by parsing the playlist, fetching its key, then
 * handing every segment to a fixed thread pool whose workers each write one segment file under the
 * task's segment directory. Workers share the DownloadInfo, updating its status, counts and byte
 * totals and persisting it after each segment. A worker failure deletes that segment's file and
 * shuts the pool down. Once the pool ends, run reads the final status and, when every segment
 * finished, merges the files into the output path and removes the segment directory.
 */
package app.download.task;

import android.content.Context;
import android.text.TextUtils;

import app.m3u8.M3u8Helper;
import app.m3u8.M3u8Playlist;
import app.m3u8.Segment;
import app.util2.FileUtils;
import app.util2.IoUtils;

import com.calnevia.tools.downloader.DownloadManager;
import com.calnevia.tools.downloader.DownloadStatus;
import com.calnevia.tools.downloader.db.DownloadDao;
import com.calnevia.tools.downloader.db.DownloadInfo;
import com.calnevia.tools.downloader.task.StopRequestException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;

import log.Logger;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 处理m3u8下载任务与控制
 */

public class M3u8Task extends DownloadTask
{
    /**
     * Set in run and read again after the pool ends for merging; each worker also holds its own
     * reference for decryption and the segment count.
     */
    private M3u8Playlist playlist; //用于进行解码操作

    /**
     * Segment file names are appended to this path directly, so it must end with a separator;
     * stays null when the playlist is null or unusable.
     */
    private String savePath; //保存路径，下载部分ts文件用

    /**
     * Kept as a field so a failing worker can stop it through handleSegmentFailure.
     */
    private ExecutorService threadPool;

    /**
     * Size of the first segment written in this run, used as the per-segment estimate of total
     * bytes; zero until then.
     */
    private long fileLength;

    public M3u8Task(Context context, DownloadInfo info)
    {
        super(context, info);
    }

    @Override
    public void run()
    {
        try
        {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND); // 设置线程的优先级
            DownloadTask.notifyStatus(context, info.getAllowNetworkType());
            playlist = M3u8Helper.parsePlaylist(httpClientProvider, info.getUrl(), info.getUserAgent(), info.getReferer(), info.getCookie());
            M3u8Helper.fetchKey(httpClientProvider, playlist, info.getUserAgent(), info.getReferer(), info.getCookie());
            downloadSegments(playlist);
        }
        catch (StopRequestException stop)
        {
            // A stop raised while parsing or fetching the key keeps the status it carries.
            info.setStatus(stop.getFinalStatus());
            downloadDao.update(info);
            Logger.logError("M3u8Task StopRequestException", stop);
        }
        catch (Exception e)
        {
            // Any other failure becomes 491, the same code workers use for unexpected exceptions.
            info.setStatus(491);
            downloadDao.update(info);
            Logger.logError("M3u8Task Exception ", e);
        }

        // Read only after the pool has terminated, so it holds the last status any worker wrote to
        // the shared info.
        int finalStatus = info.getStatus();

        if (finalStatus == 193)
        {
            // The segment directory is kept, so finished segment files over 10000 bytes are
            // skipped on a later run.
            this.saveAndNotify();
        }
        else if (finalStatus == 490)
        {
            this.saveAndNotify();
        }
        else if (finalStatus == 192)
        {
            // With 120 segments, 120 finished leads to a merge; 119 finished or a failed merge
            // sets 495 and keeps the segment files.
            int totalTS = info.getTotalTs();
            int finishedTS = info.getFinishedTs();

            // 所有ts下载完成且合并成功才算成功
            if (finishedTS >= totalTS && M3u8Helper.mergeSegments(playlist, savePath, info.getFullSaveFilePath()))
            {
                info.setStatus(200);
                downloadDao.update(info);
                this.notifyListener();
                FileUtils.deleteDirectory(savePath);
            }
            else
            {
                info.setStatus(495);
                downloadDao.update(info);
                this.notifyStatusChanged();
            }
        }
        else if (DownloadStatus.StatusPredicates.isError(finalStatus))
        {
            // An error status already set by a worker or a catch above is persisted as it is.
            downloadDao.update(info);
            this.notifyStatusChanged();
        }
        else
        {
            this.saveAndNotify();
        }
    }


    /**
     * Does nothing for a null or unusable playlist. Otherwise the finished count restarts at zero
     * each run, and segments whose files already exist count up again as workers skip them.
     */
    private void downloadSegments(M3u8Playlist playlist)
    {
        if (playlist != null && playlist.isUsable())
        {
            prepareSavePath();
            info.setTotalTs(playlist.getSegmentCount());
            info.setFinishedTs(0);
            downloadDao.update(info);
            // One queued task per segment, run on as many threads as the download manager's thread
            // setting.
            threadPool = Executors.newFixedThreadPool(DownloadManager.getInstance().getThreadCount());
            for (Segment segment : playlist.getSegments())
            {
                threadPool.execute(new SegmentDownloader(this, info, this.httpClientProvider, downloadDao, playlist, segment));
            }
            // shutdown still lets queued segments run; the loop polls once a second until all have
            // ended or a failing worker's shutdownNow has dropped the queue.
            threadPool.shutdown();
            try
            {
                while (!threadPool.isTerminated())
                {
                    Thread.sleep(1000);
                }
            }
            catch (InterruptedException e)
            {
                // An interrupt ends the wait early and run goes on to its status check.
                e.printStackTrace();
            }
        }
    }

    private void prepareSavePath()
    {
        savePath = info.getTsSavePath();
        FileUtils.createDirectory(savePath);
    }

    /**
     * A partial file over 10000 bytes would be skipped as finished on a later run, so the failing
     * segment's file is deleted first; shutdownNow then interrupts running workers and drops
     * queued segments.
     */
    private void handleSegmentFailure(Segment segment)
    {
        Logger.log("handler Error, showdown executor");
        if (segment != null)
        {
            FileUtils.deleteFile(savePath + segment.getFileName());
        }
        shutdownPool();
    }

    private void shutdownPool()
    {
        if (threadPool != null)
        {
            threadPool.shutdownNow();
        }
    }

    /**
     * Static nested worker for one segment; every instance shares the task, its DownloadInfo and
     * the DAO, and reaches the task's private state only through the static helpers below.
     */
    private static class SegmentDownloader implements Runnable
    {
        private final M3u8Task task;
        private final DownloadInfo downloadInfo;
        private final Segment segment;
        private final M3u8Playlist playlistRef;
        private final DownloadDao infoDao;
        private final HttpClientHolder httpClient;

        public SegmentDownloader(M3u8Task task, DownloadInfo info, HttpClientHolder client, DownloadDao dao, M3u8Playlist playlist, Segment segment)
        {
            this.task = task;
            this.downloadInfo = info;
            this.httpClient = client;
            this.infoDao = dao;
            this.playlistRef = playlist;
            this.segment = segment;
        }

        /**
         * Reads the shared status, so a terminal status set by any worker, or by pause or cancel,
         * stops this one at its next buffer.
         */
        private boolean isStopped()
        {
            return DownloadStatus.StatusPredicates.isTerminal(downloadInfo.getStatus());
        }

        @Override
        public void run()
        {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            FileOutputStream fileOutputStream = null;
            try
            {
                String loadPath = task.getSavePath(task) + segment.getFileName();
                File file = new File(loadPath);
                // 已下载过的ts文件直接跳过
                if (file.exists() && file.length() > 10000)
                {
                    // A file over 10000 bytes counts as done and adds to the finished count but
                    // not to current or total bytes; one of 10000 bytes or fewer is downloaded
                    // again and overwritten.
                    segment.setOffset(file.length());
                    downloadInfo.increaseFinishedTs();
                    return;
                }
                // Empty header values are left out.
                Request.Builder builder = new Request.Builder().url(segment.getUrl());
                if (!TextUtils.isEmpty(downloadInfo.getUserAgent()))
                    builder.addHeader("User-Agent", downloadInfo.getUserAgent());
                if (!TextUtils.isEmpty(downloadInfo.getCookie()))
                    builder.addHeader("Cookie", downloadInfo.getCookie());
                if (!TextUtils.isEmpty(downloadInfo.getReferer()))
                    builder.addHeader("Referer", downloadInfo.getReferer());
                Request request = builder.build();
                Response response = null;
                try
                {
                    response = httpClient.getClient().newCall(request).execute();
                }
                catch (IOException e)
                {
                    DownloadTask.notifyStatus(task.context, downloadInfo.getAllowNetworkType());
                    checkStopStatus();
                    // A pause or cancel raises its own stop; for other terminal statuses no stop
                    // is raised here, and the null response is handled below.
                    if (!DownloadStatus.StatusPredicates.isTerminal(downloadInfo.getStatus()))
                    {
                        DownloadTask.throwStopRequest(downloadInfo, 495, e.getMessage());
                    }
                }
                // Reached with a null response when the call failed under a terminal status other
                // than pause or cancel.
                if (response == null || response.body() == null)
                {
                    DownloadTask.throwStopRequest(downloadInfo, 491, "unknown error");
                    return;
                }
                if (!response.isSuccessful())
                {
                    Logger.log("WorkThread response error code=" + response.code() + " msg=" + response.message());
                    response.close();
                    // The HTTP code becomes the final status, so a 404 reply leaves the download
                    // with status 404.
                    DownloadTask.throwStopRequest(downloadInfo, response.code(), response.message());
                    return;
                }
                inputStream = response.body().byteStream();
                fileOutputStream = new FileOutputStream(file);
                Cipher cipher = null;
                // For AES-128 playlists the bytes pass through the playlist's cipher on their way
                // to the file; otherwise they are copied as received.
                if (playlistRef.isAes128())
                {
                    cipher = playlistRef.createCipher();
                }
                if (cipher == null)
                {
                    copyStream(inputStream, fileOutputStream);
                }
                else
                {
                    outputStream = new CipherOutputStream(fileOutputStream, cipher);
                    copyStream(inputStream, outputStream);
                }
                // The byte count is taken from the file on disk, before the streams are closed in
                // finally.
                long readBytes = file.length();
                // 以第一个下载完成的ts大小估算总大小
                if (task.getFileLength(task) <= 0 && readBytes > 0)
                {
                    // With 100 segments and a first segment of 500000 bytes the estimate is
                    // 50000000; a later 480000-byte segment then lowers it by 20000.
                    task.setFileLength(task, readBytes);
                    downloadInfo.setTotalBytes(playlistRef.getSegmentCount() * readBytes);
                }
                else
                {
                    long diff = readBytes - task.getFileLength(task);
                    downloadInfo.setTotalBytes(downloadInfo.getTotalBytes() + diff);
                }
                segment.setOffset(readBytes);
                downloadInfo.increaseCurrentBytes(readBytes);
                downloadInfo.increaseFinishedTs();
            }
            catch (StopRequestException stop)
            {
                // Each failure path records its status on the shared info and calls
                // onSegmentError, which stops the whole pool, not only this segment.
                downloadInfo.setStatus(stop.getFinalStatus());
                Logger.logError("workthread StopRequestException filename= " + downloadInfo.getFileName(), stop);
                task.onSegmentError(task,segment);
            }
            catch (IOException e)
            {
                // An IOException reaching here, such as one from opening the file, maps to 492
                // like write failures in copyStream.
                downloadInfo.setStatus(492);
                Logger.logError("workthread IOException", e);
                task.onSegmentError(task,segment);
            }
            catch (Exception e)
            {
                downloadInfo.setStatus(491);
                Logger.logError("workthread Exception", e);
                task.onSegmentError(task,segment);
            }
            finally
            {
                // Persists the shared info after every segment, successful or not; the cipher
                // stream is closed before the file stream it wraps.
                infoDao.update(downloadInfo);
                IoUtils.closeQuietly(inputStream);
                IoUtils.closeQuietly(outputStream);
                IoUtils.closeQuietly(fileOutputStream);
            }
        }

        /**
         * Checks for pause or cancel before each 16 KiB read and for any terminal status after it,
         * so a stop takes effect within one buffer. Read failures become 495 and write failures
         * 492.
         */
        private void copyStream(InputStream input, OutputStream output) throws StopRequestException
        {
            byte[] buffer = new byte[1024 * 16];
            int bytesRead = -1;
            while (true)
            {
                checkStopStatus();
                try
                {
                    bytesRead = input.read(buffer);
                }
                catch (IOException e)
                {
                    Logger.logError("Failed reading response: ", e);
                    DownloadTask.notifyStatus(task.context, downloadInfo.getAllowNetworkType());
                    DownloadTask.throwStopRequest(downloadInfo, 495, "Failed reading response: " + e.getMessage());
                }
                if (bytesRead == -1)
                {
                    break;
                }
                // Other terminal statuses end the copy with a stop carrying that status.
                if (isStopped())
                {
                    throw new StopRequestException(downloadInfo.getStatus(), "download stopped");
                }
                try
                {
                    output.write(buffer, 0, bytesRead);
                    task.updateSpeed();
                }
                catch (Exception e)
                {
                    Logger.logError("writeFile write error", e);
                    DownloadTask.notifyStatus(task.context, downloadInfo.getAllowNetworkType());
                    DownloadTask.throwStopRequest(downloadInfo, 492, e.getMessage());
                }
            }
        }

        private void checkStopStatus() throws StopRequestException
        {
            // Status and the deleted flag are read under the info's lock; a deleted download
            // counts as canceled whatever its status.
            synchronized (downloadInfo)
            {
                int localStatus = downloadInfo.getStatus();
                if (localStatus == 193)
                {
                    throw new StopRequestException(193, "download paused by owner");
                }
                if (localStatus == 490 || downloadInfo.getDeleted())
                {
                    throw new StopRequestException(490, "download canceled");
                }
            }
        }
    }

    private static void onSegmentError(M3u8Task task, Segment segment)
    {
        task.handleSegmentFailure(segment);
    }

    private static String getSavePath(M3u8Task task)
    {
        return task.savePath;
    }

    private static long getFileLength(M3u8Task task)
    {
        return task.fileLength;
    }

    private static void setFileLength(M3u8Task task, long length)
    {
        task.fileLength = length;
    }

}
