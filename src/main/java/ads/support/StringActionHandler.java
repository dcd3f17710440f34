package ads.support;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.zze;
import com.google.android.gms.ads.internal.util.client.zzt;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.internal.ads.zzgbp;

public final class StringActionHandler implements zze {
    public final Context appContext;
    public final String appId;

    public StringActionHandler(Context context, String id) {
        appContext = context;
        appId = id;
    }

    @Override
    public zzt zza(String action) {
        zzgbp sink = zzs.zza;
        com.google.android.gms.ads.internal.zzt.zzc();
        zzs.zzO(appContext, appId, action);
        // Always reports SUCCESS. A failure inside zzO can only show up as an exception thrown
        // from zza.
        return zzt.SUCCESS;
    }
}
