/*
 * Empty abstract base class with no fields or methods.
 */
package app.stats;

public abstract class StatsEventBase {
}
