/*
 * Glide factory that makes a new VideoCoverLoader on each build call, ignores the multi-model
 * factory it receives, and has nothing to release in teardown.
 */
package com.calnevia.commontools.glidemodel.videocoverloader;

import androidx.annotation.Keep;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

@Keep
public class VideoCoverLoaderFactory implements ModelLoaderFactory {
    @Override
    public ModelLoader build(MultiModelLoaderFactory init) {
        return new VideoCoverLoader();
    }

    @Override
    public void teardown() {

    }
}
