/*
 * OooO00o() returns the current zze, which starts as the StatsLogger built at class load; the
 * field is volatile, so a replacement is visible across threads.
 */
package com.google.android.gms.internal.stats;

import app.stats.StatsLogger;

public final class zzh {
    public static final zze OooO00o = new StatsLogger(null);
    public static volatile zze OooO0O0 = zzh.OooO00o;

    public static zze OooO00o() {
        return OooO0O0;
    }
}
