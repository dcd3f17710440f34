/*
 * List iterator over positions 0 through the size, with a cursor that sits between elements.
 * Subclasses supply only OooO0O0(index), and next and previous move the cursor and fetch through
 * it. With size 3 and cursor 0, next returns element 0 and leaves the cursor at 1; previous then
 * returns element 0 again and leaves it at 0.
 */
package com.google.android.gms.internal.mlkit_common;

import java.util.NoSuchElementException;

public abstract class oOO00000 extends zzat {
    // number of elements
    public final int OooOo;
    // current cursor position
    public int OooOoO0;

    public oOO00000(int size, int position) {
        zzt.OooO0O0(position, size, "index");
        this.OooOo = size;
        this.OooOoO0 = position;
    }

    public abstract Object OooO0O0(int index);

    @Override
    public final boolean hasNext() {
        return this.OooOoO0 < this.OooOo;
    }

    @Override
    public final boolean hasPrevious() {
        return this.OooOoO0 > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // The cursor moves before the fetch, so an exception from OooO0O0 still leaves it
            // advanced.
            int index = this.OooOoO0;
            this.OooOoO0 = index + 1;
            return OooO0O0(index);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.OooOoO0;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int index = this.OooOoO0 - 1;
            this.OooOoO0 = index;
            return OooO0O0(index);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return this.OooOoO0 - 1;
    }
}
