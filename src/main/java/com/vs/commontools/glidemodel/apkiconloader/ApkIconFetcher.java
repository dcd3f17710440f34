/*
 * Glide data fetcher that turns an ApkIcon model into a Drawable by parsing the APK archive with
 * PackageManager and loading its application icon. ApkIconLoader creates one per request, and
 * loadData reports the result synchronously, calling the callback once whether loading succeeds or
 * fails.
 */
package com.vs.commontools.glidemodel.apkiconloader;

import com.calnevia.commontools.glidemodel.apkiconloader.ApkIcon;

import com.bumptech.glide.load.data.DataFetcher;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * Fetches the icon of an APK file from the archive at apkIcon.path, so the package need not be
 * installed.
 */
@Keep
public class ApkIconFetcher implements DataFetcher<Drawable> {

    private final ApkIcon apkIcon;
    private PackageManager packageManager;

    public ApkIconFetcher(PackageManager packageManager, ApkIcon apkIcon) {
        this.packageManager = packageManager;
        this.apkIcon = apkIcon;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Drawable> callback) {
        Drawable drawable = null;
        try {
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkIcon.path, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                final ApplicationInfo appInfo = packageInfo.applicationInfo;
                // loadIcon resolves resources through these paths, so both are pointed at the
                // archive file to make the icon load from the APK itself.
                appInfo.sourceDir = appInfo.publicSourceDir = apkIcon.path;
                try {
                    // OutOfMemoryError is an Error, not an Exception, so it needs its own catch; a
                    // very large icon then just leaves drawable null.
                    drawable = appInfo.loadIcon(packageManager);
                } catch (OutOfMemoryError e) {
                    // 不处理
                }
            }
        } catch (Exception e) {
            // 不处理
        } finally {
            // Running in finally guarantees exactly one callback: a null drawable, whether from an
            // unparsable archive, an exception or running out of memory, becomes onLoadFailed.
            if (drawable != null) {
                callback.onDataReady(drawable);
            } else {
                callback.onLoadFailed(new Exception("load apk icon failed"));
            }
        }
    }

    /**
     * Nothing is held open after loadData returns, so there is nothing to release.
     */
    @Override
    public void cleanup() {

    }

    /**
     * Loading completes inside loadData, so there is nothing left to interrupt.
     */
    @Override
    public void cancel() {

    }

    @Override
    public Class<Drawable> getDataClass() {
        return Drawable.class;
    }

    @Override
    public DataSource getDataSource() {
        // LOCAL tells Glide the data was read from the device rather than fetched remotely.
        return DataSource.LOCAL;
    }
}
