/*
 * Glide model loader that maps each VideoCover request to an ObjectKey and a VideoCoverFetcher. It
 * keeps up to 16 canonical model instances in a ModelCache so that equal models resolve to the
 * same instance.
 */
package com.vs.commontools.glidemodel.videocoverloader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import android.graphics.Bitmap;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.common.media.video.VideoCover;

@Keep
public class VideoCoverLoader implements ModelLoader<VideoCover, Bitmap> {

    private final ModelCache<VideoCover, VideoCover> modelCache;

    public VideoCoverLoader() {
        this.modelCache = new ModelCache<>(16L);
    }

    @Nullable
    @Override
    public LoadData<Bitmap> buildLoadData(@NonNull VideoCover model, int width, int height, @NonNull Options options) {
        // Size arguments are fixed at 0, so the cache is keyed by the model alone; on a miss the
        // incoming model becomes the stored instance.
        VideoCover realVideoCover = this.modelCache.get(model, 0, 0);
        if (realVideoCover == null) {
            this.modelCache.put(model, 0, 0, model);
            realVideoCover = model;
        }

        return new LoadData<>(new ObjectKey(realVideoCover), new VideoCoverFetcher(realVideoCover));
    }

    @Override
    public boolean handles(@NonNull VideoCover model) {
        // Every VideoCover is accepted; an unreadable path is reported by the fetcher instead.
        return true;
    }
}
