/*
 * Implements zze with no members; the constructor ignores its argument.
 */
package app.stats;

import com.google.android.gms.internal.stats.zze;

public final class StatsLogger implements zze {

  public StatsLogger(StatsEventBase unused) {}
}
