/*
 * A window of length zzb into a parent zzdv, starting at offset zza. It uses the parent's backing
 * array and shifts every index by the offset. zzc() is the parent's start plus the offset, and
 * zzb() is that start plus the length. For example, with a parent start of 0, offset 2 and length
 * 3, zzc() is 2, zzb() is 5, and get(0) returns parent.get(2).
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.Objects;

final class zzdu extends zzdv {
    final zzdv zzc;
    final transient int zza;
    final transient int zzb;

    public zzdu(zzdv parent, int offset, int length) {
        Objects.requireNonNull(parent);
        this.zzc = parent;
        this.zza = offset;
        this.zzb = length;
    }

    @Override
    public final int zzb() {
        return this.zzc.zzc() + this.zza + this.zzb;
    }

    @Override
    public final Object get(int i) {
        // Rejects indexes outside 0 to length minus 1, before the offset is applied.
        zzdj.OooO00o(i, this.zzb, "index");
        return this.zzc.get(i + this.zza);
    }

    @Override
    public final zzdv subList(int i, int i2) {
        zzdj.OooO0OO(i, i2, this.zzb);
        int offset = this.zza;
        // Passes the shifted bounds to the parent, so the result is a sublist of the parent.
        return this.zzc.subList(i + offset, i2 + offset);
    }

    @Override
    public final Object[] zze() {
        return this.zzc.zze();
    }

    @Override
    public final int size() {
        return this.zzb;
    }

    @Override
    public final int zzc() {
        return this.zzc.zzc() + this.zza;
    }
}
