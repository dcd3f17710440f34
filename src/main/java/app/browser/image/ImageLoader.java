/*
 * Static helpers that load images into an ImageView through Glide from a resource id, Uri, APK
 * icon, custom ImageSource or URL string. Every call binds the request to the application context,
 * turns off animation and disk caching, and returns without loading when the view is null; the Uri
 * and URL variants also return when the source is null or empty. Most variants centre-crop, and
 * some show a placeholder resource while loading.
 */
package app.browser.image;

import app.browser.common.image.model.ImageSource;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.vs.commontools.glidemodel.apkiconloader.ApkIcon;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLoader {
  
  /**
   * Load resource image
   */
  public static void loadResourceImage(Context context, int resId, ImageView view) {
    if (view == null) {
      return ;
    }
    // With the application context the request follows the app's lifetime, not the calling
    // activity's.
    Glide.with(context.getApplicationContext())
        .load(resId).centerCrop().dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
  }
  

  /**
   * Load image from a Uri
   */
  public static void loadUriImage(Context context, Uri uri, int defaultIcon, ImageView view) {
    if (uri == null || view == null) {
      return ;
    }
    // No centre-crop here, so the image fits by the view's own scale type.
    Glide.with(context.getApplicationContext())
        .load(uri).dontAnimate().placeholder(defaultIcon)
        .diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
  }
  
  /**
   * Load apk icon
   */
  public static void loadApkIcon(Context context, ApkIcon apkIcon, int defaultIcon, ImageView view) {
    if (view == null) {
      return ;
    }
    Glide.with(context.getApplicationContext())
        .load(apkIcon).centerCrop().dontAnimate().placeholder(defaultIcon)
        .diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
  }
  
  /**
   * Load image from an image source
   */
  public static void loadCustomImage(Context context, ImageSource source, int defaultIcon, ImageView view) {
    if (view == null) {
      return ;
    }
    Glide.with(context.getApplicationContext())
        .load(source).centerCrop().dontAnimate().placeholder(defaultIcon)
        .diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
  }
  
  /**
   * Load image with placeholder
   */
  public static void loadImageWithPlaceholder(Context context, String url, int defaultIcon,
      ImageView view) {
    // An empty or null url returns before Glide runs, so no placeholder is shown and the view
    // keeps whatever image it had.
    if (TextUtils.isEmpty(url) || view == null) {
      return ;
    }
    Glide.with(context.getApplicationContext())
        .load(url).centerCrop().dontAnimate().placeholder(defaultIcon)
        .diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
  }
  
  /**
   * Load image with specified size
   */
  public static void loadImageSized(Context context, String url, int width, int height,
                                    ImageView view) {
    if (TextUtils.isEmpty(url) || view == null) {
      return ;
    }

    // override decodes at exactly width by height pixels instead of the view's measured size, and
    // no centre-crop is applied.
    Glide.with(context.getApplicationContext())
        .load(url).override(width, height)
        .dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
  }
  
  /**
   * Load image
   */
  public static void loadImage(Context context, String url, ImageView view) {
    if (TextUtils.isEmpty(url) || view == null) {
      return ;
    }

    Glide.with(context.getApplicationContext())
        .load(url).centerCrop()
        .dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
  }

}
