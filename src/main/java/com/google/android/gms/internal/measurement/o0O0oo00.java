/*
 * Keeps a list in an Object array whose first OooOoO slots hold the elements, growing the array as
 * needed; OooOoo0 is a shared empty instance created with the mutability flag false. Each method
 * that changes contents calls the inherited OooO00o() first and bumps modCount, and OooO0o0 makes
 * a new mutable copy with a chosen capacity.
 */
package com.google.android.gms.internal.measurement;

import java.util.Arrays;
import java.util.RandomAccess;

public final class o0O0oo00 extends o00OOOO0_2 implements RandomAccess {
    public static final Object[] OooOoOO = new Object[0];
    public static final o0O0oo00 OooOoo0;
    // backing array
    public Object[] OooOoO0;
    // number of elements in use
    public int OooOoO;

    static {
        o0O0oo00 emptyList = new o0O0oo00(OooOoOO, 0, false);
        OooOoo0 = emptyList;
    }

    public static o0O0oo00 OooO0oo() {
        return OooOoo0;
    }

    // Grows the backing array so it holds at least the given number of elements.
    public final void OooO(int i) {
        int length = this.OooOoO0.length;
        if (i <= length) {
            return;
        }
        // An empty array jumps straight to the requested size or 10, whichever is larger, without
        // the growth loop.
        if (length == 0) {
            this.OooOoO0 = new Object[Math.max(i, 10)];
            return;
        }
        // Otherwise capacity grows step by step; from 10 to hold 30 it goes 10, 16, 25, 38.
        while (length < i) {
            length = zzf(length);
        }
        this.OooOoO0 = Arrays.copyOf(this.OooOoO0, length);
    }

    private static int zzf(int i) {
        // New capacity is one and a half times plus one, at least 10: 0 or 4 give 10, and 10 gives
        // 16.
        return Math.max(((i * 3) / 2) + 1, 10);
    }

    @Override
    public final zzmo OooO0o0(int i) {
        // The requested capacity must hold every current element; 0 is only accepted for an empty
        // list and then reuses the shared empty array.
        if (i < this.OooOoO) {
            throw new IllegalArgumentException();
        }
        return new o0O0oo00(i == 0 ? OooOoOO : Arrays.copyOf(this.OooOoO0, i), this.OooOoO, true);
    }

    private final void OooOO0(int i) {
        if (i < 0 || i >= this.OooOoO) {
            throw new IndexOutOfBoundsException(OooOO0O(i));
        }
    }

    public final String OooOO0O(int i) {
        return o00Oo00_2.OooO00o(this.OooOoO, i, (byte) 13, "Index:", ", Size:");
    }

    public o0O0oo00(Object[] elements, int i, boolean mutable) {
        super(mutable);
        this.OooOoO0 = elements;
        this.OooOoO = i;
    }

    @Override
    public final void add(int i, Object obj) {
        int size;
        OooO00o();
        // Insertion allows index equal to size, which appends.
        if (i >= 0 && i <= (size = this.OooOoO)) {
            int shiftedIndex = i + 1;
            Object[] elements = this.OooOoO0;
            int length = elements.length;
            if (size < length) {
                System.arraycopy(elements, i, elements, shiftedIndex, size - i);
            } else {
                // When full, one growth step suffices since only one slot is added, and the two
                // copies leave a gap at index i.
                Object[] grown = new Object[zzf(length)];
                System.arraycopy(this.OooOoO0, 0, grown, 0, i);
                System.arraycopy(this.OooOoO0, i, grown, shiftedIndex, this.OooOoO - i);
                this.OooOoO0 = grown;
            }
            this.OooOoO0[i] = obj;
            this.OooOoO++;
            modCount++;
            return;
        }
        throw new IndexOutOfBoundsException(OooOO0O(i));
    }

    @Override
    public final boolean add(Object obj) {
        OooO00o();
        int i = this.OooOoO;
        Object[] elements = this.OooOoO0;
        int length = elements.length;
        // A full array grows by one step before writing, so capacity 10 holding 10 elements
        // becomes 16.
        if (i == length) {
            this.OooOoO0 = Arrays.copyOf(elements, zzf(length));
        }
        Object[] target = this.OooOoO0;
        int index = this.OooOoO;
        this.OooOoO = index + 1;
        target[index] = obj;
        modCount++;
        return true;
    }

    @Override
    public final Object get(int i) {
        OooOO0(i);
        return this.OooOoO0[i];
    }

    @Override
    public final Object remove(int i) {
        OooO00o();
        OooOO0(i);
        Object[] elements = this.OooOoO0;
        Object obj = elements[i];
        int lastIndex = this.OooOoO - 1;
        // Removing the last element needs no shift; only the size drops.
        if (i < lastIndex) {
            System.arraycopy(elements, i + 1, elements, i, lastIndex - i);
        }
        this.OooOoO--;
        modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        OooO00o();
        OooOO0(i);
        Object[] elements = this.OooOoO0;
        Object previous = elements[i];
        elements[i] = obj;
        modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.OooOoO;
    }
}
