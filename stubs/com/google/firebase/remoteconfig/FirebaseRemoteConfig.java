// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config, not
// served here). There is no Remote Config server: it serves the app's in-app defaults, parsed
// from the XML resource given to setDefaultsAsync (<defaultsMap><entry><key/><value/></entry>...)
// and kept, as the SDK keeps them, across starts (here in shared preferences). A fetch fails as
// the SDK's does offline, so no remote value is ever activated and no real-time update arrives.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the Firebase SDK, whose real-time listener hears each published change, the listener
 * handed to addOnConfigUpdateListener here is never called and the registration's remove does
 * nothing; and activate always answers false, since nothing is ever fetched to activate.
 */
public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final SharedPreferences defaults;

    private FirebaseRemoteConfig(Context context) {
        defaults = context.getSharedPreferences("frc_defaults", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    private Context context() {
        return FirebaseApp.getInstance().getApplicationContext();
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> values = new HashMap<>();
        try (XmlResourceParser parser = context().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        values.put(key, value != null ? value : "");
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        SharedPreferences.Editor editor = defaults.edit().clear();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new FirebaseRemoteConfigException("The client is offline: no Remote Config server can be reached."));
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        return () -> {
        };
    }

    public String getString(String key) {
        return defaults.getString(key, DEFAULT_VALUE_FOR_STRING);
    }
}
