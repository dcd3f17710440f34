/*
 * Wraps each list value whose key reports zzd() as true in an unmodifiable list, then calls the
 * parent's OooO00o. This covers both the indexed entries 0 to OooO0OO() - 1 and the entries from
 * OooO0o0(); when OooO0O0() is true, no wrapping happens.
 */
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class oo0ooO extends o0OO0O0 {
    public oo0ooO() {
        super(null);
    }

    @Override // com.google.android.gms.internal.measurement.o0OO0O0
    public final void OooO00o() {
        if (!OooO0O0()) {
            for (int i = 0; i < OooO0OO(); i++) {
                Map.Entry entry = OooO0Oo(i);
                if (((zzlv) ((o0OO00OO) entry).OooO00o()).zzd()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
            for (Map.Entry entry2 : (Iterable<Map.Entry>) OooO0o0()) {
                if (((zzlv) entry2.getKey()).zzd()) {
                    entry2.setValue(Collections.unmodifiableList((List) entry2.getValue()));
                }
            }
        }
        super.OooO00o();
    }
}
