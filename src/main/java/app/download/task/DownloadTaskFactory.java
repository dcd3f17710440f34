/*
 * Chooses the task for a download record: records flagged M3u8 get an M3u8Task, all others a
 * NormalDownloadTask, both built from the same context and record.
 */
package app.download.task;

import android.content.Context;

import com.calnevia.tools.downloader.db.DownloadInfo;

public abstract class DownloadTaskFactory {
    public static DownloadTask create(Context context, DownloadInfo downloadInfo) {
        if (downloadInfo.getIsM3u8()) {
            return new M3u8Task(context, downloadInfo);
        } else {
            return new NormalDownloadTask(context, downloadInfo);
        }
    }
}
