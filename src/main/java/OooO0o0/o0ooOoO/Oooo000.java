package OooO0o0.o0ooOoO;

/**
 * Empty base class with no state or methods.
 */
public class Oooo000 {
}
