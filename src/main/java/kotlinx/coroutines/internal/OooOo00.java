/*
 * Rejects a parallelism below 1 with IllegalArgumentException. It wraps a base in oo000o_2 under a
 * given name, and returns the base unchanged when the name is null.
 */
package kotlinx.coroutines.internal;

import kotlinx.coroutines.o00000OO_2;

public abstract class OooOo00 {
    public static final void OooO00o(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException(("Expected positive parallelism level, but got " + parallelism).toString());
        }
    }

    public static final o00000OO_2 OooO0O0(o00000OO_2 base, String name) {
        return name != null ? new oo000o_2(base, name) : base;
    }
}
