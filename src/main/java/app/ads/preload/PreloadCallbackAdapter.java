/*
 * Forwards preload events that arrive through the overridden zzcd methods to a PreloadCallbackV2:
 * a finished preload, exhausted ads and a failed preload, each keyed by the same string. Before
 * they are passed on, response details are turned into a ResponseInfo and errors into a
 * LoadAdError.
 */
package app.ads.preload;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.internal.client.zzcd;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.preload.PreloadCallbackV2;
import com.google.android.gms.ads.preload.zzb;

import java.util.Objects;

public final class PreloadCallbackAdapter extends zzcd {
    public final PreloadCallbackV2 callback;

    public PreloadCallbackAdapter(zzb adPreloader, PreloadCallbackV2 preloadCallbackV2) {
        this.callback = preloadCallbackV2;
        // adPreloader is only null-checked and never stored; passing null throws
        // NullPointerException after the callback is assigned.
        Objects.requireNonNull(adPreloader);
    }

    @Override
    public final void zze(String str, zzdx responseDetails) {
        ResponseInfo responseInfo = ResponseInfo.zzb(responseDetails);
        this.callback.onAdPreloaded(str, responseInfo);
    }

    @Override
    public final void zzf(String str) {
        this.callback.onAdsExhausted(str);
    }

    @Override
    public final void zzg(String str, zze error) {
        LoadAdError loadAdError = error.zzb();
        this.callback.onAdFailedToPreload(str, loadAdError);
    }
}
