/*
 * Glide model loader that maps each ApkIcon request to a cache key and an ApkIconFetcher. A
 * ModelCache of size 16 lets equal models share one stored instance, which becomes the ObjectKey.
 * The nested ApkIconSignature builds a disk cache key from a file's last-modified time and
 * absolute path.
 */
package com.vs.commontools.glidemodel.apkiconloader;

import com.calnevia.commontools.glidemodel.apkiconloader.ApkIcon;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.security.MessageDigest;

@Keep
public class ApkIconLoader implements ModelLoader<ApkIcon, Drawable> {

    private final ModelCache<ApkIcon, ApkIcon> modelCache;
    private PackageManager packageManager;

    public ApkIconLoader(PackageManager packageManager) {
        this.packageManager = packageManager;
        modelCache = new ModelCache<>(16L);
    }

    @Nullable
    @Override
    public LoadData<Drawable> buildLoadData(@NonNull ApkIcon model, int width, int height,
                                        @NonNull Options options) {
        // reuse the cached instance of an equal model
        ApkIcon realApkIcon = modelCache.get(model, 0, 0);
        if (realApkIcon == null) {
            // Width and height are fixed at 0 in both get and put, so the cache is keyed by the
            // model alone; on a miss the incoming model is stored as its own canonical instance.
            modelCache.put(model, 0, 0, model);
            realApkIcon = model;
        }
        // ObjectKey relies on the model's equals and hashCode, so equal ApkIcon models map to the
        // same cache entries.
        return new LoadData<>(new ObjectKey(realApkIcon), new ApkIconFetcher(packageManager, realApkIcon));
    }

    @Override
    public boolean handles(@NonNull ApkIcon model) {
        // Every ApkIcon is accepted; a bad archive is reported later through the fetcher's
        // onLoadFailed.
        return true;
    }

    @Keep
    public static class ApkIconSignature implements Key {

        private final File file;
        private StringBuilder stringBuilder;

        public ApkIconSignature(String filePath) {
            this.file = new File(filePath);
            this.stringBuilder = new StringBuilder();
        }

        /**
         * Example: a file last modified at 1000 ms with path /x.apk feeds the bytes of
         * "1000/x.apk", so touching the file changes the key; a missing file contributes 0 as its
         * time.
         */
        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            try {
                // The builder is reused across calls, so it is cleared first to keep earlier
                // content out of the digest.
                stringBuilder.setLength(0);
                stringBuilder.append(file.lastModified()).append(file.getAbsolutePath());
                // getBytes encodes with the platform default charset.
                byte[] data = stringBuilder.toString().getBytes();

                messageDigest.update(data, 0, data.length);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
