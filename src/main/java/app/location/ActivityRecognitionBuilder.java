/*
 * Creates the zzaz client for activity recognition, passing it the name "activity_recognition"
 * along with the caller's context, looper and connection callbacks.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzaz;

public final class ActivityRecognitionBuilder extends Api.AbstractClientBuilder<
  zzaz, Api.ApiOptions.NoOptions> {

  @Override
  public final zzaz buildClient(Context context, Looper looper, ClientSettings clientSettings, Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
    // The clientSettings argument is not used; the settings passed on come from
    // ClientSettings.OooO00o(context), and options are ignored.
    return new zzaz(context, looper, connectionCallbacks, onConnectionFailedListener, "activity_recognition", ClientSettings.OooO00o(context));
  }
}
