/*
 * Provider whose zzb returns a new OooOO0_2 builder bound to the stored component on each call.
 * OooO0o0 hands back the component's self-reference, which is the same object.
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.Objects;

public final class OooO0OO_2 implements zztk {
    public final OooO0o_2 OooO00o;

    public OooO0OO_2(OooO0o_2 consentComponent) {
        Objects.requireNonNull(consentComponent);
        this.OooO00o = consentComponent;
    }

    @Override
    public final Object zzb() {
        OooO0o_2 consentComponent = this.OooO00o;
        OooO0o_2 fromSelf = OooO0o_2.OooO0o0(consentComponent);
        return new OooOO0_2(fromSelf, (zzal) null);
    }
}
