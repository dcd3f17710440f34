/*
 * Registers an "unmonitored" command that requires a non-null logger and ignores the identity
 * string; evaluating it returns the command itself without evaluating any argument.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;
import java.util.Objects;

public final class oO0Oo extends zzai {
    public oO0Oo(zzt logger, String identityJson) {
        super("unmonitored");
        Objects.requireNonNull(logger);
    }

    @Override
    public final zzao OooO0O0(zzg globalContext, List callArguments) {
        return this;
    }
}
