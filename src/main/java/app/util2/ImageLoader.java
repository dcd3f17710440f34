/*
 * Wraps Glide to load images from URLs, URIs, resource ids, ApkIcon and StringKey models. The
 * ImageView helpers use the application context, turn off animation and disk caching, and skip the
 * request when the target, or the URL or URI they check, is missing. loadBitmap instead decodes a
 * Bitmap and passes it to a BitmapCallback, with null on failure.
 */
package app.util2;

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

import app.util.value.StringKey;

/**
 * 加载图片的工具类，可以传入URL、本地文件/URI、应用图标、资源ID等
 */
abstract public class ImageLoader
{
    
    /**
     * 图片加载完成的事件回调
     */
    public interface BitmapCallback
    {
        /**
         * Called when bitmap loading has finished
         * @param bitmap the loaded bitmap, or null if loading failed
         */
        public void onLoaded(Bitmap bitmap);
    }
    
    /**
     * 加载图片Bitmap
     * @param callback 加载完成的事件回调
     */
    public static void loadBitmap(Context context, String url, final BitmapCallback callback)
    {
        // Glide.with on the caller's context ties this request to an Activity or Fragment
        // lifecycle, unlike the other helpers, which use the application context.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomTarget()
                {
                    @Override
                    public void onLoadCleared(Drawable drawable)
                    {
                    }
                    
                    public void onBitmapReady(Bitmap resource, Transition transition)
                    {
                        if (callback != null)
                        {
                            callback.onLoaded(resource);
                        }
                    }
                    
                    @Override
                    public void onResourceReady(Object resource, Transition transition)
                    {
                        // asBitmap makes the resource a Bitmap, so the cast holds for this
                        // raw-typed target.
                        onBitmapReady((Bitmap) resource, transition);
                    }
                    
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Failure is reported as a null bitmap, so one callback method covers both
                        // outcomes.
                        if (callback != null)
                        {
                            callback.onLoaded(null);
                        }
                    }
                });
    }
    
    /**
     * 加载资源ID
     */
    public static void loadResource(Context context, int resid, ImageView target)
    {
        if (target != null)
        {
            // centerCrop fills the view and crops the overflow; DiskCacheStrategy.NONE makes each
            // load decode from the source, though Glide's memory cache still applies.
            Glide.with(context.getApplicationContext())
                    .load(resid)
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(target);
        }
    }
    
    public static void loadUri(Context context, Uri uri, int placeholderResId, ImageView target)
    {
        if (uri != null && target != null)
        {
            // With no centerCrop here, the image is scaled by the ImageView's own scaleType, and
            // the placeholder shows while loading.
            Glide.with(context.getApplicationContext())
                    .load(uri)
                    .dontAnimate()
                    .placeholder(placeholderResId)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(target);
        }
    }
    
    /**
     * 加载指定应用的图标
     * @param icon ApkIcon实例
     * @param placeholderResId 占位图片资源ID
     * @param target 加载目标ImageView
     */
    public static void loadApkIcon(Context context, ApkIcon icon, int placeholderResId, ImageView target)
    {
        if (target != null)
        {
            // ApkIcon is a custom model, so Glide can load it only through a model loader
            // registered for that type.
            Glide.with(context.getApplicationContext())
                    .load(icon)
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(placeholderResId)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(target);
        }
    }
    
    public static void loadUrlWithPlaceholder(
            Context context, String url, int placeholderResId, ImageView target)
    {
        // TextUtils.isEmpty covers both null and "", so neither reaches Glide.
        if (!TextUtils.isEmpty(url) && target != null)
        {
            Glide.with(context.getApplicationContext())
                    .load(url)
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(placeholderResId)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(target);
        }
    }
    
    public static void loadUrlSized(Context context, String url, int
            width, int height, ImageView target)
    {
        if (!TextUtils.isEmpty(url) && target != null)
        {
            // override fixes the decoded size in pixels, and there is no crop, so the view's
            // scaleType decides the fit.
            Glide.with(context.getApplicationContext())
                    .load(url)
                    .override(width, height)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(target);
        }
    }
    
    public static void loadUrl(Context context, String url, ImageView target)
    {
        if (!TextUtils.isEmpty(url) && target != null)
        {
            Glide.with(context.getApplicationContext())
                    .load(url)
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(target);
        }
    }
    
    /**
     * 加载指定模型的图片
     * @param placeholderResId 占位图片资源ID
     * @param target 加载目标ImageView
     */
    public static void loadIconModel(Context context, StringKey model, int placeholderResId, ImageView target)
    {
        if (target != null)
        {
            // As with ApkIcon, a StringKey model needs a model loader registered with Glide for
            // that type.
            Glide.with(context.getApplicationContext())
                    .load(model)
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(placeholderResId)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(target);
        }
    }
}
