/*
 * Times pairs of events and reports each duration as a protobuf message sent by HTTP POST. A start
 * method pushes the current time onto one of several queues, and the matching end method polls the
 * oldest mark from that queue. It then builds an event through zzco from the elapsed milliseconds
 * and adds it to a shared pending queue. Last, it schedules OooOO0o on the executor. OooOO0o posts
 * pending messages only after OooOO0O has set the reporting URL, so messages that arrive earlier
 * wait in the queue.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.webkit.WebSettings;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Queue;
import java.util.Scanner;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class zzcr {
    public final Application OooO0O0;
    public final Executor OooO0Oo;
    public final zzco OooO0OO;
    public final boolean OooO0o0;
    public final AtomicReference OooO0oo = new AtomicReference(new ArrayDeque());
    public final AtomicReference OooO0oO = new AtomicReference(new ArrayDeque());
    public final AtomicReference OooOO0 = new AtomicReference(new ArrayDeque());
    public final AtomicReference OooO0o = new AtomicReference(new ArrayDeque());
    public final AtomicReference OooO = new AtomicReference(new ArrayDeque());
    /**
     * Pending outgoing messages. The executor task polls this queue while callers add to it, so it
     * uses a ConcurrentLinkedQueue.
     */
    public final AtomicReference OooOO0O = new AtomicReference(new ConcurrentLinkedQueue());
    /**
     * When the debug flag is set, each end call appends the current pending messages here.
     */
    public final AtomicReference OooOO0o = new AtomicReference(new ArrayDeque());
    /**
     * Reporting URL. It is null until OooOO0O is called.
     */
    public final AtomicReference OooO00o = new AtomicReference(null);

    /**
     * Ends the timing started by OooO0OO. The event code is 10, or 11 when str is non-null.
     */
    public final void OooO0O0(String str) {
        OooOOO0((Queue) OooO.get(), 10, 11, str);
    }

    public final void OooOO0() {
        // The string argument is always null here, so this event is always recorded with code 3.
        OooOOO0((Queue) OooOO0.get(), 3, 2, null);
    }

    public final void OooO0Oo(String str) {
        OooOOO0((Queue) OooO0oO.get(), 4, 5, str);
    }

    public final void OooO0o0(String str) {
        OooOOO0((Queue) OooO0oo.get(), 6, 7, str);
    }

    public final void OooO0oO(String str) {
        OooOOO0((Queue) OooO0o.get(), 8, 9, str);
    }

    public final void OooO0OO() {
        ((Queue) OooO.get()).add(Long.valueOf(System.currentTimeMillis()));
    }

    public final void OooO() {
        ((Queue) OooOO0.get()).add(Long.valueOf(System.currentTimeMillis()));
    }

    public final void OooO0o() {
        ((Queue) OooO0oo.get()).add(Long.valueOf(System.currentTimeMillis()));
    }

    public final void OooO0oo() {
        ((Queue) OooO0o.get()).add(Long.valueOf(System.currentTimeMillis()));
    }

    public final void OooOO0O(String str) {
        this.OooO00o.set(str);
    }

    /**
     * The settings argument is not stored, and every timing queue starts empty.
     */
    public zzcr(zzad settings, Application application, Executor executor, zzco eventBuilder, boolean debugEnabled) {
        this.OooO0o0 = debugEnabled;
        this.OooO0O0 = application;
        this.OooO0OO = eventBuilder;
        this.OooO0Oo = executor;
    }

    // Records the elapsed time since the matching start mark and schedules sending.
    public final void OooOOO0(Queue queue, int i, int i2, String str) {
        // The oldest start mark is used first (FIFO). With no matching start mark, nothing is
        // recorded or sent.
        Long l = (Long) queue.poll();
        if (l == null) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // A non-null string selects the second code. For example, OooO0o0("x") records code 7 with
        // "x", while OooO0o0(null) records code 6.
        if (str != null) {
            i = i2;
        }
        ((Queue) this.OooOO0O.get()).add(this.OooO0OO.OooO00o(i, str, currentTimeMillis - l.longValue()));
        // Appends the whole current pending queue, not only the new message, to the debug deque.
        if (this.OooO0o0) {
            ((ArrayDeque) this.OooOO0o.get()).addAll((Collection) this.OooOO0O.get());
        }
        // Sending runs on the executor, not on the caller's thread.
        this.OooO0Oo.execute(new Runnable() {
            @Override
            public final void run() {
                zzcr.this.OooOO0o();
            }
        });
    }

    // Posts each pending message to the reporting URL; failed ones are queued again.
    public final void OooOO0o() {
        // With no URL set, this returns and leaves every message queued for a later call.
        String str = (String) this.OooO00o.get();
        if (str == null) {
            return;
        }
        // Only the messages present at this point are tried. Messages put back after a failure
        // wait for the next call instead of being retried in this same pass.
        int size = ((Queue) this.OooOO0O.get()).size();
        for (int i = 0; i < size; i++) {
            zzpa message = (zzif) ((Queue) this.OooOO0O.get()).poll();
            if (message != null) {
                HttpURLConnection httpURLConnection = null;
                try {
                    httpURLConnection = (HttpURLConnection) new URI(str).toURL().openConnection();
                    httpURLConnection.setRequestProperty("User-Agent", WebSettings.getDefaultUserAgent(this.OooO0O0));
                    // Waits 10 seconds to connect and 30 seconds for a response.
                    httpURLConnection.setConnectTimeout(10000);
                    httpURLConnection.setReadTimeout(30000);
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("Content-Type", "application/protobuf");
                    // The stream is closed after the message is written and before the response
                    // code is read.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream()) {
                        message.OooO0O0(outputStream);
                    }
                    int responseCode = httpURLConnection.getResponseCode();
                    // Only 200 and 204 count as success. Any other status puts the message back on
                    // the pending queue.
                    if (responseCode != 200 && responseCode != 204) {
                        if (httpURLConnection.getErrorStream() != null) {
                            try (Scanner scanner = new Scanner(httpURLConnection.getErrorStream())) {
                                // The "\A" delimiter makes the whole error body a single token,
                                // which is read and discarded.
                                scanner.useDelimiter("\\A").next();
                            }
                        }
                        ((Queue) this.OooOO0O.get()).add(message);
                    }
                } catch (IOException e) {
                    "Fail to ping metrics reporting URL: ".concat(String.valueOf(e.getMessage()));
                    ((Queue) this.OooOO0O.get()).add(message);
                } catch (URISyntaxException e2) {
                    // A malformed URL ends this attempt without putting the message back, so the
                    // message is lost.
                    e2.getMessage();
                } finally {
                    // Runs on success and on failure, so each attempt releases its connection.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            }
        }
    }
}
