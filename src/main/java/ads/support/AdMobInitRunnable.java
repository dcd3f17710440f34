package ads.support;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzj;

public final class AdMobInitRunnable implements Runnable {
    public final zzj utilHelper;
    public final Context context;
    public final String adNetworkName;

    public AdMobInitRunnable(zzj helper, Context ctx, String networkName) {
        utilHelper = helper;
        context = ctx;
        // The passed name is ignored; the network is always "admob".
        adNetworkName = "admob";
    }

    @Override
    public final void run() {
        // Both arguments are the fields fixed at construction, so nothing is re-read when the
        // runnable finally runs.
        utilHelper.OooO00o(context, adNetworkName);
    }
}
