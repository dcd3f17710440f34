/*
 * Builds the intent action strings the downloader uses, each prefixed with the app's package name
 * so actions from different apps do not collide. For example, package com.example gives
 * com.example.downloader.intent.action.RETRY.
 */
package downloader.res;

import android.content.Context;

/**
 * [DownloadIntents] generates the Intent actions used by the downloader,
 * namespaced with the app's package name.
 */
public abstract class DownloadIntents {
    public static String getQueueInAction(Context context) {
        return context.getPackageName() + ".downloader.intent.action.IN_QUEUE";
    }

    /**
     * Unlike the other actions, this one omits the .downloader segment.
     */
    public static String getNotificationAction(Context context) {
        return context.getPackageName() + ".intent.action.DOWNLOAD_NOTIFICATION";
    }

    public static String getQueueOutAction(Context context) {
        return context.getPackageName() + ".downloader.intent.action.OUT_QUEUE";
    }

    public static String getRetryAction(Context context) {
        return context.getPackageName() + ".downloader.intent.action.RETRY";
    }

    public static String getNotificationClearedAction(Context context) {
        return context.getPackageName() + ".downloader.intent.action.NOTIFICATION_CLEARED";
    }
}
