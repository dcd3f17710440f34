/*
 * Static helpers that load images with Glide, either into an ImageView or as a Bitmap passed to a
 * callback. Every ImageView loader returns without work when the target is null, and the
 * String-URL ones also return when the URL is empty. They use the application context, turn off
 * animation and skip the disk cache. They differ only in crop, placeholder and fixed size.
 */
package app.modules.common.util;

import app.modules.common.glide.model.ImageModel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calnevia.commontools.glidemodel.apkiconloader.ApkIcon;

public class ImageLoader {

    // 加载bitmap
    public static void loadBitmap(Context context, String url, BitmapCallback callback) {
        // Uses the caller's context as given, so Glide ties this request to that context's
        // lifecycle. The URL is not checked, and callback may be null.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {

            // The bitmap is handed straight to the callback and not kept here, so clearing needs
            // no work.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (callback != null) callback.onLoaded(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Failure is reported as a null bitmap, so callers must check for null.
                if (callback != null) callback.onLoaded(null);
            }
        });
    }

    // 加载本地资源
    public static void loadResource(Context context, int resId, ImageView target) {
        if (target == null) {
            return;
        }
        // resId is not checked; only a null target stops the load.
        Glide.with(context.getApplicationContext()).load(resId).centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).into(target);
    }

    // 加载 本地uri
    public static void loadUri(Context context, Uri uri, int placeholderId, ImageView target) {
        if (uri == null || target == null) {
            return;
        }
        // Shows placeholderId while loading; a null uri returns before any request is made.
        Glide.with(context.getApplicationContext()).load(uri).dontAnimate().placeholder(placeholderId).diskCacheStrategy(DiskCacheStrategy.NONE).into(target);
    }

    // 加载 apk icon
    public static void loadApkIcon(Context context, ApkIcon url, int placeholderId, ImageView target) {
        if (target == null) {
            return;
        }
        // The ApkIcon model goes to Glide unchecked; only a null target is guarded.
        Glide.with(context.getApplicationContext()).load(url).centerCrop().dontAnimate().placeholder(placeholderId).diskCacheStrategy(DiskCacheStrategy.NONE).into(target);
    }

    // 加载网络图片（指定大小）
    public static void loadSized(Context context, String url, int width, int height, ImageView target) {
        if (TextUtils.isEmpty(url) || target == null) {
            return;
        }
        // Decodes at exactly width by height, e.g. 120 by 80, whatever the view's size, with no
        // crop and no placeholder.
        Glide.with(context.getApplicationContext()).load(url).override(width, height).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).into(target);
    }

    // 加载自定义 model 图片
    public static void loadModel(Context context, ImageModel url, int placeholderId, ImageView target) {
        if (target == null) {
            return;
        }
        Glide.with(context.getApplicationContext()).load(url).centerCrop().dontAnimate().placeholder(placeholderId).diskCacheStrategy(DiskCacheStrategy.NONE).into(target);
    }

    // 加载 url 图片
    public static void loadPlaceholder(Context context, String url, int placeholderId, ImageView target) {
        if (TextUtils.isEmpty(url) || target == null) {
            return;
        }
        Glide.with(context.getApplicationContext()).load(url).centerCrop().dontAnimate().placeholder(placeholderId).diskCacheStrategy(DiskCacheStrategy.NONE).into(target);
    }

    public static void loadImage(Context context, String url, ImageView target) {
        if (TextUtils.isEmpty(url) || target == null) {
            return;
        }
        // Same as loadPlaceholder but shows no placeholder while loading.
        Glide.with(context.getApplicationContext()).load(url).centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).into(target);
    }

    /**
     * Receives the loaded bitmap, or null if the load failed.
     */
    public interface BitmapCallback {
        void onLoaded(Bitmap bitmap);
    }
}
