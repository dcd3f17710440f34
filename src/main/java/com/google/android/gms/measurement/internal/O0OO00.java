/*
 * Sends one user-property payload through the service's client, and after a send it calls the
 * service's Oooo0.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

public final class O0OO00 implements Runnable {
    public final zzr OooOo;
    public final boolean OooOoO0;
    public final zzpl OooOoO;
    public final zznl OooOoOO;

    public O0OO00(zznl service, zzr appMetadata, boolean useNullPayload, zzpl payload) {
        this.OooOo = appMetadata;
        this.OooOoO0 = useNullPayload;
        this.OooOoO = payload;
        Objects.requireNonNull(service);
        this.OooOoOO = service;
    }

    @Override
    public final void run() {
        zznl service = this.OooOoOO;
        zzgb client = service.Oooo0o();
        // With no client, the data is logged as discarded and nothing is sent.
        if (client == null) {
            service.OooO00o.OooO00o().OooOOO().OooO00o("Discarding data. Failed to set user property");
        } else {
            zzr metadata = OooOo;
            Preconditions.OooOOO0(metadata);
            // When useNullPayload is true, null goes out in place of the stored payload.
            service.OoooOoo(client, OooOoO0 ? null : OooOoO, metadata);
            // This runs only after a send, never on the discard path.
            service.Oooo0();
        }
    }
}
