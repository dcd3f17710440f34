/*
 * Records exceptions with Firebase Crashlytics and routes every event method to AnalyticsLogger.
 * initCrashReporting sets up analytics and enables Crashlytics collection, so it has to run before
 * any event call. Several methods are plain aliases of others.
 */
package app.log;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

/**
 * Crash reporting through Firebase Crashlytics; events are forwarded to {@link AnalyticsLogger}.
 */
public abstract class CrashReporter {

    /**
     * Only the throwable is recorded; tag and message are not passed to Crashlytics.
     */
    public static void logError(String tag, String message, Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public static void initCrashReporting(Context context) {
        AnalyticsLogger.initialize(context);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    public static void recordException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public static void reportInstallReferrer(Context context) {
        try {
            String installingPackage = context.getPackageManager()
                .getInstallerPackageName(context.getPackageName());
            // TextUtils.isEmpty treats a null and an empty installer name alike, so either case
            // reports unknown.
            logEventWithParam("install_referrer", TextUtils.isEmpty(installingPackage)
                ? "unknown" : installingPackage);
        } catch (Exception E) {
            // Failures, such as one from the package manager call, are only printed, and no event
            // is sent.
            E.printStackTrace();
        }
    }

    public static void onResume(Context context) {
        // No-op.
    }

    public static void onPause(Context context) {
        // No-op.
    }

    public static void logEvent(String evt) {
        AnalyticsLogger.logEvent(evt);
    }

    public static void logEventWithBundle(String evt, Bundle bundle) {
        AnalyticsLogger.logEventWithBundle(evt, bundle);
    }

    public static void logEventWithParam(String evt, String param) {
        AnalyticsLogger.logEventWithParam(evt, param);
    }

    public static void logEventWithMap(String evt, Map params) {
        AnalyticsLogger.logEventWithMap(evt, params);
    }

    public static void recordError(String tag, String message, Throwable throwable) {
        logError(tag, message, throwable);
    }

    /**
     * Same as logEventWithParam; the second string is sent under a key equal to the event name.
     */
    public static void logEvent(String evt, String param) {
        logEventWithParam(evt, param);
    }

    /**
     * onInitialize and onSetup forward to onResume and onPause, whose bodies are empty, so both do
     * nothing.
     */
    public static void onInitialize(Context context) {
        onResume(context);
    }

    public static void onSetup(Context context) {
        onPause(context);
    }
}
