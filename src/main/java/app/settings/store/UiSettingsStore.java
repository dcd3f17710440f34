/*
 * Persists browser UI preferences in the private "uisettings" SharedPreferences file and tracks,
 * in memory only, whether this launch is a first install, an upgrade or neither. Reads go through
 * preferences with per-key defaults; most writes go through one editor created in the constructor,
 * while setAgreeGdpr and setVip open a new editor each time. checkVersionUpgrade must be called
 * before isFreshInstall gives a meaningful answer.
 */
package app.settings.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.StringTokenizer;

import app.log.CrashReporter;

import app.util2.AppInfoUtils;

public class UiSettingsStore implements UiSettings {
    public final Context context;
    public final SharedPreferences preferences;
    /**
     * Created once and reused by most setters; each put is followed at once by apply or commit, so
     * no edits stay pending between calls.
     */
    public final SharedPreferences.Editor editor;
    // 1 第一次启动;2 版本升级;3 未升级
    public int uiModeState = 0x03;

    public UiSettingsStore(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("uisettings", Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    @Override
    public void setAppLanguage(String language) {
        // Uses commit, which writes synchronously and blocks the caller, unlike the other setters'
        // apply; its boolean result is dropped.
        editor.putString("app_language", language).commit();
    }

    @Override
    public void setClearHistoryOnExit(boolean enabled) {
        editor.putBoolean("clear_history_exit", enabled).apply();
    }

    @Override
    public void setUiMode(int mode) {
        editor.putInt("ui_mode", mode).apply();
    }

    @Override
    public void setNightMode(boolean enabled) {
        editor.putBoolean("night_mode", enabled).apply();
    }

    @Override
    public void clearSettings() {
        // Removes every key in the file, including last_version_code, so the next
        // checkVersionUpgrade treats the app as a fresh install.
        editor.clear().apply();
    }

    @Override
    public void checkVersionUpgrade() {
        // -1 marks an absent key, as on first run or after clearSettings.
        int lastVersionCode = preferences.getInt("last_version_code", -1);
        if (lastVersionCode == -1) {
            // first install
            uiModeState = 0x01;
            // Stores the current version so later launches compare against it; the install
            // referrer is reported on this branch alone.
            editor.putInt("last_version_code", AppInfoUtils.getVersionCode(context)).apply();

            CrashReporter.reportInstallReferrer(context);
        } else {
            int versionCode = AppInfoUtils.getVersionCode(context);

            // Example: stored 10 and current 12 give state 2 and store 12; the next launch sees 12
            // against 12 and gets state 3. A lower current version also gives 3 and leaves the
            // stored code as is.
            if (versionCode > lastVersionCode) {
                // update
                uiModeState = 0x02;
                editor.putInt("last_version_code", versionCode).apply();
            } else {
                uiModeState = 0x03;
            }
        }
    }

    @Override
    public void setAgreeGdpr(boolean agreed) {
        preferences.edit().putBoolean("agree_gdpr", agreed).apply();
    }

    @Override
    public Integer[] getClearDataSelects() {
        // Parses the comma list written by setClearDataSelects; "0,2," gives {0, 2} because
        // StringTokenizer skips the empty piece after the trailing comma.
        String value = preferences.getString("clear_data_selects", "");

        if (!TextUtils.isEmpty(value)) {
            try {
                StringTokenizer tokenizer = new StringTokenizer(value, ",");
                int count = tokenizer.countTokens();
                // A value of only commas yields no tokens and falls through to the default; a
                // token that fails Integer.parseInt is caught and handled the same way.
                if (count > 0) {
                    Integer[] data = new Integer[count];
                    for (int i = 0; i < count; i++) {
                        data[i] = Integer.parseInt(tokenizer.nextToken());
                    }
                    return data;
                }
            } catch (Exception ignored) {
            }
        }
        return new Integer[]{0, 1, 2};
    }

    @Override
    public boolean isHomeAdEnabled() {
        return preferences.getBoolean("home_ad", true);
    }

    @Override
    public boolean isAutoHideToolbar() {
        return preferences.getBoolean("auto_hide_toolbar", true);
    }

    @Override
    public void setRestoreTabOnStart(boolean enabled) {
        editor.putBoolean("restore_tab_on_start", enabled).apply();
    }

    @Override
    public boolean isCardMostVisit() {
        return preferences.getBoolean("card_most_visit", true);
    }

    @Override
    public boolean isRestoreTabOnStart() {
        return preferences.getBoolean("restore_tab_on_start", true);
    }

    @Override
    public void setVip(boolean vip) {
        preferences.edit().putBoolean("vip", vip).apply();
    }

    @Override
    public void setClearDataSelects(Integer[] selects) {
        // Null or empty input leaves the stored list unchanged; otherwise each element is written
        // with a trailing comma, so {0, 2} becomes "0,2,".
        if (selects == null || selects.length <= 0) return;
        StringBuilder sb = new StringBuilder();
        for (Integer select : selects) {
            sb.append(select);
            sb.append(',');
        }
        editor.putString("clear_data_selects", sb.toString()).apply();
    }

    @Override
    public void setNotificationRemind(boolean enabled) {
        editor.putBoolean("notification_remind", enabled).apply();
    }

    @Override
    public boolean isFreshInstall() {
        // Reflects only the last checkVersionUpgrade on this instance; before that call
        // uiModeState is 3, so this returns false.
        return uiModeState == 0x01;
    }

    @Override
    public boolean isAgreeGdpr() {
        return preferences.getBoolean("agree_gdpr", false);
    }

    @Override
    public boolean isVip() {
        return preferences.getBoolean("vip", false);
    }

    @Override
    public String getPassword() {
        return preferences.getString("pwd", "");
    }

    @Override
    public void setSearchEngine(String engine) {
        editor.putString("search", engine).apply();
    }

    @Override
    public void setCardMostVisit(boolean enabled) {
        editor.putBoolean("card_most_visit", enabled).apply();
    }

    @Override
    public boolean isClearHistoryOnExit() {
        return preferences.getBoolean("clear_history_exit", false);
    }

    @Override
    public void setPassword(String password) {
        editor.putString("pwd", password).apply();
    }

    @Override
    public int getUiMode() {
        // Defaults to 0, the value UiModeUtils.shouldUseDarkMode treats as following the system.
        return preferences.getInt("ui_mode", 0);
    }

    @Override
    public boolean isNotificationRemind() {
        return preferences.getBoolean("notification_remind", false);
    }

    @Override
    public String getSearchEngine() {
        return preferences.getString("search", "Google");
    }

    @Override
    public boolean isNightMode() {
        return preferences.getBoolean("night_mode", false);
    }

    @Override
    public void setAutoHideToolbar(boolean enabled) {
        editor.putBoolean("auto_hide_toolbar", enabled).apply();
    }

    @Override
    public String getAppLanguage() {
        return preferences.getString("app_language", "default");
    }
}
