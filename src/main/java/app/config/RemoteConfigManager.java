package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calnevia.browser.database.Website;

import java.util.List;
import java.util.Set;

import config.ConfigClient;

import app.di.ServiceLocator;

import app.ads2.AdConfigManager;

import app.core.MainThreadDispatcher;
import app.core.TaggedValue;

import app.util2.HandlerUtils;

import app.download.task.TaskExecutor;

/**
 * Singleton that mediates between the remote {@link ConfigClient} and local
 * stores. Tracks versions for the whitelist and websites configs, and
 * dispatches resolved payloads through the application's
 * {@link MainThreadDispatcher}.
 */
public class RemoteConfigManager {

    /** Singleton reference. */
    public static final RemoteConfigManager instance = new RemoteConfigManager();
    /** Last-seen version for the ad-block whitelist config. */
    private static final String KEY_WHITELIST_VERSION = "a_wl_v";
    /** Last-seen version for the website config, avoiding re-persists. */
    private static final String KEY_WEBSITES_VERSION = "w_v";
    /** Flag indicating that the default remote configs have been loaded. */
    private static final String KEY_DEFAULTS_LOADED = "default_configs";

    /** Underlying remote config client owned by
     *  {@link #init(Context)}. */
    public ConfigClient configClient;
    /** Shared preferences backing the
     *  {@code KEY_*} flags. */
    public SharedPreferences versionPrefs;

    /**
     * These static forwarders are called by the listener built in init. Each one only calls the
     * matching instance method.
     */
    public static void invokeLoadSearchEngineConfig(RemoteConfigManager manager) {
        manager.loadSearchEngineConfig();
    }

    /**
     * Hands the search engine config to the search engine repository; failures
     * are ignored.
     *
     * @param config raw search engine config.
     */
    public static void saveSearchEngine(String config) {
        try {
            // Any exception, including one from the service locator, is swallowed with no logging.
            ServiceLocator.getInstance().getUserStore().updateEngines(config);
        } catch (Exception e) {
        }
    }

    public static void invokeLoadAdConfig(RemoteConfigManager manager) {
        manager.loadAdConfig();
    }

    public static void invokeMarkDefaultConfigs(RemoteConfigManager manager) {
        manager.markDefaultConfigs();
    }

    public static void invokeLoadWhitelistConfig(RemoteConfigManager manager) {
        manager.loadWhitelistConfig();
    }

    public static void invokeLoadPurchaseConfig(RemoteConfigManager manager) {
        manager.loadPurchaseConfig();
    }

    public static void invokeLoadWebsitesConfig(RemoteConfigManager manager) {
        manager.loadWebsitesConfig();
    }

    /**
     * Returns the singleton instance. The instance must be initialised via
     * {@link #init(Context)} before any other method is called.
     *
     * @return singleton instance.
     */
    public static RemoteConfigManager getInstance() {
        return instance;
    }

    public final long getWhitelistVersion() {
        // The default of -1 means any version of 0 or more counts as newer on the first run.
        return versionPrefs.getLong(KEY_WHITELIST_VERSION, -1L);
    }

    public String getSearchEngineConfig() {
        return configClient.getString("search_engine_pure");
    }

    public String getPurchaseConfig() {
        return configClient.getString("purchase_vd");
    }

    public final long getWebsitesVersion() {
        return versionPrefs.getLong(KEY_WEBSITES_VERSION, -1L);
    }

    public final boolean isDefaultConfigsLoaded() {
        return versionPrefs.getBoolean(KEY_DEFAULTS_LOADED, false);
    }

