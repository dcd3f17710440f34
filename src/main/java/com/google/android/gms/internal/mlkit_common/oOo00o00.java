/*
 * Creates a zzsh for each zzsb key when the LazyInstanceMap needs one. Each zzsh is wired to the
 * application context, the SharedPrefManager from MlKitContext, a zzsc built from that context and
 * the key, and the key's OooO0O0() value.
 */
package com.google.android.gms.internal.mlkit_common;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

public final class oOo00o00 extends LazyInstanceMap {
    public oOo00o00(zzsq modelManagerModule) {
    }

    @Override
    public final Object create(Object object) {
        zzsb modelKey = (zzsb) object;
        Object ignored = zzsh.OooO;
        // Relies on MlKitContext having been set up before the first key is requested.
        MlKitContext mlKitContext = MlKitContext.getInstance();
        Context applicationContext = MlKitContext.getInstance().getApplicationContext();
        zzsc loggingContext = new zzsc(applicationContext, modelKey);
        String name = modelKey.OooO0O0();
        Context managerContext = mlKitContext.getApplicationContext();
        SharedPrefManager sharedPrefManager = mlKitContext.get(SharedPrefManager.class);
        return new zzsh(managerContext, sharedPrefManager, loggingContext, name);
    }
}
