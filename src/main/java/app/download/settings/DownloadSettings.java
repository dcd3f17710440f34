/*
 * Holds the download preferences in the private "downloads" SharedPreferences file behind one
 * eagerly created shared instance. init must run first: it stores the context and opens the file,
 * and until then preferences and context are null, so any getter or setter throws
 * NullPointerException. Each getter supplies its own default when its key is absent, and each
 * setter writes one key through a fresh editor with apply.
 */
package app.download.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.util2.StoragePaths;

public class DownloadSettings {

    public Context context;
    /**
     * Created at class load; every caller of getInstance shares this object and whatever init last
     * set on it.
     */
    public static final DownloadSettings instance = new DownloadSettings();
    public SharedPreferences preferences;

    public static DownloadSettings getInstance() {
        return instance;
    }

    public boolean isDownloadVideoNotification() {
        return preferences.getBoolean("download_video_notification", true);
    }

    /**
     * Defaults to 3 when never set or after clearSettings.
     */
    public int getMaxDownloadNum() {
        return preferences.getInt("download_max_num", 3);
    }

    /**
     * Defaults to 5 threads when unset.
     */
    public int getMaxDownloadThread() {
        return preferences.getInt("download_max_thread", 5);
    }

    /**
     * An empty or absent stored path falls back to StoragePaths.getDownloadDir using the context
     * saved by init, so storing an empty string restores the default location.
     */
    public String getDownloadPath() {
        String value = preferences.getString("download_path", "");

        if (TextUtils.isEmpty(value)) {
            value = StoragePaths.getDownloadDir(context);
        }

        return value;
    }

    public boolean isSyncToGallery() {
        return preferences.getBoolean("sync_to_gallery", false);
    }

    public void init(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("downloads", Context.MODE_PRIVATE);
    }

    public boolean isAskNewTask() {
        return preferences.getBoolean("ask_new_task", true);
    }

    public boolean isDownloadAutoReconnect() {
        return preferences.getBoolean("download_auto_reconnect", true);
    }

    public boolean isDownloadTips() {
        return preferences.getBoolean("download_tips", true);
    }

    /**
     * Removes every key in the file, so each getter afterwards returns its default, e.g.
     * getMaxDownloadNum gives 3 and getDownloadPath the storage default.
     */
    public void clearSettings() {
        preferences.edit().clear().apply();
    }

    public void setSyncToGallery(boolean enabled) {
        preferences.edit().putBoolean("sync_to_gallery", enabled).apply();
    }

    public void setDownloadAutoReconnect(boolean enabled) {
        preferences.edit().putBoolean("download_auto_reconnect", enabled).apply();
    }

    public void setAskNewTask(boolean enabled) {
        preferences.edit().putBoolean("ask_new_task", enabled).apply();
    }

    public void setMaxDownloadNum(int num) {
        preferences.edit().putInt("download_max_num", num).apply();
    }

    public void setMaxDownloadThread(int threads) {
        preferences.edit().putInt("download_max_thread", threads).apply();
    }

    public void setDownloadTips(boolean enabled) {
        preferences.edit().putBoolean("download_tips", enabled).apply();
    }

    public void setDownloadVideoNotification(boolean enabled) {
        preferences.edit().putBoolean("download_video_notification", enabled).apply();
    }

    public boolean isUseThirdDownloader() {
        return preferences.getBoolean("use_third_downloader", false);
    }

    public void setUseThirdDownloader(boolean enabled) {
        preferences.edit().putBoolean("use_third_downloader", enabled).apply();
    }
}
