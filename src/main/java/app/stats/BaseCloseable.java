/*
 * Abstract Closeable base that adds nothing and leaves close to subclasses.
 */
package app.stats;

import java.io.Closeable;

public abstract class BaseCloseable implements Closeable {
}
