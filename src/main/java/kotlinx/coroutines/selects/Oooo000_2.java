/*
 * Abstract Oooo0_2 subclass adding one static method, OooOoo.
 */
package kotlinx.coroutines.selects;

public abstract class Oooo000_2 extends Oooo0_2 {
    public static final kotlinx.coroutines.Oooo0_2 OooOoo(Oooo000_2 select) {
        throw null;
    }
}
