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

import o00O00o.OooO0o_2;
import o00O00o.OooOOO_2;
import o00O00o.OooO_2;

/**
 * Request builder with no extra functionality.
 */
public class ImageRequestBuilder
    extends RequestBuilder
    implements Cloneable {

    /**
     * Public so that ImageRequestManager.as can create builders directly with the manager's glide
     * and context.
     */
    public ImageRequestBuilder(
        Glide glide,
        RequestManager requestManager,
        Class transcodeClass,
        Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Each override only calls the base method and narrows the return type to ImageRequestBuilder,
     * so chained calls keep this type. The casts rely on the base returning this builder or a copy
     * of the same class. Otherwise they throw ClassCastException. A base method left without an
     * override returns the base type and breaks a typed chain.
     */
    @Override
    public ImageRequestBuilder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public ImageRequestBuilder o00o0O(RequestListener listener) {
        return (ImageRequestBuilder) super.o00o0O(listener);
    }

    /**
     * Merges the given options into this builder's request options.
     */
    @Override
    public ImageRequestBuilder apply(BaseRequestOptions arg) {
        return (ImageRequestBuilder) super.apply(arg);
    }

    /**
     * The copy must keep the runtime class for the cast to succeed.
     */
    @Override
    public ImageRequestBuilder clone() {
        return (ImageRequestBuilder) super.clone();
    }

    @Override
    public ImageRequestBuilder decode(Class resourceClass) {
        return (ImageRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public ImageRequestBuilder OoooO00() {
        return (ImageRequestBuilder) super.OoooO00();
    }

    /**
     * Java picks the load overload at compile time from the declared type. Integer, Uri and String
     * each have their own override here, and any other model goes to load(Object). Every overload
     * must be overridden, or that path returns the base type.
     */
    @Override
    public ImageRequestBuilder load(Integer resourceId) {
        return (ImageRequestBuilder) super.load(resourceId);
    }

    @Override
    public ImageRequestBuilder OooO0oO() {
        return (ImageRequestBuilder) super.OooO0oO();
    }

    @Override
    public ImageRequestBuilder load(Object model) {
        return (ImageRequestBuilder) super.load(model);
    }

    @Override
    public ImageRequestBuilder OoooO0O() {
        return (ImageRequestBuilder) super.OoooO0O();
    }

    @Override
    public ImageRequestBuilder OoooO0() {
        return (ImageRequestBuilder) super.OoooO0();
    }

    @Override
    public ImageRequestBuilder OoooO() {
        return (ImageRequestBuilder) super.OoooO();
    }

    @Override
    public ImageRequestBuilder override(int width, int height) {
        return (ImageRequestBuilder) super.override(width, height);
    }

    @Override
    public ImageRequestBuilder priority(Priority priority) {
        return (ImageRequestBuilder) super.priority(priority);
    }

    @Override
    public ImageRequestBuilder OoooOOo(int value) {
        return (ImageRequestBuilder) super.OoooOOo(value);
    }

    @Override
    public ImageRequestBuilder set(OooO_2 option, Object value) {
        return (ImageRequestBuilder) super.set(option, value);
    }

    @Override
    public ImageRequestBuilder OooO0OO() {
        return (ImageRequestBuilder) super.OooO0OO();
    }

    @Override
    public ImageRequestBuilder theme(Resources.Theme theme) {
        return (ImageRequestBuilder) super.theme(theme);
    }

    @Override
    public ImageRequestBuilder Oooooo0(OooO0o_2 key) {
        return (ImageRequestBuilder) super.Oooooo0(key);
    }

    @Override
    public ImageRequestBuilder sizeMultiplier(float sizeMultiplier) {
        return (ImageRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public ImageRequestBuilder OoooooO(boolean flag) {
        return (ImageRequestBuilder) super.OoooooO(flag);
    }

    @Override
    public ImageRequestBuilder load(Uri uri) {
        return (ImageRequestBuilder) super.load(uri);
    }

    @Override
    public ImageRequestBuilder o00O0O(OooOOO_2 transformation) {
        return (ImageRequestBuilder) super.o00O0O(transformation);
    }

    @Override
    public ImageRequestBuilder o00Ooo(boolean flag) {
        return (ImageRequestBuilder) super.o00Ooo(flag);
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
