/*
 * Declares an empty marker interface that extends Loadable without adding methods.
 */
package app.loading;

public interface Preloadable extends Loadable {

}
