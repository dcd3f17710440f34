package ads.support;

import com.google.android.gms.internal.ads.zzatw;
import com.google.android.gms.internal.ads.zzaub;
import com.google.android.gms.internal.ads.zzcgo;

public final class ErrorDelegate implements zzatw {
    public final zzcgo listener;

    public ErrorDelegate(zzcgo target) {
        listener = target;
    }

    @Override
    public void OooO00o(zzaub error) {
        // Forwards the error unchanged to the wrapped listener.
        listener.OooO0OO(error);
    }
}
