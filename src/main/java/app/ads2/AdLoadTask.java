/*
 * Runnable that asks its AdLoader2 to load the next ad when it runs.
 */
package app.ads2;

import com.calnevia.browser.dataprovider.ads.AdLoader2;

public final class AdLoadTask implements Runnable {
    public final AdLoader2 loader;

    public AdLoadTask(AdLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        this.loader.loadNextAd();
    }
}
