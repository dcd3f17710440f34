/*
 * Instances of OooO00o_2 or zzh pass through unchanged, a Serializable listener is wrapped in zzh,
 * and any other listener in OooO00o_2.
 */
package com.google.android.gms.internal.playcore_hsdp;

import java.io.Serializable;

public final class zzj {
    public static zzg OooO00o(zzg listener) {
        return !(listener instanceof OooO00o_2)
            ? (listener instanceof zzh
                ? listener
                : (listener instanceof Serializable ? new zzh(listener) : new OooO00o_2(listener))
            )
            : listener;
    }
}
