/*
 * Implements the "log" command. It evaluates its arguments through the zzg context, turns the
 * first into a level and the second into a message, and passes them to the reporter from
 * OooOoo0.OooO0Oo(). Any extra strings and the two flags set at construction go along with them.
 * Every path returns zzao.OooOO0O.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class o0oo0000 extends zzai {
    public final zzt OooOoo0;
    public final boolean OooOoO;
    public final boolean OooOoOO;

    public o0oo0000(zzt logger, boolean allowDebug, boolean allowVerbose) {
        super("log");
        this.OooOoo0 = Objects.requireNonNull(logger);
        this.OooOoO = allowDebug;
        this.OooOoOO = allowVerbose;
    }

    @Override // com.google.android.gms.internal.measurement.zzai
    public final zzao OooO0O0(zzg globalContext, List args) {
        int level;
        zzh.OooO0O0("log", 1, args);
        boolean allowDebug = this.OooOoO;
        boolean allowVerbose = this.OooOoOO;
        int mappedLevel;
        // One argument means no level was given, so the lone value becomes the message and the
        // level is fixed at 3.
        if (args.size() == 1) {
            String message = globalContext.OooO00o((zzao) args.get(0)).zzc();
            mappedLevel = 3;
            List<String> emptyList = Collections.emptyList();
            OooOoo0.OooO0Oo().OooO00o(mappedLevel, message, emptyList, allowDebug, allowVerbose);
            return zzao.OooOO0O;
        }
        // The first argument's numeric value goes through zzh.OooO0oO and is remapped, for example
        // 3 becomes 1 and 6 becomes 2; any unlisted result, such as 1 or 4, falls back to 3.
        switch (zzh.OooO0oO(globalContext.OooO00o((zzao) args.get(0)).zzd())) {
            case 2:
                level = 4;
                break;
            case 3:
                level = 1;
                break;
            case 5:
                level = 5;
                break;
            case 6:
                level = 2;
                break;
            default:
                level = 3;
                break;
        }
        String message2 = globalContext.OooO00o((zzao) args.get(1)).zzc();
        if (args.size() == 2) {
            List<String> emptyList2 = Collections.emptyList();
            OooOoo0.OooO0Oo().OooO00o(level, message2, emptyList2, allowDebug, allowVerbose);
            return zzao.OooOO0O;
        }
        // Up to three extra arguments after the level and message are passed along
        ArrayList arrayList = new ArrayList();
        // With seven arguments the loop reads indexes 2, 3 and 4 only, and indexes 5 and 6 are
        // never evaluated.
        for (int i = 2; i < Math.min(args.size(), 5); i++) {
            arrayList.add(globalContext.OooO00o((zzao) args.get(i)).zzc());
        }
        OooOoo0.OooO0Oo().OooO00o(level, message2, arrayList, allowDebug, allowVerbose);
        return zzao.OooOO0O;
    }
}
