/*
 * Glide model loader that turns every StringKey into load data for a video-cover Bitmap.
 * buildLoadData looks the model up in a small ModelCache. Equal keys then share the first cached
 * instance, which serves as both the cache ObjectKey and the model for a new VideoCoverFetcher.
 */
package com.calnevia.commontools.glidemodel.videocoverloader;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;

import com.bumptech.glide.signature.ObjectKey;

import app.util.value.StringKey;

@Keep
public class VideoCoverLoader implements ModelLoader<StringKey, Bitmap> {
    /**
     * Holds up to 16 models, and lookups always pass a size of 0 by 0, so the requested width and
     * height never split entries.
     */
    private final ModelCache<StringKey, StringKey> modelCache = new ModelCache<>(16);
    public VideoCoverLoader() {

    }
    @Override
    public LoadData<Bitmap> buildLoadData(StringKey model, int width, int height, Options options) {
        // Reuse an equal model instance that is already cached
        StringKey value = modelCache.get(model, 0, 0);
        if (value == null) {
            // On a miss, the model is stored as its own value, so later equal keys map back to
            // this instance.
            modelCache.put(model, 0, 0, model);
            return new LoadData<>(new ObjectKey(model), new VideoCoverFetcher(model));
        } else {
            return new LoadData<>(new ObjectKey(value), new VideoCoverFetcher(value));
        }
    }

    @Override
    public boolean handles(StringKey model) {
        // Every StringKey is accepted, even one that names no video, and such failures show up in
        // the fetcher.
        return true;
    }
}
