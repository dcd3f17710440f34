package app.imaging;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import o00O0OOo.o00O0O_2;
import o00O0OOo.o0OOO0o_2;

/**
 * Request manager that creates {@link ImageRequestBuilder}s and keeps its options as {@link ImageOptions}.
 */
public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(Glide glide,
            o00O0O_2 lifecycle, o0OOO0o_2 requestTracker,
            Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    /**
     * Stored options are always ImageOptions. A plain RequestOptions is copied into a new
     * ImageOptions, and the argument object itself is not handed to the base.
     */
    @Override
    public void OooOoO0(RequestOptions options) {
        // Options of another type are copied into a fresh ImageOptions.
        if (options instanceof ImageOptions) {
            super.OooOoO0(options);
        } else {
            super.OooOoO0(new ImageOptions().apply(options));
        }
    }

    @Override
    public ImageRequestBuilder as(Class resourceClass) {
        return new ImageRequestBuilder(glide, this, resourceClass, context);
    }

    @Override
    public ImageRequestBuilder OooOO0() {
        return (ImageRequestBuilder) super.OooOO0();
    }

    @Override
    public ImageRequestBuilder OooOO0O() {
        return (ImageRequestBuilder) super.OooOO0O();
    }

    @Override
    public ImageRequestBuilder load(String string) {
        return (ImageRequestBuilder) super.load(string);
    }

    @Override
    public ImageRequestBuilder load(Uri uri) {
        return (ImageRequestBuilder) super.load(uri);
    }

    @Override
    public ImageRequestBuilder load(Integer resourceId) {
        return (ImageRequestBuilder) super.load(resourceId);
    }

    @Override
    public ImageRequestBuilder OooOOoo(Object model) {
        return (ImageRequestBuilder) super.OooOOoo(model);
    }
}
