/*
 * Holds the inputs for one request: context, ad format, an optional AdRequest, unit id and
 * callback. When run, it builds a zzcak from them and calls its OooO0O0 with the callback. The
 * constructor only stores references, so all work happens on the thread that calls run.
 */
package app.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.client.zzeh;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;
import com.google.android.gms.internal.ads.zzcak;

public final class QueryInfoTask implements Runnable {

    public final Context context;
    public final AdFormat adFormat;
    public final AdRequest adRequest;
    public final String adUnitId;
    public final QueryInfoGenerationCallback callback;

    public QueryInfoTask(final Context context, final AdFormat adFormat, final AdRequest adRequest, final String adUnitId, final QueryInfoGenerationCallback callback) {
        this.context = context;
        this.adFormat = adFormat;
        this.adRequest = adRequest;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Stays null when no AdRequest was supplied, so a missing request is passed on as null
        // instead of raising an exception.
        zzeh zzeh = null;
        final AdRequest adRequest = this.adRequest;
        if (adRequest != null) {
            zzeh = adRequest.zza();
        }
        final QueryInfoGenerationCallback callback = this.callback;
        final String adUnitId = this.adUnitId;
        final AdFormat adFormat = this.adFormat;
        final Context context = this.context;
        new zzcak(context, adFormat, zzeh, adUnitId).OooO0O0(callback);
    }
}
