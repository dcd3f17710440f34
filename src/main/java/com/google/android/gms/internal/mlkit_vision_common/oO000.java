/*
 * Subclass of o0OOOO0o backed by a zzp list. It hands the list's size and the given int to the
 * superclass and returns list elements by position through OooO0O0.
 */
package com.google.android.gms.internal.mlkit_vision_common;

public final class oO000 extends o0OOOO0o {
    public final zzp OooOoO;

    public oO000(zzp itemList, int i) {
        super(itemList.size(), i);
        this.OooOoO = itemList;
    }

    @Override
    public final Object OooO0O0(int i) {
        return this.OooOoO.get(i);
    }
}
