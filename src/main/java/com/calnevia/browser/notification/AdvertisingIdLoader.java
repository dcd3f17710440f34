/*
 * Looks up the device advertising id through TaskExecutor and passes it to a callback via
 * HandlerUtils.post2, giving an empty string when ad tracking is limited or the lookup throws.
 */
package com.calnevia.browser.notification;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.download.task.TaskExecutor;
import app.util2.HandlerUtils;

public abstract class AdvertisingIdLoader {
    public interface AdvertisingIdCallback {
        void onResult(String ad);
    }

    /**
     * The callback runs once per call from the finally block, even after an exception; a null
     * callback still performs the lookup but drops the result.
     */
    public static void getAdvertisingId(Context context, AdvertisingIdCallback callback) {
        TaskExecutor.getInstance().execute(() -> {
            // Stays empty when the id can't be read or ad tracking is limited
            String ad = "";
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                if (!info.isLimitAdTrackingEnabled()) {
                    ad = info.getId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (callback != null) {
                    String finalad = ad;
                    HandlerUtils.post2(() -> callback.onResult(finalad));
                }
            }
        });
    }
}
