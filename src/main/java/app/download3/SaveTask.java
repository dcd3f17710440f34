/*
 * Carries one save request to TaskExecutor: saveDownload builds it, and run passes the stored
 * context, download, MIME type and callback to MediaSaver.saveVideo on the executing thread.
 */
package app.download3;

import android.content.Context;

import com.calnevia.tools.downloader.db.DownloadInfo;

public final class SaveTask implements Runnable {

    public final Context context;

    public final DownloadInfo info;

    public final String mimeType;
    public final MediaSaver.ResultCallback callback;

    public SaveTask(Context context, DownloadInfo downloadInfo, String mimeType, MediaSaver.ResultCallback callback) {
        this.context = context;
        this.info = downloadInfo;
        this.mimeType = mimeType;
        this.callback = callback;
    }

    @Override
    public final void run() {
        MediaSaver.saveVideo(context, info, mimeType, callback);
    }
}
