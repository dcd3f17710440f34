package ads.support;

import android.net.Uri;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzgbp;

import java.util.concurrent.Callable;

public final class UriLoadCallable implements Callable {
    public final Uri uri;

    public UriLoadCallable(Uri location) {
        uri = location;
    }

    @Override
    public Object call() {
        zzgbp sink = zzs.zza;
        zzt.zzc();
        // zzT runs with the stored Uri only when call() runs, so the work can be handed to an
        // executor.
        return zzs.zzT(uri);
    }
}
