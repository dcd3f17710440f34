/*
 * Static list helpers built on Kotlin's shared empty list, plus two methods whose only effect is
 * throwing ArithmeticException.
 */
package OooO0o0.o00o0O;

import java.util.List;

import kotlin.collections.EmptyList;

public class Oooo0 extends Oooo000 {
    public static final <T> List<T> OooO0O0() {
        EmptyList empty = EmptyList.INSTANCE;
        return (List) empty;
    }

    public static final <T> int OooO0OO(List<? extends T> $this$lastIndex) {
        // An empty list gives -1, and a list of three gives 2.
        return $this$lastIndex.size() - 1;
    }

    public static final <T> List<T> OooO0Oo(T... elements) {
        // With zero arguments, the delegate is skipped and the shared empty list is returned.
        return elements.length > 0 ? OooOO0O.OooO00o(elements) : OooO0O0();
    }

    public static final void OooO0o() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static final void OooO0o0() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}
