/*
 * Abstract base type implementing OooO0o_2, declaring no members of its own.
 */
package kotlinx.coroutines.flow;

public abstract class OooOo00 implements OooO0o_2 {
}
