/*
 * Turns a JSON ad configuration into AdConfig objects keyed by placement name and keeps them in a
 * process-wide singleton. updateConfig parses the text, replaces the stored map only when the
 * result is non-empty, and then calls loadAppOpenAd, which builds one app-open ad from the
 * "splash" placement. init must run first, because it stores the Application that the app-open ad
 * constructors receive. isAdFree asks BillingManager and falls back to the noAds flag if that call
 * throws. skipAppOpen is set and cleared by AppLovinAppOpenAd while its ad is on screen.
 */
package app.ads2;

import android.app.Application;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.billing.BillingManager;

import app.ads3.AppLovinInitializer;

import app.ads4.AdsInitializer;

import ads.mediation.AdConfig;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfigManager {

    public final static AdConfigManager instance = new AdConfigManager();
    public boolean noAds;
    public Application application;
    public GoogleAppOpenAd googleAd;
    public AppLovinAppOpenAd applovinAd;
    /**
     * Keyed by each entry's "pos" string; only updateConfig writes to it.
     */
    public final HashMap configs = new HashMap<>();
    public boolean skipAppOpen;

    public static AdConfigManager getInstance() {
        return instance;
    }

    public final HashMap parseConfigs(String jsonStr) {
        // Null or empty text, or any JSON error, returns null, which updateConfig treats as "keep
        // the current map".
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                // getJSONArray throws when "config" is missing or not an array, so the whole parse
                // fails and returns null.
                JSONArray arr = jsonObject.getJSONArray("config");
                int len = arr.length();
                HashMap resultMap = new HashMap<>();
                for (int i = 0; i < len; i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    AdConfig adConfig = new AdConfig();
                    // The opt getters fill missing fields with "", false or 0 instead of failing.
                    adConfig.setTitle(obj.optString("pos"));
                    adConfig.setEnabled(obj.optBoolean("toggle"));
                    adConfig.setMaxImpressions(obj.optInt("max"));
                    adConfig.setDelay(obj.optInt("delay"));
                    adConfig.setMaxClicks(obj.optInt("maxclick"));
                    adConfig.setCacheEnabled(obj.optBoolean("cache"));
                    adConfig.setInterval(obj.optInt("interval"));
                    // "source" is optional; without it setItems is never called for this
                    // placement.
                    JSONArray itemsArr = obj.optJSONArray("source");
                    if (itemsArr != null) {
                        ArrayList items = new ArrayList<>();
                        int jj = itemsArr.length();
                        for (int j = 0; j < jj; j++) {
                            // getString makes name, id and type required, so one incomplete source
                            // aborts the parse of the whole document.
                            JSONObject itemObj = itemsArr.getJSONObject(j);
                            AdConfig.AdRequest2 item = new AdConfig.AdRequest2(
                                    itemObj.getString("name"),
                                    itemObj.getString("id"),
                                    itemObj.getString("type"));
                            item.setAdaptiveBanner(itemObj.optBoolean("adapter_banner"));
                            item.setCollapsible(itemObj.optString("collapsible_banner"));
                            // When absent, show_cold_splash defaults to true and
                            // cold_splash_down_time to 3000 ms.
                            item.setShowColdSplash(itemObj.optBoolean("show_cold_splash", true));
                            item.setTimeoutMs(itemObj.optLong("cold_splash_down_time", 3000L));
                            items.add(item);
                        }
                        adConfig.setItems(items);
                    }
                    // Entries that share a "pos" overwrite each other, so the last one in the
                    // array wins.
                    resultMap.put(adConfig.getTitle(), adConfig);
                }
                return resultMap;
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        return null;
    }

    public AdConfig getAdConfig(String key) {
        // Returns null while isAdFree is true, so callers get no placement even if one is stored.
        if (isAdFree()) {
            return null;
        }
        return (AdConfig) configs.get(key);
    }

    public GoogleAppOpenAd getGoogleAd() {
        return googleAd;
    }

    public AdConfig getSplashConfig() {
        // Checks only the noAds flag, not BillingManager.
        if (noAds) {
            return null;
        }
        return (AdConfig) configs.get("splash");
    }

    public final void loadAppOpenAd() {
        // At most one app-open ad is created; once either field is set, later config updates never
        // replace it.
        if (googleAd == null && applovinAd == null) {
            AdConfig adConfig = getSplashConfig();
            if (adConfig != null && adConfig.hasItems()) {
                try {
                    if (!(isAdFree())) {
                        // Only the first source of the splash placement is used.
                        AdConfig.AdRequest2 item = (AdConfig.AdRequest2) adConfig.getItems().get(0);
                        String network = item.getNetwork();
                        // A network other than "google" or "applovin" creates nothing, so a later
                        // update can still try again.
                        if ("google".equals(network)) {
                            googleAd = new GoogleAppOpenAd(application, item.getUnitId());
                        } else if ("applovin".equals(network)) {
                            applovinAd = new AppLovinAppOpenAd(application, item.getUnitId());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void init(Application app) {
        application = app;
        AdsInitializer.initializeAsync(application);
        AppLovinInitializer.initialize2(application);
    }

    public boolean isAdFree() {
        try {
            // Exceptions from the billing lookup fall back to the value last passed to setNoAds.
            return BillingManager.getInstance().isSupported();
        } catch (Exception ignored) {
            return noAds;
        }
    }

    public boolean isAppOpenBlocked() {
        // True while an AppLovin ad is displayed or a Google app-open ad is showing.
        return skipAppOpen || GoogleAppOpenAd.isShowing();
    }

    public void setNoAds(boolean noAds) {
        this.noAds = noAds;
    }

    public void setSkipAppOpen(boolean skip) {
        skipAppOpen = skip;
    }

    /**
     * synchronized so two concurrent updates cannot interleave their clear and putAll steps.
     */
    public synchronized void updateConfig(String config) {
        HashMap map = parseConfigs(config);
        // An empty or failed parse keeps the previous placements; loadAppOpenAd still runs either
        // way.
        if (map != null && !map.isEmpty()) {
            configs.clear();
            configs.putAll(map);
        }
        loadAppOpenAd();
    }
}
