package ads.support;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzdj;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.zzax;

import java.util.Objects;

public final class UrlOpenClient extends zzdj {
    public final Context context;
    public final zzax infoHelper;

    public UrlOpenClient(zzax helper, Context ctx) {
        context = ctx;
        Objects.requireNonNull(helper);
        infoHelper = helper;
    }

    @Override
    public void zze(zze response) {
        // Returning early here avoids a NullPointerException when reading response.zzb below.
        if (response == null) {
            return;
        }
        infoHelper.OooO0O0(context, response.zzb, true, true);
    }
}
