/*
 * Hands a zzoq of upload batches to a thread waiting on the shared reference. It logs the batch
 * count, stores the result and calls notifyAll while holding that reference's monitor.
 */
package com.google.android.gms.measurement.internal;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class O0O0 extends zzgg {
    public final AtomicReference OooOo;
    public final zznl OooOoO0;

    public O0O0(zznl service, AtomicReference resultRef) {
        super();
        this.OooOo = resultRef;
        Objects.requireNonNull(service);
        this.OooOoO0 = service;
    }

    @Override
    public final void o00OO00O(zzoq uploads) {
        AtomicReference ref = OooOo;
        synchronized (ref) {
            // The count reads uploads.OooOo.size(), so both values must be non-null before the set
            // and notify can run.
            OooOoO0.OooO00o.OooO00o().OooOo0O().OooO0O0("[sgtm] Got upload batches from service. count", uploads.OooOo.size());
            ref.set(uploads);
            ref.notifyAll();
        }
    }
}
