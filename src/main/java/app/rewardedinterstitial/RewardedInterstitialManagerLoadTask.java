/*
 * Works as the Ad Manager counterpart of the rewarded interstitial load task. It stores an
 * AdManagerAdRequest, reads it through an AdRequest-typed local, and makes the same zzcdu call
 * with the callback. A caught IllegalStateException is passed to zzcaq.OooO0OO(context).OooO0O0
 * tagged "RewardedInterstitialAdManager.load", so its source can be told apart from the plain
 * load.
 */
package app.rewardedinterstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.zzcaq;
import com.google.android.gms.internal.ads.zzcdu;

public final class RewardedInterstitialManagerLoadTask implements Runnable {

    public final Context context;
    public final String adUnitId;
    public final AdManagerAdRequest adManagerRequest;
    public final RewardedInterstitialAdLoadCallback callback;

    public RewardedInterstitialManagerLoadTask(final Context context, final String adUnitId, final AdManagerAdRequest adManagerRequest, final RewardedInterstitialAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adManagerRequest = adManagerRequest;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final RewardedInterstitialAdLoadCallback callback = this.callback;
        final AdRequest adManagerRequest = this.adManagerRequest;
        final Context context = this.context;
        final String adUnitId = this.adUnitId;
        try {
            // adManagerRequest must be non-null, since only IllegalStateException is caught. A new
            // zzcdu is built on every run, so repeated runs never share a loader instance.
            new zzcdu(context, adUnitId).OooO00o(adManagerRequest.zza(), callback);
        } catch (IllegalStateException e) {
            zzcaq.OooO0OO(context).OooO0O0(e, "RewardedInterstitialAdManager.load");
        }
    }
}
