/*
 * Turns the outcome of one sgtm upload into a success, backoff or failure status. It logs that
 * status, writes it through the storage component as a zzaf keyed by the upload row, and publishes
 * it to the shared AtomicReference. It then wakes any thread waiting on that reference's monitor.
 */
package com.google.android.gms.measurement.internal;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class oOO0O0 implements oOOO00Oo {
    public final zzlj OooO00o;
    public final AtomicReference OooO0O0;
    public final zzom OooO0OO;

    public oOO0O0(zzlj owner, AtomicReference statusRef, zzom uploadRecord) {
        this.OooO00o = owner;
        this.OooO0O0 = statusRef;
        this.OooO0OO = uploadRecord;
    }

    @Override
    public final void OooO00o(String appId, int responseCode, Throwable error, byte[] responseBody, Map responseHeaders) {
        this.OooO00o.OooO0oO();
        zzom uploadRecord = this.OooO0OO;
        zzlr uploadStatus = zzlr.FAILURE;
        // Success needs both an accepted code and no exception, so a 200 that arrives with a
        // non-null error still takes the failure branch.
        if ((responseCode == 200 || responseCode == 204 || responseCode == 304) && error == null) {
            this.OooO00o.OooO00o.OooO00o().OooOo0O().OooO0O0("[sgtm] Upload succeeded for row_id", uploadRecord.OooOo);
            uploadStatus = zzlr.SUCCESS;
        } else {
            this.OooO00o.OooO00o.OooO00o().OooOOo0().OooO0Oo("[sgtm] Upload failed for row_id. response, exception", uploadRecord.OooOo, responseCode, error);
            // Response codes listed in the flag are retried later instead of failing.
            List backoffCodes = Arrays.asList(((String) zzfy.OooOo0.OooO0O0(null)).split(","));
            // Matching is by exact string, so if the flag held "429,503" then a 503 becomes
            // BACKOFF; entries are not trimmed, so " 503" would not match.
            if (backoffCodes.contains(String.valueOf(responseCode))) {
                uploadStatus = zzlr.BACKOFF;
            }
        }
        this.OooO00o.OooO00o.Oooo0O0().Ooooooo(new zzaf(uploadRecord.OooOo, uploadStatus.zza(), uploadRecord.OooOoo));
        this.OooO00o.OooO00o.OooO00o().OooOo0O().OooO0OO("[sgtm] Updated status for row_id", uploadRecord.OooOo, uploadStatus);
        // notifyAll is legal only while holding this object's monitor, and setting inside the same
        // block means a woken waiter always sees the new status.
        synchronized (this.OooO0O0) {
            this.OooO0O0.set(uploadStatus);
            this.OooO0O0.notifyAll();
        }
    }
}