    /**
     * Parses the whitelist config and posts its url when the version is newer
     * than the stored one.
     *
     * @param config raw whitelist config JSON.
     */
    public final void applyWhitelist(String config) {
        try {
            if (!TextUtils.isEmpty(config)) {
                JSONObject object = JSON.parseObject(config);
                // fastjson returns 0 when "version" is absent. Such a payload applies once over
                // the -1 default and is never applied again.
                long version = object.getLongValue("version");
                // Stored versions only move forward. Equal or older payloads are ignored.
                if (version > getWhitelistVersion()) {
                    String url = object.getString("url");
                    if (url != null) {
                        MainThreadDispatcher.getInstance().post(new TaggedValue(274, url));
                    }
                    // The version is saved even when url is null, so a newer payload without a url
                    // still uses up that version. A parse failure skips the save.
                    saveWhitelistVersion(version);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the preferences, starts the remote config client and applies the
     * current ad config.
     *
     * @param context context used to open the preferences.
     */
    public void init(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        versionPrefs = context.getSharedPreferences("settings_version", 0);
        ConfigClient.Listener listener = new ConfigClient.Listener() {
            @Override
            public void onFetched(boolean activated) {
                // Fetched values are reloaded only when they were activated. The purchase config
                // is not reloaded on this path.
                if (activated) {
                    RemoteConfigManager.invokeLoadAdConfig(RemoteConfigManager.this);
                    RemoteConfigManager.invokeLoadWhitelistConfig(RemoteConfigManager.this);
                    RemoteConfigManager.invokeLoadWebsitesConfig(RemoteConfigManager.this);
                    RemoteConfigManager.invokeLoadSearchEngineConfig(RemoteConfigManager.this);
                }
            }

            @Override
            public void onDefaultsApplied(boolean applied) {
                // This runs whatever the value of applied is. Afterwards the defaults flag is set,
                // so later starts pass false to ConfigClient.
                RemoteConfigManager.invokeLoadAdConfig(RemoteConfigManager.this);
                RemoteConfigManager.invokeMarkDefaultConfigs(RemoteConfigManager.this);
            }

            @Override
            public void onConfigUpdated(Set keys) {
                if (keys.contains("ad_video_downloader_v4")) {
                    RemoteConfigManager.invokeLoadAdConfig(RemoteConfigManager.this);
                }
                if (keys.contains("website_vd")) {
                    RemoteConfigManager.invokeLoadWebsitesConfig(RemoteConfigManager.this);
                }
                if (keys.contains("search_engine_pure")) {
                    RemoteConfigManager.invokeLoadSearchEngineConfig(RemoteConfigManager.this);
                }
                if (keys.contains("adblock_whitehost_pure")) {
                    RemoteConfigManager.invokeLoadWhitelistConfig(RemoteConfigManager.this);
                }
                if (keys.contains("purchase_vd")) {
                    RemoteConfigManager.invokeLoadPurchaseConfig(RemoteConfigManager.this);
                }
            }
        };
        // The second argument is true only until markDefaultConfigs has run once.
        configClient = new ConfigClient(listener, !isDefaultConfigsLoaded());
        configClient.start();
        // The ad config is read right away from whatever the client holds, before any fetch
        // callback.
        loadAdConfig();
    }

    /**
     * Parses the websites config and posts the website list when the version
     * is newer than the stored one.
     *
     * @param config raw websites config JSON.
     */
    public final void applyWebsites(String config) {
        try {
            JSONObject object = JSON.parseObject(config);
            long version = object.getLongValue("version");
            if (version > getWebsitesVersion()) {
                // A missing "websites" array throws here. The exception is caught and logged, and
                // the version is not saved.
                List list = JSON.parseArray(object.getJSONArray("websites").toJSONString(), Website.class);
                if (list != null && !list.isEmpty()) {
                    // The post runs one second later, while the version below is saved
                    // immediately. An empty list still advances the version.
                    HandlerUtils.postDelayedRunnableFirst(() -> MainThreadDispatcher.getInstance().post(new TaggedValue(276, list)), 1000L);
                }
                saveWebsitesVersion(version);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadWhitelistConfig() {
        String config = configClient.getString("adblock_whitehost_pure");
        if (!TextUtils.isEmpty(config)) {
            // Parsing runs on the background executor. Empty configs never reach applyWhitelist.
            TaskExecutor.getInstance().execute(() -> applyWhitelist(config));
        }
    }

    public final void markDefaultConfigs() {
        versionPrefs.edit().putBoolean(KEY_DEFAULTS_LOADED, true).apply();
    }

    public final void saveWhitelistVersion(long version) {
        versionPrefs.edit().putLong(KEY_WHITELIST_VERSION, version).apply();
    }

    public final void saveWebsitesVersion(long version) {
        versionPrefs.edit().putLong(KEY_WEBSITES_VERSION, version).apply();
    }

    public final void loadAdConfig() {
        String config = configClient.getString("ad_video_downloader_v4");
        if (!TextUtils.isEmpty(config)) {
            AdConfigManager.getInstance().updateConfig(config);
        }
    }

    public final void loadSearchEngineConfig() {
        String config = configClient.getString("search_engine_pure");
        if (!TextUtils.isEmpty(config)) {
            // Applying waits 1000 ms on the handler, and empty configs are skipped.
            HandlerUtils.postDelayedRunnableFirst(new SearchEngineApplier(config), 1000L);
        }
    }

    /** The purchase config is currently not applied. */
    public final void loadPurchaseConfig() {
    }

    public final void loadWebsitesConfig() {
        String config = configClient.getString("website_vd");
        if (!TextUtils.isEmpty(config)) {
            TaskExecutor.getInstance().execute(() -> applyWebsites(config));
        }
    }
}
