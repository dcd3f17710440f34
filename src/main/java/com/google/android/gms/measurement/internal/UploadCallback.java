package com.google.android.gms.measurement.internal;

import java.util.Map;

/**
 * Receives an upload's outcome. A nonzero statusCode can arrive together with a non-null error.
 */
public interface UploadCallback {
        /**
         * Invoked on completion of an HTTP upload attempt.
         *
         * @param appId      the app the upload was made for
         * @param statusCode http response code (0 if none was received)
         * @param error      I/O exception that ended the request (may be null)
         * @param body       response body (may be null)
         * @param headers    response headers (may be null)
         */
        void onResponse(String appId, int statusCode, Throwable error, byte[] body, Map headers);
}
