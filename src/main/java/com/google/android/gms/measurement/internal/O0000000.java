/*
 * Hands a list result to a waiting thread. OooOoo stores the list and calls notifyAll while
 * holding the shared reference's monitor, so a thread waiting on that same reference wakes and
 * reads it. The service is only null-checked.
 */
package com.google.android.gms.measurement.internal;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class O0000000 extends zzgd {
    public final AtomicReference OooOo;

    public O0000000(zznl service, AtomicReference resultRef) {
        super();
        this.OooOo = resultRef;
        Objects.requireNonNull(service);
    }

    @Override
    public final void OooOoo(List list) {
        AtomicReference ref = OooOo;
        synchronized (ref) {
            ref.set(list);
            ref.notifyAll();
        }
    }
}
