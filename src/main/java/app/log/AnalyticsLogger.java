/*
 * Sends Firebase Analytics events with four device fields added to every bundle. initialize must
 * run first, since every log method reads the static analytics field that it sets.
 */
package app.log;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.Set;

import app.util2.DeviceInfo;

/**
 * Analytics logger using Firebase.
 */
public abstract class AnalyticsLogger {

    public static FirebaseAnalytics analytics;

    public static void initialize(Context context) {
        FirebaseApp.initializeApp(context);
        analytics = FirebaseAnalytics.getInstance(context);
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        analytics.setUserProperty("channel", deviceInfo.getAppVersion());
    }

    /**
     * Runs after the caller's entries are written, so keys with the same name are replaced: a map
     * entry country=FR is overwritten by the value from getCountry2.
     */
    public static void addCommonParams(Bundle bundle) {
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        bundle.putString("channel", deviceInfo.getAppVersion());
        bundle.putString("language", deviceInfo.getLanguage2());
        bundle.putString("country", deviceInfo.getCountry2());
        bundle.putString("model", deviceInfo.getModel());
    }

    /**
     * Unlike the other log methods, this one has no try block, so a call made before initialize
     * throws NullPointerException to the caller.
     */
    public static void logEvent(String evt) {
        Bundle bundle = new Bundle();
        addCommonParams(bundle);
        analytics.logEvent(evt, bundle);
    }

    public static void logEventWithBundle(String evt, Bundle bundle) {
        try {
            addCommonParams(bundle);
            analytics.logEvent(evt, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logEventWithParam(String evt, String param) {
        try {
            Bundle bundle = new Bundle();
            // The event name doubles as the parameter key: logEventWithParam("install_referrer",
            // "x") sends a bundle holding install_referrer=x plus the common fields.
            bundle.putString(evt, param);
            addCommonParams(bundle);
            analytics.logEvent(evt, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logEventWithMap(String evt, Map params) {
        try {
            Bundle bundle = new Bundle();
            if (params != null) {
                for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                    // A key or value that is not a String throws ClassCastException, which the
                    // catch below prints, so the whole event is dropped.
                    bundle.putString((String) entry.getKey(), (String) entry.getValue());
                }
            }
            addCommonParams(bundle);
            analytics.logEvent(evt, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
