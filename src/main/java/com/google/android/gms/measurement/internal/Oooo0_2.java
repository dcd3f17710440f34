/*
 * Base class for a task that runs once after a delay. OooO0O0 cancels any pending post, records
 * the current time in OooO0OO and posts the shared runnable on a handler tied to the main looper.
 * When that runnable fires, it clears the timestamp and calls the abstract OooO00o only if the
 * timestamp was nonzero. OooO0Oo cancels by zeroing the timestamp and removing the post.
 */
package com.google.android.gms.measurement.internal;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcn;

public abstract class Oooo0_2 {
    /**
     * Zero means nothing is scheduled; the field is volatile because the handler thread also reads
     * it.
     */
    public volatile long OooO0OO;
    public final oO0O000 OooO00o;
    public final Runnable OooO0O0;
    public static volatile Handler OooO0Oo;

    public Oooo0_2(oO0O000 appContext) {
        Preconditions.OooOOO0(appContext);
        this.OooO00o = appContext;
        this.OooO0O0 = new Oooo000_2(this, appContext);
    }

    public abstract void OooO00o();

    public final void OooO0O0(long delayMs) {
        OooO0Oo();
        // A negative delay such as -1 only cancels, and nothing is posted.
        if (delayMs >= 0) {
            oO0O000 context = OooO00o;
            OooO0OO = context.OooO0o0().OooO00o();
            // postDelayed returns false when the looper is quitting, and that case is logged with
            // the delay.
            if (!OooO0o().postDelayed(OooO0O0, delayMs)) {
                context.OooO00o().OooOOO().OooO0O0("Failed to schedule delayed post. time", delayMs);
            }
        }
    }

    public final boolean OooO0OO() {
        return OooO0OO != 0;
    }

    public final void OooO0Oo() {
        OooO0OO = 0L;
        OooO0o().removeCallbacks(OooO0O0);
    }

    /**
     * Lazy double-checked creation of one handler that all instances share through the static
     * volatile field.
     */
    public final Handler OooO0o() {
        Handler handler;
        Handler existing = OooO0Oo;
        if (existing != null) {
            return existing;
        }
        synchronized (Oooo0_2.class) {
            if (OooO0Oo == null) {
                OooO0Oo = new zzcn(OooO00o.OooO0Oo().getMainLooper());
            }
            handler = OooO0Oo;
        }
        return handler;
    }

    /**
     * The argument is ignored, and the timestamp is always reset to 0.
     */
    public final void OooO0o0(long scheduledAt) {
        this.OooO0OO = 0L;
    }
}
