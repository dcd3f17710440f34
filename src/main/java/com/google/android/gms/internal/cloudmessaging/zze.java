/*
 * Holds a default zzb, a MessageTransport, and a volatile current one initialized to it, which
 * OooO00o() returns.
 */
package com.google.android.gms.internal.cloudmessaging;

import app.messaging.MessageTransport;

public final class zze {
    public static final zzb OooO00o = new MessageTransport(null);
    public static volatile zzb OooO0O0;

    static {
        zzb providerVar = OooO00o;
        OooO0O0 = providerVar;
    }

    public static zzb OooO00o() {
        return OooO0O0;
    }
}
