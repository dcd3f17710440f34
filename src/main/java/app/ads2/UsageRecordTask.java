/*
 * Captures a placement key and a usage action so AdUsageManager.recordUsage can be called later,
 * when the task runs; both values are fixed at construction.
 */
package app.ads2;

import com.calnevia.browser.dataprovider.ads.AdUsageManager;

/**
 * 记录广告使用情况的任务
 */
public final class UsageRecordTask implements Runnable {

    public final String placementKey;
    public final AdUsageManager.Action usageAction;

    public UsageRecordTask(String placementKey, AdUsageManager.Action usageAction) {
        this.placementKey = placementKey;
        this.usageAction = usageAction;
    }

    @Override
    public final void run() {
        AdUsageManager.recordUsage(placementKey, usageAction);
    }
}
