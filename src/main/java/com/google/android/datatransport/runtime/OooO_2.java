/*
 * Builds one SendRequest per event from the stored context, backend name, transformer and
 * encoding, then passes it with the caller's callback to the scheduler. The one-argument send goes
 * through the same path with a callback that does nothing.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportScheduleCallback;

/** Implements {@link Transport} and hands each {@link Event} to the send scheduler. */
public final class OooO_2 implements Transport {
    public final TransportContext OooO00o;

    /**
     * Backend name, given to the request builder on each send.
     */
    public final String OooO0O0;

    public final Encoding OooO0OO;

    public final Transformer OooO0Oo;

    public final transport.SendRequestScheduler OooO0o0;

    public OooO_2(
            TransportContext ctx,
            String backendName,
            Encoding encoding,
            Transformer transformer,
            transport.SendRequestScheduler sender) {
        this.OooO00o = ctx;
        this.OooO0O0 = backendName;
        this.OooO0OO = encoding;
        this.OooO0Oo = transformer;
        this.OooO0o0 = sender;
    }

    @Override
    public void OooO00o(Event event, TransportScheduleCallback callback) {
        // A new request is built on every call, so the shared final fields never change; only the
        // event and callback differ.
        OooO0o0.schedule(
                SendRequest.OooO00o()
                        .OooO0o0(this.OooO00o)
                        .OooO0OO(event)
                        .OooO0o(OooO0O0)
                        .OooO0Oo(OooO0Oo)
                        .OooO0O0(OooO0OO)
                        .OooO00o(),
                callback);
    }

    @Override
    public void OooO0O0(Event event) {
        // Errors reported to this callback are dropped, so callers of this method get no failure
        // signal.
        OooO00o(
                event,
                error -> {
                    // No-op callback.
                });
    }

    public TransportContext OooO0Oo() {
        return OooO00o;
    }
}
