/*
 * Remote call that, once the client is connected, asks the zzd service for the app set ID. The
 * answer is routed into the caller's task through OooO0OO_2.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzm implements RemoteCall {
    public final zzp OooO00o;

    public zzm(zzp appSetClient) {
        this.OooO00o = appSetClient;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // obj is the connected zzd client and obj2 is the task source. The request is built with
        // two null arguments. Any exception is rethrown unchecked, because accept declares none.
        try {
            ((zzg) ((zzd) obj).getService()).Oooo00o(new com.google.android.gms.appset.zza(null, null), new OooO0OO_2(this.OooO00o, (TaskCompletionSource) obj2));
        } catch (Throwable nextException) {
            throw sneakyThrow(nextException);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
