/*
 * Builds one zzmj per zzme key through ML Kit's LazyInstanceMap, which calls create only when a
 * key has no instance yet. create wraps the application context and the key in a zzmf config. It
 * then passes the context, the SharedPrefManager component, that config and the key's name string
 * to zzmj.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

public final class oO0000Oo extends LazyInstanceMap {
    public oO0000Oo(zzmq outer) {
    }

    @Override
    public final Object create(Object key) {
        zzme loggingOptions = (zzme) key;
        Object ignored = zzmj.OooOO0O;
        MlKitContext mlKitContext = MlKitContext.getInstance();
        Context applicationContext = MlKitContext.getInstance().getApplicationContext();
        zzmf loggerConfig = new zzmf(applicationContext, loggingOptions);
        String libraryName = loggingOptions.OooO0O0();
        Context context = mlKitContext.getApplicationContext();
        // The SharedPrefManager is fetched from the same MlKitContext component lookup that
        // supplies the application context.
        SharedPrefManager sharedPrefManager = (SharedPrefManager) mlKitContext.get(SharedPrefManager.class);
        return new zzmj(context, sharedPrefManager, loggerConfig, libraryName);
    }
}
