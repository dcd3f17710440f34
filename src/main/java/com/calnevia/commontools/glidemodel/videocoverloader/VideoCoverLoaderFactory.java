package com.calnevia.commontools.glidemodel.videocoverloader;

import androidx.annotation.Keep;

import modelloader.ModelLoader;
import modelloader.ModelLoaderFactory;
import modelloader.ModelLoaderInit;

@Keep
public class VideoCoverLoaderFactory implements ModelLoaderFactory {
    @Override
    public ModelLoader build(ModelLoaderInit init) {
        return new VideoCoverLoader();
    }

    @Override
    public void teardown() {

    }
}
