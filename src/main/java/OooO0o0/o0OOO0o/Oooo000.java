/*
 * Returns the delegate for a receiver D and property E, and a getter with matching type
 * parameters.
 */
package OooO0o0.o0OOO0o;

public interface Oooo000<D, E, V> extends OooOOOO<V>, OooO0o0.o0ooOO0.OooO0O0.o0OoOo0<D, E, V> {
     Object getDelegate(D thisRef, E property);

     Oooo000.OooO00o_2<D, E, V> getGetter();

    public interface OooO00o_2<D, E, V> extends OooOOOO.OooO00o_2<V>, OooO0o0.o0ooOO0.OooO0O0.o0OoOo0<D, E, V> {
    }
}
