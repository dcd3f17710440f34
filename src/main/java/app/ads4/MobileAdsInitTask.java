/*
 * Runnable that carries a Context to a worker thread and calls AdsInitializer.initializeMobileAds
 * with it there.
 */
package app.ads4;

import android.content.Context;

public final class MobileAdsInitTask implements Runnable {
    public final Context context;

    public MobileAdsInitTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        AdsInitializer.initializeMobileAds(context);
    }
}
