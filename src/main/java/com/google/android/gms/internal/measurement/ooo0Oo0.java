/*
 * Registers a "getVersion" command that requires a non-null zzy, ignores the version string and
 * the call arguments, and always evaluates to zzah(0.0d).
 */
package com.google.android.gms.internal.measurement;

import java.util.List;
import java.util.Objects;

public final class ooo0Oo0 extends zzai {
    public ooo0Oo0(zzy appInfo, String version) {
        super("getVersion");
        Objects.requireNonNull(appInfo);
    }

    @Override
    public final zzao OooO0O0(zzg globalContext, List callArguments) {
        return new zzah(0.0d);
    }
}
