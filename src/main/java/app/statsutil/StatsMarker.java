/*
 * Empty class that implements zzd and adds no members.
 */
package app.statsutil;

import com.google.android.gms.stats.zzd;

public final class StatsMarker implements zzd {

}
