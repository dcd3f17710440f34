/*
 * Decides whether a placement may get an ad now. loadEligibleAd looks up the placement's AdConfig
 * and rejects it when it is absent, has no items, or lacks a required cache. It then checks
 * today's AdUsage through isWithinLimits and, if allowed, pairs the config with a new AdLoader2.
 */
package app.ads2;

import android.app.Activity;
import android.util.Pair;

import com.calnevia.browser.database.AdUsage;
import com.calnevia.browser.dataprovider.ads.AdUsageManager;
import com.calnevia.browser.dataprovider.ads.AdLoader2;

import ads.mediation.AdConfig;
import ads.mediation.AdListener2;

/**
 * 处理展示位配置加载与使用限额校验
 */
public abstract class AdEligibility {

    /**
     * 根据PlacementKey加载广告配置和广告加载器
     *
     * @param requireCache 是否要求广告配置开启 cache
     */
    public static Pair loadEligibleAd(Activity activity, String placementKey, boolean requireCache, AdListener2 listener) {
        AdConfig config = null;
        AdLoader2 adLoader = null;

        try {
            config = AdConfigManager.getInstance().getAdConfig(placementKey);

            if (config == null || !config.hasItems()) {
                return null;
            }

            if (requireCache && !config.isCacheEnabled()) {
                return null;
            }

            AdUsage usage = AdUsageManager.getTodayUsage(placementKey);

            // A null usage counts as within limits. The loader is only constructed here and
            // loading is left to the caller; any exception, like every rejected case, yields null.
            if (usage == null || isWithinLimits(usage, config.getMaxImpressions(), config.getMaxClicks(), config.getInterval())) {
                adLoader = new AdLoader2(activity, config, listener);
                return new Pair<AdConfig, AdLoader2>(config, adLoader);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * 检查广告使用情况是否符合限制
     *
     * @param usage                 广告使用情况
     * @param maxImpressions        显示次数限制
     * @param maxClicks             点击次数限制
     * @param minimumSpacingSeconds 最小间隔（秒）
     */
    public static boolean isWithinLimits(AdUsage usage, int maxImpressions, int maxClicks, int minimumSpacingSeconds) {
        boolean withinImpressionLimit = usage.getImpressions() < maxImpressions;
        // The long literal keeps the millisecond product from overflowing int. Example: 4 of 5
        // impressions used, 30 s spacing, last show 20 s ago gives 20000 > 30000, which fails, so
        // the result is false.
        boolean shouldShow = withinImpressionLimit && System.currentTimeMillis() - usage.getLastShowTime() > minimumSpacingSeconds * 1000L;

        // A click limit of zero or less means clicks are not limited.
        if (maxClicks > 0) {
            return shouldShow && usage.getClick() < maxClicks;
        }

        return shouldShow;
    }
}
