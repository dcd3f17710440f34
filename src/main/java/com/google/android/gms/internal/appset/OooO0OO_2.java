/*
 * Callback that receives the app set service's answer and completes the caller's task with it. zzm
 * creates it for each request.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class OooO0OO_2 extends zze {
    public final TaskCompletionSource OooOo;

    public OooO0OO_2(zzp appSetClient, TaskCompletionSource taskCompletionSource) {
        this.OooOo = taskCompletionSource;
    }

    @Override
    public final void o0000oO(Status status, com.google.android.gms.appset.zzc result) {
        AppSetIdInfo appSetIdInfo;
        // A null result from the service becomes a null AppSetIdInfo. A non-null result is copied
        // into a new AppSetIdInfo from its zzb and zza values. TaskUtil.OooO00o then gets the
        // status, that info and the task source together.
        if (result != null) {
            appSetIdInfo = new AppSetIdInfo(result.zzb(), result.zza());
        } else {
            appSetIdInfo = null;
        }
        TaskUtil.OooO00o(status, appSetIdInfo, this.OooOo);
    }
}
