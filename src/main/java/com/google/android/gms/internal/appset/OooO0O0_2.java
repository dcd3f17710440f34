/*
 * Client builder for the AppSet API. zzp registers it in its static Api. The GoogleApi framework
 * calls OooO0OO to create the zzd client, which receives the context, looper, client settings and
 * both connection listeners.
 */
package com.google.android.gms.internal.appset;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class OooO0O0_2 extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client OooO0OO(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        return new zzd(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
