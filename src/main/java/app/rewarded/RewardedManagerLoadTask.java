/*
 * Follows the same flow as the plain rewarded load task, but stores an AdManagerAdRequest, which
 * the assignment below treats as an AdRequest. It tags caught IllegalStateExceptions
 * "RewardedAd.loadAdManager". The task holds no state beyond its constructor arguments, so each
 * run builds a fresh zzcdj and repeats the whole call.
 */
package app.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.internal.ads.zzcaq;
import com.google.android.gms.internal.ads.zzcdj;

public final class RewardedManagerLoadTask implements Runnable {

    public final Context context;
    public final String adUnitId;
    public final AdManagerAdRequest adManagerRequest;
    public final RewardedAdLoadCallback callback;

    public RewardedManagerLoadTask(final Context context, final String adUnitId, final AdManagerAdRequest adManagerRequest, final RewardedAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adManagerRequest = adManagerRequest;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final RewardedAdLoadCallback callback = this.callback;
        // Widening to AdRequest compiles without a cast, so zza() here is the method
        // AdManagerAdRequest inherits or overrides from AdRequest.
        final AdRequest adManagerRequest = this.adManagerRequest;
        final Context context = this.context;
        final String adUnitId = this.adUnitId;
        try {
            new zzcdj(context, adUnitId).OooO00o(adManagerRequest.zza(), callback);
        } catch (IllegalStateException e) {
            zzcaq.OooO0OO(context).OooO0O0(e, "RewardedAd.loadAdManager");
        }
    }
}
