/*
 * Holds a client and a sign-in message beside the state passed to the superclass constructor; it
 * adds no behavior of its own.
 */
package com.google.android.gms.common.api.internal;

public final class OooOo00 extends o0OoOo0_2 {

    public final zaaw OooO0O0;
    public final com.google.android.gms.signin.internal.zak OooO0OO;

    public OooOo00(OooOo_2 owner, zabf state, zaaw client, com.google.android.gms.signin.internal.zak signInMessage) {
        super(state);
        this.OooO0O0 = client;
        this.OooO0OO = signInMessage;
    }
}
