/*
 * Performs one HTTP request for an app. It opens a connection to the URL, adds the given headers,
 * gzips and posts the body if one exists, then reads the status code, headers and full response
 * body before disconnecting. Each exit path reports exactly once through OooO0O0, which wraps the
 * callback in a lambda handed to another component instead of calling it on this thread.
 * Exceptions other than IOException are rethrown after the report is scheduled.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcj;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

public final class oOOO0O0o implements Runnable {
    public final zzlo OooOoo;
    public final URL OooOo;
    public final byte[] OooOoO0;
    public final oOOO00Oo OooOoO;
    public final String OooOoOO;
    public final Map OooOoo0;

    /**
     * Body and headers may be null, which skips sending a body or adding headers; the other
     * arguments are checked here.
     */
    public oOOO0O0o(zzlo networkManager, String appId, URL url, byte[] body, Map headers, oOOO00Oo callback) {
        Objects.requireNonNull(networkManager);
        this.OooOoo = networkManager;
        Preconditions.OooO0oO(appId);
        Preconditions.OooOOO0(url);
        Preconditions.OooOOO0(callback);
        this.OooOo = url;
        this.OooOoO0 = body;
        this.OooOoO = callback;
        this.OooOoOO = appId;
        this.OooOoo0 = headers;
    }

    public final void OooO0O0(int responseCode, Exception error, byte[] responseBody, Map responseHeaders) {
        this.OooOoo.OooO00o.OooO0O0().OooOOoo(() -> {
            this.OooOoO.OooO00o(this.OooOoOO, responseCode, error, responseBody, responseHeaders);
        });
    }

    @Override
    public final void run() {
        this.OooOoo.OooO0o();
        // Stays 0 whenever failure comes before getResponseCode, so setup and upload failures
        // reach the callback with code 0.
        int responseCode = 0;
        HttpURLConnection httpURLConnection;
        zzic component;
        try {
            int unused = zzcj.OooO00o;
            URLConnection urlConnection = this.OooOo.openConnection();
            // Other URL schemes can yield a non-HTTP connection; throwing IOException sends that
            // case down the same code-0 report.
            if (!(urlConnection instanceof HttpURLConnection)) {
                throw new IOException("Failed to obtain HTTP connection");
            }
            httpURLConnection = (HttpURLConnection) urlConnection;
            httpURLConnection.setDefaultUseCaches(false);
            component = this.OooOoo.OooO00o;
            component.OooOo0o();
            // Timeouts are in milliseconds: 60 seconds to connect, 61 seconds per read.
            httpURLConnection.setConnectTimeout(60000);
            component.OooOo0o();
            httpURLConnection.setReadTimeout(61000);
            // Redirects are not followed, so a 3xx status is reported as received.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setDoInput(true);
        } catch (IOException e) {
            OooO0O0(0, e, null, null);
            return;
        } catch (Throwable th) {
            // An unexpected Throwable is reported with a null error, then rethrown.
            OooO0O0(0, null, null, null);
            throw th;
        }
        OutputStream outputStream = null;
        Map<String, List<String>> headerFields = null;
        byte[] responseBody;
        try {
            Map headers = this.OooOoo0;
            if (headers != null) {
                for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                    // Keys and values are cast to String; any other type throws
                    // ClassCastException, which the Throwable handler reports before rethrowing.
                    httpURLConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
            }
            byte[] body = this.OooOoO0;
            // Without a body nothing is written, and getResponseCode sends the request itself.
            if (body != null) {
                byte[] compressedBody;
                try {
                    component.OooO0OO();
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                    gzipOutputStream.write(body);
                    // Closing the gzip stream writes its trailer, so it must happen before
                    // toByteArray or the payload would be truncated.
                    gzipOutputStream.close();
                    byteArrayOutputStream.close();
                    compressedBody = byteArrayOutputStream.toByteArray();
                } catch (IOException e) {
                    this.OooOoo.OooO00o.OooO00o().OooOOO().OooO0O0("Failed to gzip post request content", e);
                    // The rethrown IOException reaches the outer handler and is reported with code
                    // 0.
                    throw e;
                }
                zzgs logger = this.OooOoo.OooO00o.OooO00o().OooOo0O();
                int length = compressedBody.length;
                logger.OooO0O0("Uploading data. size", length);
                // With doOutput set and no explicit method, HttpURLConnection sends a POST.
                httpURLConnection.setDoOutput(true);
                httpURLConnection.addRequestProperty("Content-Encoding", "gzip");
                // Fixed-length mode declares the compressed size, which must equal the bytes
                // written exactly.
                httpURLConnection.setFixedLengthStreamingMode(length);
                httpURLConnection.connect();
                outputStream = httpURLConnection.getOutputStream();
                outputStream.write(compressedBody);
                outputStream.close();
                // Nulling the reference keeps the handlers below from closing an already-closed
                // stream.
                outputStream = null;
            }
            responseCode = httpURLConnection.getResponseCode();
            headerFields = httpURLConnection.getHeaderFields();
            InputStream inputStream = null;
            try {
                ByteArrayOutputStream responseStream = new ByteArrayOutputStream();
                // For 4xx and 5xx responses getInputStream throws; a 503, for example, is reported
                // with code 503, the exception, no body and the headers already read.
                inputStream = httpURLConnection.getInputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    // read returns -1 at end of stream; stopping on 0 also ends the loop.
                    if (read <= 0) {
                        break;
                    }
                    responseStream.write(buffer, 0, read);
                }
                responseBody = responseStream.toByteArray();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (IOException e) {
            // Non-null only when the failure happened while writing the body.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeError) {
                    this.OooOoo.OooO00o.OooO00o().OooOOO().OooO0OO("Error closing HTTP compressed POST connection output stream. appId", zzgu.OooOo0o(this.OooOoOO), closeError);
                }
            }
            // The connection is released before the callback is scheduled on every path.
            httpURLConnection.disconnect();
            OooO0O0(responseCode, e, null, headerFields);
            return;
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeError) {
                    this.OooOoo.OooO00o.OooO00o().OooOOO().OooO0OO("Error closing HTTP compressed POST connection output stream. appId", zzgu.OooOo0o(this.OooOoOO), closeError);
                }
            }
            httpURLConnection.disconnect();
            OooO0O0(responseCode, null, null, headerFields);
            throw th;
        }
        httpURLConnection.disconnect();
        // Normal completion delivers the code, the full body and the headers with no error.
        OooO0O0(responseCode, null, responseBody, headerFields);
    }
}
