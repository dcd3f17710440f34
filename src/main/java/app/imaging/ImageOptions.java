package app.imaging;

import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import o00O00o.OooO0o_2;
import o00O00o.OooOOO_2;
import o00O00o.OooO_2;

/**
 * Image options for use with Glide.
 */
public final class ImageOptions extends RequestOptions implements Cloneable {

    /**
     * Every override only calls the base method and narrows the return type to ImageOptions, so
     * chained calls keep this type. If the base ever returns another class, the cast throws
     * ClassCastException. A base method with no override here returns the base type and ends a
     * typed chain.
     */
    @Override
    public ImageOptions Oooooo0(OooO0o_2 key) {
        return (ImageOptions) super.Oooooo0(key);
    }

    @Override
    public ImageOptions OoooOOo(int value) {
        return (ImageOptions) super.OoooOOo(value);
    }

    @Override
    public ImageOptions priority(Priority priority) {
        return (ImageOptions) super.priority(priority);
    }

    @Override
    public ImageOptions set(OooO_2 option, Object value) {
        return (ImageOptions) super.set(option, value);
    }

    @Override
    public ImageOptions OoooooO(boolean flag) {
        return (ImageOptions) super.OoooooO(flag);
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
    public ImageOptions o00O0O(OooOOO_2 transformation) {
        return (ImageOptions) super.o00O0O(transformation);
    }

    @Override
    public ImageOptions o00Ooo(boolean flag) {
        return (ImageOptions) super.o00Ooo(flag);
    }

    @Override
    public ImageOptions override(int width, int height) {
        return (ImageOptions) super.override(width, height);
    }

    @Override
    public ImageOptions OooO0O0() {
        return (ImageOptions) super.OooO0O0();
    }

    /**
     * Merges the given options into this instance; any options class is accepted.
     */
    @Override
    public ImageOptions apply(BaseRequestOptions arg) {
        return (ImageOptions) super.apply(arg);
    }

    @Override
    public ImageOptions OoooO() {
        return (ImageOptions) super.OoooO();
    }

    @Override
    public ImageOptions OoooO0() {
        return (ImageOptions) super.OoooO0();
    }

    @Override
    public ImageOptions downsample(DownsampleStrategy strategy) {
        return (ImageOptions) super.downsample(strategy);
    }

    @Override
    public ImageOptions OoooO00() {
        return (ImageOptions) super.OoooO00();
    }

    /**
     * The base copy must keep the runtime class, or this cast fails.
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
    public ImageOptions OoooO0O() {
        return (ImageOptions) super.OoooO0O();
    }
}
