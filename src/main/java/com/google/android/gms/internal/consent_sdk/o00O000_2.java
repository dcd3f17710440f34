/*
 * Exposes one shared instance of this zzqp implementation as OooO00o.
 */
package com.google.android.gms.internal.consent_sdk;

public final class o00O000_2 implements zzqp {
    public static final zzqp OooO00o = new o00O000_2();
}
