package app.builder;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.service.zah;

/**
 * A client builder for clients that do not have any API options to manage.
 */
public final class NoOptionsClientBuilder extends Api.AbstractClientBuilder {
    /**
     * Builds a client for the specified context, calling the given callbacks when connected or a
     * connection cannot be established.
     *
     * @param context           The context to build the client for.
     */
    @Override
    public final Api.Client buildClient(
            Context context,
            Looper looper,
            ClientSettings settings,
            Object options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The cast rejects any options object that is not NoOptions with a ClassCastException,
        // while null passes. The options carry nothing, so only the remaining arguments reach zah.
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) options;
        return new zah(context, looper, settings, connectionCallbacks, connectionFailedListener);
    }
}
