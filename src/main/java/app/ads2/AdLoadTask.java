package app.ads2;

import com.calnevia.browser.dataprovider.ads.AdLoader;

/**
 * Lets a handler post ask the loader for its next ad.
 */
public final class AdLoadTask implements Runnable {
    public final AdLoader loader;

    public AdLoadTask(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        this.loader.loadNextAd();
    }
}
