/*
 * Keeps the four load arguments given at construction. When run, it builds a zzbtd from the
 * context and ad unit id, then hands that object the request's zza() result and the callback.
 */
package app.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.zzbtd;
import com.google.android.gms.internal.ads.zzcaq;

/** Loads an interstitial ad, reporting an IllegalStateException instead of throwing it. */
public final class InterstitialLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdManagerAdRequest request;
    public final AdManagerInterstitialAdLoadCallback callback;

    public InterstitialLoadTask(Context context, String adUnitId,
            AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // A new zzbtd is made on every run, so no zzbtd state carries over when the same task
            // is run more than once.
            zzbtd zzbtdInstance = new zzbtd(context, adUnitId);
            zzbtdInstance.OooO00o(request.zza(), callback);
        } catch (IllegalStateException e) {
            // The tag "AdManagerInterstitialAd.load" names the failing call in the report, and the
            // task's own context picks the reporter.
            zzcaq.OooO0OO(context).OooO0O0(e, "AdManagerInterstitialAd.load");
        }
    }
}
