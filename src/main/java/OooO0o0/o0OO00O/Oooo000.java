/*
 * Empty class that adds nothing to the OooOo class it extends.
 */
package OooO0o0.o0OO00O;

public class Oooo000 extends OooOo {
}
