/*
 * Builds the telemetry logging client: the untyped options are cast to TelemetryLoggingOptions and
 * passed to the zap constructor along with the context, looper, client settings and both
 * connection callbacks.
 */
package app.builder;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.zap;

/**
 * A {@link com.google.android.gms.common.api.Api.AbstractClientBuilder} for building Telemetry
 * clients.
 */
public final class TelemetryClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(
            Context context,
            Looper looper,
            ClientSettings settings,
            Object options,
            ConnectionCallbacks connectionCallbacks,
            OnConnectionFailedListener connectionFailedListener) {
        // If the API was registered with options of another type, this cast throws
        // ClassCastException. A null options value passes through the cast unchanged.
        TelemetryLoggingOptions telemetryOptions = (TelemetryLoggingOptions) options;
        return new zap(context, looper, settings, telemetryOptions,
                connectionCallbacks, connectionFailedListener);
    }
}
