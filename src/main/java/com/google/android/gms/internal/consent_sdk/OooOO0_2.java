/*
 * Builder for OooOO0O_2. OooO00o stores the form config and returns this for chaining. zzb passes
 * the stored config to zztj.OooO0O0 and then builds the sub-component, so OooO00o must be called
 * first.
 */
package com.google.android.gms.internal.consent_sdk;

public final class OooOO0_2 implements zzay {
    public final OooO0o_2 OooO00o;
    public zzbs OooO0O0;

    public OooOO0_2(OooO0o_2 consentComponent, zzal moduleMarker) {
        this.OooO00o = consentComponent;
    }

    @Override
    public final zzay OooO00o(zzbs formConfig) {
        this.OooO0O0 = formConfig;
        return this;
    }

    @Override
    public final zzaz zzb() {
        zztj.OooO0O0(this.OooO0O0, zzbs.class);
        return new OooOO0O_2(this.OooO00o, this.OooO0O0);
    }
}
