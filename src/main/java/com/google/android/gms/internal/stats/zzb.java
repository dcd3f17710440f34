/*
 * A Closeable that does nothing: OooO00o ignores its arguments and returns the shared OooOo, whose
 * constructor stores nothing.
 */
package com.google.android.gms.internal.stats;

import java.io.Closeable;

public final class zzb implements Closeable {
    public static final zzb OooOo = new zzb(false, null);

    public zzb(boolean needsClose, zzd resource) {
    }

    @Override
    public final void close() {
    }

    public static zzb OooO00o(boolean needsClose, zzc options) {
        return OooOo;
    }
}
