/*
 * Abstract SelectImplementation subclass whose constructor passes null to its superclass.
 */
package kotlinx.coroutines.selects;

public abstract class Oooo0_2 extends SelectImplementation {
    protected Oooo0_2() {
        super(null);
    }
}
