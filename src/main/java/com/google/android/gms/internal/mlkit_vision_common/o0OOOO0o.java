/*
 * Supplies the cursor methods of a list iterator over a fixed number of elements, leaving element
 * lookup to subclasses through OooO0O0(int). The cursor OooOoO0 sits between elements: next reads
 * at the cursor and then advances, while previous steps back and then reads.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.util.NoSuchElementException;

public abstract class o0OOOO0o extends zzac {
    public final int OooOo;
    public int OooOoO0;

    /** Returns the element with the specified index. */
    public abstract Object OooO0O0(int index);

    public o0OOOO0o(int size, int position) {
        zzf.OooO0O0(position, size, "index");
        this.OooOo = size;
        this.OooOoO0 = position;
    }

    @Override
    public final boolean hasNext() {
        return OooOoO0 < OooOo;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Example: with size 3 and the cursor at 0, next returns element 0 and leaves the cursor
        // at 1. A following previous returns element 0 again.
        return OooO0O0(OooOoO0++);
    }

    @Override
    public final int nextIndex() {
        return OooOoO0;
    }

    @Override
    public final boolean hasPrevious() {
        return OooOoO0 > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return OooO0O0(--OooOoO0);
    }

    @Override
    public final int previousIndex() {
        return OooOoO0 - 1;
    }
}
