/*
 * Receives one HTTP request's outcome: app id, status, error, body and headers.
 */
package com.google.android.gms.measurement.internal;

import java.util.Map;

public interface oOOO00Oo {
    void OooO00o(String appId, int responseCode, Throwable error, byte[] responseBody, Map responseHeaders);
}
