/*
 * Adapts zzf's static OooO0O0 to the zzhcg interface: the constructor captures four values and zza
 * forwards them, together with the response, to that method.
 */
package ads.internal.tasks;

import com.google.android.gms.ads.internal.zzf;
import com.google.android.gms.internal.ads.zzeaj;
import com.google.android.gms.internal.ads.zzfqw;
import com.google.android.gms.internal.ads.zzfrj;
import com.google.android.gms.internal.ads.zzhcg;
import com.google.common.util.concurrent.ListenableFuture;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles a JSON ad response by delegating to zzf.OooO0O0().
 */
public final class JsonAdResponseHandler implements zzhcg {
    public final Long timestamp;
    public final zzeaj request;
    public final zzfqw signalsCollector;
    public final zzfrj assetLoader;

    /**
     * The zzf argument is not used; only timestamp, request, signalsCollector and assetLoader are
     * kept.
     */
    public JsonAdResponseHandler(zzf instance, Long timestamp, zzeaj request,
            zzfqw signalsCollector, zzfrj assetLoader) {
        this.timestamp = timestamp;
        this.request = request;
        this.signalsCollector = signalsCollector;
        this.assetLoader = assetLoader;
    }

    @Override
    public final ListenableFuture zza(Object responseObj) throws JSONException {
        // The response must be a JSONObject or null; any other type makes the cast throw
        // ClassCastException.
        return zzf.OooO0O0(timestamp, request, signalsCollector, assetLoader,
                (JSONObject) responseObj);
    }
}
