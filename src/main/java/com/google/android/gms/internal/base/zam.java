/*
 * A SizedCache subclass whose only behavior is passing the fixed size 10 to its parent.
 */
package com.google.android.gms.internal.base;

import cache.SizedCache;

public final class zam extends SizedCache {
    public zam() {
        super(10);
    }
}
