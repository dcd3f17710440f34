/*
 * Six static methods that each take an f, a window index and a wr0.b, two of them also an acquire
 * count or an Exception, and return at once without effect.
 */
package com.quarilin.ads.exo.drm;

import com.yandex.mobile.ads.impl.wr0;

/** Static no-op bodies of the {@link f} callbacks. */
public abstract class Oooo0_2 {
    public static void OooO0O0(f drmSessionManager, int windowIndex, wr0.b mediaPeriodId, int acquireCount) { }

    public static void OooO00o(f drmSessionManager, int windowIndex, wr0.b mediaPeriodId) { }

    public static void OooO0OO(f drmSessionManager, int windowIndex, wr0.b mediaPeriodId, Exception error) { }

    public static void OooO0Oo(f drmSessionManager, int windowIndex, wr0.b mediaPeriodId) { }

    public static void OooO0o(f drmSessionManager, int windowIndex, wr0.b mediaPeriodId) { }

    public static void OooO0o0(f drmSessionManager, int windowIndex, wr0.b mediaPeriodId) { }
}
