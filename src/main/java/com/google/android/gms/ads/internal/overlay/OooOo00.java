package com.google.android.gms.ads.internal.overlay;

import java.util.concurrent.Callable;

/**
 * Removes the entry for a key from the static AdOverlayInfoParcel map and reports an exception if
 * an entry was still present.
 */
public final class OooOo00 implements Callable {

    public final long OooO00o;

    public OooOo00(long key) {
        this.OooO00o = key;
    }

    @Override
    public final Object call() {
        long key = OooO00o;
        // remove() both cleans up and tests the map. A non-null result means the entry was still
        // present, which is reported but does not stop the task.
        if (AdOverlayInfoParcel.OoooOo0().remove(Long.valueOf(key)) != null) {
            com.google.android.gms.ads.internal.zzt.zzh()
                    .OooOO0o(new Exception("Key was non-null in AdOverlayObjectsCleanupTask"),
                    "AdOverlayObjectsCleanupTask");
        }
        // The Callable result is always null.
        return null;
    }
}
