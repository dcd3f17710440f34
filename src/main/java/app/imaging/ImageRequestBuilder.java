/*
 * Narrows the return type of Glide's RequestBuilder methods to ImageRequestBuilder, so chained
 * load and option calls keep this type. Each override calls the inherited method and casts the
 * result, adding no behavior. ImageRequestManager.as creates these builders, and apply can merge
 * options such as ImageOptions into them.
 */
package app.imaging;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

/**
 * Request builder with no extra functionality.
 */
public class ImageRequestBuilder
    extends RequestBuilder
    implements Cloneable {

    /**
     * Called by ImageRequestManager.as with that manager's Glide instance and context;
     * transcodeClass is the resource class the request will produce.
     */
    public ImageRequestBuilder(
        Glide glide,
        RequestManager requestManager,
        Class transcodeClass,
        Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * As in ImageOptions, each cast relies on the inherited method returning this builder or a
     * clone of it, since Object.clone keeps the runtime class; any other returned object would
     * throw ClassCastException.
     */
    @Override
    public ImageRequestBuilder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public ImageRequestBuilder listener(RequestListener listener) {
        return (ImageRequestBuilder) super.listener(listener);
    }

    /**
     * Merges the given options, for example an ImageOptions, into this request's settings.
     */
    @Override
    public ImageRequestBuilder apply(BaseRequestOptions arg) {
        return (ImageRequestBuilder) super.apply(arg);
    }

    @Override
    public ImageRequestBuilder clone() {
        return (ImageRequestBuilder) super.clone();
    }

    @Override
    public ImageRequestBuilder decode(Class resourceClass) {
        return (ImageRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public ImageRequestBuilder optionalCenterCrop() {
        return (ImageRequestBuilder) super.optionalCenterCrop();
    }

    /**
     * The overload is chosen by the argument's static type. load(5) autoboxes to Integer and lands
     * here as a resource id, while the same 5 held in an Object variable goes to load(Object).
     */
    @Override
    public ImageRequestBuilder load(Integer resourceId) {
        return (ImageRequestBuilder) super.load(resourceId);
    }

    @Override
    public ImageRequestBuilder dontAnimate() {
        return (ImageRequestBuilder) super.dontAnimate();
    }

    /**
     * Takes any model; a String or Uri held in an Object-typed variable reaches this overload
     * rather than the more specific ones.
     */
    @Override
    public ImageRequestBuilder load(Object model) {
        return (ImageRequestBuilder) super.load(model);
    }

    @Override
    public ImageRequestBuilder optionalCircleCrop() {
        return (ImageRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    public ImageRequestBuilder optionalCenterInside() {
        return (ImageRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public ImageRequestBuilder optionalFitCenter() {
        return (ImageRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public ImageRequestBuilder override(int width, int height) {
        return (ImageRequestBuilder) super.override(width, height);
    }

    @Override
    public ImageRequestBuilder priority(Priority priority) {
        return (ImageRequestBuilder) super.priority(priority);
    }

    /**
     * The int is a resource id, passed through to Glide's placeholder.
     */
    @Override
    public ImageRequestBuilder placeholder(int value) {
        return (ImageRequestBuilder) super.placeholder(value);
    }

    @Override
    public ImageRequestBuilder set(Option option, Object value) {
        return (ImageRequestBuilder) super.set(option, value);
    }

    @Override
    public ImageRequestBuilder centerCrop() {
        return (ImageRequestBuilder) super.centerCrop();
    }

    @Override
    public ImageRequestBuilder theme(Resources.Theme theme) {
        return (ImageRequestBuilder) super.theme(theme);
    }

    @Override
    public ImageRequestBuilder signature(Key key) {
        return (ImageRequestBuilder) super.signature(key);
    }

    /**
     * Glide requires the multiplier to lie between 0 and 1 and rejects other values; no extra
     * check is made here.
     */
    @Override
    public ImageRequestBuilder sizeMultiplier(float sizeMultiplier) {
        return (ImageRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public ImageRequestBuilder skipMemoryCache(boolean flag) {
        return (ImageRequestBuilder) super.skipMemoryCache(flag);
    }

    @Override
    public ImageRequestBuilder load(Uri uri) {
        return (ImageRequestBuilder) super.load(uri);
    }

    @Override
    public ImageRequestBuilder transform(Transformation transformation) {
        return (ImageRequestBuilder) super.transform(transformation);
    }

    @Override
    public ImageRequestBuilder useAnimationPool(boolean flag) {
        return (ImageRequestBuilder) super.useAnimationPool(flag);
    }

    @Override
    public ImageRequestBuilder downsample(DownsampleStrategy strategy) {
        return (ImageRequestBuilder) super.downsample(strategy);
    }

    @Override
    public ImageRequestBuilder load(String string) {
        return (ImageRequestBuilder) super.load(string);
    }
}
