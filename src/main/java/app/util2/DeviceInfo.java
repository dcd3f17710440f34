/*
 * Holds one eagerly created shared object that caches device and app details. init copies the app
 * version, the default locale's language and country, and the device model into fields, and the
 * getters return them. init must run first; until then every getter returns null.
 */
package app.util2;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Locale;

public class DeviceInfo {
    public String androidId;
    public String appVersion;
    public Context context;
    public String country;
    public static DeviceInfo instance = new DeviceInfo();
    public String model;
    public String language;

    public static DeviceInfo getInstance() {
        return instance;
    }

    /**
     * Reads the ID lazily and caches it. While the field stays empty, each call tries again. A
     * failed read, including one with a null context before init, leaves the result null.
     */
    public String getAndroidId() {
        if (TextUtils.isEmpty(this.androidId)) {
            try {
                this.androidId = Settings.System.getString(this.context.getContentResolver(), "android_id");
            } catch (Exception e) {
            }
        }
        return this.androidId;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getCountry2() {
        return this.country;
    }

    public String getModel() {
        return this.model;
    }

    public String getLanguage2() {
        return this.language;
    }

    public void init(Context context) {
        this.context = context;
        this.appVersion = AppInfoUtils.getVersionName(context);
        this.language = Locale.getDefault().getLanguage();
        this.country = Locale.getDefault().getCountry();
        this.model = Build.MODEL;
    }
}
