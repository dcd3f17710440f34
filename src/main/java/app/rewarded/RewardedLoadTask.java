/*
 * When run, builds a zzcdj from the context and unit id and passes it the request's zza() result
 * together with the load callback. An IllegalStateException from that call is caught and handed to
 * zzcaq.OooO0OO(context).OooO0O0 with the tag "RewardedAd.load". Any other exception leaves run.
 */
package app.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.internal.ads.zzcaq;
import com.google.android.gms.internal.ads.zzcdj;

public final class RewardedLoadTask implements Runnable {

    public final Context context;
    public final String adUnitId;
    public final AdRequest adRequest;
    public final RewardedAdLoadCallback callback;

    public RewardedLoadTask(final Context context, final String adUnitId, final AdRequest adRequest, final RewardedAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final RewardedAdLoadCallback callback = this.callback;
        final AdRequest adRequest = this.adRequest;
        final Context context = this.context;
        final String adUnitId = this.adUnitId;
        try {
            // adRequest must be non-null, because a NullPointerException here is not covered by
            // the catch.
            new zzcdj(context, adUnitId).OooO00o(adRequest.zza(), callback);
        } catch (IllegalStateException e) {
            zzcaq.OooO0OO(context).OooO0O0(e, "RewardedAd.load");
        }

    }
}
