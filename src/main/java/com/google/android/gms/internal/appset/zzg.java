/*
 * Proxy for the app set service. Oooo00o writes the request and the callback binder after the
 * token and sends transaction 1. The answer comes later through the callback, not in the reply.
 */
package com.google.android.gms.internal.appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class zzg extends zza implements IInterface {
    public zzg(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.appset.internal.IAppSetService");
    }

    public final void Oooo00o(com.google.android.gms.appset.zza request, zzf appSetIdCallback) {
        Parcel newRequestParcel = OooOooO();
        zzc.OooO0O0(newRequestParcel, request);
        zzc.OooO0OO(newRequestParcel, appSetIdCallback);
        Oooo000(1, newRequestParcel);
    }
}
