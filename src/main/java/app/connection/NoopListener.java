package app.connection;

import com.google.android.gms.common.internal.zas;

/**
 * An empty {@link zas} implementation.
 */
public final class NoopListener implements zas {
}
