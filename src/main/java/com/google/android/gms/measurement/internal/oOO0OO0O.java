/*
 * Filters the given rows against a SparseArray of stored long values, keyed by each row's int key.
 * It adds each row carrying a newer value to the owner's queue, then triggers the owner's
 * follow-up step.
 */
package com.google.android.gms.measurement.internal;

import android.os.Build;
import android.util.SparseArray;

import java.util.Iterator;
import java.util.List;

public final class oOO0OO0O implements Runnable {
    public final zzlj OooOo;
    public final List OooOoO0;

    public oOO0OO0O(zzlj owner, List rows) {
        this.OooOo = owner;
        this.OooOoO0 = rows;
    }

    @Override
    public final void run() {
        this.OooOo.OooO0oO();
        // Below API 30 it returns before queueing anything or running the follow-up.
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        List list = this.OooOoO0;
        SparseArray storedValues = this.OooOo.OooO00o.OooOo().OooOOo0();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            zzoh row = (zzoh) it.next();
            int key = row.OooOoO;
            // Queue the row unless a value at least as recent is already stored for its key.
            if (!storedValues.contains(key) || (Long) storedValues.get(key) < row.OooOoO0) {
                // With 100 stored for key 5, a key-5 row holding 100 is skipped and one holding
                // 101 is queued; keys absent from the array are always queued.
                this.OooOo.o0ooOOo().add(row);
            }
        }
        // Runs once after the loop, even when no row was added.
        this.OooOo.o0ooOoO();
    }
}
