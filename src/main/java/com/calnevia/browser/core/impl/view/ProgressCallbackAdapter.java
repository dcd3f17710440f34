/*
 * Receives a file size from the downloader and passes it, along with the item holder and video
 * item fixed at construction, to the owning dialog's showFileSize method, so each adapter reports
 * for exactly one holder and item pair.
 */
package com.calnevia.browser.core.impl.view;

import app.download2.VideoItem;
import app.download2.Downloader;

public final class ProgressCallbackAdapter implements Downloader.FileSizeCallback {

    public final VideoDownloadDialog owner;
    public final VideoDownloadDialog.VideoItemHolder callback;
    public final VideoItem task;

    public ProgressCallbackAdapter(VideoDownloadDialog owner, VideoDownloadDialog.VideoItemHolder callback, VideoItem task) {
        this.owner = owner;
        this.callback = callback;
        this.task = task;
    }

    @Override
    public final void onFileSize(long fileSize) {
        owner.showFileSize(callback, task, fileSize);
    }
}
