package com.google.android.datatransport.runtime;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.io.Closeable;
import java.io.IOException;

/**
 * Holds the event store and the transport runtime.
 *
 * <p>Use the builder to obtain an initialized instance. Closing it closes the event store.
 */
public abstract class OooOO0_2 implements Closeable {
    public abstract EventStore OooO00o();

    public abstract TransportRuntime OooO0O0();

    @Override
    public void close() throws IOException {
        // Only the event store is closed; the runtime returned by OooO0O0 is left open.
        OooO00o().close();
    }

    public interface OooO00o_2 {

        OooOO0_2 build();

        OooO00o_2 setApplicationContext(Context applicationContext);
    }
}
