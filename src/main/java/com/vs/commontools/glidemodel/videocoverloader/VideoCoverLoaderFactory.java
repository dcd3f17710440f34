/*
 * Glide factory that returns a new VideoCoverLoader each time Glide asks for one; the loader needs
 * no context or other loaders, so multiFactory is ignored and teardown has nothing to release.
 */
package com.vs.commontools.glidemodel.videocoverloader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.graphics.Bitmap;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.app.common.media.video.VideoCover;

@Keep
public class VideoCoverLoaderFactory implements ModelLoaderFactory<VideoCover, Bitmap> {

    @NonNull
    @Override
    public ModelLoader<VideoCover, Bitmap> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new VideoCoverLoader();
    }

    @Override
    public void teardown() {

    }
}
