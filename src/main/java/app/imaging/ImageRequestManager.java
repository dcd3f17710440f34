/*
 * Makes Glide hand out ImageRequestBuilder instances and keep its default request options as
 * ImageOptions. as constructs the builders directly, and the other builder-returning methods reuse
 * the inherited logic and cast its result to the narrower type.
 */
package app.imaging;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Request manager that creates {@link ImageRequestBuilder}s and keeps its options as {@link ImageOptions}.
 */
public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(Glide glide,
            Lifecycle lifecycle, RequestManagerTreeNode requestTracker,
            Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @Override
    public void setRequestOptions(RequestOptions options) {
        // Options of another type are copied into a fresh ImageOptions.
        if (options instanceof ImageOptions) {
            super.setRequestOptions(options);
        } else {
            // A plain RequestOptions is applied onto a new ImageOptions with default settings, so
            // both branches store options of the narrower type.
            super.setRequestOptions(new ImageOptions().apply(options));
        }
    }

    @Override
    public ImageRequestBuilder as(Class resourceClass) {
        return new ImageRequestBuilder(glide, this, resourceClass, context);
    }

    @Override
    public ImageRequestBuilder asBitmap() {
        // These casts rely on the inherited asBitmap, asDrawable and load methods obtaining their
        // builders from as above; a builder created any other way would make the cast fail.
        return (ImageRequestBuilder) super.asBitmap();
    }

    @Override
    public ImageRequestBuilder asDrawable() {
        return (ImageRequestBuilder) super.asDrawable();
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
    public ImageRequestBuilder load(Object model) {
        return (ImageRequestBuilder) super.load(model);
    }
}
