package ads.support;

import com.google.android.gms.internal.ads.zzatx;
import com.google.android.gms.internal.ads.zzcgo;

public final class BytesResponseListener extends zzcgo implements zzatx {
    public BytesResponseListener(byte[] db) {
    }

    @Override
    public final void zza(Object response) {
        // Passes each response unchanged to the parent's OooO0O0.
        super.OooO0O0(response);
    }
}
