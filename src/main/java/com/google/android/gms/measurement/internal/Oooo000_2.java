/*
 * Runnable that Oooo0_2 posts for its delayed task; when it runs, it fires that task only if the
 * task is still scheduled.
 */
package com.google.android.gms.measurement.internal;

import java.util.Objects;

public final class Oooo000_2 implements Runnable {
    public final oO0O000 OooOo;
    public final Oooo0_2 OooOoO0;

    public Oooo000_2(Oooo0_2 delayedTask, oO0O000 appContext) {
        this.OooOo = appContext;
        Objects.requireNonNull(delayedTask);
        this.OooOoO0 = delayedTask;
    }

    @Override
    public final void run() {
        oO0O000 context = this.OooOo;
        context.OooO0OO();
        // When zzae.OooO00o() holds, this runnable is handed back through OooOOoo rather than
        // running now.
        if (zzae.OooO00o()) {
            context.OooO0O0().OooOOoo(this);
        } else {
            Oooo0_2 task = OooOoO0;
            // The flag is read before it is cleared, so a task already cancelled with OooO0Oo
            // (timestamp 0) is not fired.
            boolean wasScheduled = task.OooO0OO();
            task.OooO0o0(0L);
            if (wasScheduled) {
                task.OooO00o();
            }
        }
    }
}
