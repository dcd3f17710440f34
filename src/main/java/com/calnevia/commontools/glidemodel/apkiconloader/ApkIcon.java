package com.calnevia.commontools.glidemodel.apkiconloader;

/**
 * Image model for the icon of the APK file at a path; download rows hand it to
 * ImageLoader.loadApkIcon.
 */
public class ApkIcon {
    public final String path;

    public ApkIcon(String path) {
        this.path = path;
    }
}
