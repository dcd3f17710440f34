/*
 * Glide data fetcher that extracts one frame of the video at VideoCover.path as a Bitmap using
 * MediaMetadataRetriever. The frame is delivered synchronously from loadData, and the retriever is
 * released after the callback whether or not a frame was found.
 */
package com.vs.commontools.glidemodel.videocoverloader;

import com.bumptech.glide.load.data.DataFetcher;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.util.HashMap;

import com.app.common.media.video.VideoCover;

@Keep
public class VideoCoverFetcher implements DataFetcher<Bitmap> {

    private final VideoCover videoCover;

    public VideoCoverFetcher(VideoCover videoCover) {
        this.videoCover = videoCover;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Bitmap> callback) {
        Bitmap bmp = null;
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            // The empty header map selects the setDataSource overload that takes a path or URI
            // string together with request headers.
            retriever.setDataSource(videoCover.path, new HashMap<String, String>());
            // With no time argument, the retriever chooses a representative frame itself.
            bmp = retriever.getFrameAtTime();
        } catch (Exception e) {
            // 不处理
        } finally {
            // Any failure, including a null frame without an exception, becomes a single
            // onLoadFailed call.
            if (bmp != null) {
                callback.onDataReady(bmp);
            } else {
                callback.onLoadFailed(new Exception("load video cover failed"));
            }
            // Release happens after the callback and swallows its own exceptions, so it cannot
            // turn a delivered frame into a failure.
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Nothing outlives loadData, so cleanup and cancel have no work.
     */
    @Override
    public void cleanup() {

    }

    @Override
    public void cancel() {

    }

    @NonNull
    @Override
    public Class<Bitmap> getDataClass() {
        return Bitmap.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
