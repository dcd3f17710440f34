/*
 * Holds a mutable version number that starts at zero; the constructor ignores its argument.
 */
package app.statsutil;

public final class StatsConfig {
  public int version;

  public StatsConfig(StatsMarker ignored) {}
}
