/*
 * A BaseCloseable whose close always ends by throwing and whose finalize does nothing.
 */
package com.google.android.gms.internal.stats;

import app.stats.BaseCloseable;

public final class zzd extends BaseCloseable {

    @Override
    public final void close() {
        throw null;
    }

    @Override
    public final void finalize() {
    }
}
