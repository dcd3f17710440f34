/*
 * Creates threads for an executor. Each thread comes from o000oOoO_2.OooO00o using the owner and
 * the fixed worker name set in the constructor.
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.ThreadFactory;

public final class zzcx implements ThreadFactory {
    public final o000oOoO_2 OooO00o;
    public final String OooO0O0;

    public zzcx(o000oOoO_2 owner, String str) {
        this.OooO00o = owner;
        this.OooO0O0 = "Google consent worker";
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return o000oOoO_2.OooO00o(this.OooO00o, this.OooO0O0, runnable);
    }
}
