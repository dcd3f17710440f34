/*
 * Abstract base type implementing OooO_2, declaring no members of its own.
 */
package kotlinx.coroutines.flow;

public abstract class o00000O0 implements OooO_2 {
}
