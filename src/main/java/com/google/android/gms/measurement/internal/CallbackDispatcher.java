package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Map;

/**
 * Delivers the result of an upload to its callback.
 */
public final class CallbackDispatcher implements Runnable {
    /** The listener to invoke */
    public final UploadCallback listener;
    /** The HTTP status code for the response or zero */
    public final int statusCode;
    /** The error executing the request or null */
    public final Throwable error;
    /** The HTTP response body or null */
    public final byte[] body;

    /** The app that made the request. */
    public final String appId;
    /** The HTTP headers from the response */
    public final Map headers;

    /**
     * Only upcall is checked for null, so every other argument may be null. unusedExtra is never
     * stored.
     */
    public CallbackDispatcher(String s, UploadCallback upcall,
                                        int sc, Throwable t,
                                        byte[] b, Map m,
                                        byte[] unusedExtra)
    {
        Preconditions.checkNotNull(upcall);

        this.listener = upcall;
        this.statusCode = sc;
        this.error = t;
        this.body = b;
        this.appId = s;
        this.headers = m;
    }

    @Override
    public final void run() {
        // Runs the listener on whichever thread executes this Runnable. Anything the listener
        // throws reaches that thread.
        this.listener.onResponse(this.appId, this.statusCode, this.error, this.body, this.headers);
    }
}
