/*
 * Runnable posted by GoogleAppOpenAd.onStart that calls showAd on the given ad when it runs.
 */
package app.ads2;

public final class AppOpenShowTask implements Runnable {
    public final GoogleAppOpenAd ad;

    public AppOpenShowTask(GoogleAppOpenAd ad) {
        this.ad = ad;
    }

    @Override
    public final void run() {
        GoogleAppOpenAd.showIfReady(this.ad);
    }
}
