/*
 * Glide factory that builds an ApkIconLoader bound to the package manager of the context given at
 * registration. Glide calls build while assembling its loader registry; multiFactory is ignored
 * because this loader depends on no other loaders.
 */
package com.vs.commontools.glidemodel.apkiconloader;

import com.calnevia.commontools.glidemodel.apkiconloader.ApkIcon;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class ApkIconLoaderFactory implements ModelLoaderFactory<ApkIcon, Drawable> {

    private Context context;

    public ApkIconLoaderFactory(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<ApkIcon, Drawable> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new ApkIconLoader(context.getPackageManager());
    }

    /**
     * The factory holds only the context, so teardown has nothing to release.
     */
    @Override
    public void teardown() {

    }
}
