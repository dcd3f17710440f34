/*
 * Narrows the return type of Glide's RequestOptions builder methods to ImageOptions, so chained
 * calls keep this type without a cast at each call site. Each override calls the inherited method
 * and casts its result, adding no behavior of its own. ImageRequestManager stores its options as
 * instances of this class.
 */
package app.imaging;

import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

/**
 * Image options for use with Glide.
 */
public final class ImageOptions extends RequestOptions implements Cloneable {

    /**
     * Each cast relies on the inherited method returning this instance or a copy made through
     * clone, which keeps the runtime class; an inherited method that returned some other
     * RequestOptions object would make the cast throw ClassCastException.
     */
    @Override
    public ImageOptions signature(Key key) {
        return (ImageOptions) super.signature(key);
    }

    @Override
    public ImageOptions placeholder(int value) {
        return (ImageOptions) super.placeholder(value);
    }

    @Override
    public ImageOptions priority(Priority priority) {
        return (ImageOptions) super.priority(priority);
    }

    /**
     * Option and its value are raw types here, so the compiler does not check that the value
     * matches the option's type.
     */
    @Override
    public ImageOptions set(Option option, Object value) {
        return (ImageOptions) super.set(option, value);
    }

    @Override
    public ImageOptions skipMemoryCache(boolean flag) {
        return (ImageOptions) super.skipMemoryCache(flag);
    }

    @Override
    public ImageOptions sizeMultiplier(float sizeMultiplier) {
        return (ImageOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public ImageOptions theme(Resources.Theme theme) {
        return (ImageOptions) super.theme(theme);
    }

    @Override
    public ImageOptions transform(Transformation transformation) {
        return (ImageOptions) super.transform(transformation);
    }

    @Override
    public ImageOptions useAnimationPool(boolean flag) {
        return (ImageOptions) super.useAnimationPool(flag);
    }

    @Override
    public ImageOptions override(int width, int height) {
        return (ImageOptions) super.override(width, height);
    }

    @Override
    public ImageOptions autoClone() {
        return (ImageOptions) super.autoClone();
    }

    /**
     * Merges the settings of any BaseRequestOptions into this object; ImageRequestManager uses it
     * to turn a plain RequestOptions into an ImageOptions.
     */
    @Override
    public ImageOptions apply(BaseRequestOptions arg) {
        return (ImageOptions) super.apply(arg);
    }

    @Override
    public ImageOptions optionalFitCenter() {
        return (ImageOptions) super.optionalFitCenter();
    }

    @Override
    public ImageOptions optionalCenterInside() {
        return (ImageOptions) super.optionalCenterInside();
    }

    @Override
    public ImageOptions downsample(DownsampleStrategy strategy) {
        return (ImageOptions) super.downsample(strategy);
    }

    @Override
    public ImageOptions optionalCenterCrop() {
        return (ImageOptions) super.optionalCenterCrop();
    }

    /**
     * Object.clone keeps the runtime class, so the copy that Glide's clone returns is still an
     * ImageOptions and this cast succeeds.
     */
    @Override
    public ImageOptions clone() {
        return (ImageOptions) super.clone();
    }

    @Override
    public ImageOptions decode(Class resourceClass) {
        return (ImageOptions) super.decode(resourceClass);
    }

    @Override
    public ImageOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (ImageOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public ImageOptions optionalCircleCrop() {
        return (ImageOptions) super.optionalCircleCrop();
    }
}
