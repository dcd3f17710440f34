/*
 * Decodes transaction 1 of the callback into a Status and a result, each read through zzc, and
 * passes both to o0000oO. Other codes return false, so the binder reports them as unhandled.
 */
package com.google.android.gms.internal.appset;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class zze extends zzb implements zzf {
    public zze() {
        super("com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final boolean OooOooO(int i, Parcel parcel, Parcel reply, int flags) {
        if (i != 1) {
            return false;
        }
        o0000oO((Status) zzc.OooO00o(parcel, Status.CREATOR), (com.google.android.gms.appset.zzc) zzc.OooO00o(parcel, com.google.android.gms.appset.zzc.CREATOR));
        return true;
    }
}
