/*
 * Dependency component built from an Application. The constructor wires a graph of zztk providers,
 * each created from ones assigned earlier, so the assignment order must be kept or later factories
 * receive null. Several providers are wrapped by zztg.OooO00o; others are used directly. The three
 * overrides fetch an object from a provider via zzb and cast it to the declared return type.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

public final class OooO0o_2 extends zza {
    /**
     * Self-reference read by the static OooO0o0 accessor.
     */
    public final OooO0o_2 OooO0O0 = this;
    public final zztk OooO0OO;
    public final zztk OooO0Oo;
    public final zztk OooO0o0;
    public final zztk OooO0o;
    public final zztk OooO0oO;
    public final zztk OooO0oo;
    public final zztk OooO;
    public final zztk OooOO0;
    public final zztk OooOO0O;
    public final zztk OooOO0o;
    public final zztk OooOOO0;
    public final zztk OooOOO;
    public final zztk OooOOOO;
    public final zztk OooOOOo;
    public final zztk OooOOo0;

    static OooO0o_2 OooO0o0(OooO0o_2 consentComponent) {
        return consentComponent.OooO0O0;
    }

    public OooO0o_2(Application application) {
        this.OooO0OO = zzti.OooO00o(application);
        this.OooO0Oo = zztg.OooO00o(zzar.OooO00o(this.OooO0OO));
        this.OooO0o0 = zztg.OooO00o(OooO0O0_2.OooO00o);
        // This provider is given the component while the constructor is still running; at this
        // point it only stores the reference.
        this.OooO0o = new OooO0OO_2(this);
        // The same executor module instance is passed to every factory here that takes one.
        zzax executorModule = OooOOOO_2.OooO00o;
        this.OooO0oO = zztg.OooO00o(zzbr.OooO00o(this.OooO0o, executorModule));
        this.OooO0oo = zzq.OooO0O0(this.OooO0OO, this.OooO0Oo);
        this.OooO = zztg.OooO00o(zzf.OooO00o(executorModule));
        this.OooOO0 = zztg.OooO00o(zzan.OooO00o(this.OooO0OO));
        this.OooOO0O = zztg.OooO00o(zzm.OooO00o(this.OooO0OO, this.OooOO0));
        this.OooOO0o = zzap.OooO0O0(this.OooO0OO, this.OooO0Oo, this.OooOO0O, executorModule);
        this.OooOOO0 = zztg.OooO00o(zzcp.OooO00o(this.OooO0OO));
        this.OooOOO = zztg.OooO00o(zzcs.OooO00o(this.OooO0o0, this.OooO0OO, executorModule, this.OooOOO0, OooOOO0_2.OooO00o));
        this.OooOOOO = zzac.OooO0O0(this.OooO, this.OooOO0o, this.OooO0Oo, this.OooOOO);
        this.OooOOOo = zzx.OooO0O0(this.OooO0OO, this.OooO0o0, OooOOO_2.OooO00o, executorModule, this.OooO0Oo, this.OooO0oO, this.OooO0oo, this.OooOOOO, this.OooO, this.OooOOO);
        this.OooOOo0 = zztg.OooO00o(zzk.OooO00o(this.OooO0Oo, this.OooOOOo, this.OooO0oO, this.OooOOO));
    }

    @Override
    public final zzj OooO0O0() {
        return (zzj) this.OooOOo0.zzb();
    }

    @Override
    public final zzbq OooO0OO() {
        return (zzbq) this.OooO0oO.zzb();
    }

    @Override
    public final zzcr OooO0Oo() {
        return (zzcr) this.OooOOO.zzb();
    }
}
