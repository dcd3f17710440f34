/*
 * Sub-component built for one zzbs form config on top of an OooO0o_2 component. It reuses the
 * parent's providers and adds its own, and zza returns the zzbe obtained from the delegate
 * provider.
 */
package com.google.android.gms.internal.consent_sdk;

public final class OooOO0O_2 implements zzaz {
    public final OooO0o_2 OooO00o;
    public final zztk OooO0Oo;
    public final zztk OooO0OO;
    public final zztk OooO0o0;
    public final zztk OooO0O0;
    public final zztk OooO0o;

    public OooOO0O_2(OooO0o_2 consentComponent, zzbs formConfig) {
        this.OooO00o = consentComponent;
        this.OooO0O0 = zztg.OooO00o(zzca.OooO00o(consentComponent.OooO0OO));
        this.OooO0OO = zzti.OooO00o(formConfig);
        // The delegate is created empty so it can be passed to zzce before the provider it stands
        // for exists. zztf.OooO00o fills it at the end, closing the cycle zzbf -> OooO0o ->
        // OooO0o0 -> delegate.
        zztf delegate = new zztf();
        this.OooO0Oo = delegate;
        zztk applicationProvider = consentComponent.OooO0OO;
        zzav mainHandlerModule = OooOOO_2.OooO00o;
        zzax executorModule = OooOOOO_2.OooO00o;
        zztk executorProvider = consentComponent.OooO;
        zztk serviceProvider = consentComponent.OooOO0o;
        zztk contextProvider = consentComponent.OooO0Oo;
        this.OooO0o0 = zzce.OooO0O0(applicationProvider, this.OooO0O0, mainHandlerModule, executorModule, executorProvider, serviceProvider, delegate, contextProvider);
        this.OooO0o = zzby.OooO0O0(this.OooO0O0, mainHandlerModule, this.OooO0o0);
        zztf.OooO00o(delegate, zztg.OooO00o(zzbf.OooO00o(applicationProvider, consentComponent.OooO0o0, this.OooO0O0, contextProvider, this.OooO0OO, this.OooO0o, consentComponent.OooOOO)));
    }

    @Override
    public final zzbe zza() {
        return (zzbe) this.OooO0Oo.zzb();
    }
}
