package ads.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.internal.util.zzd;
import com.google.android.gms.ads.internal.util.zzs;

import java.util.Objects;

public final class ConfigRefreshReceiver extends BroadcastReceiver {
    public ConfigRefreshReceiver(zzs utils, byte[] db) {
        Objects.requireNonNull(utils);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // zzl.zzg runs before zzd.zza on every broadcast; the intent itself is never read.
        zzl.zzg();
        zzd.zza(context);
    }
}
