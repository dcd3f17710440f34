/*
 * Glide data fetcher that reads one frame of a video with MediaMetadataRetriever and passes it to
 * Glide as a Bitmap. The video location is the value field of the StringKey given to the
 * constructor. loadData runs synchronously on the calling thread, reports success or failure
 * through the callback, and then releases the retriever. cancel and cleanup do nothing, so a
 * retrieval that has started runs to its end.
 */
package com.calnevia.commontools.glidemodel.videocoverloader;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import androidx.annotation.Keep;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import app.util.value.StringKey;

import java.util.HashMap;

@Keep
public class VideoCoverFetcher implements DataFetcher<Bitmap> {
    private final StringKey videoCover;
    public VideoCoverFetcher(StringKey videoCover) {
        this.videoCover = videoCover;
    }
    @Override
    public void loadData(Priority priority, DataCallback<? super Bitmap> callback) {
        MediaMetadataRetriever mediaMetadataRetriever = null;
        Bitmap bitmap;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            // The two-argument overload treats the value as a URI or URL and sends an empty header
            // map.
            mediaMetadataRetriever.setDataSource(videoCover.value, new HashMap<>());

            bitmap = mediaMetadataRetriever.getFrameAtTime();
        } catch (Exception ignored) {
            // Any Exception while creating the retriever, setting its source or grabbing the frame
            // becomes one generic failure. The retriever is released before returning.
            callback.onLoadFailed(new Exception("load video cover failed"));
            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception releaseIgnored) {
                }
            }
            return;
        } catch (Throwable throwable) {
            // Errors that are not Exceptions are still reported to Glide and the retriever
            // released, then the Error is rethrown.
            callback.onLoadFailed(new Exception("load video cover failed"));
            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception releaseIgnored) {
                }
            }
            throw throwable;
        }
        // getFrameAtTime can return null when no frame decodes, so null becomes a failure rather
        // than null data.
        if (bitmap != null) {
            callback.onDataReady(bitmap);
        } else {
            callback.onLoadFailed(new Exception("load video cover failed"));
        }
        // The retriever is non-null here because the try block finished, and errors from release
        // are swallowed.
        try {
            mediaMetadataRetriever.release();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void cleanup() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public Class<Bitmap> getDataClass() {
        return Bitmap.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
