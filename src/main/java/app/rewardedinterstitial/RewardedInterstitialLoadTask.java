/*
 * When run, builds a zzcdu from the context and unit id and passes it adRequest.zza() with the
 * rewarded interstitial load callback. Only IllegalStateException is caught; it goes to
 * zzcaq.OooO0OO(context).OooO0O0 under the tag "RewardedInterstitialAd.load". Other exceptions,
 * including a NullPointerException from a null adRequest, propagate to whoever calls run.
 */
package app.rewardedinterstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.zzcaq;
import com.google.android.gms.internal.ads.zzcdu;

public final class RewardedInterstitialLoadTask implements Runnable {

    public final Context context;
    public final String adUnitId;
    public final AdRequest adRequest;
    public final RewardedInterstitialAdLoadCallback callback;

    public RewardedInterstitialLoadTask(final Context context, final String adUnitId, final AdRequest adRequest, final RewardedInterstitialAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final RewardedInterstitialAdLoadCallback callback = this.callback;
        final AdRequest adRequest = this.adRequest;
        final Context context = this.context;
        final String adUnitId = this.adUnitId;
        // The call uses only the locals copied above, and a new zzcdu is created each time, so the
        // task carries nothing over between runs.
        try {
            new zzcdu(context, adUnitId).OooO00o(adRequest.zza(), callback);
        } catch (IllegalStateException e) {
            zzcaq.OooO0OO(context).OooO0O0(e, "RewardedInterstitialAd.load");
        }
    }
}
