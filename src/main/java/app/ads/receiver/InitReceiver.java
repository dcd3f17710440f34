/*
 * Broadcast receiver that, on each broadcast, makes two static calls in order, the second with the
 * receiving context; the intent itself is never read.
 */
package app.ads.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.zzd;
import com.google.android.gms.ads.internal.util.zzo;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.internal.ads.zzbzs;

public final class InitReceiver extends BroadcastReceiver {
    public InitReceiver(zzs util, zzo outer) {
    }

    @Override
    public final void onReceive(final Context context, Intent intent) {
        zzbzs.OooO();
        zzd.zza(context);
    }
}
