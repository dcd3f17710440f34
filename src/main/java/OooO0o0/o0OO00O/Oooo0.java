/*
 * Empty class whose only role is extending Oooo000 in this package.
 */
package OooO0o0.o0OO00O;

public class Oooo0 extends Oooo000 {
}
