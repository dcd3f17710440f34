/*
 * Acts as both connection callback and failure listener for one zaaw client. It reaches the
 * client's lock, settings and sign-in client through zaaw's static accessors.
 */
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

// On connect, starts sign-in for the client; on a failed connection, updates the client's state under its lock.
public final class Oooo000_2 implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public final zaaw OooOo;

    public Oooo000_2(zaaw client, zaas access) {
        this.OooOo = client;
    }

    @Override
    public final void OooOooO(Bundle bundle) {
        // The sign-in client is handed a new OooOo_2 that wraps the same zaaw client.
        ClientSettings clientSettings = (ClientSettings) Preconditions.OooOOO0(zaaw.OooOo00(OooOo));
        ((com.google.android.gms.signin.zae) Preconditions.OooOOO0(zaaw.OooOo0O(OooOo))).OooO0Oo(new OooOo_2(OooOo));
    }

    @Override
    public final void Oooo000(int i) {
        // A suspended connection triggers no action.
        return;
    }

    @Override
    public final void Oooo00o(ConnectionResult connectionResult) {
        // The check and the state change that follows both run while the lock is held; the finally
        // block releases it even if a call throws.
        zaaw.OooOo(OooOo).lock();
        try {
            // If zaaw's check on this result passes, two follow-up zaaw steps run in order;
            // otherwise the result is passed to OooOoO.
            if (zaaw.Oooo000(OooOo, connectionResult)) {
                zaaw.OooOoO0(OooOo);
                zaaw.OooOoo0(OooOo);
            } else {
                zaaw.OooOoO(OooOo, connectionResult);
            }
        } finally {
            zaaw.OooOo(OooOo).unlock();
        }
    }

}
