/*
 * Builder for OooO0o_2. OooO0O0 rejects a null Application, stores it and returns this for
 * chaining. OooO00o checks the stored value with zztj.OooO0O0 before constructing the component.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

import java.util.Objects;

public final class OooO_2 {
    public Application OooO00o;

    public OooO_2(zzal moduleMarker) {
    }

    public final OooO_2 OooO0O0(Application application2) {
        Objects.requireNonNull(application2);
        this.OooO00o = application2;
        return this;
    }

    public final zza OooO00o() {
        zztj.OooO0O0(this.OooO00o, Application.class);
        return new OooO0o_2(this.OooO00o);
    }
}
