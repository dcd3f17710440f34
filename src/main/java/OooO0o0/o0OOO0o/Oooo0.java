/*
 * Marker interface that adds no members to the OooO00o_2 it extends.
 */
package OooO0o0.o0OOO0o;

public interface Oooo0 extends OooO00o_2 {
}
