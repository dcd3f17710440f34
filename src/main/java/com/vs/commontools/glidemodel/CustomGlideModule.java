/*
 * Glide application module that keeps Glide's default options and adds two custom model loaders.
 * One lets requests that pass an ApkIcon model get a Drawable; the other lets requests that pass a
 * StringKey model get a Bitmap. Glide calls applyOptions and then registerComponents itself while
 * it builds its instance.
 */
package com.vs.commontools.glidemodel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

import com.bumptech.glide.Registry;
import com.calnevia.commontools.glidemodel.apkiconloader.ApkIcon;
import com.vs.commontools.glidemodel.apkiconloader.ApkIconLoaderFactory;
import com.calnevia.commontools.glidemodel.videocoverloader.VideoCoverLoaderFactory;

import app.util.value.StringKey;

@Keep
public class CustomGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // No option is changed; the call only forwards to the base implementation.
        super.applyOptions(context, builder);
    }

    /**
     * append places each factory after any already registered for the same model and resource
     * classes.
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // 注册图标加载组件
        registry.append(ApkIcon.class, Drawable.class, new ApkIconLoaderFactory(context));
        // 注册视频封面加载组件
        registry.append(StringKey.class, Bitmap.class, new VideoCoverLoaderFactory());
    }
}
