/*
 * Starts the Google Mobile Ads SDK off the main thread: initializeAsync runs a MobileAdsInitTask
 * on a new thread, which calls initializeMobileAds, whose completion callback sets the shared
 * static initialized flag.
 */
package app.ads4;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import app.log.CrashReporter;

public abstract class AdsInitializer {

    public static boolean initialized;

    public static void initializeMobileAds(Context context) {
        try {
            MobileAds.initialize(context, initializationStatus -> initialized = true);
        } catch (Exception e) {
            CrashReporter.recordException(e);
        }
    }

    public static void initializeAsync(Context context) {
        // initialized turns true only in the completion callback, so calls made before then each
        // start another thread.
        if (!initialized) {
            try {
                Thread initThread = new Thread(new MobileAdsInitTask(context));
                initThread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
