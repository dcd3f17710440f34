/*
 * Holds the context, ad unit id, request and callback given at construction. When run, it builds a
 * zzbhh from them, passing the request's zza() result, and calls OooO00o on it.
 */
package app.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.zzbhh;
import com.google.android.gms.internal.ads.zzcaq;

/** Loads an app open ad, reporting an IllegalStateException instead of throwing it. */
public final class AppOpenLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public AppOpenLoadTask(Context context, String adUnitId, AdRequest request, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            new zzbhh(context, adUnitId, request.zza(), callback).OooO00o();
        } catch (IllegalStateException e) {
            // Only IllegalStateException is caught here. It goes to the zzcaq reporter for the
            // task's context under the tag "AppOpenAd.load", and any other exception still leaves
            // run.
            zzcaq.OooO0OO(context).OooO0O0(e, "AppOpenAd.load");
        }
    }
}
