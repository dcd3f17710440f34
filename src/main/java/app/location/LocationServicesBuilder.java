/*
 * Creates the zzaz client under the name "locationServices", handing it the context, looper,
 * connection callbacks and the caller's ClientSettings.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzaz;

public final class LocationServicesBuilder extends Api.AbstractClientBuilder<
  zzaz, Api.ApiOptions.NoOptions> {

  @Override
  public final zzaz buildClient(Context context, Looper looper, ClientSettings clientSettings, Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
    // Unlike the activity recognition builder, this passes the caller's clientSettings through as
    // they are and ignores only the options argument.
    return new zzaz(context, looper, connectionCallbacks, onConnectionFailedListener, "locationServices", clientSettings);
  }
}
