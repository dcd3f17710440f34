package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/** 界面相关设置 */
public class UiSettings {
    /**
     * Null until init is called; getInstance doesn't create it.
     */
    public static UiSettings instance;

    public final Context context;
    public final SharedPreferences prefs;

    public UiSettings(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("uisettings", Context.MODE_PRIVATE);
    }

    public static UiSettings getInstance() {
        return instance;
    }

    public static void init(@NonNull Context context) {
        // Later calls keep the first instance and its context.
        if (null == instance) instance = new UiSettings(context);
    }

    public String getLanguage() {
        // Defaults to "default" language and ui mode 0 when nothing is stored.
        return prefs.getString("app_language", "default");
    }

    public int getUiMode() {
        return prefs.getInt("ui_mode", 0);
    }

    /**
     * Scheme and host that the search suggestion providers ask instead of their own, for example
     * http://127.0.0.1:8080; empty (the default) keeps each provider's host.
     */
    public String getSuggestionHost() {
        return prefs.getString("suggestion_host", "");
    }

    public void setSuggestionHost(String host) {
        prefs.edit().putString("suggestion_host", host).apply();
    }
}
