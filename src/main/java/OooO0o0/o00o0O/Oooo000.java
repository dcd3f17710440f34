/*
 * Wraps one element, null allowed, in an immutable one-item list.
 */
package OooO0o0.o00o0O;

import java.util.Collections;
import java.util.List;

public class Oooo000 {
    public static final <T> List<T> OooO00o(T element) {
        List list = Collections.singletonList(element);
        return list;
    }
}
