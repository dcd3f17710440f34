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

/**
 * Sends an HTTP request to the server, uploading the gzip-compressed body
 * if one is given, and reports the outcome to a callback.
 */
public final class HttpPostUploader implements Runnable {
    /** The component that owns this upload. */
    public final zzgz owner;

    /** The app the upload is made for; used in logs and passed to the callback. */
    public final String appId;

    /** Optional data to compress and send to the server, or null. */
    public final byte[] body;

    /** The URL to make the request to. */
    public final URL url;

    /** Request headers to add, possibly null. */
    public final Map headers;

    /** Completion callback (always non-null), invoked with the HTTP status code,
     * the I/O exception that aborted the request (or null), the response body
     * and the response headers. */
    public final UploadCallback listener;

    public HttpPostUploader(zzgz owner, String s, URL url, byte[] b, Map m, UploadCallback upcall)
    {
        Objects.requireNonNull(owner);
        this.owner = owner;

        // appId must be non-empty, and url and upcall non-null. Body and headers may be null.
        Preconditions.checkNotEmpty(s);
        Preconditions.checkNotNull(url);

        Preconditions.checkNotNull(upcall);
        this.url = url;
        this.body = b;
        this.listener = upcall;
        this.appId = s;
        this.headers = m;
    }

    @Override
    public final void run()
    {
        owner.OooO0o();

        HttpURLConnection conn = null;
        OutputStream out = null;
        Throwable err = null;
        byte[] result = null;
        Map<String, List<String>> respHeaders = null;
        int code = 0;

        try {
            int ignored = zzcj.OooO00o;
            URLConnection c = url.openConnection();
            // A non-HTTP URL reaches the callback as an IOException with status 0.
            if (!(c instanceof HttpURLConnection)) {
                throw new IOException("Failed to obtain HTTP connection");
            }

            // The connection is only kept for cleanup once it is configured.
            HttpURLConnection connection = (HttpURLConnection) c;

            connection.setDefaultUseCaches(false);
            zzic outer = owner.OooO00o;

            // -- Configure timeouts

            outer.OooOo0o();
            // Timeouts are in milliseconds: 60 s to connect and 61 s per read.
            connection.setConnectTimeout(60000);

            outer.OooOo0o();
            connection.setReadTimeout(61000);

            // Redirects are not followed, so a 3xx status reaches the callback unchanged.
            connection.setInstanceFollowRedirects(false);

            connection.setDoInput(true);
            conn = connection;

            // Header keys and values must be Strings, or the cast throws.
            if (null != headers) for (Map.Entry e : (Set<Map.Entry>)headers.entrySet())
            {
                conn.addRequestProperty((String)e.getKey(),
                                        (String)e.getValue());
            }
            if (null != body) {

                byte[] data = owner.OooO0O0.o00000Oo().OoooOO0(body);
                outer.OooO00o().OooOo0O()
                     .OooO0O0("Uploading data. size", data.length);

                conn.setDoOutput(true);
                conn.addRequestProperty("Content-Encoding", "gzip");
                // The length is the compressed size. It must be set before connect, and exactly
                // that many bytes must be written.
                conn.setFixedLengthStreamingMode(data.length);
                conn.connect();
                out = conn.getOutputStream();

                out.write(data);
                out.close();
                // Cleared after a successful close, so finally only closes a stream left open by a
                // failed write.
                out = null;
            }


            // Status and headers are read before the body, so an error response still reports
            // them. Without a body, the request is sent here.
            code = conn.getResponseCode();
            respHeaders = conn.getHeaderFields();

            byte[] data;
            InputStream in = null;
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                in = conn.getInputStream();
                byte[] stack = new byte[1024]; // 1k
                int count;

                while ((count = in.read(stack)) > 0) {
                    buffer.write(stack, 0, count);
                }

                data = buffer.toByteArray();
            } finally {
                if (in != null) {
                    in.close();
                }
            }

            // Set only after the whole body is read, so a partial body is never delivered.
            result = data;
        } catch (IOException e) {
            err = e;
        } finally {
            // Release resources first, then deliver the result to the caller.

            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    owner.OooO00o
                         .OooO00o().OooOOO()
                         .OooO0OO("Error closing HTTP compressed POST connection output stream. appId",
                                 zzgu.OooOo0o(this.appId), e);
                }
            }

            if (conn != null) {
                conn.disconnect();
            }

            // Built in finally, so the result is handed on even when the request failed.
            owner.OooO00o.OooO0O0()
                         .OooOOoo(
                new CallbackDispatcher(this.appId, this.listener,
                                       code, err, result, respHeaders, null));
        }
    }
}
